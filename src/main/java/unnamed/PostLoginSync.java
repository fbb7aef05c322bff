package unnamed;

/** The stores whose data is synced: exercises (primary). */
public final class PostLoginSync {
    public final ExerciseStore primary;

    public PostLoginSync(ExerciseStore primary) {
        this.primary = primary;
    }
}

package unnamed;

/** The details screen while its exercise loads or is saved. */
public final class ExerciseDetailsLoading extends ExerciseDetailsState {
    public static final ExerciseDetailsLoading INSTANCE = new ExerciseDetailsLoading();

    private ExerciseDetailsLoading() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}

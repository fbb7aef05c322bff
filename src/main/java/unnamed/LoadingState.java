package unnamed;

/** The timer screen while its exercise loads. */
public final class LoadingState extends ExerciseUiState {
    public static final LoadingState INSTANCE = new LoadingState();

    private LoadingState() {
    }

    @Override
    public String toString() {
        return "Loading";
    }
}

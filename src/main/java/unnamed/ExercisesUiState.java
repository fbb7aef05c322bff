package unnamed;

/** What the exercise list shows: loading, the loaded lists, or an error. */
public abstract class ExercisesUiState {
    public static final ExercisesUiState LOADING = new ExercisesUiState() {
        @Override
        public String toString() {
            return "Loading";
        }
    };
}

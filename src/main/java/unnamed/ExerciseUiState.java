package unnamed;

/** What the timer screen shows (ExerciseStepContent): LoadingState, ErrorState or ExerciseState. */
public abstract class ExerciseUiState {
}

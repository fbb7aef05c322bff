package unnamed;

/** The exercise list could not be loaded; messageRes is the string to show. */
public final class ExercisesErrorState extends ExercisesUiState {
    public final int messageRes;

    public ExercisesErrorState(int messageRes) {
        this.messageRes = messageRes;
    }
}

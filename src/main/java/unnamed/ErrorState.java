package unnamed;

import java.util.Objects;

/** The timer screen when its exercise could not be loaded; error is the message shown. */
public final class ErrorState extends ExerciseUiState {
    public final String error;

    public ErrorState(String error) {
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ErrorState && Objects.equals(error, ((ErrorState) obj).error);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(error);
    }

    @Override
    public String toString() {
        return "Error(error=" + error + ")";
    }
}

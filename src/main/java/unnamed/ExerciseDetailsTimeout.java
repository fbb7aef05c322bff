package unnamed;

/** The details screen when its exercise could not be loaded: the message to show (a string resource). */
public final class ExerciseDetailsTimeout extends ExerciseDetailsState {
    public final int message;

    public ExerciseDetailsTimeout(int message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ExerciseDetailsTimeout && ((ExerciseDetailsTimeout) other).message == this.message;
    }

    @Override
    public int hashCode() {
        return this.message;
    }

    @Override
    public String toString() {
        return "ExerciseDetailsTimeout(message=" + this.message + ")";
    }
}

package unnamed;

import java.util.Objects;

/**
 * The loaded exercise as the details screen shows it: the exercise, what the exercise sources load
 * beside it (metadata; nothing reads it yet), how often it was done (eventCount), the draft while
 * it is edited (editState, null when not editing) and whether the discard-changes dialog shows.
 */
public final class ExerciseDetailsArgs extends ExerciseDetailsState {
    public final Exercise exercise;
    public final Object metadata;
    public final int eventCount;
    public final ExerciseEditState editState;
    public final boolean showDiscardDialog;

    public ExerciseDetailsArgs(Exercise exercise, Object metadata, int eventCount) {
        this(exercise, metadata, eventCount, null, false);
    }

    public ExerciseDetailsArgs(Exercise exercise, Object metadata, int eventCount, ExerciseEditState editState,
                               boolean showDiscardDialog) {
        exercise.getClass();
        this.exercise = exercise;
        this.metadata = metadata;
        this.eventCount = eventCount;
        this.editState = editState;
        this.showDiscardDialog = showDiscardDialog;
    }

    /** The callers' copy: bits 0-4 stand for the fields in order; a set bit keeps the old value. */
    public static ExerciseDetailsArgs copy$default(ExerciseDetailsArgs args, ExerciseEditState editState,
                                                   boolean showDiscardDialog, int mask) {
        return new ExerciseDetailsArgs(args.exercise, args.metadata, args.eventCount,
                (mask & 8) != 0 ? args.editState : editState,
                (mask & 16) != 0 ? args.showDiscardDialog : showDiscardDialog);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExerciseDetailsArgs)) {
            return false;
        }
        ExerciseDetailsArgs that = (ExerciseDetailsArgs) other;
        return this.exercise.equals(that.exercise) && Objects.equals(this.metadata, that.metadata)
                && this.eventCount == that.eventCount && Objects.equals(this.editState, that.editState)
                && this.showDiscardDialog == that.showDiscardDialog;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.exercise, this.metadata, this.eventCount, this.editState, this.showDiscardDialog);
    }

    @Override
    public String toString() {
        return "ExerciseDetailsArgs(exercise=" + this.exercise + ", metadata=" + this.metadata + ", eventCount="
                + this.eventCount + ", editState=" + this.editState + ", showDiscardDialog=" + this.showDiscardDialog + ")";
    }
}

package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The draft of an exercise being edited: the exercise as it was (original), the edited name, the
 * flag that EnabledChanged sets, the edited steps, the selected step (null when none) and the flag
 * that SelectionEvent.LOCK and UNLOCK set.
 */
public final class ExerciseEditState {
    public final Exercise original;
    public final String name;
    public final boolean enabled;
    public final List<ExerciseStep> steps;
    public final Integer selectedIndex;
    public final boolean locked;

    public ExerciseEditState(Exercise original, String name, boolean enabled, List<ExerciseStep> steps,
                             Integer selectedIndex, boolean locked) {
        original.getClass();
        name.getClass();
        steps.getClass();
        this.original = original;
        this.name = name;
        this.enabled = enabled;
        this.steps = steps;
        this.selectedIndex = selectedIndex;
        this.locked = locked;
    }

    /**
     * The callers' copy: bits 0-5 stand for the fields in order (the original always carries over);
     * a set bit keeps the old value.
     */
    public static ExerciseEditState copy$default(ExerciseEditState state, String name, boolean enabled, List steps,
                                                 Integer selectedIndex, boolean locked, int mask) {
        return new ExerciseEditState(state.original,
                (mask & 2) != 0 ? state.name : name,
                (mask & 4) != 0 ? state.enabled : enabled,
                (mask & 8) != 0 ? state.steps : steps,
                (mask & 16) != 0 ? state.selectedIndex : selectedIndex,
                (mask & 32) != 0 ? state.locked : locked);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ExerciseEditState)) {
            return false;
        }
        ExerciseEditState that = (ExerciseEditState) other;
        return this.original.equals(that.original) && this.name.equals(that.name) && this.enabled == that.enabled
                && this.steps.equals(that.steps) && Objects.equals(this.selectedIndex, that.selectedIndex)
                && this.locked == that.locked;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.original, this.name, this.enabled, this.steps, this.selectedIndex, this.locked);
    }

    @Override
    public String toString() {
        return "ExerciseEditState(original=" + this.original + ", name=" + this.name + ", enabled=" + this.enabled
                + ", steps=" + this.steps + ", selectedIndex=" + this.selectedIndex + ", locked=" + this.locked + ")";
    }
}

package unnamed;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;

/**
 * Maps {@link StepStatus$State} constants to the case indices the timer screen switches on
 * (ExerciseItemRow's controls state): NOT_STARTED 1, PAUSED 2, RUNNING 3, SKIPPED 4, FINISHED 5.
 */
public abstract class StepStatusMapping {
    public static final int[] $SwitchMap$org$exercisetimer$planktimer$activities$exercise$StepStatus$State;

    static {
        int[] map = new int[StepStatus$State.values().length];
        map[StepStatus$State.NOT_STARTED.ordinal()] = 1;
        map[StepStatus$State.PAUSED.ordinal()] = 2;
        map[StepStatus$State.RUNNING.ordinal()] = 3;
        map[StepStatus$State.SKIPPED.ordinal()] = 4;
        map[StepStatus$State.FINISHED.ordinal()] = 5;
        $SwitchMap$org$exercisetimer$planktimer$activities$exercise$StepStatus$State = map;
    }
}

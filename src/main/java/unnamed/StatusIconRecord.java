/*
 * Keeps a step state and the caller's changed flags so that the step icon can be drawn again with
 * the same state when Compose restarts that scope.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;

/** Kind 12: recomposes ExerciseUiHelpers.StepStatusIcon with the same state. */
public final class StatusIconRecord implements Function2<Composer, Integer, Unit> {
    private final StepStatus$State state;
    private final int changed;

    /**
     * kind is not kept.
     */
    public StatusIconRecord(StepStatus$State state, int changed, int kind) {
        this.state = state;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Setting bit 0 forces the redraw, and updateChangedFlags adjusts the saved flags for the
        // new call.
        ExerciseUiHelpers.StepStatusIcon(state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments of one label call so Compose can run that same call again when its restart
 * scope is invalidated, choosing the label composable from kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposes with the same arguments: kind 0 ExerciseUiHelpers.StepTimeLabel, kind 1 TimerStepLabel. */
public final class TimerStepRecord implements Function2<Composer, Integer, Unit> {
    private final ExerciseEvent2 event;
    private final long color;
    private final Modifier modifier;
    private final int changed;
    private final int kind;

    public TimerStepRecord(ExerciseEvent2 event, long color, Modifier modifier, int changed, int kind) {
        this.event = event;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 of the saved changed flags is set before updateChangedFlags, which Compose's
        // restart lambdas do to force the re-run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Any kind other than 0 falls through to TimerStepLabel.
        if (kind == 0) {
            ExerciseUiHelpers.StepTimeLabel(event, color, modifier, composer, flags);
        } else {
            ExerciseUiHelpers.TimerStepLabel(event, color, modifier, composer, flags);
        }
        return Unit.INSTANCE;
    }
}

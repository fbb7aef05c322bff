/*
 * Captures the arguments of one CountdownControls call so Compose can rerun it later as a restart
 * lambda.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Kind 9: recomposes ExerciseUiHelpers.CountdownControls with the same arguments. */
public final class CountdownRecord implements Function2<Composer, Integer, Unit> {
    private final Countdown countdown;
    private final Function0 onSkip;
    private final Function0 onAddTime;
    private final int changed;

    /**
     * The kind argument is accepted but not stored.
     */
    public CountdownRecord(Countdown countdown, Function0 onSkip, Function0 onAddTime, int changed, int kind) {
        this.countdown = countdown;
        this.onSkip = onSkip;
        this.onAddTime = onAddTime;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The stored flags get their lowest bit set before updateChangedFlags, and the incoming
        // Integer is ignored.
        ExerciseUiHelpers.CountdownControls(countdown, onSkip, onAddTime, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

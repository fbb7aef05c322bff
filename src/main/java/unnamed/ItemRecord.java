/*
 * Holds the arguments of one ExerciseItemRow call so the Compose runtime can repeat that exact
 * call when the row's scope recomposes; invoke ignores the Integer it gets and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Kind 1: recomposes ExerciseUiHelpers.ExerciseItemRow with the same arguments. */
public final class ItemRecord implements Function2<Composer, Integer, Unit> {
    private final ExerciseEvent2 event;
    private final Countdown countdown;
    private final Function0 onGapConfigClick;
    private final Function1 onTimerControlEvent;
    private final Modifier modifier;
    /**
     * The changed flags of the first call, reused on every repeat.
     */
    private final int changed;

    public ItemRecord(ExerciseEvent2 event, Countdown countdown, Function0 onGapConfigClick, Function1 onTimerControlEvent,
            Modifier modifier, int changed, int kind) {
        this.event = event;
        this.countdown = countdown;
        this.onGapConfigClick = onGapConfigClick;
        this.onTimerControlEvent = onTimerControlEvent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Or-ing in the lowest bit marks the repeat as forced, so the row runs again instead of
        // skipping; updateChangedFlags adapts the saved flags to the new call.
        ExerciseUiHelpers.ExerciseItemRow(event, countdown, onGapConfigClick, onTimerControlEvent, modifier, composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

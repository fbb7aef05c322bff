/*
 * Keeps the view model, the modifier and the changed flags of one ExerciseStepContent call, so
 * Compose can run the same call again when its scope restarts; invoke ignores the integer it is
 * passed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 18: recomposes ExerciseUiHelpers.ExerciseStepContent with the same arguments. */
public final class StepContentRecord implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final ExerciseViewModel viewModel;
    private final Modifier modifier;

    /**
     * kind is not stored.
     */
    public StepContentRecord(int changed, int kind, ExerciseViewModel viewModel, Modifier modifier) {
        this.changed = changed;
        this.viewModel = viewModel;
        this.modifier = modifier;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Bit 0 forces the recomposition, and updateChangedFlags reworks the saved flags before
        // they are reused.
        ExerciseUiHelpers.ExerciseStepContent(viewModel, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

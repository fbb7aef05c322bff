package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Closes the settings screen's rating prompt (CoroutineBuilders.ConsentDialogs builds it with
 * kind 1): promptVisible goes back to false, the only change PreferenceValues.copy allows it.
 */
public final class ConsentDismissLambda2 implements Function0<Unit> {
    public final PreferenceEditor editor;
    public final int kind;

    public ConsentDismissLambda2(PreferenceEditor editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        Object value = editor.uiState.getValue();
        if (value instanceof PreferenceValues) {
            // 196607 keeps every field but promptVisible (65536), which a clear bit sets to false.
            editor.uiState.setValue(PreferenceValues.copy((PreferenceValues) value, false, 0, false, 0, false, false, null, null, null, null, false, false, 196607));
        }
        return Unit.INSTANCE;
    }
}

package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens or closes a remembered dialog or menu flag of the settings rows: ids 17, 20 and 23 set
 * it (ValueRow, CountdownRow, SelectableItem on click), the others clear it (18, 21, 24 on close;
 * 25, 26 on dismissing ConsentDialogs' two dialogs). On the timer screen id 7 toggles the step
 * list (a tap on the step's picture) and id 6 closes the stop dialog (its cancel).
 */
public final class Lambda6 implements Function0<Unit> {
    private final MutableState<Boolean> state;
    private final int id;

    public Lambda6(MutableState<Boolean> state, int id) {
        this.state = state;
        this.id = id;
    }

    @Override
    public Unit invoke() {
        state.setValue(id == 7 ? !state.getValue() : id == 17 || id == 20 || id == 23);
        return Unit.INSTANCE;
    }
}

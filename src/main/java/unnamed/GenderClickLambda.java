package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A click on an option of ThemeSelector (id 7) or GenderSelector (id 8): onSelect(option). */
public final class GenderClickLambda implements Function0<Unit> {
    private final Function1<Object, Unit> onSelect;
    private final Object option;

    public GenderClickLambda(int id, Function1<Object, Unit> onSelect, Object option) {
        this.onSelect = onSelect;
        this.option = option;
    }

    @Override
    public Unit invoke() {
        onSelect.invoke(option);
        return Unit.INSTANCE;
    }
}

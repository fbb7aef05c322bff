/*
 * Wraps a set through its superclass; y0 calls T1 with ve5.O.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends i implements qu5 {
    @Override
    public final void y0() {
        T1(ve5.O);
    }

    public SetWrapper(Set set) {
        super(set);
    }
}

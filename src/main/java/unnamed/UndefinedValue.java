/*
 * Represents an undefined script value. It is false as a boolean, NaN as a number and "undefined"
 * as text, equals every other instance, and throws on any function call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class UndefinedValue implements pa6 {
    @Override // unnamed.pa6
    public final pa6 B() {
        return pa6.u;
    }

    @Override // unnamed.pa6
    public final Boolean b() {
        return Boolean.FALSE;
    }

    public final boolean equals(Object other) {
        return other == this || (other instanceof UndefinedValue);
    }

    @Override // unnamed.pa6
    public final String f() {
        return "undefined";
    }

    @Override // unnamed.pa6
    public final pa6 g(String callType, x28 callNode, ArrayList arrayList) {
        throw new IllegalStateException("Undefined has no function ".concat(callType));
    }

    @Override // unnamed.pa6
    public final Double l() {
        return Double.valueOf(Double.NaN);
    }

    @Override // unnamed.pa6
    public final Iterator d() {
        // Returns null rather than an empty iterator, so callers must check the result before
        // iterating.
        return null;
    }
}

/*
 * Wraps a boolean as a script value. It converts to the number 1.0 or 0.0 and to the string "true"
 * or "false". It compares and hashes by the wrapped flag, and toString is the only method script
 * calls can use.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class BooleanValue implements ScriptValue {
    public final boolean value;

    public BooleanValue(Boolean bool) {
        // A null Boolean is read as false, so the wrapped flag always has a definite value.
        this.value = bool == null ? false : bool.booleanValue();
    }

    @Override
    public final Boolean asBoolean() {
        return Boolean.valueOf(value);
    }

    @Override
    public final Double asNumber() {
        // true maps to 1.0 and false to 0.0.
        return Double.valueOf(true != value ? 0.0d : 1.0d);
    }

    @Override
    public final String toString() {
        return String.valueOf(value);
    }

    @Override
    public final ScriptValue copy() {
        return new BooleanValue(Boolean.valueOf(value));
    }

    @Override
    public final Iterator keyIterator() {
        // A boolean has no keys, so null is returned instead of an iterator, and callers must
        // expect that.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof BooleanValue && value == ((BooleanValue) other).value);
    }

    @Override
    public final String asString() {
        return Boolean.toString(value);
    }

    @Override
    public final ScriptValue call(String str, ScriptContext context, ArrayList arrayList) {
        // Any name other than toString throws; for example, calling foo on a true value fails with
        // "true.foo is not a function."
        if (!"toString".equals(str)) {
            throw new IllegalArgumentException(Boolean.toString(value) + "." + str + " is not a function.");
        }
        return new StringValue(Boolean.toString(value));
    }

    @Override
    public final int hashCode() {
        return Boolean.valueOf(value).hashCode();
    }
}

/*
 * Returns the stored value for every input; the kind field is read but never changes the result.
 */
package unnamed;

public final class ConstantProvider implements oe0 {
    public final int kind;
    public final Object value;

    public ConstantProvider(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // unnamed.oe0
    public final Object o(rd7 input) {
        int kind = this.kind;
        return this.value;
    }
}

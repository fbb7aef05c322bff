/*
 * Adds no behavior of its own; the delegate goes straight to BaseWrapper.
 */
package unnamed;

public final class WrappedHolder extends BaseWrapper {
    public WrappedHolder(Delegate delegate) {
        super(delegate);
    }
}

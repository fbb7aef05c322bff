/*
 * Pairs a FlagTarget delegate with a closed flag that starts false.
 */
package unnamed;

public final class FlagDelegate implements DelegateOwner {
    public final FlagTarget delegate;
    public boolean closed = false;

    public FlagDelegate(FlagTarget delegate) {
        this.delegate = delegate;
    }
}

/*
 * Relays pairs of previous and next update events from one source to one sink. It checks the
 * source's current reference on every call, not just once, so swapping that reference stops older
 * forwarders at once.
 */
package unnamed;

public final class GuardedForwarder {

    public final UpdateSource owner;
    public final UpdateSink delegate;

    public GuardedForwarder(final UpdateSource source, final UpdateSink sink) {
        this.owner = source;
        this.delegate = sink;
    }

    public final void forwardUpdate(final UpdateEvent previous, final UpdateEvent next) {
        // only the currently registered forwarder passes updates on
        if (Equality.areEqual((GuardedForwarder) owner.current.get(), this)) {
            delegate.onUpdate(previous, next);
        }
    }
}

/*
 * Supplies a value on demand by asking its provider, cast to uh4, for the entry at the stored
 * position.
 */
package unnamed;

public final class DelegatingSupplier implements qu1 {
    public final m10 provider;
    public final long position;

    public DelegatingSupplier(m10 provider, long position) {
        this.provider = provider;
        this.position = position;
    }

    @Override // unnamed.qu1
    public final Object a() {
        long position = this.position;
        return ((uh4) this.provider).b(position);
    }
}

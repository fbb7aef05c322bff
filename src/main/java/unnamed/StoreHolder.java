package unnamed;

/** A screen's handle on the navigator. */
public final class StoreHolder {
    public final MutableStore store;

    public StoreHolder(MutableStore store) {
        this.store = store;
    }
}

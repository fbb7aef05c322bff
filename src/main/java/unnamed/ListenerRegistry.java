/*
 * Keeps listener entries in an IndexedStore. When cleared, it detaches each entry from its target
 * and then empties the store.
 */
package unnamed;

public class ListenerRegistry extends ScopedModel {
    public static final RegistryKey DEFAULT_KEY = new RegistryKey(1);
    public final IndexedStore listeners = new IndexedStore(0);
    public boolean cleared = false;

    @Override
    public final void clearListeners() {
        IndexedStore entries = this.listeners;
        int j = entries.size();
        for (int i = 0; i < j; i++) {
            // For each entry, the target is cancelled and its observer removed, and the target's
            // back-reference is checked before the target's flags are reset.
            ListenerEntry entry = (ListenerEntry) entries.valueAt(i);
            ListenerTarget target = entry.target;
            target.cancel();
            target.cancelled = true;
            EntryObserver observer = entry.observer;
            if (observer != null) {
                entry.removeObserver(observer);
            }
            ListenerEntry registered = target.listener;
            if (registered == null) {
                // If the target holds no listener or a different one, the method stops here,
                // leaving later entries and the whole store uncleared.
                Assertions.failNotFound("No listener register");
                return;
            }
            if (registered != entry) {
                Assertions.failWith("Attempting to unregister the wrong listener");
                return;
            }
            target.listener = null;
            if (observer != null) {
                boolean delivered = observer.delivered;
            }
            target.finished = true;
            target.started = false;
            target.cancelled = false;
            target.pending = false;
        }
        int size = entries.count;
        Object[] values = entries.values;
        // Nulls every used slot so the store keeps no references to removed entries, then marks
        // the store empty and not dirty.
        for (int k = 0; k < size; k++) {
            values[k] = null;
        }
        entries.count = 0;
        entries.dirty = false;
    }
}

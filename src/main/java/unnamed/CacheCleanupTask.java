/*
 * Measured-layout wrapper that forwards size, bounds and map queries to delegate, and does extra
 * work on a SlotCache in cleanUp. The kind field selects that work. Kind 0 sets the cache's
 * activeCount to limit and evicts precomposed entries whose keys fall outside the active range;
 * any other kind sets currentIndex and trims only when the root node has no owner. Both paths call
 * cleanupDelegate.cleanUp first.
 */
package unnamed;

import java.util.Map;

/** Layout wrapper that clears stale entries on cleanup */
public final class CacheCleanupTask implements MeasuredLayout {
    public final MeasuredLayout delegate;
    public final int kind;
    public final SlotCache cache;
    public final int limit;
    public final MeasuredLayout cleanupDelegate;

    public CacheCleanupTask(MeasuredLayout delegate, SlotCache tile, int level, MeasuredLayout clean, int i) {
        this.kind = i;
        this.cache = tile;
        this.limit = level;
        this.cleanupDelegate = clean;
        this.delegate = delegate;
    }

    @Override
    public final Map getMap() {
        switch (this.kind) {
            case 0:
                return this.delegate.getMap();
            default:
                return this.delegate.getMap();
        }
    }

    @Override
    public final void cleanUp() {
        int mode = this.kind;
        MeasuredLayout clean = this.cleanupDelegate;
        int newLimit = this.limit;
        SlotCache tile = this.cache;
        switch (mode) {
            case 0:
                tile.activeCount = newLimit;
                clean.cleanUp();
                SlotIdList slotIds = tile.slotIds;
                SlotMap slotMap = tile.precomposedMap;
                long[] metadata = slotMap.metadata;
                // Each metadata long packs eight one-byte slot markers; groups 0 through length −
                // 2 are visited.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    for (int group = 0; group <= lastGroup; group++) {
                        long word = metadata[group];
                        // The mask keeps the top bit of each byte whose own top bit is set and
                        // whose lowest bit is clear; the group's slots are scanned only when not
                        // all eight bytes match.
                        if ((((~word) << 7) & word & 0x8080808080808080L) != 0x8080808080808080L) {
                            // Groups before the last have 8 slots. For the last group, group −
                            // lastGroup is 0, its complement is −1 and the unsigned shift gives 1,
                            // so 7 slots are read and the outer loop stops after that group.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 128 marks an occupied slot, whose key and
                                // handle sit at group*8 + slot in the parallel keys and values
                                // arrays.
                                if ((255 & word) < 128) {
                                    int position = (group << 3) + slot;
                                    Object key = slotMap.keys[position];
                                    SlotHandle handle = (SlotHandle) slotMap.values[position];
                                    int index = slotIds.indexOf(key);
                                    // A key missing from slotIds, or at or past activeCount, is
                                    // evicted: its id entry is blanked, its handle is disposed
                                    // only if the registry held the key, and the map slot is
                                    // removed. For example, with activeCount 3, keys at indexes
                                    // 0–2 stay and a key at 5 is evicted.
                                    if (index < 0 || index >= tile.activeCount) {
                                        if (index >= 0) {
                                            slotIds.items[index] = SlotMarkers.EMPTY;
                                        }
                                        if (tile.slotRegistry.remove(key)) {
                                            handle.dispose();
                                        }
                                        slotMap.removeAt(position);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                    }
                }
                tile.trimTo(tile.currentIndex);
                return;
            default:
                tile.currentIndex = newLimit;
                clean.cleanUp();
                if (tile.rootNode.owner == null) {
                    tile.trimTo(tile.currentIndex);
                    return;
                }
                return;
        }
    }

    @Override
    public final TickerStep getBounds() {
        switch (this.kind) {
            case 0:
                return this.delegate.getBounds();
            default:
                return this.delegate.getBounds();
        }
    }

    @Override
    public final int getHeight() {
        switch (this.kind) {
            case 0:
                return this.delegate.getHeight();
            default:
                return this.delegate.getHeight();
        }
    }

    @Override
    public final int getWidth() {
        switch (this.kind) {
            case 0:
                return this.delegate.getWidth();
            default:
                return this.delegate.getWidth();
        }
    }
}

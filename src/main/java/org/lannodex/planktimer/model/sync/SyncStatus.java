package org.lannodex.planktimer.model.sync;

import unnamed.SyncStatusCompanion;
import unnamed.fc1;
import unnamed.fz5;

/**
 * Enum representing the local sync state of an entity.
 */
public enum SyncStatus {
    NEW,

    UPDATED,

    DELETED,

    SYNCED;

    private static final fc1 $ENTRIES = fz5.t(values());
    public static final SyncStatusCompanion Companion = new SyncStatusCompanion();

    public static fc1 getEntries() {
        return $ENTRIES;
    }
}

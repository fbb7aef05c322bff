/*
 * Four constants, NEW, UPDATED, DELETED and SYNCED, come from getEntries in that order; a
 * Companion instance is created as the enum class initializes, after $ENTRIES.
 */
package org.lannodex.planktimer.model.sync;

import unnamed.SyncStatusCompanion;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum representing the local sync state of an entity.
 */
public enum SyncStatus {
    NEW,

    UPDATED,

    DELETED,

    SYNCED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final SyncStatusCompanion Companion = new SyncStatusCompanion();

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

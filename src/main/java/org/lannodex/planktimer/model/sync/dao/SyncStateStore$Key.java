/*
 * Five keys, each mapped to a fixed string that getRawValue returns; two of the strings end in
 * Timestamp and three in Date.
 */
package org.lannodex.planktimer.model.sync.dao;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SyncStateStore$Key {
    LAST_EXERCISE("lastExerciseSyncTimestamp"),
    LAST_EVENT("lastEventSyncTimestamp"),
    LAST_EXERCISE_PULL_DATE("lastExercisePullDate"),
    LAST_EVENT_PULL_DATE("lastEventPullDate"),
    LAST_FULL_SYNC_DATE("lastFullSyncDate");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The string, not the constant name, is what callers get, so renaming a constant keeps its raw
     * value unchanged.
     */
    private final String rawValue;

    SyncStateStore$Key(final String rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getRawValue() {
        return rawValue;
    }
}

package org.lannodex.planktimer.model.sync.dao;

import unnamed.fc1;
import unnamed.fz5;

/**
 * Each key holds its storage name in rawValue, so renaming a constant does not change the stored
 * key.
 */
public enum SyncStateStore$Key {
    LAST_EXERCISE("lastExerciseSyncTimestamp"),
    LAST_EVENT("lastEventSyncTimestamp"),
    LAST_EXERCISE_PULL_DATE("lastExercisePullDate"),
    LAST_EVENT_PULL_DATE("lastEventPullDate"),
    /**
     * All five raw strings are distinct, so no two keys share a stored value.
     */
    LAST_FULL_SYNC_DATE("lastFullSyncDate");

    private static final fc1 $ENTRIES = fz5.t(values());
    private final String rawValue;

    SyncStateStore$Key(final String rawValue) {
        this.rawValue = rawValue;
    }

    public static fc1 getEntries() {
        return $ENTRIES;
    }

    public final String getRawValue() {
        return rawValue;
    }
}

package org.lannodex.planktimer.activities.exercise.compose;

import unnamed.EnumEntryList;
import unnamed.EnumEntryUtils;

/**
 * Unlike the step states, this has no skipped or finished value.
 */
public enum ControlsState {
    IDLE,
    RUNNING,
    PAUSED;

    private static final EnumEntryList $ENTRIES = EnumEntryUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

/*
 * Three states of the exercise controls, idle, running or paused, exposed as a cached entries
 * list.
 */
package org.lannodex.planktimer.activities.exercise.compose;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ControlsState {
    IDLE,
    RUNNING,
    PAUSED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

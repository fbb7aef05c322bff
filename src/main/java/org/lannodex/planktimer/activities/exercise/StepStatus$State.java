/*
 * Five states a step can be in on the exercise screen, exposed as a cached entries list through
 * getEntries.
 */
package org.lannodex.planktimer.activities.exercise;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepStatus$State {
    NOT_STARTED,
    RUNNING,
    PAUSED,
    SKIPPED,
    FINISHED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

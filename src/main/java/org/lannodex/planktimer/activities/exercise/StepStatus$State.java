package org.lannodex.planktimer.activities.exercise;

import unnamed.EnumEntryList;
import unnamed.EnumEntryUtils;

/**
 * Same constants in the same order as PlankStepState, but with no serializer attached.
 */
public enum StepStatus$State {
    NOT_STARTED,
    RUNNING,
    PAUSED,
    SKIPPED,
    FINISHED;

    private static final EnumEntryList $ENTRIES = EnumEntryUtils.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}

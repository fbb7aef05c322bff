/*
 * Marks a step as COUNTDOWN or STOPWATCH; getEntries returns a read-only list of both, built once.
 */
package org.lannodex.planktimer.model.exercise;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StepType {
    COUNTDOWN,
    STOPWATCH;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

/*
 * Two-valued marker, CURRENT or HISTORY; getEntries returns a read-only list of both, built once
 * at class initialization.
 */
package org.lannodex.planktimer.activities.finished;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FinishedType {
    CURRENT,
    HISTORY;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

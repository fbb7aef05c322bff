/*
 * One constant per dialog step, six in all; getEntries gives a read-only list of them in
 * declaration order, starting with NONE.
 */
package org.lannodex.planktimer.dialogs;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DialogState {
    // No dialogs are currently displayed
    NONE,

    RATE_US,

    WE_WORKED_HARD,

    ASK_FEEDBACK,

    SEND_FEEDBACK,

    THANK_YOU;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}

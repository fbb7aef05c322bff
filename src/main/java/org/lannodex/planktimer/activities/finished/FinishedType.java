package org.lannodex.planktimer.activities.finished;

import unnamed.fc1;
import unnamed.fz5;

/**
 * Screens of this kind are either CURRENT or HISTORY, in that order.
 */
public enum FinishedType {
    CURRENT,
    HISTORY;

    /**
     * Built once at class load from values(), so entries follow declaration order.
     */
    private static final fc1 $ENTRIES = fz5.t(values());

    public static fc1 getEntries() {
        return $ENTRIES;
    }
}

package org.lannodex.planktimer.dialogs;

import unnamed.fc1;
import unnamed.fz5;

/**
 * Which dialog is showing. Every constant except NONE names one dialog.
 */
public enum DialogState {
    // No dialogs are currently displayed
    NONE,

    RATE_US,

    WE_WORKED_HARD,

    ASK_FEEDBACK,

    SEND_FEEDBACK,

    THANK_YOU;

    private static final fc1 $ENTRIES = fz5.t(values());

    public static fc1 getEntries() {
        return $ENTRIES;
    }
}

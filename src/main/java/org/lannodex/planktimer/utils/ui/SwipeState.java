package org.lannodex.planktimer.utils.ui;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Enum representing the possible states of a swipe-to-delete component.
 */
public enum SwipeState {
    /** The item is in its default position. */
    Default,

    /** The item is in the delete state. */
    Delete;

    /**
     * Cached once from values(), so getEntries returns the same list in declaration order on every
     * call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

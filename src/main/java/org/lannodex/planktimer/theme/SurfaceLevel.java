package org.lannodex.planktimer.theme;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;

/**
 * Levels are declared from Base to Highest, so reordering them changes their ordinals.
 */
public enum SurfaceLevel {
    Base,
    Low,
    Medium,
    High,
    Highest;

    private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

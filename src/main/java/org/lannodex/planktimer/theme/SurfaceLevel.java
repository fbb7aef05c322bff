/*
 * Enumerates five surface levels ordered from Base to Highest, with getEntries returning a list
 * cached once from values().
 */
package org.lannodex.planktimer.theme;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SurfaceLevel {
    Base,
    Low,
    Medium,
    High,
    Highest;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

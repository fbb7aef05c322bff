package org.lannodex.planktimer.system.sounds;

import unnamed.EnumEntries;
import unnamed.EnumEntriesFactory;
import unnamed.RawRes;

/**
 * Each sound maps to the raw resource id that getSoundId returns.
 */
public enum Sound {
    TICK(RawRes.tick),
    BEEP(RawRes.beep)
    ;

    private final int soundId;

    Sound(int soundId) {
        this.soundId = soundId;
    }

    public final int getSoundId() {
        return this.soundId;
    }

    /**
     * Built once from values(), so callers share one list instead of copying the array on every
     * call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesFactory.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

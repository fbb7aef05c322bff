/*
 * Lists the two playable sounds, each bound to a raw resource id that getSoundId returns.
 */
package org.lannodex.planktimer.system.sounds;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.lannodex.planktimer.R;

public enum Sound {
    TICK(R.raw.tick),
    BEEP(R.raw.beep)
    ;

    private final int soundId;

    Sound(int soundId) {
        this.soundId = soundId;
    }

    public final int getSoundId() {
        return this.soundId;
    }

    /**
     * Built once from values(), so getEntries hands back the same list on every call.
     */
    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}

/*
 * Two constants each hold a lowercase value string and a display-name resource id from unnamed.R,
 * while toPreviewImage returns a drawable id from org.lannodex.planktimer.R; a Companion instance
 * is created at class initialization.
 */
package org.lannodex.planktimer.preferences;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import unnamed.R;
import unnamed.GenderPreferenceCompanion;
import unnamed.IllegalStateError;

/* Represents a gender which selects the gender-dependent preview image.
 */
public enum GenderPreference {
    FEMALE("female", R.female_name),
    MALE("male", R.male_name);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final GenderPreferenceCompanion Companion = new GenderPreferenceCompanion();
    private final String value;
    private final int displayNameResId;

    GenderPreference(String value, int displayNameResId) {
        this.value = value;
        this.displayNameResId = displayNameResId;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final int getDisplayNameResId() { return displayNameResId; }
    public final String getValue() {
        return value;
    }
    /**
     * MALE maps to full_plank and FEMALE to full_plank_f; both constants have cases, so the
     * default branch calling IllegalStateError.fail() is only reached by a constant added without
     * one.
     */
    public final int toPreviewImage() {
        switch (this) {
            case MALE -> {
                return org.lannodex.planktimer.R.drawable.full_plank;
            }
            case FEMALE -> {
                return org.lannodex.planktimer.R.drawable.full_plank_f;
            }
            default -> {
                IllegalStateError.fail();
                return 0;
            }
        }
    }
}

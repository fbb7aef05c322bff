package org.lannodex.planktimer.preferences;

import unnamed.DrawableResources;
import unnamed.GenderPreferenceCompanion;
import unnamed.IllegalStateError;
import unnamed.StringResources;
import unnamed.fc1;
import unnamed.fz5;

/* Represents a gender which selects the gender-dependent preview image.
 */
public enum GenderPreference {
    /**
     * value is the string form of each gender, and the resource id is its display label.
     */
    FEMALE("female", StringResources.female_name),
    MALE("male", StringResources.male_name);

    private static final fc1 $ENTRIES = fz5.t(values());
    public static final GenderPreferenceCompanion Companion = new GenderPreferenceCompanion();
    private final String value;
    private final int displayNameResId;

    GenderPreference(String value, int displayNameResId) {
        this.value = value;
        this.displayNameResId = displayNameResId;
    }

    public static fc1 getEntries() {
        return $ENTRIES;
    }

    public final int getDisplayNameResId() { return displayNameResId; }
    public final String getValue() {
        return value;
    }
    /**
     * Picks the plank preview image for this gender.
     */
    public final int toPreviewImage() {
        switch (this) {
            case MALE -> {
                return DrawableResources.full_plank;
            }
            case FEMALE -> {
                return DrawableResources.full_plank_f;
            }
            // Only reachable by a constant that has no case above. It returns 0 only if fail()
            // returns.
            default -> {
                IllegalStateError.fail();
                return 0;
            }
        }
    }
}

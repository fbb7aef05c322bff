package org.lannodex.planktimer.utils.preferences;

import android.content.Context;

/**
 * Whether the banner may show. Ad removal is a purchase and the app has no billing here, so it
 * answers as unpaid: the ads were not removed.
 */
public final class AdPreferences {
    public AdPreferences(Context context) {
    }

    public boolean canShowAds() {
        return true;
    }

    public boolean hasRemovedAds() {
        return false;
    }
}

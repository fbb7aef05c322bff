package unnamed;

import android.content.SharedPreferences;

/** Decides when the app asks for a rating: once, after it has been opened a few times. */
public final class RateHelper {
    public static final int RUNS_BEFORE_RATE = 5;
    public final ProfileSource store;

    public RateHelper(ProfileSource store) {
        this.store = store;
    }

    public final boolean shouldShowRate() {
        SharedPreferences prefs = (SharedPreferences) store.preferences;
        return !prefs.getBoolean("RATE_SHOWED_KEY", false) && prefs.getInt("NUMBER_OF_RUNS_KEY", 1) >= RUNS_BEFORE_RATE;
    }
}

/*
 * Renders the main screen as a composable lambda. It holds the preferences, activity, preference
 * store and the theme and gender keys given at construction. On each invoke it either skips the
 * group or passes all of them, in that order, to MainScreenKt.MainScreen.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The root of the main screen, in the app's theme from the theme and gender preferences. */
public final class MainScreenContent implements Function2<Composer, Integer, Unit> {
    public final SharedPreferences preferences;
    public final Activity activity;
    public final String themeKey;
    public final PreferenceStore preferenceStore;
    public final String genderKey;

    public MainScreenContent(SharedPreferences preferences, Activity activity, String themeKey, PreferenceStore preferenceStore, String genderKey) {
        this.preferences = preferences;
        this.activity = activity;
        this.themeKey = themeKey;
        this.preferenceStore = preferenceStore;
        this.genderKey = genderKey;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // If the low two bits of changed equal 2 and the composer reports skipping, the group's
        // earlier output is kept; any other value recomposes MainScreen.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0 as MainScreen's own changed flags.
            MainScreenKt.MainScreen(preferences, activity, themeKey, preferenceStore, genderKey, composer, 0);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Opens the settings screen from MainActivity's drawer, picks the dark theme, and checks what was
 * stored and what is shown. The texts are polled for up to 5 seconds (50 rounds of 100 ms) until
 * the sound option appears, because the settings texts may show only after a delay. The stored
 * theme is then read back through a new PreferenceStore over the same preferences.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class SettingsTest {
    @After
    public void settle() {
        ComposeTexts.settle();
    }

    @Test
    public void theSettingsOpenFromTheDrawerStoreAChosenThemeAndShowTheVersion() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ComposeTexts.tap(main, app.getString(R.string.navigation_drawer_open));
        ComposeTexts.tap(main, app.getString(R.string.settings_title));
        String sound = app.getString(R.string.enable_sound_in_exercise);
        List<String> texts = ComposeTexts.of(main);
        for (int i = 0; i < 50 && !texts.contains(sound); i++) {
            Thread.sleep(100);
            texts = ComposeTexts.of(main);
        }
        assertTrue(texts.toString(), texts.contains(sound));
        ComposeTexts.tap(main, app.getString(R.string.theme_dark));
        PreferenceStore store = new PreferenceStore(app);
        // Reading through a fresh PreferenceStore shows the choice reached the preferences, not
        // only the screen.
        assertEquals("dark", store.prefs.getString(store.getStringRes(unnamed.R.theme_key), null));
        // The Version row shows the manifest's version.
        assertTrue(ComposeTexts.of(main).toString(), ComposeTexts.of(main).stream().anyMatch(t -> t.startsWith("version 1.0 (1), Android 35")));
    }
}

/*
 * Starts SplashActivity and follows it into MainActivity, checking the preferences each step
 * writes. The splash finishes itself and leaves the run count at 2 in the default preferences
 * file, named after the package plus "_preferences". It then starts MainActivity. That same intent
 * is used to build MainActivity, which records that the notification prompt was shown and displays
 * the app name.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.lannodex.planktimer.activities.splash.SplashActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void settle() {
        ComposeTexts.settle();
    }

    @Test
    public void splashCountsTheRunAndOpensTheMainScreenWithItsRoot() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        assertEquals(2, prefs.getInt("NUMBER_OF_RUNS_KEY", 0));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building MainActivity from the splash's own intent means whatever that intent carries
        // reaches it as in a real start.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        assertTrue(prefs.getBoolean("NOTIFICATION_PROMPT_SHOWN", false));
        assertTrue(ComposeTexts.of(main.get()).contains(app.getString(unnamed.R.app_name)));
    }
}

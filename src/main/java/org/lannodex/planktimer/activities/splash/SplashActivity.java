/*
 * Launch activity that installs the androidx splash screen, increments a stored run counter, logs
 * startup timing and hands over to MainActivity before finishing itself; startTimeMillis, set in
 * onCreate, is the base of both logged durations.
 */
package org.lannodex.planktimer.activities.splash;

import androidx.core.splashscreen.SplashScreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.activities.MainActivity;

import unnamed.App;
import unnamed.ProfileSource;

// Launch screen: counts the run, records startup metrics and opens MainActivity.
public final class SplashActivity extends AppCompatActivity {
    // Time at which onCreate started, used for the duration metrics
    public long startTimeMillis;
    // Set once MainActivity has been started
    public boolean launchedMain = false;

    /**
     * Suppressed because onBackPressed is deprecated; the metric is logged before super, which may
     * finish the activity.
     */
    @SuppressWarnings("deprecation")
    @Override
    public final void onBackPressed() {
        App.instance.metrics(getApplicationContext()).logSimple(Metrics.Category.USER, "SplashScreen.BackPressed");
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Taken before super.onCreate so the logged durations include the framework's own onCreate
        // work.
        startTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        SplashScreen.installSplashScreen(this);
        var profileSource = new ProfileSource(Objects.requireNonNull(getApplicationContext()));
        // Increment the stored number of runs
        int numberOfRuns = ((SharedPreferences) profileSource.preferences).getInt("NUMBER_OF_RUNS_KEY", 1) + 1;
        // numberOfRuns is getInt with default 1 plus one, so a first run stores 2 and a stored 5
        // becomes 6; apply writes asynchronously without blocking onCreate.
        SharedPreferences.Editor editor = ((SharedPreferences) profileSource.preferences).edit();
        editor.putInt("NUMBER_OF_RUNS_KEY", numberOfRuns);
        editor.apply();

        // Only launch MainActivity once
        synchronized (this) {
            if (!launchedMain) {
                App.instance.metrics(getApplicationContext())
                        .logValue(Metrics.Category.BACKGROUND, "SplashScreen.Duration", System.currentTimeMillis() - startTimeMillis);
                launchedMain = true;
                startActivity(new Intent(this, MainActivity.class));
                // finish() after startActivity removes the splash from the back stack, so Back in
                // MainActivity does not return here.
                finish();
            }
        }
    }

    @Override
    public final void onDestroy() {
        // Measures from onCreate's start to destruction, which also covers the time after
        // MainActivity was started.
        App.instance.metrics(getApplicationContext())
                .logValue(Metrics.Category.BACKGROUND, "SplashScreen.Duration.TillDestroy", System.currentTimeMillis() - startTimeMillis);
        super.onDestroy();
    }
}

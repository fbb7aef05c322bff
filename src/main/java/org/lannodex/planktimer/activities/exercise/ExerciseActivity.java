/*
 * Hosts the exercise fragment under a toolbar and guards both ways of leaving the screen. Back
 * presses are logged and, while the fragment's timer is not stopped, routed through the fragment's
 * stop-confirmation dialog. That dialog calls the default back handling only after the user
 * confirms. The Up button is logged and navigates to the parent activity, carrying the exercise ID
 * from this activity's launch intent so the parent can show the same exercise.
 */
package org.lannodex.planktimer.activities.exercise;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.core.app.NavUtils;

import ob.Analytics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;

public class ExerciseActivity extends AppCompatActivity {

    private Analytics analytics;

    @Override
    public void onBackPressed() {
        analytics.trackEvent(Analytics.EventSource.SYSTEM, "ExerciseActivity.BackPressed", 1);

        ExerciseFragment exerciseFragment = (ExerciseFragment) getSupportFragmentManager().findFragmentById(R.id.exercise_fragment);

        // A missing fragment is treated like a stopped one, so back proceeds at once without a
        // dialog.
        if (exerciseFragment != null && !exerciseFragment.isStopped()) {
            exerciseFragment.showStopDialog(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches AppCompatActivity's handling from inside
                    // the anonymous Runnable; calling the overridden method instead would log the
                    // press and check the fragment a second time.
                    ExerciseActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PlankTimerApplication application = (PlankTimerApplication) getApplication();
        analytics = application.getTracker();

        // Makes the hardware volume keys adjust the media stream instead of the ringer while this
        // screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setContentView(R.layout.activity_exercise);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            analytics.trackEvent(Analytics.EventSource.SYSTEM, "ExerciseActivity.UpPressed", 1);

            // Falls back to ID 1 when the extra is absent, the same default the fragment uses when
            // it loads the exercise.
            long exerciseId = getIntent().getLongExtra("EXERCISE_ID_EXTRA", 1L);
            Intent parentIntent = NavUtils.getParentActivityIntent(this);
            parentIntent.putExtra("EXERCISE_ID_EXTRA", exerciseId);
            NavUtils.navigateUpTo(this, parentIntent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}

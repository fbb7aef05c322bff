/*
 * Hosts the exercise list screen and, after an exercise has just finished, may ask the user to
 * rate the app. onCreate gets the analytics tracker, creates the rate helper and menu handler, and
 * installs the toolbar as the action bar. onResume refreshes the menu and decides whether to show
 * the rating prompt. Menu selections go to the menu handler first and fall back to the default
 * handling.
 */
package org.lannodex.planktimer.activities.list;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import services.RateAppHelper;

import unnamed.Analytics;
import unnamed.App;

import org.lannodex.commons.metrics.Metrics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;

import menu.ActionMenuHandler;

public class ExerciseListActivity extends AppCompatActivity {
    private ActionMenuHandler menuHelper;
    private RateAppHelper rateAppHelper;
    private Analytics analytics;

    /**
     * A missing extras bundle counts as false, so a launch without the flag never triggers the
     * rating prompt.
     */
    private boolean hasJustFinishedExercise() {
        Bundle bundle = getIntent().getExtras();
        return bundle != null && bundle.getBoolean("JUST_FINISHED_EXERCISE_KEY");
    }

    @Override
    public void onBackPressed() {
        analytics.logValue(Metrics.Category.SYSTEM, "ExerciseListActivity.BackPressed", 1);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = ((PlankTimerApplication) getApplication()).getTracker();
        rateAppHelper = new RateAppHelper(getApplicationContext());

        setContentView(R.layout.activity_exercise_list);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle(getString(R.string.exercises_title));
        // Created at the end of onCreate; onResume and onOptionsItemSelected both rely on it being
        // set by then.
        this.menuHelper = new ActionMenuHandler(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (menuHelper.handleItem(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        menuHelper.refresh();

        // Both conditions must hold, and the flag is checked first, so the helper is only asked
        // when the activity was opened right after an exercise. The prompt metric is logged
        // through App.instance rather than the analytics field.
        if (hasJustFinishedExercise() && rateAppHelper.shouldPrompt()) {
            App.instance.metrics(getApplicationContext()).logValue(Metrics.Category.USER, "ExerciseList.AutoPromptRate", 1);
            rateAppHelper.promptRate(this);
        }
    }
}

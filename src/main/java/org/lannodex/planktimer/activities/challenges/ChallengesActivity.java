/*
 * Hosts the challenge screens in one fragment container. The list is shown first; challenge
 * details, exercise details and progress status each replace it and add a back stack entry. A back
 * stack listener shows or hides the toolbar back button through ActionMenuHandler, and the
 * toolbar's home item acts as back. Ids reach each fragment through argument bundles whose string
 * keys must match the ones the fragment reads, such as "CHALLENGE_ID_KEY" in
 * ChallengeDetailsFragment.
 */
package org.lannodex.planktimer.activities.challenges;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.challenges.details.ChallengeDetailsFragment;
import org.lannodex.planktimer.activities.challenges.list.ChallengesListFragment;
import org.lannodex.planktimer.activities.challenges.status.ChallengeProgressStatusFragment;
import org.lannodex.planktimer.activities.details.ExerciseDetailsFragment;

import menu.ActionMenuHandler;

import exercisedetails.ExerciseDetailsMode;

public class ChallengesActivity extends AppCompatActivity {
    public static final String TAG = ChallengesActivity.class.getSimpleName();
    public ActionMenuHandler navigationHelper;

    /**
     * The first list fragment is added without a back stack entry, so a count of 0 means only the
     * list is showing and the back button is hidden.
     */
    public final void onBackStackChanged() {
        Log.v(TAG, "Back stack changed");
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            navigationHelper.showBackButton();
        } else
            navigationHelper.hideBackButton();
    }

    /**
     * Each call pushes one back stack entry, so back returns to whichever screen was showing
     * before.
     */
    public void showExerciseDetails(View view, long challengeId, long exerciseId) {
        Fragment details = new ExerciseDetailsFragment();
        Bundle parameters = new Bundle();
        parameters.putLong("CHALLENGE_ID_KEY", challengeId);
        parameters.putLong("EXERCISE_ID_EXTRA", exerciseId);
        parameters.putBoolean("CAN_START_EXTRA", false);
        parameters.putSerializable("DETAILS_MODE_EXTRA", ExerciseDetailsMode.VIEW);
        details.setArguments(parameters);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, details)
                .addToBackStack(null)
                .commit();
    }

    public void showChallengeDetails(View view, long challengeId) {
        Fragment details = new ChallengeDetailsFragment();
        Bundle parameters = new Bundle();
        parameters.putLong("CHALLENGE_ID_KEY", challengeId);
        details.setArguments(parameters);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment, details)
                .addToBackStack(null)
                .commit();
    }

    /**
     * progressId must be non-null, because putLong unboxes it.
     */
    public void showProgressStatus(Long progressId) {
        Log.v(TAG, "Showing in progress challenge status with id " + progressId);
        Fragment progressStatus = new ChallengeProgressStatusFragment();
        Bundle parameters = new Bundle();
        parameters.putLong("CHALLENGE_PROGRESS_STATUS_ID_KEY", progressId);
        progressStatus.setArguments(parameters);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The details screen is dropped so that back leads to the list
        Class currentFragment = getSupportFragmentManager().findFragmentById(R.id.fragment).getClass();
        // The class must match exactly, so a subclass of the details fragment is not popped. The
        // pop is queued before this transaction commits, so the stack goes from list then details
        // to list then status, and back from the status screen returns to the list.
        if (currentFragment.equals(ChallengeDetailsFragment.class)) {
            getSupportFragmentManager().popBackStack();
        }

        transaction
                .replace(R.id.fragment, progressStatus)
                .addToBackStack(null)
                .commit();
    }

    /**
     * The listener is registered on every creation, but the list is added only on a fresh start.
     * After a recreation the fragment manager restores the fragments itself, so adding the list
     * again would stack a second copy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        navigationHelper = new ActionMenuHandler(this, true);

        Fragment challenges = new ChallengesListFragment();

        getSupportFragmentManager().addOnBackStackChangedListener(ChallengesActivity.this::onBackStackChanged);

        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment, challenges);
            transaction.commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu handler gets the first chance at the item, and only items it leaves unhandled
        // reach the home check.
        if (navigationHelper.handleMenuItem(item)) {
            return true;
        }
        int itemId = item.getItemId();
        // Up behaves like back: it pops the newest fragment, or finishes the activity when the
        // stack is empty.
        if (itemId == android.R.id.home) {
            Log.v(TAG, "Home pressed");
            onBackPressed();
            return true;
        }
        Log.v(TAG, "Item id = " + item.getItemId());
        return super.onOptionsItemSelected(item);
    }
}

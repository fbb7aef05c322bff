/*
 * Shows one challenge, loaded from the database by the id in its arguments, and sends the user's
 * taps to ChallengesActivity. onCreate gets the tracker, builds the repository and loads the
 * challenge. onCreateView passes the challenge to ChallengeDetailsView along with an inner
 * listener, and onResume records the screen and sets the title. Choosing a day opens that day's
 * exercise details; choosing the challenge starts it and opens its progress status.
 */
package org.lannodex.planktimer.activities.challenges.details;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import repositories.ChallengeRepository;
import repositories.DatabaseChallengeRepository;

import analytics.Analytics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.challenges.ChallengesActivity;

import database.DatabaseHelper;

import model.Challenge;
import model.ChallengeProgress;
import model.Exercise;

public class ChallengeDetailsFragment extends Fragment {
    public static final String TAG = ChallengeDetailsFragment.class.getSimpleName();
    public Challenge challenge;
    public ChallengeRepository challengeStore;
    public ChallengeDetailsView detailsView;
    public Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = ((PlankTimerApplication) getActivity().getApplication()).getTracker();
        // The id falls back to -1 when the key is missing, and onResume checks whether the loaded
        // challenge is null.
        long challengeId = getArguments().getLong("CHALLENGE_ID_KEY", -1L);
        DatabaseHelper helper = new DatabaseHelper(getActivity().getApplicationContext());
        challengeStore = new DatabaseChallengeRepository(helper);
        challenge = challengeStore.getChallenge(challengeId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_challenge_details, container, false);

        // The listener is an inner class, so it uses this fragment's challenge and challengeStore
        // fields.
        detailsView = new ChallengeDetailsView(rootView, new ChallengeDetailsListener());

        detailsView.showChallenge(challenge);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen("ChallengeDetails");
        if (null != challenge) {
            getActivity().setTitle(challenge.getName());
        }
    }

    public class ChallengeDetailsListener implements ChallengeDetailsAdapter.ChallengeDetailsViewListener {
        public ChallengeDetailsListener() {}

        @Override
        public void onDaySelected(int day) {
            // A null exercise means there is nothing for that day, so nothing opens.
            Exercise exercise = challenge.getExerciseForDay(day);
            if (exercise == null) {
                Log.v(TAG, "No exercise for this day");
                return;
            }

            // The cast assumes this fragment is hosted by ChallengesActivity.
            ChallengesActivity challengesActivity = (ChallengesActivity) getActivity();
            challengesActivity.showExerciseDetails(null, challenge.getId(), exercise.getId());
        }

        @Override
        public void onChallengeSelected(Challenge challenge) {
            ChallengeProgress progress = challengeStore.startChallenge(challenge.getId());
            if (progress == null) {
                Log.e(TAG, "Can't start the challenge");
                return;
            }

            ChallengesActivity challengesActivity = (ChallengesActivity) getActivity();
            // showProgressStatus pops this details screen before pushing the status, so back from
            // the status screen returns to the list.
            challengesActivity.showProgressStatus(progress.getId());
        }
    }
}

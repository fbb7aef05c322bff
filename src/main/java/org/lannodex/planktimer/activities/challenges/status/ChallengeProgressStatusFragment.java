/*
 * Shows the status of one challenge progress and reacts to taps on its days and on its challenge.
 * onCreate reads the progress id from the arguments and loads the progress once from a
 * database-backed repository. onCreateView passes that progress to a ChallengeProgressStatusView
 * together with a listener. The listener either opens the exercise planned for a tapped day, or
 * starts the challenge and asks the host ChallengesActivity to show the resulting progress.
 */
package org.lannodex.planktimer.activities.challenges.status;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import repositories.ChallengeRepository;
import repositories.DatabaseChallengeRepository;

import analytics.Analytics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.challenges.ChallengesActivity;
import org.lannodex.planktimer.activities.challenges.details.ChallengeDetailsView;

import database.DatabaseHelper;

import model.Challenge;
import model.ChallengeProgress;
import model.Exercise;

import views.ChallengeProgressStatusView;

public class ChallengeProgressStatusFragment extends Fragment {

    private static final String TAG = "ChallengeProgressStatusFragment";

    private ChallengeRepository challengeRepository;
    private ChallengeProgressStatusView progressStatusView;

    private ChallengeProgress progress;
    private Analytics analytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.analytics = ((PlankTimerApplication)getActivity().getApplication()).getTracker();

        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the progress
        // menu would not be added.
        setHasOptionsMenu(true);

        Bundle args = getArguments();
        // Arguments must be set before onCreate runs, because getArguments() is used without a
        // null check. A missing key yields -1.
        long challengeId = args.getLong("CHALLENGE_PROGRESS_STATUS_ID_KEY", -1L);

        DatabaseHelper dbHelper = new DatabaseHelper(getActivity().getApplicationContext());
        challengeRepository = new DatabaseChallengeRepository(dbHelper);

        progress = challengeRepository.getChallengeProgress(challengeId);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.challenge_progress_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_challenge_progress_status, container, false);
        progressStatusView = new ChallengeProgressStatusView(layout, new ProgressStatusListener());
        progressStatusView.setProgress(progress);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.trackScreen("ChallengeProgressStatus");
        // The title comes from the loaded progress, so it is set only when a progress was found.
        if (progress != null) {
            getActivity().setTitle(progress.getChallenge().getName());
        }
    }


    private class ProgressStatusListener implements ChallengeDetailsView.Listener {

        @Override
        public void onDayClicked(int day) {
            // A day with no planned exercise is logged and ignored. Otherwise the exercise opens,
            // with null passed where the list screen passes an item view.
            Exercise exercise = progress.getChallenge().getExerciseForDay(day);

            if (exercise == null) {
                Log.v(TAG, "No exercise for this day");
                return;
            }

            ((ChallengesActivity) getActivity()).showExerciseDetails(null, progress.getChallenge().getId(), exercise.getId());
        }

        @Override
        public void onChallengeClicked(Challenge challenge) {
            // This local shadows the progress field, so the field keeps the progress shown now.
            // The new progress reaches the host activity only as an id.
            ChallengeProgress progress = challengeRepository.startChallenge(challenge.getId());
            if (progress == null) {
                Log.e(TAG, "Can't start the progressStatus");
                return;
            }

            ((ChallengesActivity) getActivity()).showProgressStatus(progress.getId());

        }
    }
}

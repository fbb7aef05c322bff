/*
 * Shows the list of challenges and sends a tap on one to the challenge details screen. onCreate
 * gets the tracker and builds a database-backed repository. onCreateView inflates the layout,
 * wraps it in a ChallengesListView and fills it from the repository. The inner listener turns a
 * clicked challenge into a call on the hosting ChallengesActivity, passing along the challenge's
 * own item view and its id.
 */
package org.lannodex.planktimer.activities.challenges.list;

import android.os.Bundle;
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

public class ChallengesListFragment extends Fragment {

    private ChallengeRepository challengeRepository;
    private ChallengesListView challengesListView;
    private Analytics analytics;
    /**
     * Created together with the fragment, so it already exists when onCreateView hands it to the
     * list view.
     */
    private ChallengesAdapter.Listener selectionListener = new ChallengeSelectionListener();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = ((PlankTimerApplication)getActivity().getApplication()).getTracker();

        DatabaseHelper dbHelper = new DatabaseHelper(getActivity().getApplicationContext());
        challengeRepository = new DatabaseChallengeRepository(dbHelper);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_challenges, container, false);

        challengesListView = new ChallengesListView(layout, selectionListener);
        challengesListView.setChallenges(challengeRepository.getChallenges());

        return layout;
    }

    @Override
    public void onResume() {

        super.onResume();
        analytics.trackScreen("ChallengesList");
        getActivity().setTitle(R.string.challenges_title);
    }

    private class ChallengeSelectionListener implements ChallengesAdapter.Listener {

        @Override
        public void onChallengeClicked(Challenge challenge) {
            // Uses the list view that onCreateView stored, so clicks can only arrive after that.
            // The host must be a ChallengesActivity for the cast below to succeed.
            View focusedItem = challengesListView.findChallengeView(challenge.getId());

            ((ChallengesActivity)getActivity()).showChallengeDetails(focusedItem, challenge.getId());
        }
    }
}

/*
 * Shows the stored exercises in a RecyclerView through a ChallengesListView adapter and lets the
 * user add, open or delete them. onCreate creates the tracker, dialog factory and repository.
 * onCreateView creates the adapter and the add button. onResume reloads every exercise from the
 * repository into the adapter. Item events reach the inner ExerciseItemHandler, which shares the
 * fragment's repository, adapter and tracker. Adding and selecting both open
 * ExerciseDetailsActivity, and deleting asks for confirmation before removing the exercise and
 * reloading the list.
 */
package org.lannodex.planktimer.activities.list;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import services.DatabaseExerciseRepository;
import services.ExerciseRepository;

import lists.ExerciseList;

import analytics.Analytics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.details.ExerciseDetailsActivity;

import model.Exercise;

import dialogs.DialogFactory;

import modes.ExerciseDetailsMode;

public class ExerciseListFragment extends Fragment {
    private static final String TAG = ExerciseListFragment.class.getSimpleName();

    private ChallengesListView adapter;
    private FloatingActionButton addButton;
    private Analytics analytics;
    private ExerciseRepository exerciseStore;
    private DialogFactory dialogHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.analytics = ((PlankTimerApplication) getActivity().getApplication()).getTracker();
        this.dialogHelper = new DialogFactory(getActivity());
        this.exerciseStore = new DatabaseExerciseRepository(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exercise_list, container, false);

        final RecyclerView listView = (RecyclerView) rootView.findViewById(R.id.exercises_list);
        // The adapter takes over the RecyclerView and reports selection and delete requests to the
        // handler.
        adapter = new ChallengesListView(listView, new ExerciseItemHandler());

        addButton = (FloatingActionButton) rootView.findViewById(R.id.add_exercise);
        addButton.setOnClickListener(this::onAddExerciseClicked);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the adapter created in onCreateView before the fragment itself is torn down.
        adapter.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.logScreen("ExerciseList");
        // The list is reloaded on every resume, so exercises created or edited in the details
        // screen appear when the user returns.
        ExerciseList exercises = exerciseStore.getAll();

        analytics.logEventWithValue(Analytics.EventSource.USER, "ExerciseList.Load", "Size = " + exercises.size(), 1L);
        adapter.setExercises(exercises);
    }

    private void onAddExerciseClicked(View event) {
        analytics.logEvent(Analytics.EventSource.EDIT, "ExerciseList.Create.Requested", 1);
        // The count comes from the adapter's last loaded list. For example, with 9 exercises the
        // editor opens, while with 10 or more a toast is shown and nothing is started.
        if (adapter.getExercises().size() >= 10) {
            analytics.logEvent(Analytics.EventSource.EDIT, "ExerciseList.Create.LimitExceeded", 1);
            Toast.makeText(getActivity().getApplicationContext(), R.string.exercise_number_exceeded, Toast.LENGTH_LONG).show();
        } else {
            Intent exerciseIntent = new Intent(getActivity(), ExerciseDetailsActivity.class);
            // Opens the details screen in EDIT mode without an EXERCISE_ID_EXTRA, unlike
            // selection, which passes the exercise's id.
            exerciseIntent.putExtra("DETAILS_MODE_EXTRA", ExerciseDetailsMode.EDIT);
            startActivity(exerciseIntent);
        }
    }

    /**
     * Non-static inner class, so its callbacks use the fragment's analytics, activity, repository
     * and adapter directly.
     */
    private class ExerciseItemHandler implements ExerciseItemCallbacks {
        @Override
        public boolean onExerciseSelected(Exercise exercise) {
            // The exercise name is logged as the event label.
            analytics.logEventWithValue(Analytics.EventSource.USER, "ExerciseList.Select", exercise.getName(), 1L);
            Intent exerciseIntent = new Intent(getActivity().getApplicationContext(), ExerciseDetailsActivity.class);
            exerciseIntent.putExtra("EXERCISE_ID_EXTRA", exercise.getId());
            startActivity(exerciseIntent);
            // Always reports the selection as handled.
            return true;
        }

        @Override
        public void onDeleteRequested(final Exercise exercise) {
            Log.v(TAG, "Deleting " + exercise.getName());
            analytics.logEventWithValue(Analytics.EventSource.EDIT, "ExerciseList.Delete.Requested", exercise.getName(), 1L);

            // Nothing is deleted until the positive button is pressed; cancelling only logs.
            dialogHelper.createConfirmDialog(R.string.delete_exercise, R.string.delete_exercise_confirmation)
                    .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            analytics.logEventWithValue(Analytics.EventSource.EDIT, "ExerciseList.Delete.Confirmed", exercise.getName(), 1L);
                            exerciseStore.delete(exercise);
                            // After a delete the list is reloaded from the store instead of
                            // removing the row, so the adapter matches what is stored.
                            adapter.setExercises(exerciseStore.getAll());
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            analytics.logEventWithValue(Analytics.EventSource.EDIT, "ExerciseList.Delete.Cancelled", exercise.getName(), 1L);
                            Log.v(TAG, "Deleting of " + exercise.getName() + " cancelled.");
                        }
                    }).build().show();
        }
    }

    /**
     * Implemented by ExerciseItemHandler and passed to the adapter, which calls it for item
     * events.
     */
    public interface ExerciseItemCallbacks {
        boolean onExerciseSelected(Exercise exercise);

        void onDeleteRequested(Exercise exercise);
    }
}

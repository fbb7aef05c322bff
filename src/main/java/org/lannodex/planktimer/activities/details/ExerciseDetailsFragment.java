/*
 * Loads one exercise for the details screen, hands it to an ExerciseDetailsPresenter and keeps the
 * mode, title and menu in step with it. onCreate reads the mode before the exercise, because the
 * choice of exercise depends on the mode, and it finishes the activity when no exercise is found.
 * The presenter reports saves, edit starts, cancels and timer starts through the inner listener,
 * which writes to the repository, logs analytics and switches mode. Every mode switch goes through
 * refreshView. The hosting activity drives the fragment through its public methods and reads its
 * mode to build the menu.
 */
package org.lannodex.planktimer.activities.details;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import repositories.DatabaseExerciseRepository;
import repositories.ExerciseRepository;

import analytics.Analytics;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.exercise.ExerciseActivity;

import statistics.ExerciseCounter;

import database.ExerciseDatabaseHelper;

import model.Exercise;
import model.ExerciseState;

import dialogs.DialogFactory;

import modes.ExerciseDetailsMode;

public class ExerciseDetailsFragment extends Fragment {

    private final ExerciseDetailsListener listener = new ExerciseDetailsListener();

    private DialogFactory dialogFactory;
    private ExerciseDetailsPresenter presenter;

    private Exercise exercise;
    private ExerciseState state;
    private ExerciseRepository exerciseRepository;
    private boolean canStart;
    private ExerciseDetailsMode mode;
    private Analytics analytics;

    /**
     * Example: in EDIT mode with no id extra, the id defaults to -1, and if the repository returns
     * nothing for it, the NEW_EXERCISE sentinel is used. In VIEW mode a missing exercise stays
     * null, which makes onCreate finish the activity.
     */
    private Exercise loadExercise() {
        final Bundle args = getArguments();
        long id = args.getLong("EXERCISE_ID_EXTRA", defaultExerciseId());
        Exercise exercise = exerciseRepository.getExercise(id);
        if (exercise == null) {
            if (mode == ExerciseDetailsMode.EDIT) {
                exercise = Exercise.NEW_EXERCISE;
            }
        }
        return exercise;
    }

    private ExerciseDetailsMode loadMode() {
        final Bundle args = getArguments();
        ExerciseDetailsMode details = (ExerciseDetailsMode) args.getSerializable("DETAILS_MODE_EXTRA");
        if (details == null) {
            details = ExerciseDetailsMode.VIEW;
        }
        return details;
    }

    /**
     * Needs mode to be loaded already. In VIEW mode it falls back to the repository's default
     * exercise, or to id 1 when there is none.
     */
    private long defaultExerciseId() {
        if (mode == ExerciseDetailsMode.EDIT) {
            return -1;
        }

        Exercise defaultExercise = exerciseRepository.getDefaultExercise();
        if (defaultExercise == null) {
            return 1;
        }

        return defaultExercise.getId();
    }

    private int getExerciseCount(ExerciseCounter counter) {
        // An exercise with no id has nothing to count by, so 0 is returned without querying the
        // counter.
        if (exercise.getId() == null) {
            return 0;
        }

        return counter.count(exercise.getId());
    }

    public ExerciseDetailsMode getMode() {
        return mode;
    }

    private void openExerciseActivity() {
        Intent intent = new Intent(getActivity(), ExerciseActivity.class);
        intent.putExtra("EXERCISE_ID_EXTRA", exercise.getId());
        startActivity(intent);
    }

    public boolean hasUnsavedChanges() {
        // Compares the fragment's exercise with what the presenter returns from getSavedExercise,
        // so the result depends on Exercise.equals.
        return !(exercise.equals(presenter.getSavedExercise()));
    }

    public boolean isNewExercise() {
        // A new exercise is recognised only by equality with the NEW_EXERCISE sentinel that
        // loadExercise assigns.
        return Exercise.NEW_EXERCISE.equals(exercise);
    }

    public void startEditing() {
        this.presenter.startEditing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.analytics = ((PlankTimerApplication)getActivity().getApplication()).getTracker();

        dialogFactory = new DialogFactory(getActivity());
        exerciseRepository = new DatabaseExerciseRepository(getActivity().getApplicationContext());
        mode = loadMode();
        exercise = loadExercise();
        // onCreateView checks this as well and returns no view, so nothing runs on a null
        // exercise.
        if (exercise == null) {
            getActivity().finish();
            return;
        }
        canStart = canStartTimer();
        state = exerciseRepository.getExerciseState(exercise.getId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (exercise == null) {
            return null;
        }

        View layout = inflater.inflate(R.layout.fragment_exercise_details, container, false);

        // ExerciseDatabaseHelper serves as the ExerciseCounter here.
        int exerciseCount = getExerciseCount(new ExerciseDatabaseHelper(getActivity()));

        this.presenter = new ExerciseDetailsPresenter(layout, listener, dialogFactory, mode, exercise, state, exerciseCount, analytics);
        refreshView();

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.analytics.trackScreen("ExerciseDetails");
    }

    private boolean canStartTimer() {
        Bundle args = getArguments();
        boolean canStart = args.getBoolean("CAN_START_EXTRA", true);
        return canStart;
    }

    /**
     * Updates the presenter and the title for the current exercise and mode.
     */
    private void refreshView() {
        presenter.setExerciseAndState(exercise, state);
        presenter.setMode(mode);
        presenter.setCanStart(canStart);

        // invalidateOptionsMenu makes the activity rerun onPrepareOptionsMenu, which reads mode,
        // so mode must already hold its new value. Example: EDIT on an exercise without an id
        // titles the screen as a new exercise, EDIT on a stored exercise titles it as editing, and
        // VIEW uses the exercise name.
        if (mode == ExerciseDetailsMode.EDIT) {
            if (exercise.getId() == null) {
                getActivity().setTitle(getString(R.string.new_exercise));
            } else {
                getActivity().setTitle(getString(R.string.edit));
            }

            getActivity().invalidateOptionsMenu();
        } else {
            getActivity().setTitle(exercise.getName());
            getActivity().invalidateOptionsMenu();
        }
    }

    public void discardChanges() {
        presenter.cancelEditing();
    }

    private void setMode(ExerciseDetailsMode mode) {
        this.mode = mode;
        refreshView();
    }

    public void saveExercise() {
        presenter.save();
    }

    private class ExerciseDetailsListener implements ExerciseDetailsPresenter.Listener {

        @Override
        public void onExerciseSaved(Exercise exercise) {

            analytics.logEvent(Analytics.EventSource.EDIT, "Edit.Exercise.Completed", exercise.getName(), 1L);

            // On success, the saved copy replaces the fragment's exercise and its state is
            // reloaded. On failure, a toast is shown and the previous exercise is kept. Either way
            // the screen returns to VIEW mode.
            Exercise savedExercise = exerciseRepository.saveExercise(exercise);
            if (savedExercise != null) {
                ExerciseDetailsFragment.this.exercise = savedExercise;
                ExerciseDetailsFragment.this.state = exerciseRepository.getExerciseState(savedExercise.getId());

                analytics.logEvent(Analytics.EventSource.EDIT, "Edit.Exercise.Saved", String.valueOf(exercise), 1L);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), R.string.failed_to_save_exercise, Toast.LENGTH_LONG).show();
                analytics.logEvent(Analytics.EventSource.EDIT, "Edit.Exercise.Save.Failed", String.valueOf(exercise), 1L);
            }

            setMode(ExerciseDetailsMode.VIEW);
        }

        @Override
        public void onEditStarted() {
            analytics.logEvent(Analytics.EventSource.EDIT, "Edit.Exercise.Started", exercise.getName(), 1L);
            setMode(ExerciseDetailsMode.EDIT);
        }

        @Override
        public void onStartTimer() {
            analytics.logEvent(Analytics.EventSource.USER, "Exercise.Details.ToTimer", exercise.getName(), 1L);
            openExerciseActivity();
        }

        @Override
        public void onEditCanceled() {
            analytics.logEvent(Analytics.EventSource.EDIT, "Edit.Exercise.Canceled", exercise.getName(), 1L);
            setMode(ExerciseDetailsMode.VIEW);
            // The fragment's exercise changes only on load and on a successful save, so this hands
            // the presenter the last stored version.
            presenter.setExerciseAndState(exercise, state);
        }
    }

}

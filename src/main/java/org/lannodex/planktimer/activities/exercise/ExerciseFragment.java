/*
 * Runs a timed exercise screen: it loads the exercise chosen by the launch intent, drives an
 * ExerciseController, and mirrors each timer and gap event onto a ControlsView. User actions
 * arrive through ControlsCallbacks, which log to analytics and then call the controller. A Start
 * press first runs a visible pre-start countdown. Controller events come back through
 * TimerEventListener and GapEventListener, which update the controls, play sounds, hold the screen
 * awake while running, and on finish save an ExerciseEvent and open the finished screen. The
 * controller is destroyed in onStop and resumed in onStart when it was running. Changing gap
 * preferences rebuilds the gap settings and the controller.
 */
package org.lannodex.planktimer.activities.exercise;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import cc.GapSettings;
import cc.TimerState;

import dc.SoundPlayer;
import dc.SoundType;

import ec.ControlsView;

import nc.DatabaseExerciseRepository;

import ob.Analytics;

import oc.ExerciseCounter;

import org.lannodex.planktimer.PlankTimerApplication;
import org.lannodex.planktimer.R;
import org.lannodex.planktimer.activities.finished.ExerciseFinishedActivity;
import org.lannodex.planktimer.preferences.ExercisePreferences;

import pb.CountdownTimer;
import pb.TimerSnapshot;

import qc.ExerciseDatabaseHelper;

import rb.TimeFormatter;

import rc.Exercise;
import rc.ExerciseEvent;

import sb.ScreenWakeLock;

import sc.Notifier;

import tc.Countdown;

public class ExerciseFragment extends Fragment {

    private final static String TAG = ExerciseFragment.class.getSimpleName();

    /**
     * Listeners and settings below are created in onCreate and are shared by the inner listener
     * classes, which read them at call time.
     */
    private Analytics analytics;
    private ControlsCallbacks controlsCallbacks;
    /**
     * Replaced whenever the gap preferences dialog reports a change, so code must always read this
     * field rather than keep its own reference.
     */
    private ExerciseController controller;
    /**
     * Non-null only between a Start press and the next onPause; it holds the pre-start countdown
     * that launches the controller.
     */
    private Countdown countdown;
    private View countdownView;
    private ControlsView controls;
    private ExerciseCounter recorder;
    private Exercise exercise;
    private ExercisePreferences preferences;
    private Notifier notifier;
    private SoundPlayer soundPlayer;
    private GapSettings gapSettings;
    private GapPreferencesDialog gapPreferencesDialog;
    private TimerEventListener timerListener;
    private GapEventListener gapListener;
    private final ScreenWakeLock screenWakeLock = new ScreenWakeLock();

    /**
     * Both listeners and gapSettings must already exist when this runs, since the controller
     * receives them at construction.
     */
    protected ExerciseController createController() {
        return new ExerciseController(exercise, timerListener, gapSettings, gapListener);
    }

    protected GapSettings createGapSettings() {
        boolean on = preferences.isGapEnabled();
        // The stored preference is multiplied by 1000 before becoming the gap duration, so a
        // setting of 30 yields a duration of 30000.
        long seconds = preferences.getGapSeconds() * 1000;

        return new GapSettings(on, seconds);
    }

    /**
     * Builds the idle preview of the gap shown in the controls: a paused snapshot holding the full
     * gap duration, or null when gaps are turned off.
     */
    protected TimerSnapshot createTimerSnapshot() {
        if (!gapSettings.isEnabled()) {
            return null;
        }

        return new TimerSnapshot(0, 0, gapSettings.getDuration(), 0, 0, CountdownTimer.TimerStatus.PAUSED);
    }

    /**
     * Returns false when no controller exists, so the activity will route back presses through the
     * stop dialog in that case.
     */
    public boolean isStopped() {
        return controller != null &&
                controller.getState() == CountdownTimer.TimerStatus.NOT_RUNNING;
    }

    /**
     * The runnable runs only if the user confirms the stop; the activity passes its default back
     * handling here.
     */
    public void showStopDialog(Runnable runnable) {
        controlsCallbacks.confirmStop(runnable);
    }

    private void stopController() {
        controller.stop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PlankTimerApplication application = (PlankTimerApplication) getActivity().getApplication();
        analytics = application.getTracker();
        preferences = new ExercisePreferences(getActivity().getApplicationContext());

        // Defaults to exercise 1 when the intent carries no ID.
        long exerciseId = getActivity().getIntent().getLongExtra("EXERCISE_ID_EXTRA", 1L);
        DatabaseExerciseRepository repository = new DatabaseExerciseRepository(getActivity().getApplicationContext());
        exercise = repository.getExercise(exerciseId);
        // Preferences must be loaded first, because createGapSettings reads them.
        gapSettings = createGapSettings();
        recorder = new ExerciseDatabaseHelper(getActivity().getApplicationContext());
        notifier = new Notifier(getActivity().getApplicationContext());
        soundPlayer = new SoundPlayer(getActivity().getApplicationContext());
        gapPreferencesDialog = new GapPreferencesDialog(getActivity());
        // The listeners and callbacks are created before createController so the controller gets
        // non-null listeners.
        timerListener = new TimerEventListener();
        gapListener = new GapEventListener();
        controlsCallbacks = new ControlsCallbacks();

        controller = createController();

        getActivity().setTitle(exercise.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.v(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.fragment_exercise, container, false);
        countdownView = view.findViewById(R.id.fullscreen_countdown);

        // The controls start from a fresh TimerState for the loaded exercise, before any run
        // begins.
        controls = new ControlsView(view, new TimerState(exercise), controlsCallbacks, analytics);
        controls.showGap(createTimerSnapshot());

        view.findViewById(R.id.gap_preferences_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gapPreferencesDialog.createDialog(new GapPreferencesDialog.OnGapPreferencesListener() {
                    @Override
                    public void onGapPreferencesChanged(boolean updated) {
                        // Gap settings are rebuilt first because both the preview snapshot and the
                        // new controller read them.
                        gapSettings = createGapSettings();
                        controls.showGap(createTimerSnapshot());

                        controller = createController();
                    }
                }).show();
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Releasing the wake lock on every pause lets the screen sleep while the fragment is
        // hidden; onResume takes it again only if the controller is running.
        screenWakeLock.release(getActivity());

        if (countdown != null) {
            // Leaving the screen during the pre-start countdown cancels it, so the controller
            // start queued in its Runnable never runs; nulling the field keeps a later pause from
            // cancelling it twice.
            countdown.cancel();
            countdown = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        analytics.trackScreen("Exercising");

        if (controller.isRunning()) {
            screenWakeLock.acquire(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Pairs with onStop, which destroys the controller; a run that was in progress is resumed
        // when the fragment becomes visible again.
        if (controller.isRunning()) {
            controller.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Receives button presses from the controls; every handler logs a labeled analytics event
     * before acting on the controller.
     */
    private class ControlsCallbacks implements ControlsView.ControlsListener {

        @Override
        public void onStart2() {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Action.Start",
                    exercise.getName(),
                    1
            );
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Action.Start.GapConfiguration",
                    String.valueOf(gapSettings),
                    1
            );

            // The controller is not started directly: the Countdown shows this many seconds on the
            // full-screen countdown view and only then runs controller.start.
            int secondsInFuture = preferences.getCountdownSeconds();

            countdown = new Countdown(
                    (AppCompatActivity) getActivity(),
                    countdownView,
                    secondsInFuture,
                    new Runnable() {
                        @Override
                        public void run() {
                            controller.start();
                        }
                    },
                    soundPlayer
            );
            countdown.start();
        }

        @Override
        public void onStop2() {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Action.Stop",
                    exercise.getName(),
                    1
            );
            // A null runnable means nothing extra happens after a confirmed stop.
            confirmStop(null);
        }

        @Override
        public void onContinue() {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Action.Continue",
                    exercise.getName(),
                    1
            );
            controller.resume();
        }

        @Override
        public void onGapSkipped() {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Action.GapSkipped",
                    exercise.getName(),
                    1
            );
            controller.skipGap();
        }

        @Override
        public void onPause2() {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Action.Pause",
                    exercise.getName(),
                    1
            );
            controller.pause();
        }

        @Override
        public void onNext() {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Action.Next",
                    exercise.getName(),
                    1
            );
            controller.next();
        }

        /**
         * The run state is captured before pausing, so cancelling or declining the dialog resumes
         * the timer only if it was running when the dialog opened; a paused timer stays paused.
         */
        protected void confirmStop(final Runnable runnable) {
            final boolean running = controller.isRunning();

            if (running) {
                controller.pause();
            }
            new AlertDialog.Builder(getActivity(), R.style.DialogTheme_AlertDialog)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(getString(R.string.stop_dialog_title))
                    .setMessage(getString(R.string.stop_dialog_message))
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            analytics.trackLabeledEvent(
                                    Analytics.EventSource.USER,
                                    "Exercise.StopDialog.Dismissed",
                                    exercise.getName(),
                                    1
                            );
                            if (running) {
                                controller.resume();
                            }
                        }
                    })
                    .setPositiveButton(getString(R.string.stop_dialog_positive), new DialogInterface.OnClickListener() {
                        // Stops the controller first, then runs the caller's follow-up, such as
                        // the activity's back navigation.
                        public void onClick(DialogInterface dialog, int id) {
                            analytics.trackLabeledEvent(
                                    Analytics.EventSource.USER,
                                    "Exercise.StopDialog.Confirm",
                                    exercise.getName(),
                                    1
                            );
                            stopController();
                            if (runnable != null) {
                                runnable.run();
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.stop_dialog_negative), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            analytics.trackLabeledEvent(
                                    Analytics.EventSource.USER,
                                    "Exercise.StopDialog.Cancel",
                                    exercise.getName(),
                                    1
                            );
                            if (running) {
                                controller.resume();
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Translates controller events into UI updates, sounds, wake-lock changes, analytics and, on
     * finish, a saved exercise record.
     */
    private class TimerEventListener implements ExerciseController.ExerciseControllerListener<TimerState> {

        /**
         * Whole seconds of step time seen at the previous tick; volatile so every thread that
         * delivers ticks sees the latest value.
         */
        private volatile long lastOverallSecs;

        private ExerciseEvent toRecord(TimerState state) {
            return ExerciseEvent.fromState(state);
        }

        /**
         * The step index is zero-based and shown one-based: index 2 in a five-step exercise gives
         * "Step: 3/5".
         */
        private String describeState(TimerState timerState) {
            String time = TimeFormatter.formatDuration(timerState.getRunningTime());
            int step = timerState.getStepIndex() + 1;
            String stepText = "Step: " + step + "/" + timerState.getExercise().getSteps().size();
            String exerciseText = "Exercise: " + timerState.getExercise().getName();
            String dateText = "date: " + timerState.getDate();

            return exerciseText + ", " +
                    stepText + ", " +
                    "Running time: " + time + ", " +
                    dateText;
        }

        @Override
        public void onTick(TimerState state) {
            controls.showState(state);
            // While the exercise is ticking, null is passed to the controls in place of a gap
            // snapshot.
            controls.showGap(null);

            long timeLeft = state.getCurrentStep().getTimeLeft();
            // Example: with 1500 ms left and an overall time of 8300 ms, overallSecs is 8; if the
            // previous tick saw 7, a tick sound plays. A later tick at 8600 ms still yields 8, so
            // it stays silent.
            long overallSecs = (long) Math.floor(state.getCurrentStep().getOverallTime() / 1000);

            // tick during the last seconds of a step, once per second
            if (timeLeft < 2000L && timeLeft > 100L && overallSecs > lastOverallSecs) {
                Log.v(TAG, "Time left = " + timeLeft + ", OverallSecs = " + overallSecs);
                soundPlayer.play(SoundType.TICK);
            }

            // Updated on every tick, not only when a sound plays, so the next comparison always
            // uses the latest whole second.
            lastOverallSecs = overallSecs;
        }

        @Override
        public void onPaused(TimerState state) {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Paused",
                    describeState(state),
                    1
            );
            controls.showState(state);
        }

        @Override
        public void onStopped(TimerState state) {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Stopped",
                    describeState(state),
                    1
            );
            // The controls are reset to a fresh state for the exercise and the gap preview, not
            // left showing the stopped run.
            controls.showState(new TimerState(exercise));
            controls.showGap(createTimerSnapshot());

            screenWakeLock.release(getActivity());
            showActionBar();
        }

        @Override
        public void onFinished(TimerState state) {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Finished",
                    describeState(state),
                    1
            );

            screenWakeLock.release(getActivity());

            // The gap preview is restored after the state is shown, so the controls display idle
            // gap settings on return.
            controls.showFinished();
            controls.showState(state);
            controls.showGap(createTimerSnapshot());

            ExerciseEvent record = toRecord(state);
            // The database ID of the saved record is passed to the finished screen so it can load
            // this run.
            long id = recorder.insert(record);

            notifier.notifyExerciseFinished();

            Intent intent = new Intent(getActivity(), ExerciseFinishedActivity.class);
            intent.putExtra("EXERCISE_EVENT_ID_EXTRA", id);
            ExerciseFragment.this.startActivity(intent);
        }

        @Override
        public void onStepStarted(TimerState timerState) {
            // Reset so the first whole second of the new step compares against zero for the tick
            // sound.
            lastOverallSecs = 0;
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Step.Started",
                    describeState(timerState),
                    1
            );
        }

        @Override
        public void onStepDone(TimerState state) {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Step.Done",
                    describeState(state),
                    1
            );

            // A beep plays only when the step reported done is of the FINISHED type.
            if (state.getCurrentStep().getType() == Step.StepType.FINISHED) {
                soundPlayer.play(SoundType.BEEP);
            }
        }

        @Override
        public void onStarted(TimerState state) {
            lastOverallSecs = 0;
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Started",
                    describeState(state),
                    1
            );
            controls.showState(state);
            // The screen is kept on for the run; onStopped, onFinished and onPause release it.
            screenWakeLock.acquire(getActivity());
        }

        @Override
        public void onResumed(TimerState state) {
            analytics.trackLabeledEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Resumed",
                    describeState(state),
                    1
            );
            controls.showState(state);

            // Removes the Up arrow while the exercise runs; onStopped shows it again.
            hideActionBar();
        }

        /**
         * Only the Up arrow is turned off; the action bar itself stays visible.
         */
        private void hideActionBar() {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }

        private void showActionBar() {
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    /**
     * Shows gap progress on the controls and plays a beep when a gap ends; pause and resume events
     * leave the display unchanged.
     */
    private class GapEventListener implements CountdownTimer.TimerListener<TimerSnapshot> {

        @Override
        public void onGapUpdated(TimerSnapshot snapshot) {
            controls.showGap(snapshot);
        }

        @Override
        public void onGapPaused(TimerSnapshot snapshot) {
            // ignored
        }

        @Override
        public void onGapStopped(TimerSnapshot snapshot) {
            analytics.trackEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Gap.Stopped",
                    1
            );
            // Stopping a gap goes through the finished handling, so it logs both a stopped and a
            // finished event, plays the beep and clears the gap display.
            onGapFinished(snapshot);
        }

        @Override
        public void onGapFinished(TimerSnapshot snapshot) {
            analytics.trackEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Gap.Finished",
                    1
            );
            soundPlayer.play(SoundType.BEEP);
            controls.showGap(null);
        }

        @Override
        public void onGapStarted(TimerSnapshot snapshot) {
            analytics.trackEvent(
                    Analytics.EventSource.USER,
                    "Exercise.Gap.Started",
                    1
            );
            controls.showGap(snapshot);
        }

        @Override
        public void onGapResumed(TimerSnapshot snapshot) {
            // ignored
        }
    }
}

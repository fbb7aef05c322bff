/*
 * Runs a workout as a chain of StepTimer instances, one step at a time, and keeps a StepStatus
 * record for each step in stepStates. start resets the state and launches step 0. Given a step's
 * TimerStatus, finishStep records the outcome and notifies the ExerciseTracker. It then starts the
 * next step, runs an optional gap timer first, or reports that the workout is finished. The
 * stopped flag, set by stop, makes finishStep report onStopped instead of advancing. pause, resume
 * and stop first cut short a running gap, then forward to the current timer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import android.os.Handler;

import kotlin.collections.CollectionsKt;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.system.sounds.Sound;

public final class StepTimerController implements TimerControl {

    public final StepTimerListener timerListener = new StepTimerListener(this);

    public final Exercise workout;
    public final GapConfig settings;
    public final ExerciseTracker host;
    public final Handler clock;
    public volatile boolean stopped;
    /**
     * The current timer: a step timer, or the gap timer while gapRunning is true. It is null until
     * the first step starts.
     */
    public TimerControl timer;
    /**
     * Index into workout.steps of the step being run. finishStep advances it before any gap, so
     * during a gap it already points at the next step.
     */
    public int stepIndex;
    /**
     * One StepStatus per workout step, in step order. finishStep replaces the entry of each step
     * it ends.
     */
    public ArrayList<StepStatus> stepStates;
    public boolean gapRunning;

    public final DispatchCallback gapListener = new DispatchCallback(this, 11);

    public StepTimerController(
        Exercise workout, ExerciseTracker host, GapConfig settings, Handler clock) {
        this.workout = workout;
        this.settings = settings;
        this.host = host;
        this.clock = clock;
    }

    @Override
    public final void start() {
        // Destroys any timer left from a previous run before the state is reset, so start also
        // serves as a restart.
        destroy();
        stopped = false;
        stepIndex = 0;
        Exercise workout = this.workout;
        ArrayList<StepStatus> records = new ArrayList<>();
        for (ExerciseStep step : (List<ExerciseStep>) workout.steps) {
            // Every step begins as NOT_STARTED with no start date and zero times. A null step
            // makes requireNonNull throw.
            StepStatus record = new StepStatus(Objects.requireNonNull(step), StepStatus$State.NOT_STARTED, null, 0L, 0L);
            records.add(record);
        }

        this.stepStates = records;
        // With an empty step list, the get(0) in startCurrentStep throws
        // IndexOutOfBoundsException.
        this.startCurrentStep();
    }

    @Override
    public final void resume() {
        this.skipGap();
        // With no timer yet, start creates and starts the first step's timer, and resume is still
        // called on it afterwards.
        if (this.timer == null) {
            this.start();
        }

        this.timer.resume();
    }

    @Override
    public final void stop() {
        this.skipGap();
        if (this.timer == null) {
            return;
        }

        // Set before the timer is stopped, so that a later finishStep call reports onStopped
        // rather than moving on to the next step.
        this.stopped = true;
        this.timer.stop();
    }

    @Override
    public final void pause() {
        this.skipGap();
        if (this.timer == null) {
            return;
        }

        this.timer.pause();
    }

    @Override
    public final void destroy() {
        TimerControl timer = this.timer;
        if (timer != null) {
            timer.destroy();
        }
    }

    public final void skipGap() {
        // Only acts during a gap, when the current timer is the gap timer; a step timer is left
        // running.
        if (this.gapRunning) {
            TimerControl timer = this.timer;
            if (timer != null) {
                timer.stop();
            }
        }
    }

    public final void startCurrentStep() {
        // Cleared so that skipGap, and through it pause, resume and stop, treat the new timer as a
        // step timer.
        this.gapRunning = false;
        ExerciseStep step = this.workout.steps.get(this.stepIndex);
        // The first step type constant gets a timer with the step's duration, the second gets a
        // StepTimer without one. Both timers report to timerListener.
        int type = step.type.ordinal();
        switch (type) {
            case 0: {
                this.timer = new StepTimer(step.duration, this.timerListener);
                break;
            }
            case 1: {
                this.timer = new StepTimer(this.timerListener);
                break;
            }
            default:
                break;
        }

        this.timer.start();
    }

    /**
     * Completes the step at stepIndex with the given timer result and final state, then decides
     * what runs next.
     */
    public static final void finishStep(
        StepTimerController controller, TimerStatus timerStatus, StepStatus$State state) {
        // stepIndex still points at the step that just ended. startTime is unboxed, so a null
        // start time throws NullPointerException.
        ExerciseStep step = controller.workout.steps.get(controller.stepIndex);
        StepStatus record =
            new StepStatus(
                step,
                state,
                new Date(timerStatus.startTime.longValue()),
                timerStatus.activeTime,
                timerStatus.pausedTime);
        controller.stepStates.set(controller.stepIndex, record);
        if (controller.stopped) {
            controller.host.onStopped(controller.createResult(timerStatus, state));
        } else {
            ExerciseEvent2 result =
                controller.createResult(timerStatus, state);
            ExerciseTracker tracker = controller.host;
            ExerciseViewModel viewModel = (ExerciseViewModel) tracker.delegate;
            // Tracking and the beep happen only while the view model state is an ExerciseState.
            // The beep also needs the result's current step to be FINISHED and a sound player to
            // exist.
            if (viewModel.state.getValue() instanceof ExerciseState) {
                ExerciseViewModel.track$default(viewModel, "Exercise.Step.Done", null, null, ExerciseViewModel.eventParameters(viewModel, result), 6);
                StepStatus current = result.currentStep();
                if ((current != null ? current.state : null) == StepStatus$State.FINISHED) {
                    SoundPlayer player = viewModel.soundPlayer;
                    if (player != null) {
                        player.play(Sound.BEEP);
                    }
                }
            }
            GapConfig settings = controller.settings;
            // getOrNull returns null past the end. With three steps and stepIndex 2, index 3 is
            // missing, so the workout is reported finished. With stepIndex 0, the index moves on
            // to 1.
            ExerciseStep nextStep =
                CollectionsKt.getOrNull(controller.workout.steps, controller.stepIndex + 1);
            if (nextStep == null) {
                controller.host.onFinished(controller.createResult(timerStatus, state));
            } else {
                // Advanced before any gap, so the next startCurrentStep call picks up the
                // following step.
                controller.stepIndex = controller.stepIndex + 1;
                if (settings.enabled) {
                    // wait out the pause before the next step starts
                    controller.gapRunning = true;

                    // The gap timer reports to gapListener instead of timerListener, and
                    // gapRunning lets pause, resume and stop cut it short.
                    controller.timer = new StepTimer(settings.durationMillis, controller.gapListener);
                    controller.timer.start();
                } else {
                    controller.startCurrentStep();
                }
            }
        }
    }

    public final ExerciseEvent2 createResult(TimerStatus timerStatus, StepStatus$State state) {
        int stepIndexNow = this.stepIndex;
        Exercise workoutNow = this.workout;
        ExerciseStep step = workoutNow.steps.get(stepIndexNow);
        // The event gets a copy of stepStates with the current entry replaced, so later writes to
        // stepStates do not alter lists already handed out in events.
        ArrayList<StepStatus> records = new ArrayList<StepStatus>(this.stepStates);
        StepStatus record =
            (new StepStatus(
                step,
                state,
                new Date(timerStatus.startTime.longValue()),
                timerStatus.activeTime,
                timerStatus.pausedTime));
        records.set(this.stepIndex, record);
        return new ExerciseEvent2(workoutNow, this.stepIndex, records);
    }
}

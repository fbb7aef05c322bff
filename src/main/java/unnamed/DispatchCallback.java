package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;

/**
 * Hears the gap between two steps (kind 11, the controller's gap StepTimer): while it runs the
 * timer screen shows the step just done (still current, so its controls stay those of a started
 * run) and the gap's countdown; when it ends (or is stopped) the countdown goes and the controller
 * starts its current step.
 */
public final class DispatchCallback implements StepTimer.Listener {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onStarted(TimerStatus status) {
        StepTimerController controller = (StepTimerController) target;
        MutableStateFlow state = ((ExerciseViewModel) controller.host.delegate).state;
        if (state.getValue() instanceof ExerciseState) {
            ExerciseEvent2 event = new ExerciseEvent2(controller.workout, controller.stepIndex - 1, new ArrayList<>(controller.stepStates));
            Countdown gap = new Countdown(status.startTime, controller.settings.durationMillis, 0L);
            // 26 replaces the event and the gap countdown
            state.setValue(ExerciseState.copy$default((ExerciseState) state.getValue(), event, null, gap, null, false, 26));
        }
    }

    @Override
    public void onTick(TimerStatus status) {
    }

    @Override
    public void onPaused(TimerStatus status) {
    }

    @Override
    public void onResumed(TimerStatus status) {
    }

    @Override
    public void onStopped(TimerStatus status) {
        onFinished(status);
    }

    @Override
    public void onFinished(TimerStatus status) {
        StepTimerController controller = (StepTimerController) target;
        MutableStateFlow state = ((ExerciseViewModel) controller.host.delegate).state;
        if (state.getValue() instanceof ExerciseState) {
            // 27 keeps all but the gap countdown
            state.setValue(ExerciseState.copy$default((ExerciseState) state.getValue(), null, null, null, null, false, 27));
        }
        controller.startCurrentStep();
    }
}

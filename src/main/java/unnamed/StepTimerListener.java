/*
 * Turns StepTimer events into step states: start, tick and resume report RUNNING, pause reports
 * PAUSED, and the two ways a step ends become SKIPPED or FINISHED.
 */
package unnamed;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;

/** Hears the current step's StepTimer and tells the controller's host the running exercise; a step's end goes through finishStep. */
public final class StepTimerListener implements StepTimer.Listener {
    private final StepTimerController controller;

    public StepTimerListener(StepTimerController controller) {
        this.controller = controller;
    }

    @Override
    public void onStarted(TimerStatus status) {
        controller.host.onStarted(controller.createResult(status, StepStatus$State.RUNNING));
    }

    @Override
    public void onTick(TimerStatus status) {
        // Each 100 ms tick re-reports RUNNING, so the host gets a fresh result while the step
        // runs.
        controller.host.onTick(controller.createResult(status, StepStatus$State.RUNNING));
    }

    @Override
    public void onPaused(TimerStatus status) {
        controller.host.onPaused(controller.createResult(status, StepStatus$State.PAUSED));
    }

    @Override
    public void onResumed(TimerStatus status) {
        controller.host.onResumed(controller.createResult(status, StepStatus$State.RUNNING));
    }

    @Override
    public void onStopped(TimerStatus status) {
        // Any stop() while running or paused lands here, including the only way a stopwatch step
        // ends, so the step is recorded as SKIPPED.
        StepTimerController.finishStep(controller, status, StepStatus$State.SKIPPED);
    }

    @Override
    public void onFinished(TimerStatus status) {
        StepTimerController.finishStep(controller, status, StepStatus$State.FINISHED);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Date;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;

/** The running exercise: a status for each of its steps and the index of the current one. */
public final class ExerciseEvent2 {
    public final Exercise exercise;
    public final int currentIndex;
    public final ArrayList<StepStatus> steps;

    public ExerciseEvent2(Exercise exercise, int currentIndex, ArrayList<StepStatus> steps) {
        this.exercise = exercise;
        this.currentIndex = currentIndex;
        this.steps = steps;
    }

    /** Not started: every step NOT_STARTED, the first one current. */
    public ExerciseEvent2(Exercise exercise) {
        this(exercise, 0, new ArrayList<>());
        for (ExerciseStep step : exercise.steps) {
            steps.add(new StepStatus(step, StepStatus$State.NOT_STARTED, null, 0L, 0L));
        }
    }

    /** null when currentIndex is out of the steps. */
    public StepStatus currentStep() {
        return currentIndex >= 0 && currentIndex < steps.size() ? steps.get(currentIndex) : null;
    }

    /** When the current step is due to end (its start, pauses and duration); null before it starts. */
    public Date currentStepEnd() {
        StepStatus status = currentStep();
        if (status == null || status.date == null) {
            return null;
        }
        return new Date(status.date.getTime() + status.pausedTime + status.step.duration);
    }

    /** Milliseconds the steps have run, pauses left out. */
    public long runningTime() {
        long sum = 0L;
        for (StepStatus status : steps) {
            sum += status.elapsedMillis;
        }
        return sum;
    }
}

package unnamed;

import java.util.Date;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;

/** How far the timer got with one step of the running exercise. */
public final class StepStatus {
    public final ExerciseStep step;
    public final StepStatus$State state;
    /** When the step started; null before it starts. */
    public final Date date;
    /** Milliseconds the step has run, pauses left out. */
    public final long elapsedMillis;
    /** Milliseconds the step was paused. */
    public final long pausedTime;

    public StepStatus(ExerciseStep step, StepStatus$State state, Date date, long elapsedMillis, long pausedTime) {
        this.step = step;
        this.state = state;
        this.date = date;
        this.elapsedMillis = elapsedMillis;
        this.pausedTime = pausedTime;
    }
}

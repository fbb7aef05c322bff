package unnamed;

import org.lannodex.planktimer.model.exercise.StepType;

/** One step of an exercise: a plank position held for a time (COUNTDOWN) or until stopped (STOPWATCH). */
public final class ExerciseStep {
    public final long id;
    public final StepSettings settings;
    /** Milliseconds. */
    public final long duration;
    public final StepType type;
    /** What the timer shows for the step's position (its name and picture). */
    public final StepInfo info;

    public ExerciseStep(long id, StepSettings settings, long duration, StepType type) {
        this.id = id;
        this.settings = settings;
        this.duration = duration;
        this.type = type;
        this.info = StepInfo.of(settings.id);
    }
}

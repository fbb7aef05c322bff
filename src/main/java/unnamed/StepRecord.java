package unnamed;

import java.util.Date;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.model.exercise.StepType;

/** One step of a finished exercise as exercise_event_step keeps it (the list index is its order). */
public final class StepRecord {
    /** exercise_event_step_position_id. */
    public final StepSettings settings;
    /** exercise_event_step_full_time: the step's set duration, milliseconds. */
    public final long targetDuration;
    /** exercise_event_step_time_running, milliseconds. */
    public final long timeRunning;
    /** exercise_event_step_time_paused, milliseconds. */
    public final long timePaused;
    /** exercise_event_step_started; null when the step never started. */
    public final Date date;
    public final StepType stepType;
    public final StepStatus$State state;

    public StepRecord(StepSettings settings, long targetDuration, long timeRunning, long timePaused, Date date, StepType stepType,
            StepStatus$State state) {
        this.settings = settings;
        this.targetDuration = targetDuration;
        this.timeRunning = timeRunning;
        this.timePaused = timePaused;
        this.date = date;
        this.stepType = stepType;
        this.state = state;
    }
}

package unnamed;

import android.database.Cursor;

/** A row of exercise_steps in its first layout: a position of the steps table held for time seconds. */
public final class ExerciseStepRecord {
    public final long stepId;
    public final long time;

    public ExerciseStepRecord(long stepId, long time) {
        this.stepId = stepId;
        this.time = time;
    }

    /** null when the row lacks its step id or time. */
    public static ExerciseStepRecord fromCursor(Cursor cursor) {
        Long stepId = ExerciseEntries.getLong(cursor, "exercise_step_step_id");
        Long time = ExerciseEntries.getLong(cursor, "exercise_step_time");
        return stepId == null || time == null ? null : new ExerciseStepRecord(stepId, time);
    }
}

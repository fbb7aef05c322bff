package unnamed;

import android.content.ContentValues;
import android.database.Cursor;

import java.util.ArrayList;

/** One row of exercise_steps; stepType is a StepType name, settings the StepSettingsParser text. */
public final class ExerciseStepsEntry {
    public long exerciseId;
    public final int order;
    public final String settings;
    /** Milliseconds. */
    public final long duration;
    public final String stepType;

    public ExerciseStepsEntry(long exerciseId, int order, String settings, long duration, String stepType) {
        this.exerciseId = exerciseId;
        this.order = order;
        this.settings = settings;
        this.duration = duration;
        this.stepType = stepType;
    }

    /** The exercise's steps in order; exerciseId is the exercise's id, or 0 while it has none. */
    public static ArrayList<ExerciseStepsEntry> listFromExercise(Exercise exercise) {
        StepSettingsParser parser = new StepSettingsParser();
        long exerciseId = exercise.id != null ? exercise.id : 0L;
        ArrayList<ExerciseStepsEntry> list = new ArrayList<>(exercise.steps.size());
        for (int i = 0; i < exercise.steps.size(); i++) {
            ExerciseStep step = exercise.steps.get(i);
            list.add(new ExerciseStepsEntry(exerciseId, i, parser.format(step.settings), step.duration, step.type.name()));
        }
        return list;
    }

    /** null when the row has no step, as the LEFT JOIN of an exercise without steps gives. */
    public static ExerciseStepsEntry fromCursor(Cursor cursor) {
        Long exerciseId = ExerciseEntries.getLong(cursor, "exercise_step_exercise_id");
        if (exerciseId == null) {
            return null;
        }
        return new ExerciseStepsEntry(exerciseId,
                cursor.getInt(cursor.getColumnIndexOrThrow("exercise_step_step_order")),
                cursor.getString(cursor.getColumnIndexOrThrow("exercise_step_settings")),
                cursor.getLong(cursor.getColumnIndexOrThrow("exercise_step_duration")),
                cursor.getString(cursor.getColumnIndexOrThrow("exercise_step_type")));
    }

    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put("exercise_step_exercise_id", exerciseId);
        values.put("exercise_step_step_order", order);
        values.put("exercise_step_settings", settings);
        values.put("exercise_step_duration", duration);
        values.put("exercise_step_type", stepType);
        return values;
    }
}

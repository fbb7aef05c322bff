/*
 * Builds ExerciseEntry rows, either by flattening an in-memory Exercise or by reading one cursor
 * row by column name. fromExercise turns the UUID into text, the dates into epoch milliseconds and
 * the sync status into its enum name; fromCursor reads those columns back, and getLong turns null
 * integer columns into null Longs.
 */
package unnamed;

import android.database.Cursor;

/** Builds ExerciseEntry rows from an Exercise or from a cursor over exercises. */
public final class ExerciseEntries {
    public static ExerciseEntry fromExercise(Exercise exercise) {
        return new ExerciseEntry(exercise.id, exercise.name, exercise.uuid.toString(), exercise.version,
                exercise.updatedAt.getTime(), exercise.syncStatus.name(),
                exercise.syncDate != null ? exercise.syncDate.getTime() : null, exercise.syncError);
    }

    public static ExerciseEntry fromCursor(Cursor cursor) {
        return new ExerciseEntry(getLong(cursor, "exercise_id"),
                cursor.getString(cursor.getColumnIndexOrThrow("exercise_title")),
                cursor.getString(cursor.getColumnIndexOrThrow("exercise_uuid")),
                cursor.getInt(cursor.getColumnIndexOrThrow("exercise_version")),
                getLong(cursor, "exercise_updated_at"),
                cursor.getString(cursor.getColumnIndexOrThrow("exercise_sync_status")),
                getLong(cursor, "exercise_sync_date"),
                cursor.getString(cursor.getColumnIndexOrThrow("exercise_sync_error")));
    }

    static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndexOrThrow(column);
        // Cursor.getLong returns a primitive and cannot give null, so isNull is checked first; a
        // row without a sync date therefore yields null rather than a number.
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }
}

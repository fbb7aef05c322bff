/*
 * Stores one finished exercise and its steps in a single SQLite transaction, then signals
 * listeners through changes. insertEvent first deletes the step rows of any stored event with the
 * same uuid, then inserts or replaces the event row, then inserts one step row per history entry
 * in list order. The writable database is opened once in the constructor and shared by every call.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/** The finished exercises: writes exercise_events and their exercise_event_step rows; changes emits after each write. */
public final class EventDatabase {
    public final SQLiteDatabase database;
    /**
     * No replay and one buffered slot that drops the oldest, so tryEmit never suspends or fails; a
     * slow listener sees at most one pending signal for a burst of writes.
     */
    public final MutableSharedFlow changes = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public EventDatabase(ExerciseDbHelper dbHelper) {
        this.database = dbHelper.getWritableDatabase();
    }

    /**
     * Stores the event with its steps, replacing the stored event of the same uuid and its steps;
     * returns the event with its row id.
     */
    public final ExerciseEvent3 insertEvent(ExerciseEvent3 event) {
        SQLiteDatabase db = this.database;
        db.beginTransaction();
        long eventId;
        try {
            // Without this delete, saving an event again under the same uuid would keep its
            // earlier step rows next to the new ones.
            db.execSQL("DELETE FROM exercise_event_step WHERE exercise_event_step_exercise_event_id IN "
                    + "(SELECT exercise_event_id FROM exercise_events WHERE exercise_event_uuid = ?)",
                    new Object[]{event.uuid.toString()});
            ContentValues values = new ContentValues();
            // A null id lets SQLite assign a new row id; a set id makes a stored row with that id
            // be replaced.
            if (event.id != null) {
                values.put("exercise_event_id", event.id);
            }
            values.put("exercise_event_uuid", event.uuid.toString());
            values.put("exercise_event_date", event.date.getTime());
            values.put("exercise_event_exercise_uuid", event.exerciseUuid.toString());
            values.put("exercise_event_time_spent", event.timeSpent);
            values.put("exercise_event_time_in_pause", event.timeInPause);
            values.put("exercise_event_time_running", event.timeRunning);
            values.put("exercise_event_exercise_title", event.exerciseTitle);
            values.put("exercise_event_version", event.version);
            // A missing updatedAt is stamped with the current time, while a missing syncDate stays
            // SQL NULL.
            values.put("exercise_event_updated_at", event.updatedAt != null ? event.updatedAt.getTime() : System.currentTimeMillis());
            values.put("exercise_event_sync_status", event.syncStatus.name());
            values.put("exercise_event_sync_date", event.syncDate != null ? event.syncDate.getTime() : null);
            values.put("exercise_event_sync_error", event.syncError);
            // The returned row id links every step row below and is set on the returned event.
            eventId = db.insertWithOnConflict("exercise_events", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            List<StepRecord> steps = event.stepsHistory;
            for (int i = 0; i < steps.size(); i++) {
                StepRecord step = steps.get(i);
                ContentValues stepValues = new ContentValues();
                stepValues.put("exercise_event_step_exercise_event_id", eventId);
                stepValues.put("exercise_event_step_position_id", step.settings.id);
                stepValues.put("exercise_event_step_full_time", step.targetDuration);
                stepValues.put("exercise_event_step_time_running", step.timeRunning);
                stepValues.put("exercise_event_step_time_paused", step.timePaused);
                // The list index is stored, so steps [a, b, c] get order 0, 1, 2 and can be read
                // back in sequence.
                stepValues.put("exercise_event_step_order", i);
                // 0 for a step that never started
                stepValues.put("exercise_event_step_started", step.date != null ? step.date.getTime() : 0L);
                stepValues.put("exercise_event_step_step_type", step.stepType.name());
                stepValues.put("exercise_event_step_state", step.state.name());
                // A failed insert throws, skipping setTransactionSuccessful, so endTransaction
                // rolls back the event row and the deletes as well.
                db.insertOrThrow("exercise_event_step", null, stepValues);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Runs only after a committed write; an exception from the transaction skips the emit.
        this.changes.tryEmit(Unit.INSTANCE);
        return (ExerciseEvent3) event.withId(eventId);
    }

    public final MutableSharedFlow changes() {
        return this.changes;
    }
}

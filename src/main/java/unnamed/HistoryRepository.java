package unnamed;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.model.exercise.StepType;
import org.lannodex.planktimer.model.sync.SyncStatus;

/** The finished exercises as the history, stats and finished screens read them, off the main thread. */
public final class HistoryRepository {
    public final EventDatabase eventDatabase;

    public HistoryRepository(EventDatabase eventDatabase) {
        this.eventDatabase = eventDatabase;
    }

    /** Stores a finished exercise; returns it with its id. */
    public final ExerciseEvent3 saveEvent(ExerciseEvent3 event) {
        return this.eventDatabase.insertEvent(event);
    }

    /** The event of this id with its steps, or null when there is none (or it was deleted). */
    public final ExerciseEvent3 load(long eventId) {
        List<ExerciseEvent3> events = query("exercise_event_id = ? AND exercise_event_sync_status != ?",
                String.valueOf(eventId), SyncStatus.DELETED.name());
        return events.isEmpty() ? null : events.get(0);
    }

    /** Every event not deleted, oldest first. */
    public final List<ExerciseEvent3> fetchExercises() {
        return query("exercise_event_sync_status != ?", SyncStatus.DELETED.name());
    }

    /** The events that sync has to send: new, changed and deleted ones. */
    public final List<ExerciseEvent3> unsyncedEvents() {
        return query("exercise_event_sync_status != ?", SyncStatus.SYNCED.name());
    }

    /** How many stored events (deleted ones aside) are of the exercise of this uuid. */
    public final int countEvents(UUID exerciseUuid) {
        return (int) DatabaseUtils.queryNumEntries(this.eventDatabase.database, "exercise_events",
                "exercise_event_exercise_uuid = ? AND exercise_event_sync_status != ?",
                new String[]{exerciseUuid.toString(), SyncStatus.DELETED.name()});
    }

    /** How many stored events (deleted ones aside) were done at or after this time. */
    public final int countEventsSince(long fromMillis) {
        return (int) DatabaseUtils.queryNumEntries(this.eventDatabase.database, "exercise_events",
                "exercise_event_date >= ? AND exercise_event_sync_status != ?",
                new String[]{String.valueOf(fromMillis), SyncStatus.DELETED.name()});
    }

    /** A never synced event goes; a synced one stays, marked DELETED, for sync to push. */
    public final boolean deleteEvent(long eventId) {
        ExerciseEvent3 event = load(eventId);
        if (event == null) {
            return false;
        }
        if (event.syncStatus == SyncStatus.NEW) {
            String[] args = {String.valueOf(eventId)};
            this.eventDatabase.database.delete("exercise_event_step", "exercise_event_step_exercise_event_id = ?", args);
            boolean deleted = this.eventDatabase.database.delete("exercise_events", "exercise_event_id = ?", args) > 0;
            this.eventDatabase.changes.tryEmit(Unit.INSTANCE);
            return deleted;
        }
        // 12289: keeps id, syncDate and syncError; sets version, updatedAt and status
        this.eventDatabase.insertEvent(ExerciseEvent3.copy(event, null, event.version + 1, new Date(), SyncStatus.DELETED,
                null, null, 12289));
        return true;
    }

    /** The statistics (ExerciseCollector 6) of the stored events as of this date (null: now). */
    public final ExerciseSummary loadSummary(Date asOf) {
        return loadSummary(fetchExercises(), asOf);
    }

    /** The statistics (ExerciseCollector 6) of these events as of this date (null: now). */
    public static ExerciseSummary loadSummary(List<ExerciseEvent3> events, Date asOf) {
        return (ExerciseSummary) new ExerciseCollector(events, asOf, null, 6).invokeSuspend(Unit.INSTANCE);
    }

    private List<ExerciseEvent3> query(String selection, String... args) {
        List<ExerciseEvent3> events = new ArrayList<>();
        try (Cursor cursor = this.eventDatabase.database.query("exercise_events", null, selection, args, null, null,
                "exercise_event_date ASC")) {
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_id"));
                Long syncDate = ExerciseEntries.getLong(cursor, "exercise_event_sync_date");
                events.add(new ExerciseEvent3(id,
                        UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("exercise_event_uuid"))),
                        new Date(cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_date"))),
                        cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_time_spent")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_time_in_pause")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_time_running")),
                        cursor.getString(cursor.getColumnIndexOrThrow("exercise_event_exercise_title")),
                        UUID.fromString(cursor.getString(cursor.getColumnIndexOrThrow("exercise_event_exercise_uuid"))),
                        loadSteps(id),
                        cursor.getInt(cursor.getColumnIndexOrThrow("exercise_event_version")),
                        new Date(cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_updated_at"))),
                        SyncStatusCompanion.fromString(cursor.getString(cursor.getColumnIndexOrThrow("exercise_event_sync_status"))),
                        syncDate != null ? new Date(syncDate) : null,
                        cursor.getString(cursor.getColumnIndexOrThrow("exercise_event_sync_error"))));
            }
        }
        return events;
    }

    private List<StepRecord> loadSteps(long eventId) {
        List<StepRecord> steps = new ArrayList<>();
        try (Cursor cursor = this.eventDatabase.database.query("exercise_event_step", null,
                "exercise_event_step_exercise_event_id = ?", new String[]{String.valueOf(eventId)}, null, null,
                "exercise_event_step_order ASC")) {
            while (cursor.moveToNext()) {
                long started = cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_step_started"));
                long position = cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_step_position_id"));
                steps.add(new StepRecord(new StepSettings(position),
                        cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_step_full_time")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_step_time_running")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("exercise_event_step_time_paused")),
                        started != 0L ? new Date(started) : null,
                        StepType.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("exercise_event_step_step_type"))),
                        StepStatus$State.valueOf(cursor.getString(cursor.getColumnIndexOrThrow("exercise_event_step_state")))));
            }
        }
        return steps;
    }
}

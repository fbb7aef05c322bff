/*
 * Stores exercises in SQLite, with each exercise in an "exercises" row and its ordered steps in
 * "exercise_steps" rows. Every successful write emits Unit on the changes flow, so collectors can
 * reload. Single reads left-join the steps, ordered by step order, and readExercise assembles the
 * Exercise. The list queries read only row ids, then load each exercise through getExercise, which
 * costs one extra query per row.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.lannodex.planktimer.model.exercise.StepType;
import org.lannodex.planktimer.model.sync.SyncStatus;

public final class ExerciseRepository implements ExerciseStore {
    public final SQLiteDatabase readableDb;
    /**
     * Change signal: no replay and a one-slot buffer that drops the oldest value, so tryEmit never
     * fails. An emission made while no collector is active is lost.
     */
    public final MutableSharedFlow changes;
    public final SQLiteDatabase writableDb;
    /**
     * Parses each step's stored settings into StepSettings while rows are read.
     */
    public final StepSettingsParser converter;

    public ExerciseRepository(ExerciseDbHelper dbHelper) {
        // getClass() here and below acts as a null check that fails fast.
        dbHelper.getClass();

        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        readableDatabase.getClass();
        this.readableDb = readableDatabase;
        SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
        writableDatabase.getClass();
        this.writableDb = writableDatabase;
        this.converter = new StepSettingsParser();
        this.changes = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    }

    @Override
    public final Exercise addExercise(Exercise exercise) {
        ExerciseEntry entry = ExerciseEntries.fromExercise(exercise);
        ArrayList steps = ExerciseStepsEntry.listFromExercise(exercise);
        SQLiteDatabase db = this.writableDb;
        // The exercise row and all its step rows are written in one transaction, so a failure
        // part-way through commits none of them.
        db.beginTransaction();
        long exerciseId;
        try {
            exerciseId = db.insert("exercises", null, entry.toContentValues());
            int size = steps.size();
            int i = 0;
            while (i < size) {
                ExerciseStepsEntry step = (ExerciseStepsEntry) steps.get(i);
                i++;
                // Each step takes the new exercise's row id before insert; insert returns that id,
                // or -1 on error.
                step.exerciseId = exerciseId;
                Log.v("", "Inserted ExerciseStepsEntry - id " + db.insert("exercise_steps", null, step.toContentValues()));
            }
            Log.v("", "Inserted ExerciseEntry - id " + exerciseId);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Reached only when no exception escaped the transaction, so an emission always follows a
        // committed write.
        this.changes.tryEmit(Unit.INSTANCE);
        // Re-reads the row, so the returned Exercise carries its database id and its steps as
        // stored.
        return getExercise(exerciseId);
    }

    @Override
    public final boolean deleteExercise(long id) {
        String[] args = {String.valueOf(id)};
        boolean deleted = this.writableDb.delete("exercises", "exercise_id=?", args) > 0;
        // Emits only when a row was actually removed, so deleting an unknown id returns false and
        // signals nothing.
        if (deleted) {
            this.changes.tryEmit(Unit.INSTANCE);
        }
        return deleted;
    }

    @Override
    public final MutableSharedFlow getChanges() {
        return this.changes;
    }

    @Override
    public final void deleteSyncedExercises() {
        // Errors are logged and swallowed; in that case nothing is emitted.
        try {
            this.writableDb.delete("exercises", "exercise_sync_status=?", new String[]{"SYNCED"});
            this.changes.tryEmit(Unit.INSTANCE);
        } catch (Exception e) {
            Log.e("", "Error deleting synced exercises", e);
        }
    }

    @Override
    public final List getUnsyncedExercises() {
        String[] args = {SyncStatus.SYNCED.toString()};
        // Takes every row whose status differs from SYNCED. A row with a NULL status does not
        // match "!=" in SQL, so it is left out.
        Cursor cursor = this.readableDb.query("exercises", null, "exercise_sync_status != ?", args, null, null, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ExerciseEntry entry = ExerciseEntries.fromCursor(cursor);
                // The Long is unboxed for getExercise, so a null id would throw
                // NullPointerException. An id that loads nothing is skipped.
                Long id = entry.id;
                Exercise exercise = getExercise(id);
                if (exercise != null) {
                    list.add(exercise);
                }
                Log.v("", "[" + Thread.currentThread().getId() + "] Found exercise: " + entry);
            }
        } catch (Throwable e) {
            // closeFinally closes the cursor and adds any close error to e as suppressed before e
            // is rethrown.
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        // Closed here on the normal path, because the catch only runs on failure.
        cursor.close();
        return list;
    }

    @Override
    public final Exercise getExerciseByUuid(UUID uuid) {
        Cursor cursor = null;
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            // The LEFT JOIN keeps an exercise that has no steps; its step columns then come back
            // NULL.
            builder.setTables("exercises LEFT JOIN exercise_steps ON exercise_id = exercise_step_exercise_id");
            // Lowercased with the device's default locale before it is compared.
            String[] args = {uuid.toString().toLowerCase(Locale.getDefault())};
            // Ordering by step order lets readExercise rebuild the steps in sequence.
            cursor = builder.query(this.readableDb, null, "exercises.exercise_uuid =?", args, null, null,
                    "exercise_step_step_order ASC");
            return readExercise(cursor);
        } finally {
            // cursor is still null if the query itself threw, hence the check.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final Exercise getExercise(long id) {
        Cursor cursor = null;
        try {
            SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
            builder.setTables("exercises LEFT JOIN exercise_steps ON exercise_id = exercise_step_exercise_id");
            // Same join and ordering as getExerciseByUuid, keyed by numeric id.
            cursor = builder.query(this.readableDb, null, "exercises.exercise_id =?", new String[]{String.valueOf(id)}, null, null,
                    "exercise_step_step_order ASC");
            return readExercise(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public final Exercise updateExercise(Exercise exercise) {
        Long id = exercise.id;
        ArrayList steps = ExerciseStepsEntry.listFromExercise(exercise);
        ExerciseEntry entry = ExerciseEntries.fromExercise(exercise);
        SQLiteDatabase db = this.writableDb;
        db.beginTransaction();
        try {
            // All old steps are deleted and the current list is reinserted, so removed steps
            // disappear and stored order follows the new list.
            db.delete("exercise_steps", "exercise_step_exercise_id=?", new String[]{String.valueOf(id)});
            int size = steps.size();
            int i = 0;
            while (i < size) {
                Object step = steps.get(i);
                i++;
                // CONFLICT_REPLACE swaps out any existing row with a clashing key instead of
                // failing the insert.
                Log.v("",
                        "Inserting step with on conflict replace, got id "
                        + db.insertWithOnConflict("exercise_steps", null, ((ExerciseStepsEntry) step).toContentValues(),
                                SQLiteDatabase.CONFLICT_REPLACE));
            }
            // The exercise row is updated inside the same transaction, so it and its steps commit
            // together.
            db.update("exercises", entry.toContentValues(), "exercise_id=?", new String[]{String.valueOf(id)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        this.changes.tryEmit(Unit.INSTANCE);
        // Returns a fresh read, which includes any columns the database set.
        return getExercise(id);
    }

    @Override
    public final ArrayList getAllExercises() {
        // Reads every row only for its id, then loads each exercise fully through getExercise.
        Cursor cursor = this.readableDb.query("exercises", null, null, null, null, null, null);
        ArrayList list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ExerciseEntry entry = ExerciseEntries.fromCursor(cursor);
                Long id = entry.id;
                Exercise exercise = getExercise(id);
                if (exercise != null) {
                    list.add(exercise);
                }
                Log.v("", "[" + Thread.currentThread().getId() + "] Found exercise: " + entry);
            }
        } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
        return list;
    }

    /**
     * Builds one Exercise from a joined cursor in which each row repeats the exercise columns
     * alongside one step's columns. Returns null when the cursor has no rows.
     */
    public final Exercise readExercise(Cursor cursor) {
        if (cursor.moveToFirst()) {
            ExerciseEntry entry = ExerciseEntries.fromCursor(cursor);
            List<ExerciseStep> steps = new ArrayList<>();
            Long id = entry.id;
            String name = entry.name;
            name.getClass();
            UUID uuid = UUID.fromString(entry.uuid);
            uuid.getClass();
            Integer versionValue = entry.version;
            // A missing version becomes 0.
            int version = versionValue != null ? versionValue.intValue() : 0;
            Number updatedAtMillis = entry.updatedAt;
            Date updatedAt;
            if (updatedAtMillis != null) {
                long longValue = updatedAtMillis.longValue();
                updatedAt = new Date(longValue);
            } else {
                // A missing updatedAt falls back to the current time.
                updatedAt = new Date();
            }
            SyncStatus syncStatus = SyncStatusCompanion.fromString(entry.syncStatus);
            syncStatus.getClass();
            Number syncDateMillis = entry.syncDate;
            // syncDate stays null when none is stored.
            Date syncDate = null;
            if (syncDateMillis != null) {
                long longValue = syncDateMillis.longValue();
                syncDate = new Date(longValue);
            }
            String syncError = entry.syncError;

            // The joined rows carry one step each; walk all of them
            while (!cursor.isAfterLast()) {
                // The walk starts on the row moveToFirst already selected. A null step entry is
                // skipped, so it adds no step.
                ExerciseStepsEntry stepsEntry = ExerciseStepsEntry.fromCursor(cursor);
                if (stepsEntry != null) {
                    StepSettings settings = this.converter.parse(stepsEntry.settings);
                    // Step ids are random rather than read from the database, so they differ on
                    // every load.
                    long stepId = new Random().nextLong();
                    long duration = stepsEntry.duration;
                    String stepType = stepsEntry.stepType;
                    stepType.getClass();
                    // StepType.valueOf throws IllegalArgumentException for a name not in the enum.
                    steps.add(new ExerciseStep(stepId, settings, duration, StepType.valueOf(stepType)));
                }
                cursor.moveToNext();
            }
            // Copied, so the Exercise holds its own list separate from the working one.
            List frozenSteps = CollectionsKt.toList(steps);
            int size = steps.size();
            int i = 0;
            long totalDuration = 0L;
            // Total duration is the sum over steps; for example, steps of 30 and 45 give 75.
            while (i < size) {
                Object next = steps.get(i);
                i++;
                totalDuration += ((ExerciseStep) next).duration;
            }
            return new Exercise(id, uuid, name, frozenSteps, totalDuration, version, updatedAt, syncStatus, syncDate, syncError);
        }
        return null;
    }
}

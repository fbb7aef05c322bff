/*
 * Migrates the exercise database through several schema steps, each working on the SQLiteDatabase
 * the caller passes in. The constructor reads the runtime SQLite version once from a throwaway
 * in-memory database, and upgradeToSyncSchema uses it to choose how to drop a column. createSchema
 * rebuilds steps and exercise_events from the old exercise_history table. renumberExercises moves
 * exercises below id 10000 onto fresh ids, and removeDefaultExercises deletes exercises whose
 * stored steps still equal the built-in defaults. upgradeToSyncSchema adds UUID, version and
 * sync-status columns, and like renumberExercises it needs exercise_events, which createSchema
 * builds, to exist already.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import kotlin.text.StringsKt;

import org.lannodex.planktimer.model.sync.SyncStatus;

public final class DatabaseMigrator {
    public static final Version MIN_SQLITE_VERSION = VersionParser.parse("3.22");

    public final Context context;
    /**
     * Runtime SQLite library version; upgradeToSyncSchema uses it to decide whether ALTER TABLE
     * ... DROP COLUMN is available.
     */
    public final Version sqliteVersion;

    public DatabaseMigrator(Context context) {
        this.context = context;

        String version = null;
        // An in-memory database touches no file; it exists only so sqlite_version() can be
        // queried, and it is closed in the finally block together with the cursor.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(":memory:", null);
        Cursor cursor = db.rawQuery("select sqlite_version()", null);
        try {
            if (cursor.moveToNext()) {
                version = cursor.getString(0);
            }
        } finally {
            cursor.close();
            db.close();
        }

        // With no row read, the migrator assumes MIN_SQLITE_VERSION, which sends
        // upgradeToSyncSchema down the table-rebuild path because 3.22 is below 3.35.
        this.sqliteVersion = version != null ? VersionParser.parse(version) : MIN_SQLITE_VERSION;
    }

    /**
     * Moves every exercise with an id below 10000, in ascending id order, to a new id assigned by
     * the database, keeping its child rows attached. For example, if exercise 3's copy gets id
     * 10001, all exercise_steps and exercise_events rows pointing at 3 are repointed to 10001, and
     * row 3 is then deleted. The new ids land above 10000 when the id counter has been pushed
     * there, as createSchema does.
     */
    public static void renumberExercises(SQLiteDatabase db) {
        Cursor cursor = db.query("exercises",
                new String[]{"exercise_id", "exercise_title"},
                "exercise_id < 10000",
                null,
                null,
                null,
                "exercise_id ASC");
        while (cursor.moveToNext()) {
            long exerciseId = cursor.getLong(cursor.getColumnIndexOrThrow("exercise_id"));
            String exerciseTitle = cursor.getString(cursor.getColumnIndexOrThrow("exercise_title"));

            ContentValues contentValues = new ContentValues();
            contentValues.put("exercise_title", exerciseTitle);
            // Only the title is set, so the copy gets a fresh id and the defaults for any other
            // column of exercises.
            long newId = db.insert("exercises", null, contentValues);

            contentValues = new ContentValues();
            contentValues.put("exercise_step_exercise_id", newId);
            db.update("exercise_steps",
                    contentValues,
                    "exercise_step_exercise_id=?",
                    new String[]{String.valueOf(exerciseId)});

            contentValues = new ContentValues();
            contentValues.put("exercise_event_exercise_id", newId);
            db.update("exercise_events",
                    contentValues,
                    "exercise_event_exercise_id=?",
                    new String[]{String.valueOf(exerciseId)});

            // The old row is removed only after both child tables point at newId, so the steps and
            // events moved above never refer to a deleted id.
            db.delete("exercises", "exercise_id=?", new String[]{String.valueOf(exerciseId)});
        }
        cursor.close();
    }

    /**
     * Rebuilds the steps catalogue, converts exercise_history into the new exercise_events table
     * and creates exercise_event_step. It must run while exercise_history still exists and
     * exercise_event_step does not: the INSERT ... SELECT needs the former, and the latter is
     * created without IF NOT EXISTS, so execSQL would throw.
     */
    public final void createSchema(SQLiteDatabase db) {
        // removing old data to be created from scratch
        db.execSQL("DROP TABLE IF EXISTS steps");
        db.execSQL("CREATE TABLE steps (" +
                "step_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT," +
                "step_title TEXT NOT NULL," +
                "step_image_uri TEXT NOT NULL" +
                ");");
        // Ids 1 to 7 are given explicitly so each built-in step has a fixed, known id.
        db.execSQL("INSERT INTO steps VALUES" +
                " (1, 'Rest', 'android.resource://org.lannodex.planktimer/drawable/rest')," +
                "(2, 'Full plank', 'android.resource://org.lannodex.planktimer/drawable/full_plank')," +
                "(3, 'Elbow plank', 'android.resource://org.lannodex.planktimer/drawable/elbow_plank')," +
                "(4, 'Left leg plank', 'android.resource://org.lannodex.planktimer/drawable/left_leg_plank')," +
                "(5, 'Right leg plank', 'android.resource://org.lannodex.planktimer/drawable/right_leg_plank')," +
                "(6, 'Left side plank', 'android.resource://org.lannodex.planktimer/drawable/left_side_plank')," +
                "(7, 'Right side plank', 'android.resource://org.lannodex.planktimer/drawable/right_side_plank');");

        db.execSQL("DROP TABLE IF EXISTS exercise_events");
        db.execSQL("CREATE TABLE exercise_events (" +
                "exercise_event_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "exercise_event_date INTEGER NOT NULL, " +
                "exercise_event_exercise_id INTEGER NOT NULL, " +
                "exercise_event_time_spent INTEGER NOT NULL, " +
                "exercise_event_time_in_pause INTEGER NOT NULL," +
                "exercise_event_time_running INTEGER NOT NULL," +
                "exercise_event_exercise_title TEXT NOT NULL" +
                ");");

        db.execSQL("CREATE TABLE exercise_event_step (" +
                "exercise_event_step_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "exercise_event_step_exercise_event_id INTEGER NOT NULL, " +
                "exercise_event_step_position_id INTEGER NOT NULL, " +
                "exercise_event_step_full_time INTEGER NOT NULL, " +
                "exercise_event_step_time_running INTEGER NOT NULL," +
                "exercise_event_step_time_paused INTEGER NOT NULL," +
                "exercise_event_step_order INTEGER NOT NULL, " +
                "exercise_event_step_started INTEGER NOT NULL, " +
                "exercise_event_step_step_type TEXT NOT NULL, " +
                "exercise_event_step_state TEXT NOT NULL" +
                ");");

        // Copies each history row, keeping its original id, into exercise_events and derives
        // time_running as time_spent minus time_in_pause; for example, 90000 spent and 15000
        // paused gives 75000. The inner join skips history rows whose exercise_id has no exercises
        // row, and those rows are lost when exercise_history is dropped next.
        db.execSQL("INSERT INTO exercise_events (" +
                "exercise_event_id, " +
                "exercise_event_date, " +
                "exercise_event_exercise_id, " +
                "exercise_event_time_spent, " +
                "exercise_event_time_in_pause, " +
                "exercise_event_time_running, " +
                "exercise_event_exercise_title)" +
                "    SELECT" +
                "     _id," +
                "     date," +
                "     exercise_history.exercise_id," +
                "     time_spent," +
                "     time_in_pause," +
                "     time_spent - exercise_history.time_in_pause as time_running," +
                "     exercises.exercise_title" +
                "   FROM exercise_history JOIN exercises ON exercises.exercise_id = exercise_history.exercise_id;");

        // Dropped only after the copy above has run.
        db.execSQL("DROP TABLE IF EXISTS exercise_history;");

        // Events of built-in exercises, matched by exercise_event_exercise_id, get the title
        // DefaultExercises reports for that id instead of the one copied from exercises.
        ArrayList<ExerciseDetails> defaultExercises = new DefaultExercises(context).getExercises();
        for (ExerciseDetails details : defaultExercises) {
            db.execSQL("UPDATE exercise_events " +
                    "SET exercise_event_exercise_title = ? " +
                    " WHERE exercise_event_exercise_id = ? ", new Object[]{details.title, details.id});
        }

        // Inserting row 10000 and deleting it again leaves no row behind. When exercises uses
        // AUTOINCREMENT, its sequence stays at 10000, so later inserts, such as those in
        // renumberExercises, get ids above it.
        db.execSQL("INSERT INTO exercises VALUES (10000, 'ID MOVER')");
        db.execSQL("DELETE FROM exercises WHERE exercise_id=10000");
    }

    /**
     * Empties steps, then compares each built-in exercise's stored exercise_steps rows, ordered by
     * step order, with its default step list position by position. The exercise and its steps are
     * deleted only when every position matches by step id and time and no extra rows are stored.
     * With defaults (2, 30) and (1, 10), stored (2, 30), (1, 10) is deleted, stored (2, 45), (1,
     * 10) is kept, and three stored rows are kept because 3 > 2. exercise_events rows are left in
     * place.
     */
    public final void removeDefaultExercises(SQLiteDatabase db) {
        // Removes every row, including the seven built-in steps createSchema inserted; the table
        // itself stays.
        db.delete("steps", null, null);
        ArrayList<ExerciseDetails> defaultExercises = new DefaultExercises(this.context).getExercises();
        for (ExerciseDetails details : defaultExercises) {
            boolean modified = false;
            Long exerciseId = details.id;
            Cursor cursor = db.query("exercise_steps",
                    null,
                    "exercise_step_exercise_id = ?",
                    new String[]{String.valueOf(exerciseId)},
                    null,
                    null,
                    "exercise_step_step_order ASC");
            for (int i = 0; i < details.steps.size(); i++) {
                StepAndTime stepAndTime = details.getStep(i);
                // moveToPosition fails once i reaches the stored row count, which happens when
                // fewer steps are stored than the default has.
                if (cursor.moveToPosition(i)) {
                    ExerciseStepRecord s = ExerciseStepRecord.fromCursor(cursor);
                    if (s != null) {
                        // A null default step or step reference counts as a mismatch, as does a
                        // differing step id or time.
                        if (stepAndTime == null || stepAndTime.step == null || (!(stepAndTime.step.id == s.stepId && stepAndTime.time == s.time))) {
                            modified = true;
                        }
                        // After a mismatch the loop keeps going, but modified stays true; only a
                        // missing or unreadable stored row ends the loop early.
                        continue;
                    }
                }
                // a missing or unreadable stored step means the exercise differs from the default
                modified = true;
                break;
            }
            // Extra stored steps beyond the default list also mark the exercise as changed.
            modified = modified || cursor.getCount() > details.steps.size();
            cursor.close();
            if (!modified) {
                Log.w("tk3", "Deleting exercise " + exerciseId + " as default");
                db.delete("exercises", "exercise_id =?", new String[]{String.valueOf(exerciseId)});
                db.delete("exercise_steps", "exercise_step_exercise_id = ?", new String[]{String.valueOf(exerciseId)});
            }
        }

        // remove unused tables
        db.execSQL("DROP TABLE IF EXISTS exercise_translations");
        db.execSQL("DROP TABLE IF EXISTS step_translations");
    }

    /**
     * Adds a unique UUID, a version, an update time and sync status, date and error to exercises
     * and exercise_events. It also replaces exercise_event_exercise_id with the owning exercise's
     * UUID and creates sync_state. The ADD COLUMN and CREATE UNIQUE INDEX statements throw if
     * their target already exists, so this can run only once per database.
     */
    public final void upgradeToSyncSchema(SQLiteDatabase db) {
        final Version sqliteVersion = this.sqliteVersion;
        Log.i("SQLite", "SQLite version: " + sqliteVersion);

        // ALTER TABLE can add a NOT NULL column only with a default. This default is one UUID
        // fixed at migration time, so all existing rows share it until the UPDATE below gives each
        // row its own, which the unique index created afterwards requires.
        db.execSQL("ALTER TABLE exercises ADD COLUMN exercise_uuid TEXT NOT NULL DEFAULT ('" + UUID.randomUUID() + "')");
        db.execSQL("ALTER TABLE exercises ADD COLUMN exercise_version INTEGER NOT NULL DEFAULT 0");
        // The default is the migration time in epoch milliseconds, written into the schema as a
        // constant.
        db.execSQL("ALTER TABLE exercises ADD COLUMN exercise_updated_at INTEGER NOT NULL DEFAULT " + new Date().getTime());
        db.execSQL("ALTER TABLE exercises ADD COLUMN exercise_sync_status TEXT NOT NULL DEFAULT '" + SyncStatus.NEW + "'");
        db.execSQL("ALTER TABLE exercises ADD COLUMN exercise_sync_date INTEGER");
        db.execSQL("ALTER TABLE exercises ADD COLUMN exercise_sync_error TEXT");
        // update existing exercises: set exercise_updated_at to now in milliseconds (like the
        // column's default) and generate exercise_uuid
        db.execSQL("UPDATE exercises SET exercise_uuid = lower(\n    hex(randomblob(4)) || '-' ||\n    hex(randomblob(2)) || '-' ||\n    '4' || substr(hex(randomblob(2)), 2) || '-' ||\n    substr('89ab', abs(random()) % 4 + 1, 1) ||\n    substr(hex(randomblob(2)), 2) || '-' ||\n    hex(randomblob(6))\n), exercise_updated_at = CAST(strftime('%s','now') AS INTEGER) * 1000");
        // assign static UUIDs to the default exercises 1 and 2
        final UUID FIRST_UUID = DefaultExercises.FIRST_EXERCISE_UUID;
        // The UPDATE above builds a random version-4-shaped UUID per row: groups of 8, 4, 4, 4 and
        // 12 lowercase hex digits, the third starting with 4 and the fourth with 8, 9, a or b.
        // Each substr(..., 2) drops one digit to make room for the fixed one. Rows 1 and 2 are
        // then overwritten with the UUIDs DefaultExercises defines for the built-in exercises.
        db.execSQL("UPDATE exercises SET exercise_uuid = '" + FIRST_UUID + "' WHERE exercise_id = 1");
        final UUID SECOND_UUID = DefaultExercises.SECOND_EXERCISE_UUID;
        db.execSQL("UPDATE exercises SET exercise_uuid = '" + SECOND_UUID + "' WHERE exercise_id = 2");
        // Built only after every row has its own UUID; created earlier, it would fail on the
        // shared column default.
        db.execSQL("CREATE UNIQUE INDEX idx_exercises_uuid ON exercises (exercise_uuid)");

        // migrate exercise_event table
        db.execSQL("ALTER TABLE exercise_events ADD COLUMN exercise_event_uuid TEXT NOT NULL DEFAULT ('" + UUID.randomUUID() + "')");
        db.execSQL("ALTER TABLE exercise_events ADD COLUMN exercise_event_exercise_uuid TEXT NOT NULL DEFAULT ('" + UUID.randomUUID() + "')");
        db.execSQL("ALTER TABLE exercise_events ADD COLUMN exercise_event_version INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE exercise_events ADD COLUMN exercise_event_updated_at INTEGER NOT NULL DEFAULT " + new Date().getTime());
        db.execSQL("ALTER TABLE exercise_events ADD COLUMN exercise_event_sync_status TEXT NOT NULL DEFAULT '" + SyncStatus.NEW + "'");
        db.execSQL("ALTER TABLE exercise_events ADD COLUMN exercise_event_sync_date INTEGER");
        db.execSQL("ALTER TABLE exercise_events ADD COLUMN exercise_event_sync_error TEXT");
        // update existing exercise events: set exercise_event_updated_at to now in milliseconds and
        // generate exercise_event_uuid
        db.execSQL("UPDATE exercise_events SET exercise_event_uuid = lower(\n    hex(randomblob(4)) || '-' ||\n    hex(randomblob(2)) || '-' ||\n    '4' || substr(hex(randomblob(2)), 2) || '-' ||\n    substr('89ab', abs(random()) % 4 + 1, 1) ||\n    substr(hex(randomblob(2)), 2) || '-' ||\n    hex(randomblob(6))\n), exercise_event_updated_at = CAST(strftime('%s','now') AS INTEGER) * 1000");
        // update existing exercise events: set exercise uuids corresponding to exercise ids
        db.execSQL(StringsKt.trimIndent("\n                CREATE TEMP TABLE IF NOT EXISTS temp_exercise_uuids AS\n                SELECT exercise_event_exercise_id exercise_id,\n                       CASE\n                           WHEN exercise_event_exercise_id = 1 THEN '"
                + FIRST_UUID + "'\n                           WHEN exercise_event_exercise_id = 2 THEN '" + SECOND_UUID
                + "'\n                           ELSE COALESCE(\n                                   (SELECT exercise_uuid\n                                    FROM exercises\n                                    WHERE exercise_id = exercise_event_exercise_id),\n                                   (lower(\n    hex(randomblob(4)) || '-' ||\n    hex(randomblob(2)) || '-' ||\n    '4' || substr(hex(randomblob(2)), 2) || '-' ||\n    substr('89ab', abs(random()) % 4 + 1, 1) ||\n    substr(hex(randomblob(2)), 2) || '-' ||\n    hex(randomblob(6))\n))\n                                )\n                           END AS uuid\n                FROM exercise_events\n                GROUP BY exercise_event_exercise_id\n                "));
        // The temp table above holds one row per exercise id found in events: the fixed UUID for
        // ids 1 and 2, otherwise the exercises row's UUID, otherwise one fresh random UUID shared
        // by all events of that deleted exercise. For events with ids 2, 2 and 7, where exercise 7
        // no longer exists, both id-2 events get SECOND_UUID and the id-7 event gets one random R.
        // This UPDATE copies that UUID into each event and replaces the earlier "now" timestamp
        // with the event's own date.
        db.execSQL("UPDATE exercise_events\n" +
                "SET exercise_event_exercise_uuid = (\n" +
                "        SELECT uuid \n" +
                "        FROM temp_exercise_uuids \n" +
                "        WHERE temp_exercise_uuids.exercise_id = exercise_event_exercise_id\n" +
                "    ),\n" +
                "    exercise_event_updated_at = exercise_event_date");
        db.execSQL("DROP TABLE IF EXISTS temp_exercise_uuids");

        // drop column exercise_event_exercise_id
        final Version DROP_COLUMN_VERSION = VersionParser.parse("3.35");
        // compare major, then minor, then patch
        int comparison;
        // Compares the runtime version with 3.35 field by field, and the first field that differs
        // decides the sign. A runtime of 3.28 gives 28 - 35 = -7 and takes the rebuild path; 3.39
        // gives 4 and drops the column directly.
        if (sqliteVersion.major == DROP_COLUMN_VERSION.major) {
            if (sqliteVersion.minor == DROP_COLUMN_VERSION.minor) {
                comparison = sqliteVersion.patch - DROP_COLUMN_VERSION.patch;
            } else {
                comparison = sqliteVersion.minor - DROP_COLUMN_VERSION.minor;
            }
        } else {
            comparison = sqliteVersion.major - DROP_COLUMN_VERSION.major;
        }
        if (comparison < 0) {
            Log.w("tk3", "SQLite version does not support DROP COLUMN. " +
                    "Creating new table and migrating data.");
            // The replacement table lists every column of exercise_events except
            // exercise_event_exercise_id, because ALTER TABLE cannot drop a column before SQLite
            // 3.35.
            db.execSQL(StringsKt.trimIndent("\n                    CREATE TABLE IF NOT EXISTS exercise_events_new (\n                        exercise_event_id INTEGER PRIMARY KEY AUTOINCREMENT,\n                        exercise_event_uuid TEXT NOT NULL,\n                        exercise_event_date INTEGER NOT NULL,\n                        exercise_event_exercise_uuid TEXT NOT NULL,\n                        exercise_event_time_spent INTEGER NOT NULL,\n                        exercise_event_time_in_pause INTEGER NOT NULL,\n                        exercise_event_time_running INTEGER NOT NULL,\n                        exercise_event_exercise_title TEXT NOT NULL,\n                        exercise_event_version INTEGER NOT NULL DEFAULT 0,\n                        exercise_event_updated_at INTEGER NOT NULL DEFAULT (strftime('%s','now') * 1000),\n                        exercise_event_sync_status TEXT NOT NULL DEFAULT '"
                    + SyncStatus.NEW
                    + "',\n                        exercise_event_sync_date INTEGER,\n                        exercise_event_sync_error TEXT\n                    );\n                    "));
            // Event ids are copied explicitly so each event keeps its id after the rebuild.
            db.execSQL("INSERT INTO exercise_events_new (\n" +
                    "    exercise_event_id,\n" +
                    "    exercise_event_uuid,\n" +
                    "    exercise_event_date,\n" +
                    "    exercise_event_exercise_uuid,\n" +
                    "    exercise_event_time_spent,\n" +
                    "    exercise_event_time_in_pause,\n" +
                    "    exercise_event_time_running,\n" +
                    "    exercise_event_exercise_title,\n" +
                    "    exercise_event_version,\n" +
                    "    exercise_event_updated_at,\n" +
                    "    exercise_event_sync_status,\n" +
                    "    exercise_event_sync_date,\n" +
                    "    exercise_event_sync_error\n" +
                    ")\n" +
                    "SELECT \n" +
                    "    exercise_event_id,\n" +
                    "    exercise_event_uuid,\n" +
                    "    exercise_event_date,\n" +
                    "    exercise_event_exercise_uuid,\n" +
                    "    exercise_event_time_spent,\n" +
                    "    exercise_event_time_in_pause,\n" +
                    "    exercise_event_time_running,\n" +
                    "    exercise_event_exercise_title,\n" +
                    "    exercise_event_version,\n" +
                    "    exercise_event_updated_at,\n" +
                    "    exercise_event_sync_status,\n" +
                    "    exercise_event_sync_date,\n" +
                    "    exercise_event_sync_error\n" +
                    "FROM exercise_events;");
            db.execSQL("DROP TABLE exercise_events");
            // The old table is dropped first so the new table can take its name.
            db.execSQL("ALTER TABLE exercise_events_new RENAME TO exercise_events");
        } else {
            Log.i("tk3", "SQLite version supports DROP COLUMN. Dropping column directly.");
            db.execSQL("ALTER TABLE exercise_events DROP COLUMN exercise_event_exercise_id");
        }
        // Created after both paths so it sits on the final exercise_events table; on the rebuild
        // path, an index made earlier would have been dropped with the old table.
        db.execSQL("CREATE UNIQUE INDEX idx_exercise_events_uuid ON exercise_events (exercise_event_uuid)");

        // create sync_state table
        db.execSQL("CREATE TABLE IF NOT EXISTS sync_state (" +
                "sync_state_key TEXT PRIMARY KEY NOT NULL, " +
                "sync_state_value INTEGER" +
                ")");
    }
}

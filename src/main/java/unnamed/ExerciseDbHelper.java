package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.lannodex.planktimer.model.exercise.StepType;
import org.lannodex.planktimer.model.sync.SyncStatus;

/**
 * The exercise database. Versions: 1 the first schema (exercises of id and title, exercise_steps
 * of positions and seconds, exercise_history, translations); 2 events (createSchema); 3 default
 * exercises no longer stored (removeDefaultExercises); 4 stored exercises moved to ids from 10001
 * (renumberExercises); 5 sync columns (upgradeToSyncSchema), steps with type, milliseconds and
 * settings, and the default exercises stored again under ids 1 and 2.
 */
public final class ExerciseDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "planktimer.db";
    public static final int DATABASE_VERSION = 5;
    /** Default exercises keep ids below this; the user's own get ids above it. */
    public static final long FIRST_CUSTOM_EXERCISE_ID = 10000;

    public final Context context;

    public ExerciseDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE steps (step_id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, step_title TEXT NOT NULL, "
                + "step_image_uri TEXT NOT NULL)");
        db.execSQL("CREATE TABLE exercises (exercise_id INTEGER PRIMARY KEY AUTOINCREMENT, exercise_title TEXT NOT NULL, "
                + "exercise_uuid TEXT NOT NULL, exercise_version INTEGER NOT NULL DEFAULT 0, "
                + "exercise_updated_at INTEGER NOT NULL, exercise_sync_status TEXT NOT NULL, exercise_sync_date INTEGER, "
                + "exercise_sync_error TEXT)");
        db.execSQL("CREATE UNIQUE INDEX idx_exercises_uuid ON exercises (exercise_uuid)");
        createExerciseSteps(db, "exercise_steps");
        db.execSQL("CREATE TABLE exercise_events (exercise_event_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "exercise_event_uuid TEXT NOT NULL, exercise_event_date INTEGER NOT NULL, "
                + "exercise_event_exercise_uuid TEXT NOT NULL, exercise_event_time_spent INTEGER NOT NULL, "
                + "exercise_event_time_in_pause INTEGER NOT NULL, exercise_event_time_running INTEGER NOT NULL, "
                + "exercise_event_exercise_title TEXT NOT NULL, exercise_event_version INTEGER NOT NULL DEFAULT 0, "
                + "exercise_event_updated_at INTEGER NOT NULL, exercise_event_sync_status TEXT NOT NULL, "
                + "exercise_event_sync_date INTEGER, exercise_event_sync_error TEXT)");
        db.execSQL("CREATE UNIQUE INDEX idx_exercise_events_uuid ON exercise_events (exercise_event_uuid)");
        db.execSQL("CREATE TABLE exercise_event_step (exercise_event_step_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "exercise_event_step_exercise_event_id INTEGER NOT NULL, exercise_event_step_position_id INTEGER NOT NULL, "
                + "exercise_event_step_full_time INTEGER NOT NULL, exercise_event_step_time_running INTEGER NOT NULL, "
                + "exercise_event_step_time_paused INTEGER NOT NULL, exercise_event_step_order INTEGER NOT NULL, "
                + "exercise_event_step_started INTEGER NOT NULL, exercise_event_step_step_type TEXT NOT NULL, "
                + "exercise_event_step_state TEXT NOT NULL)");
        db.execSQL("CREATE TABLE sync_state (sync_state_key TEXT PRIMARY KEY NOT NULL, sync_state_value INTEGER)");
        insertDefaultExercises(db);
        // as DatabaseMigrator.createSchema leaves it: new exercises get ids from 10001
        db.execSQL("UPDATE sqlite_sequence SET seq = ? WHERE name = ?", new Object[]{FIRST_CUSTOM_EXERCISE_ID, "exercises"});
    }

    /** Runs the migrator's steps in the order their SQL needs, from the version the file has. */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DatabaseMigrator migrator = new DatabaseMigrator(context);
        if (oldVersion < 2) {
            // reads exercise_history joined to exercises, so before any exercise goes or moves
            migrator.createSchema(db);
        }
        if (oldVersion < 3) {
            // finds the default exercises under their first ids, so before renumberExercises
            migrator.removeDefaultExercises(db);
        }
        if (oldVersion < 4) {
            // moves events by exercise_event_exercise_id, which upgradeToSyncSchema drops
            DatabaseMigrator.renumberExercises(db);
        }
        if (oldVersion < 5) {
            migrator.upgradeToSyncSchema(db);
            // steps of the first layout: positions held for seconds, always counted down
            createExerciseSteps(db, "exercise_steps_new");
            db.execSQL("INSERT INTO exercise_steps_new (exercise_step_exercise_id, exercise_step_step_order, "
                    + "exercise_step_settings, exercise_step_duration, exercise_step_type) "
                    + "SELECT exercise_step_exercise_id, exercise_step_step_order, ? || exercise_step_step_id || ?, "
                    + "exercise_step_time * ?, ? FROM exercise_steps",
                    new Object[]{"{\"" + StepSettingsParser.POSITION + "\":", "}", 1000, StepType.COUNTDOWN.name()});
            db.execSQL("DROP TABLE exercise_steps");
            db.execSQL("ALTER TABLE exercise_steps_new RENAME TO exercise_steps");
            insertDefaultExercises(db);
        }
    }

    private static void createExerciseSteps(SQLiteDatabase db, String table) {
        db.execSQL("CREATE TABLE " + table + " (exercise_step_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "exercise_step_exercise_id INTEGER NOT NULL, exercise_step_step_order INTEGER NOT NULL, "
                + "exercise_step_settings TEXT, exercise_step_duration INTEGER NOT NULL, exercise_step_type TEXT NOT NULL)");
    }

    private void insertDefaultExercises(SQLiteDatabase db) {
        for (ExerciseDetails details : new DefaultExercises(context).getExercises()) {
            List<ExerciseStep> steps = new ArrayList<>();
            long duration = 0L;
            for (int i = 0; i < details.steps.size(); i++) {
                StepAndTime step = details.getStep(i);
                steps.add(new ExerciseStep(i, step.step, step.time * 1000, StepType.COUNTDOWN));
                duration += step.time * 1000;
            }
            Exercise exercise = new Exercise(details.id, details.uuid, details.title, steps, duration, 0, new Date(),
                    SyncStatus.NEW, null, null);
            db.insertOrThrow("exercises", null, ExerciseEntries.fromExercise(exercise).toContentValues());
            for (ExerciseStepsEntry entry : ExerciseStepsEntry.listFromExercise(exercise)) {
                db.insertOrThrow("exercise_steps", null, entry.toContentValues());
            }
        }
    }
}

/*
 * Checks the exercise store under Robolectric, both on a freshly created database and on a
 * version-1 database written by hand before the repository reads it. Tests get the repository from
 * the application's dependency holder and render each exercise as one line of id, name and step
 * pairs. They compare whole lists, so order, ids and steps are checked together. oldDatabase has
 * to run before the repository is read, so the version-1 file is the one the helper opens and
 * upgrades. schema then compares the upgraded database with one built by onCreate.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DefaultExercises;
import unnamed.Exercise;
import unnamed.ExerciseDbHelper;
import unnamed.ExerciseRepository;
import unnamed.ExerciseStep;

@RunWith(RobolectricTestRunner.class)
public class ExerciseStoreTest {
    /**
     * Takes the repository from the application's dependency holder, so a test sees the same
     * instance and database file the app itself uses.
     */
    private static ExerciseRepository repository() {
        PlankTimerApplication app = (PlankTimerApplication) RuntimeEnvironment.getApplication();
        return (ExerciseRepository) app.getDependencies().exerciseRepository.getValue();
    }

    /**
     * Renders "id name:" followed by " settingsId/duration" for each step in list order; durations
     * are in milliseconds, so the default plank gives "1 Simple plank: 2/30000".
     */
    private static String describe(Exercise exercise) {
        StringBuilder text = new StringBuilder(exercise.id + " " + exercise.name + ":");
        for (ExerciseStep step : exercise.steps) {
            text.append(" ").append(step.settings.id).append("/").append(step.duration);
        }
        return text.toString();
    }

    /**
     * Keeps the order getAllExercises returns; its elements are iterated as Object, hence the
     * cast.
     */
    private static List<String> describeAll(ExerciseRepository repository) {
        List<String> list = new ArrayList<>();
        for (Object exercise : repository.getAllExercises()) {
            list.add(describe((Exercise) exercise));
        }
        return list;
    }

    /** Every table's columns and every index, for comparing two schemas. */
    private static List<String> schema(SQLiteDatabase db) {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT m.name || '.' || IFNULL(p.name, '') FROM sqlite_master m "
                + "LEFT JOIN pragma_table_info(m.name) p WHERE m.name NOT LIKE 'sqlite_%' "
                + "AND m.name != 'android_metadata' ORDER BY 1", null)) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    @Test
    public void aNewDatabaseListsTheDefaultExercisesAndDeletesOne() {
        ExerciseRepository repository = repository();
        // A new database holds exactly the two shipped exercises with ids 1 and 2; the combo keeps
        // its stored step order, including setting 3 twice.
        assertEquals(List.of("1 Simple plank: 2/30000",
                "2 Exercise combo: 2/30000 3/30000 6/20000 7/20000 3/30000"), describeAll(repository));
        // The second default carries the fixed uuid from DefaultExercises, not a random one.
        assertEquals(DefaultExercises.SECOND_EXERCISE_UUID, repository.getExercise(2).uuid);

        // deleteExercise reports true, after which the id looks up as null and a single exercise
        // remains.
        assertEquals(true, repository.deleteExercise(1));
        assertNull(repository.getExercise(1));
        assertEquals(1, repository.getAllExercises().size());
    }

    /** A version-1 database in place of the one the app's start opened, with these exercises and steps. */
    private static void oldDatabase(String exercises, String steps) {
        // the app's start (the reminder reads the history) opened a new database: an old one stands in its place
        ((ExerciseDbHelper) ((PlankTimerApplication) RuntimeEnvironment.getApplication()).getDependencies().exerciseDbHelper.getValue()).close();
        // Deleting the file after closing the helper lets the version-1 tables be created from
        // nothing rather than beside the new schema.
        RuntimeEnvironment.getApplication().deleteDatabase(ExerciseDbHelper.DATABASE_NAME);
        SQLiteDatabase old = RuntimeEnvironment.getApplication().openOrCreateDatabase(ExerciseDbHelper.DATABASE_NAME,
                Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE exercises (exercise_id INTEGER PRIMARY KEY AUTOINCREMENT, exercise_title TEXT NOT NULL)");
        old.execSQL("CREATE TABLE exercise_steps (exercise_step_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "exercise_step_exercise_id INTEGER NOT NULL, exercise_step_step_id INTEGER NOT NULL, "
                + "exercise_step_time INTEGER NOT NULL, exercise_step_step_order INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE exercise_history (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER NOT NULL, "
                + "exercise_id INTEGER NOT NULL, time_spent INTEGER NOT NULL, time_in_pause INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE steps (step_id INTEGER PRIMARY KEY, step_title TEXT NOT NULL)");
        old.execSQL("CREATE TABLE exercise_translations (exercise_id INTEGER, title TEXT)");
        old.execSQL("CREATE TABLE step_translations (step_id INTEGER, title TEXT)");
        // exercises is spliced in as (id, title) tuples and steps as (exercise id, setting id,
        // seconds, order) tuples, exactly as the caller writes them.
        old.execSQL("INSERT INTO exercises VALUES " + exercises);
        old.execSQL("INSERT INTO exercise_steps (exercise_step_exercise_id, exercise_step_step_id, exercise_step_time, "
                + "exercise_step_step_order) VALUES " + steps);
        // Two history rows point at old exercise ids 1 and 3; the upgrade test expects them to
        // become events carrying the matching exercises' uuids.
        old.execSQL("INSERT INTO exercise_history VALUES (1, 1000, 1, 90, 15), (2, 2000, 3, 25, 0)");
        // With version 1 set, the next open goes through the helper's upgrade from that version
        // instead of onCreate.
        old.setVersion(1);
        old.close();
    }

    @Test
    public void anOldDatabaseKeepsItsExercisesUnderNewIdsWithTheirSteps() {
        // 1 is the first default exercise as shipped, 2 the second one changed, 3 the user's own
        oldDatabase("(1, 'Simple plank'), (2, 'Exercise combo'), (3, 'Mine')",
                "(1, 2, 30, 0), (2, 2, 45, 0), (3, 5, 10, 1), (3, 4, 15, 0)");
        ExerciseRepository repository = repository();
        // Old 1 equals the shipped plank and merges into default 1. Old 2 has one 45 s step,
        // unlike the shipped combo, so it is kept as a copy, and so is the user's 3; the copies
        // get ids from 10001 in old id order. Steps follow their order column, so 4 comes before
        // 5, and seconds become milliseconds.
        assertEquals(List.of("1 Simple plank: 2/30000",
                "2 Exercise combo: 2/30000 3/30000 6/20000 7/20000 3/30000",
                "10001 Exercise combo: 2/45000", "10002 Mine: 4/15000 5/10000"), describeAll(repository));
        // updated at the upgrade, in milliseconds (after 2001)
        assertTrue(repository.getExercise(10002).updatedAt.getTime() > 1_000_000_000_000L);
        // readableDb is the repository's open connection, used here to read the migrated events
        // directly.
        SQLiteDatabase db = repository.readableDb;
        // Sorted by date, the 1000 row for old exercise 1 now names the first default's uuid, and
        // the 2000 row for old exercise 3 names the uuid given to copy 10002.
        try (Cursor events = db.rawQuery("SELECT exercise_event_exercise_uuid FROM exercise_events "
                + "ORDER BY exercise_event_date", null)) {
            events.moveToNext();
            assertEquals(DefaultExercises.FIRST_EXERCISE_UUID.toString(), events.getString(0));
            events.moveToNext();
            assertEquals(repository.getExercise(10002).uuid.toString(), events.getString(0));
        }
        // An in-memory database built by onCreate is the reference, so the upgrade has to end with
        // exactly the same tables, columns and indexes.
        SQLiteDatabase fresh = SQLiteDatabase.create(null);
        new ExerciseDbHelper(RuntimeEnvironment.getApplication()).onCreate(fresh);
        assertEquals(schema(fresh), schema(db));
    }

    @Test
    public void aDefaultExerciseWithAStepAddedStaysAtTheUpgrade() {
        // Old 1 has an extra 20 s step here, so it no longer matches the shipped plank. It
        // survives as copy 10001 beside a restored default 1, and the user's 3 becomes 10002.
        oldDatabase("(1, 'Simple plank'), (3, 'Mine')", "(1, 2, 30, 0), (1, 3, 20, 1), (3, 4, 15, 0)");

        assertEquals(List.of("1 Simple plank: 2/30000",
                "2 Exercise combo: 2/30000 3/30000 6/20000 7/20000 3/30000",
                "10001 Simple plank: 2/30000 3/20000", "10002 Mine: 4/15000"), describeAll(repository()));
    }
}

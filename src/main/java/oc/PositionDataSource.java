/*
 * Reads every row of the steps table through the app's shared ExerciseDbHelper and turns each row
 * into a Position of its id and title, ordered by step_id. A new list is built on every call and
 * is empty when the table has no rows.
 */
package oc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.lannodex.planktimer.PlankTimerApplication;

import rc.Position;
import unnamed.ExerciseDbHelper;

/** The positions of the app's database: the steps table (step_id, step_title), in id order. */
public class PositionDataSource implements PositionSource {
    private final ExerciseDbHelper dbHelper;

    public PositionDataSource(Context context) {
        dbHelper = (ExerciseDbHelper) ((PlankTimerApplication) context.getApplicationContext())
                .getDependencies().exerciseDbHelper.getValue();
    }

    @Override
    public List<Position> getPositions() {
        List<Position> positions = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // The try-with-resources block closes the cursor even if reading a row throws, and the
        // database is left open for the helper.
        try (Cursor cursor = db.query("steps", new String[]{"step_id", "step_title"},
                null, null, null, null, "step_id")) {
            while (cursor.moveToNext()) {
                positions.add(new Position(cursor.getLong(0), cursor.getString(1)));
            }
        }
        return positions;
    }
}

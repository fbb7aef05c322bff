package unnamed

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import org.lannodex.planktimer.model.sync.dao.`SyncStateStore$Key`
import java.util.Date

/** The sync dates kept in the sync_state table, one row a key (its raw value), in milliseconds. */
class SyncState(dbHelper: ExerciseDbHelper) {
    private val database: SQLiteDatabase = dbHelper.writableDatabase

    fun get(key: `SyncStateStore$Key`): Date? =
        database.rawQuery("SELECT sync_state_value FROM sync_state WHERE sync_state_key = ?", arrayOf(key.rawValue)).use {
            if (it.moveToFirst() && !it.isNull(0)) Date(it.getLong(0)) else null
        }

    fun set(key: `SyncStateStore$Key`, date: Date) {
        val values = ContentValues()
        values.put("sync_state_key", key.rawValue)
        values.put("sync_state_value", date.time)
        database.insertWithOnConflict("sync_state", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Forgets every sync date: the next sync starts from the beginning. */
    fun clear() {
        database.delete("sync_state", null, null)
    }
}

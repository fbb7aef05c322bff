package unnamed;

import android.content.ContentValues;

/**
 * One row of exercises. The field names are the ones ExerciseRepository reads; the columns are:
 * id exercise_id, name exercise_title, uuid exercise_uuid, version exercise_version,
 * updatedAt exercise_updated_at (ms), syncStatus exercise_sync_status, syncDate exercise_sync_date
 * (ms), syncError exercise_sync_error.
 */
public final class ExerciseEntry {
    public final Long id;
    public final String name;
    public final String uuid;
    public final Integer version;
    public final Long updatedAt;
    public final String syncStatus;
    public final Long syncDate;
    public final String syncError;

    public ExerciseEntry(Long id, String name, String uuid, Integer version, Long updatedAt, String syncStatus,
            Long syncDate, String syncError) {
        this.id = id;
        this.name = name;
        this.uuid = uuid;
        this.version = version;
        this.updatedAt = updatedAt;
        this.syncStatus = syncStatus;
        this.syncDate = syncDate;
        this.syncError = syncError;
    }

    /** Leaves exercise_id out while id is null, so an insert takes the next id. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        if (id != null) {
            values.put("exercise_id", id);
        }
        values.put("exercise_title", name);
        values.put("exercise_uuid", uuid);
        values.put("exercise_version", version);
        values.put("exercise_updated_at", updatedAt);
        values.put("exercise_sync_status", syncStatus);
        values.put("exercise_sync_date", syncDate);
        values.put("exercise_sync_error", syncError);
        return values;
    }
}

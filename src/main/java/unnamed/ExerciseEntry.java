package unnamed;

import android.content.ContentValues;

/**
 * One row of exercises. The field names are the ones ExerciseRepository reads; the columns are:
 * id exercise_id, name exercise_title, uuid exercise_uuid, activeSeconds exercise_version,
 * createdAt exercise_updated_at (ms), syncStatus exercise_sync_status, syncedAt exercise_sync_date
 * (ms), description exercise_sync_error.
 */
public final class ExerciseEntry {
    public final Long id;
    public final String name;
    public final String uuid;
    public final Integer activeSeconds;
    public final Long createdAt;
    public final String syncStatus;
    public final Long syncedAt;
    public final String description;

    public ExerciseEntry(Long id, String name, String uuid, Integer activeSeconds, Long createdAt, String syncStatus,
            Long syncedAt, String description) {
        this.id = id;
        this.name = name;
        this.uuid = uuid;
        this.activeSeconds = activeSeconds;
        this.createdAt = createdAt;
        this.syncStatus = syncStatus;
        this.syncedAt = syncedAt;
        this.description = description;
    }

    /** Leaves exercise_id out while id is null, so an insert takes the next id. */
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        if (id != null) {
            values.put("exercise_id", id);
        }
        values.put("exercise_title", name);
        values.put("exercise_uuid", uuid);
        values.put("exercise_version", activeSeconds);
        values.put("exercise_updated_at", createdAt);
        values.put("exercise_sync_status", syncStatus);
        values.put("exercise_sync_date", syncedAt);
        values.put("exercise_sync_error", description);
        return values;
    }
}

package unnamed;

import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.lannodex.planktimer.model.sync.SyncStatus;

/** An exercise as the store keeps it: its steps in order and its sync bookkeeping. */
public final class Exercise {
    /** null until the exercise is stored. */
    public final Long id;
    public final UUID uuid;
    public final String name;
    public final List<ExerciseStep> steps;
    /** The steps' durations added up, in milliseconds. */
    public final long duration;
    public final int version;
    public final Date updatedAt;
    public final SyncStatus syncStatus;
    public final Date syncDate;
    public final String syncError;

    public Exercise(Long id, UUID uuid, String name, List<ExerciseStep> steps, long duration, int version, Date updatedAt,
            SyncStatus syncStatus, Date syncDate, String syncError) {
        this.id = id;
        this.uuid = uuid;
        this.name = name;
        this.steps = steps;
        this.duration = duration;
        this.version = version;
        this.updatedAt = updatedAt;
        this.syncStatus = syncStatus;
        this.syncDate = syncDate;
        this.syncError = syncError;
    }

    /**
     * The callers' copy: bits 0-9 stand for the fields in order; a set bit keeps the old value. The
     * callers pass no version (bit 5): it always carries over.
     */
    public static Exercise copy$default(Exercise exercise, Long id, UUID uuid, String name, List<ExerciseStep> steps,
            long duration, Date updatedAt, SyncStatus syncStatus, Date syncDate, String syncError, int mask) {
        return new Exercise((mask & 1) != 0 ? exercise.id : id, (mask & 2) != 0 ? exercise.uuid : uuid,
                (mask & 4) != 0 ? exercise.name : name, (mask & 8) != 0 ? exercise.steps : steps,
                (mask & 16) != 0 ? exercise.duration : duration, exercise.version,
                (mask & 64) != 0 ? exercise.updatedAt : updatedAt, (mask & 128) != 0 ? exercise.syncStatus : syncStatus,
                (mask & 256) != 0 ? exercise.syncDate : syncDate, (mask & 512) != 0 ? exercise.syncError : syncError);
    }

    /** Equal when every field is: the details screen's unchanged-draft check compares this way. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Exercise)) {
            return false;
        }
        Exercise that = (Exercise) other;
        return Objects.equals(id, that.id) && Objects.equals(uuid, that.uuid) && Objects.equals(name, that.name)
                && Objects.equals(steps, that.steps) && duration == that.duration && version == that.version
                && Objects.equals(updatedAt, that.updatedAt) && syncStatus == that.syncStatus
                && Objects.equals(syncDate, that.syncDate) && Objects.equals(syncError, that.syncError);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, uuid, name, steps, duration, version, updatedAt, syncStatus, syncDate, syncError);
    }
}

package unnamed;

import java.util.Date;
import java.util.List;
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
}

/*
 * Declares exercise storage: adding, updating, lookup by id or UUID, listing all or unsynced
 * exercises, deleting one or every synced exercise, and a changes flow.
 */
package unnamed;

import java.util.List;
import java.util.UUID;

import kotlinx.coroutines.flow.MutableSharedFlow;

/** The stored exercises; getChanges emits after each change. */
public interface ExerciseStore {
    Exercise addExercise(Exercise exercise);

    boolean deleteExercise(long id);

    MutableSharedFlow getChanges();

    void deleteSyncedExercises();

    List getUnsyncedExercises();

    Exercise getExerciseByUuid(UUID uuid);

    Exercise getExercise(long id);

    Exercise updateExercise(Exercise exercise);

    List getAllExercises();
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the stored exercises: kind 1 the default ones (ids below 10000, where
 * DatabaseMigrator.renumberExercises leaves only them), kind 0 the user's own.
 */
class PostLoginSyncCall(
    val sync: PostLoginSync,
    continuation: Continuation<*>?,
    val kind: Int
) : suspend (CoroutineScope) -> List<Exercise> {
    override suspend fun invoke(scope: CoroutineScope): List<Exercise> =
        sync.primary.allExercises.map { it as Exercise }
            .filter { (it.id < ExerciseDbHelper.FIRST_CUSTOM_EXERCISE_ID) == (kind == 1) }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block that deletes one stored exercise, run by `withContext(Dispatchers.IO, ...)`:
 * returns whether ExerciseRepository.deleteExercise removed it. The continuation and kind
 * arguments of the callers' form are not used (kind 0 is the delete).
 */
class DeleteExerciseBlock(
    @JvmField val exercise: Exercise,
    @JvmField val repository: ExerciseRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = repository.deleteExercise(exercise.id!!)
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Kind 4 (the only one here): reads the stored history again (HistoryRepository.fetchExercises). */
class FetchExercisesFunction(
    @JvmField val repository: HistoryRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> List<ExerciseEvent3> {
    override suspend fun invoke(scope: CoroutineScope): List<ExerciseEvent3> = repository.fetchExercises()
}

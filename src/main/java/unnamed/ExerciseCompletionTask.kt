package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Launched by ExerciseTracker when the exercise ends (kind 0 finished, 1 stopped): saves the run. */
class ExerciseCompletionTask(
    private val event: ExerciseEvent2,
    private val viewModel: ExerciseViewModel,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveExerciseEvent(event)
    }
}

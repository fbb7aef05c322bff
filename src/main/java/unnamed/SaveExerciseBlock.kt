package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The details screen's save (SAVE_EDIT), launched on the view model's scope: stores the edited
 * exercise (added when it has no id yet, else updated) on IO, keeps its id as lastSavedId and loads
 * it again; a failure shows failed_to_save_exercise. The continuation and kind arguments of the
 * caller's form are not used (kind 3 is the save).
 */
class SaveExerciseBlock(
    @JvmField val viewModel: ExerciseDetailsViewModel,
    @JvmField val exercise: Exercise,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.exerciseRepository?.primary ?: return
        try {
            val saved = withContext(Dispatchers.IO) {
                if (exercise.id == null) store.addExercise(exercise) else store.updateExercise(exercise)
            }
            viewModel.lastSavedId = saved.id
            viewModel.loadExerciseDetails(saved.id!!)
        } catch (e: Exception) {
            Log.w("ExerciseDetailsViewModel", e)
            viewModel.uiState.value = ExerciseDetailsTimeout(R.failed_to_save_exercise)
            viewModel.eventChannel.trySend(R.failed_to_save_exercise)
        }
    }
}

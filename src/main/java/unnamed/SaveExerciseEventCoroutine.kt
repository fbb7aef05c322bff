/*
 * Converts an ExerciseEvent2 into a stored event, saves it on the IO dispatcher, then opens the
 * saved exercise through countdownSource. Any exception is logged, reported as a metric and
 * emitted as an error message.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.lannodex.commons.metrics.Metrics
import org.lannodex.planktimer.activities.finished.FinishedType

internal suspend fun ExerciseViewModel.saveExerciseEvent(event: ExerciseEvent2) {
    try {
        val exerciseEvent = CoroutineBuilders.toExerciseEvent(event)

        val result = exerciseRepository?.let { repository ->
            withContext(Dispatchers.IO) {
                repository.saveEvent(exerciseEvent)
            }
        }

        // A null repository, a null save result or a null id all throw here and take the failure
        // path.
        val exerciseId = result?.id ?: throw RuntimeException("Failed to save exercise event")

        countdownSource?.openExercise(exerciseId, FinishedType.CURRENT)
    } catch (throwable: Exception) {
        Log.e("ExerciseViewModel", "Failed to save exercise event", throwable)
        logEvent(
            "Exercise.Finished.Save.Failed",
            Metrics.Category.SYSTEM,
            params = mapOf(
                "exerciseId" to event.exercise.id.toString(),
                "error_message" to (throwable.message ?: "Unknown Error")
            )
        )
        errorMessages.tryEmit(R.failed_to_save_exercise)
    }
}

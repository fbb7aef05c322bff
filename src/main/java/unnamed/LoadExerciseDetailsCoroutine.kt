package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ExerciseDetailsViewModel.loadExerciseDetails(exerciseId: Long) {
    val startTime = System.currentTimeMillis()
    try {
        // The exercises have one store (PostLoginSync.primary), read once on IO; a miss leaves exercise null.
        val exercise = exerciseRepository?.let { sources ->
            withContext(Dispatchers.IO) {
                sources.primary.getExercise(exerciseId)
            }
        }
        // The store keeps nothing beside the exercise's row: the row is its metadata.
        val metadataBundle = exercise

        // Events are counted only for a found exercise; any null among the three reports a load
        // failure instead of partial details.
        val eventCount = if (exercise == null) null else historyRepository?.let { repository ->
            withContext(Dispatchers.IO) {
                repository.countEvents(exercise.uuid)
            }
        }

        // Covers both lookups and the event count, in milliseconds.
        val duration = System.currentTimeMillis() - startTime
        if (exercise == null || metadataBundle == null || eventCount == null) {
            uiState.value = ExerciseDetailsTimeout(R.failed_to_load_exercise)

            ExerciseDetailsViewModel.`logEvent$default`(
                this, "Exercise.Details.Load.Failed", null, null,
                mapOf(
                    "exerciseId" to exerciseId.toString(),
                    "error_message" to "Exercise or metadata not found"
                ), 6
            )
        } else {
            ExerciseDetailsViewModel.`logEvent$default`(
                this, "Exercise.Details.Load", null,
                exercise.name,
                ExerciseDetailsViewModel.buildMetricParams(this, exercise) + mapOf("duration" to duration), 2
            )

            uiState.value = ExerciseDetailsArgs(exercise, metadataBundle, eventCount)
        }
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        ExerciseDetailsViewModel.`logEvent$default`(
            this, "Exercise.Details.Load.Failed", null, null,
            mapOf(
                "exerciseId" to exerciseId.toString(),
                "error_message" to (e.message ?: "Unknown Error")
            ), 6
        )

        // Thrown errors end in the same failure event as missing data.
        uiState.value = ExerciseDetailsTimeout(R.failed_to_load_exercise)
    }
}

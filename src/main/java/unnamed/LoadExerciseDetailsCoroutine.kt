package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.runIntoViewAnimation(
    node: BringIntoViewNode,
    animationState: ScrollAnimationState,
    spec: ScrollSpec,
    timestamp: Long,
) {
    val requests = node.pendingRequests
    var cancellation: CancellationException? = null
    val job = coroutineContext.job
    try {
        node.isAnimationRunning = true
        node.scroller.scroll(ScrollPriority.Default) {
            node.animateIntoView(animationState, spec, timestamp, job)
        }
        // Waiting requests are resumed only when the scroll completes normally.
        requests.resumeAll()
    } catch (e: CancellationException) {
        // Kept so the finally block cancels pending requests with this cause; any other exception
        // leaves it null.
        cancellation = e
        throw e
    } finally {
        // Requests still pending when the animation ends are cancelled with its cause
        node.isAnimationRunning = false
        requests.cancelAll(cancellation)
        node.trackingFocus = false
    }
}

internal suspend fun ExerciseDetailsViewModel.loadExerciseDetails(exerciseId: Long) {
    val startTime = System.currentTimeMillis()
    try {
        // The cache is checked before the store; a miss in both leaves asset null.
        val asset = exerciseSources?.let { sources ->
            sources.cache.find(exerciseId) ?: sources.store.find(exerciseId)
        }
        val metadataBundle = exerciseSources?.let { sources ->
            withContext(Dispatchers.IO) {
                sources.loadMetadata(exerciseId)
            }
        }

        // Events are counted only for a found asset; any null among the three reports a load
        // failure instead of partial details.
        val eventCount = if (asset == null) null else exerciseRepository?.let { repository ->
            withContext(Dispatchers.IO) {
                repository.countEvents(asset.uuid)
            }
        }

        // Covers both lookups and the event count, in milliseconds.
        val duration = System.currentTimeMillis() - startTime
        if (asset == null || metadataBundle == null || eventCount == null) {
            eventFlow.value = ExerciseDetailsTimeout(R.string.failed_to_load_exercise)

            logEvent(
                "Exercise.Details.Load.Failed",
                params = mapOf(
                    "exerciseId" to exerciseId.toString(),
                    "error_message" to "Exercise or metadata not found"
                ),
            )
        } else {
            logEvent(
                "Exercise.Details.Load",
                label = asset.name,
                params = buildMetricParams(asset) + mapOf("duration" to duration)
            )

            eventFlow.value = ExerciseDetailsArgs(asset, metadataBundle, eventCount)
        }
    } catch (e: Exception) {
        logEvent(
            "Exercise.Details.Load.Failed",
            params = mapOf(
                "exerciseId" to exerciseId.toString(),
                "error_message" to (e.message ?: "Unknown Error")
            ),
        )

        // Thrown errors end in the same failure event as missing data.
        eventFlow.value = ExerciseDetailsTimeout(R.string.failed_to_load_exercise)
    }
}

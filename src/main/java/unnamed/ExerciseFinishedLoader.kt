/*
 * Builds a suspend block that loads one finished exercise event and its summary on the IO
 * dispatcher, then publishes the outcome to the tracker's state. State is set to loading first,
 * then to exactly one of loaded or failed, so callers observing it always see a final value unless
 * the coroutine is cancelled.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.lannodex.commons.metrics.Metrics.Category
import org.lannodex.planktimer.activities.finished.FinishedType
import org.lannodex.planktimer.R

fun ExerciseFinishedTracker.loadExerciseFinished(
    eventId: Long,
    finishedType: FinishedType
): suspend CoroutineScope.() -> Unit = {
    val exerciseRepository = repository
    state.value = FinishedLoading
    try {
        // With no repository, neither load runs and the event stays null, so the result is
        // reported as not found rather than as an error.
        val exerciseFinished = if (exerciseRepository != null) {
            withContext(Dispatchers.IO) { exerciseRepository.load(eventId) }
        } else {
            null
        }
        val summary = if (exerciseRepository != null) {
            // The summary is still requested when the event is missing, with a null date.
            withContext(Dispatchers.IO) { exerciseRepository.loadSummary(exerciseFinished?.date) }
        } else {
            null
        }
        if (exerciseFinished != null) {
            logEvent("ExerciseFinished.Showing", Category.USER, exerciseFinished.exerciseTitle)
            state.value = FinishedLoaded(exerciseFinished, summary, finishedType)
        } else {
            logEvent(
                "ExerciseFinished.Load.Failed",
                Category.USER,
                params = mapOf(
                    "EventEntryId" to eventId.toString(),
                    "error_message" to "Event not found"
                )
            )
            // A missing event uses a different message from a thrown failure below.
            state.value = FinishedFailed(R.string.could_not_find_event)
        }
    } catch (e: CancellationException) {
        // Rethrown so cancelling the coroutine propagates instead of being recorded as a load
        // failure.
        throw e
    } catch (e: Exception) {
        // Any other thrown exception, including one from either IO load, is logged with its message or a
        // fallback.
        logEvent(
            "ExerciseFinished.Load.Failed",
            Category.USER,
            params = mapOf(
                "EventEntryId" to eventId.toString(),
                "error_message" to (e.message ?: "Unknown Error")
            )
        )
        state.value = FinishedFailed(R.string.could_not_load_event)
    }
}

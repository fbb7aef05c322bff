/*
 * Fetches the exercise list on the IO dispatcher, then runs event grouping and summary computation
 * at the same time as two async children of the receiver scope. It logs a stats metric built from
 * the summary figures and the elapsed time, then publishes a success state to the view model's
 * state flow. Any failure other than cancellation is logged, reported as a user-category metric,
 * and replaces the state with an error.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import org.lannodex.commons.metrics.Metrics
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale

class HistoryLoader(private val viewModel: ExerciseReportViewModel) {

    /**
     * Declared as an extension on CoroutineScope so the async blocks are children of the caller's
     * scope, and cancelling that scope cancels both.
     */
    suspend fun CoroutineScope.load() {
        val uiStateFlow = viewModel.stateFlow

        try {
            val startTime = System.currentTimeMillis()
            val dateFormatter = SimpleDateFormat("yyyy MMM", Locale.getDefault())
            val exercises = withContext(Dispatchers.IO) {
                viewModel.historyRepository.fetchExercises()
            }
            val eventsDeferred = async {
                ExerciseCollector(exercises, dateFormatter, null, 10).invokeSuspend(Unit) as Map<String, List<ExerciseEvent3>>
            }
            val summaryDeferred = async {
                HistoryRepository.loadSummary(exercises, null)
            }
            // Each await rethrows a failure from its block, so either computation failing lands in
            // the catch below.
            val summary = summaryDeferred.await()
            val events = eventsDeferred.await()

            // Wall-clock time covering the fetch and both computations.
            val loadDuration = System.currentTimeMillis() - startTime

            ExerciseReportViewModel.`logEvent$default`(viewModel,
                "History.Load", Metrics.Category.STATS,
                mapOf(
                    "totalExercises" to summary.total,
                    "longestStreak" to summary.longest,
                    "currentStreak" to summary.current,
                    "lastExercise" to summary.last.toString(),
                    "duration" to loadDuration
                ), 0
            )

            uiStateFlow.value =
                HistorySuccess(
                    exercises,
                    events,
                    summary,
                    false,
                    null
                )

            Log.i(
                "HistoryViewModel",
                "HistoryViewModel loadEvents finished"
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so a cancelled load is neither reported as a failure nor
            // turned into an error state.
            if (e is CancellationException) throw e
            Log.e("HistoryViewModel", "Error loading history", e)
            ExerciseReportViewModel.`logEvent$default`(viewModel,
                "History.Load.Failed", Metrics.Category.USER,
                Collections.singletonMap("error_message", e.message ?: "Unknown Error")
            , 0)

            uiStateFlow.value =
                HistoryError(R.error_loading_history)
        }
    }
}

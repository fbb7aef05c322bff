/*
 * Loads the default and custom exercise lists at the same time, logs a "Load" metric with their
 * sizes and the elapsed time, and may flag the rate prompt. It then publishes an
 * ExercisesLoadedState. Any failure other than cancellation is logged and replaced by
 * ExercisesErrorState.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.lannodex.commons.metrics.Metrics
import org.lannodex.planktimer.R

class LoadExercisesTask(
    val viewModel: ExerciseListViewModel,
    val shouldCheckRate: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val rateHelper = viewModel.rateHelper
        val state = viewModel.state
        try {
            val currentState = state.value
            // Only a state that is already loaded is replaced before loading; any other state
            // stays until the final result is set.
            if (currentState is ExercisesLoadedState) {
                state.value = ExercisesLoadedState.copy(currentState, null, 24)
            }
            
            val startTime = System.currentTimeMillis()
            
            // Both loads run as children of the given scope, and the order of the results follows
            // the order of the `async` calls. `awaitAll` throws if either load fails, which leads
            // to the error branch.
            val (defaultExercises, customExercises) = awaitAll(
                scope.async { PreloadTask(viewModel, 0).run() },
                scope.async { PreloadTask(viewModel, 1).run() }
            )
            
            // Because the loads run concurrently, this is the wall time for both together, not
            // their sum.
            val duration = System.currentTimeMillis() - startTime
            
            logEvent(
                "Load", 
                Metrics.Category.USER, 
                params = mapOf(
                    "default_exercises_count" to defaultExercises.size,
                    "custom_exercises_count" to customExercises.size,
                    "duration" to duration
                )
            )
            
            var showRateDialog = false
            // `shouldShowRate` is consulted only when `shouldCheckRate` is true.
            if (shouldCheckRate && rateHelper.shouldShowRate()) {
                showRateDialog = true
                // Remember that the rate prompt has been shown
                val editor = (rateHelper.store.preferences as SharedPreferences).edit()
                // The flag is written before the new state is published, so the prompt is recorded
                // as shown even though the dialog has not yet appeared.
                editor.putBoolean("RATE_SHOWED_KEY", true)
                editor.apply()
                logEvent("AutoPromptRate", Metrics.Category.USER)
            }
            
            state.value = ExercisesLoadedState(
                defaultExercises,
                customExercises,
                null,
                false,
                showRateDialog
            )
        } catch (e: Exception) {
            // Cancellation is rethrown so that a cancelled load ends the coroutine instead of
            // being shown as an error state.
            if (e is CancellationException) throw e
            android.util.Log.e("ExerciseListViewModel", "Failed to load exercises", e)
            logEvent(
                "Load.Failed",
                Metrics.Category.USER,
                value = e.message ?: "Unknown Error"
            )
            state.value = ExercisesErrorState(R.string.failed_to_load_exercise)
        }
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The stats load that ContinuationTask 5 launches in the history view model's scope: HistoryLoader
 * fills the view model's state. The continuation argument of the callers' form is not used.
 */
class StatsLoadTask(
    private val viewModel: ExerciseReportViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(HistoryLoader(viewModel)) { scope.load() }
}

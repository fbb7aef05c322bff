package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

/**
 * The history's reload, run on each refresh signal or change of the stored events (kind 5, the
 * view model's onEach action): HistoryLoader fills the view model's state. The continuation and
 * kind arguments of the callers' form are not used.
 */
class ReportCollector(
    @JvmField val viewModel: ExerciseReportViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) = coroutineScope { with(HistoryLoader(viewModel)) { load() } }
}

package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The stats load that ContinuationTask 5 launches in the history view model's scope: HistoryLoader's
 * load for the view model. HistoryLoader enters the build with the history job, which joins it here.
 */
class StatsLoadTask(private val viewModel: ExerciseStatsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TODO("HistoryLoader(viewModel).load(): the history job")
    }
}

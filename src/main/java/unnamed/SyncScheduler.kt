package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

/**
 * Asks for a sync run (log tag "SyncOrchestrator") on each of its triggers (a write to the exercise
 * or event store, a change of the account: ContinuationTask 9) and when the history is refreshed.
 * The run itself is startSync's (the sync service), only when sync is enabled and an account is
 * signed in.
 */
class SyncScheduler(
    @JvmField val syncEnabled: Boolean,
    private val conditions: SyncConditions,
    triggers: Array<Flow<*>>,
    private val startSync: () -> Unit,
) {
    init {
        @Suppress("UNCHECKED_CAST")
        merge(*triggers).map { }.onEach(ContinuationTask(this, null, 9) as suspend (Unit) -> Unit)
            .launchIn(CoroutineScope(Dispatchers.Default))
    }

    fun schedule() {
        if (syncEnabled && conditions.authenticated.invoke()) {
            startSync()
        }
    }

    companion object {
        /** The callers' defaults form: mask 3 leaves schedule's arguments at their defaults. */
        @JvmStatic
        fun schedule(scheduler: SyncScheduler, mask: Int) = scheduler.schedule()
    }
}

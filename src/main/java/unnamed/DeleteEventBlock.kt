package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend block that deletes one history event, run by `withContext(Dispatchers.IO, ...)`:
 * returns whether HistoryRepository.deleteEvent removed or marked it. The continuation and kind
 * arguments of the callers' form are not used (kind 0 is the delete).
 */
class DeleteEventBlock(
    @JvmField val repository: HistoryRepository,
    @JvmField val eventId: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = repository.deleteEvent(eventId)
}

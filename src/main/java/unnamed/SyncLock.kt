package unnamed

import kotlinx.coroutines.sync.Mutex

/** The one lock that keeps two sync runs of the sync service apart (ContinuationTask 10). */
object SyncLock {
    @JvmField
    val mutex = Mutex()
}

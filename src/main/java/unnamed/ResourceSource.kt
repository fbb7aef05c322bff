package unnamed

import java.util.Date

/**
 * One kind of synced data (exercises, events) as SyncWorker drives it: local changes pushed in
 * batches, then the server's changes pulled page by page, with the dates kept in sync_state.
 */
interface ResourceSource {
    fun name(): String

    fun nameRes(): Int

    fun batchSize(): Int

    /** When the last complete pull ended (the epoch when never). */
    suspend fun lastPullDate(): Date

    /** The server change time the next pull starts after (the epoch when never). */
    suspend fun pullSinceDate(): Date

    /** Fetches one page and stores its items locally. */
    suspend fun fetchPage(since: Date, offset: Int, limit: Int): SyncPage<*>

    /** Keeps the change time reached by the pages fetched so far. */
    suspend fun savePage(latest: Date)

    suspend fun recordPull(date: Date)

    suspend fun loadLocalChanges(): List<*>

    /** Sends one batch and marks its items synced. */
    suspend fun pushBatch(batch: List<*>)
}

/*
 * Keeps two resource sources in step with a remote by pushing local changes in batches and then
 * pulling remote changes page by page. Progress is reported and success or failure metrics are
 * logged along the way. runFullSync checks authentication and connectivity, uses an atomic flag to
 * block overlapping runs, and then syncs exercises before events. Each per-resource sync pushes
 * before it pulls, and it wraps the shared progress callback in ProgressRange objects so that each
 * step fills its own slice of the overall progress. Failures are logged and rethrown, so an error
 * in any step stops the remaining steps.
 */
package unnamed

import android.content.Context
import android.util.Log
import org.lannodex.commons.metrics.Metrics
import org.lannodex.planktimer.R
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

class SyncWorker(
    private val context: Context,
    exerciseSource: SecondTimeSource,
    eventSource: FirstTimeSource,
    private val isAuthenticated: StatusProvider,
    private val isConnected: StatusProvider,
) {
    /**
     * The constructor takes the concrete source types but stores them as ResourceSource, so that
     * pushChanges and pullChanges can handle either source.
     */
    private val exerciseSource: ResourceSource = exerciseSource
    private val eventSource: ResourceSource = eventSource
    /**
     * Stays true while runFullSync is between its start and its finally block.
     */
    private val syncing = AtomicBoolean(false)

    /**
     * Pages through remote changes from offset 0 until page.offset + page.count reaches the total
     * reported by the server. For example, with a total of 250 and pages of 100, it fetches
     * offsets 0, 100 and 200, and stops after the third page because 200 + 50 is not less than
     * 250.
     */
    suspend fun pullChanges(source: ResourceSource, reporter: ProgressRange) {
        val start = System.currentTimeMillis()
        var total = 0
        try {
            val lastPull = source.lastPullDate()
            // Skips the pull if lastPull is later than now minus 60,000 ms, which is one minute.
            if (lastPull.after(Date(System.currentTimeMillis() - (60 * 1000)))) {
                Log.i(
                    "SyncWorker",
                    "[SyncWorker] Last ${source.name()} pull was within the last 1 minute, skipping pull."
                )
                return
            }
            val since = source.pullSinceDate()
            Log.v("SyncWorker", "[SyncWorker] Pulling ${source.name()} updated since $since…")
            var offset = 0
            // Every page is requested with the same "since" date; only the offset advances.
            do {
                val page = source.fetchPage(since, offset, source.batchSize())
                // Falls back to the request's since date when the page carries no latest
                // timestamp.
                val currSinceDate = page.latest?.let { Date(it.toEpochMilli()) } ?: since
                Log.v(
                    "SyncWorker",
                    "[SyncWorker] Fetched ${source.name()} (offset: $offset, latest: $currSinceDate, total: ${page.total})"
                )
                // Runs after every page, so the saved date moves forward even if a later page
                // fails.
                source.savePage(currSinceDate)
                total = page.total
                if (total > 0) {
                    // The min stops the count from going above total. For example, offset 100,
                    // count 100 and total 250 give 200, which reports a fraction of 0.8.
                    val progress = min(page.offset + page.count, total)
                    val fraction = progress.toDouble() / total
                    reporter.invoke(
                        fraction,
                        context.getString(
                            R.string.syncing_template,
                            context.getString(source.nameRes()).lowercase(),
                            progress.toString(),
                            total.toString()
                        )
                    )
                } else {
                    // When total is 0, the loop condition 0 + 0 < 0 is false, so there is exactly
                    // one iteration.
                    reporter.invoke(1.0, context.getString(R.string.nothing_to_sync))
                }
                offset += page.count
            } while (page.offset + page.count < total)
            // This is reached only if every page succeeds, so a failed pull does not trigger the
            // one-minute skip on the next run.
            source.recordPull(Date())
            val analytics = App.instance.getMetrics()
            analytics.logMap(Metrics.Category.BACKGROUND, "Sync_Operation_Success", mapOf(
                "action" to "pull",
                "duration" to (System.currentTimeMillis() - start),
                "resource" to source.name(),
                "lastPullDate" to lastPull.time,
                "lastSyncTimestamp" to since.time,
                "totalItems" to total
            ))
        } catch (e: Exception) {
            Log.w("SyncWorker", "❌ [SyncWorker] Failed to fetch ${source.name()}", e)
            val analytics = App.instance.getMetrics()
            analytics.logMap(Metrics.Category.BACKGROUND, "Sync_Operation_Failed", mapOf(
                "action" to "pull",
                "resource" to source.name(),
                "error_message" to (e.message ?: e.javaClass.simpleName)
            ))
            throw e
        }
    }

    /**
     * Returns early, with no progress or metrics, when there are no local changes. Otherwise it
     * pushes the changes in order, in chunks of batchSize. For example, 250 items with a batch
     * size of 100 make 3 batches; after index 1 it reports 2/3 with min(200, 250) = 200 synced,
     * and after index 2 it reports min(300, 250) = 250.
     */
    suspend fun pushChanges(source: ResourceSource, reporter: ProgressRange) {
        val start = System.currentTimeMillis()

        val list = source.loadLocalChanges()
        if (list.isEmpty()) {
            Log.i("SyncWorker", "[SyncWorker] No ${source.name()} to sync.")
            return
        }
        val analytics = App.instance.getMetrics()
        analytics.logMap(Metrics.Category.BACKGROUND, "Sync_Operation_LoadedLocalData", mapOf(
            "action" to "push",
            "resource" to source.name(),
            "totalItems" to list.size,
            "duration" to (System.currentTimeMillis() - start)
        ))

        val batchSize: Int = source.batchSize()

        // chunked throws IllegalArgumentException if batchSize is not positive.
        val batches = list.chunked(batchSize)
        Log.i(
            "SyncWorker",
            "[SyncWorker] Found ${list.size} ${source.name()} to push, batches: ${batches.size}."
        )

        for ((idx, batch) in batches.withIndex()) {
            try {
                source.pushBatch(batch)

                val progress = (idx + 1).toDouble() / batches.size
                val syncedItems = min((idx + 1) * source.batchSize(), list.size)
                reporter.invoke(
                    progress,
                    context.getString(
                        R.string.uploading_template,
                        context.getString(source.nameRes()).lowercase(),
                        syncedItems.toString(),
                        list.size.toString()
                    )
                )
            } catch (e: Exception) {
                Log.w("SyncWorker", "❌ [SyncWorker] Failed to sync ${source.name()}", e)
                val failureAnalytics = App.instance.getMetrics()
                failureAnalytics.logMap(Metrics.Category.BACKGROUND, "Sync_Operation_Failed", mapOf(
                    "action" to "push",
                    "resource" to source.name(),
                    "batchIndex" to idx,
                    "batchSize" to batch.size,
                    "totalItems" to list.size,
                    "error_message" to (e.message ?: e.javaClass.simpleName)
                ))
                // Batches already pushed stay pushed, and the remaining batches are skipped.
                throw e
            }
        }

        val successAnalytics = App.instance.getMetrics()
        successAnalytics.logMap(Metrics.Category.BACKGROUND, "Sync_Operation_Success", mapOf(
            "action" to "push",
            "duration" to (System.currentTimeMillis() - start),
            "resource" to source.name(),
            "totalItems" to list.size
        ))
    }

    suspend fun runFullSync(progress: SyncProgressListener) {
        val authenticated = isAuthenticated.invoke()
        val connected = isConnected.invoke()
        // This check happens before the flag is set, so aborting leaves syncing untouched.
        if (!authenticated || !connected) {
            Log.i("SyncWorker", "[SyncWorker] Aborting sync: auth/offline")
            val analytics = App.instance.getMetrics()
            analytics.logMap(Metrics.Category.BACKGROUND, "Sync_Aborted", mapOf(
                "reason" to "auth/offline",
                "isAuthenticated" to authenticated.toString(),
                "isConnected" to connected.toString()
            ))
            return
        }

        // getAndSet returns the previous value atomically, so only the caller that finds it false
        // goes on.
        if (syncing.getAndSet(true)) {
            Log.i("SyncWorker", "[SyncWorker] Sync already in progress, skipping")
            return
        }
        try {
            Log.i("SyncWorker", "[SyncWorker] Starting sync…")
            syncExercises(progress)
            // 0.1 is where the exercise slice ends and the event slice begins.
            progress.invoke(0.1, null)

            syncEvents(progress)
            progress.invoke(1.0, null)

            Log.i("SyncWorker", "[SyncWorker] Full sync complete.")
        } finally {
            // The flag is reset even when a step throws, so a failure does not block later syncs.
            syncing.set(false)
        }
    }

    suspend fun syncEvents(progress: ProgressCallback) {
        Log.i("SyncWorker", "[SyncWorker] Starting events sync...")

        // The second and third ProgressRange arguments add up to the value reported next: 0.1 +
        // 0.45 = 0.55, and then 0.55 + 0.45 = 1.0.
        pushChanges(eventSource, ProgressRange(progress, 0.1, 0.45, null))
        progress.invoke(0.55, null)
        pullChanges(eventSource, ProgressRange(progress, 0.55, 0.45, null))
        progress.invoke(1.0, null)

        Log.i("SyncWorker", "[SyncWorker] All events synced.")
    }

    suspend fun syncExercises(progress: ProgressCallback) {
        Log.i("SyncWorker", "[SyncWorker] Starting exercise sync...")
        // Exercises take the first tenth of overall progress: 0.0 + 0.05 = 0.05, and then 0.05 +
        // 0.05 = 0.1.
        pushChanges(exerciseSource, ProgressRange(progress, 0.0, 0.05, null))
        progress.invoke(0.05, null)
        pullChanges(exerciseSource, ProgressRange(progress, 0.05, 0.05, null))
        progress.invoke(0.1, null)

        Log.i("SyncWorker", "[SyncWorker] All exercises synced.")
    }
}

package unnamed

import android.content.ContentValues
import org.lannodex.planktimer.R
import org.lannodex.planktimer.model.sync.SyncStatus
import org.lannodex.planktimer.model.sync.dao.`SyncStateStore$Key`
import java.util.Date

/**
 * The finished exercises as SyncWorker syncs them: unsynced events (deleted ones too) are pushed to
 * the backend's events ([source]), and its changes are stored back by uuid, marked synced.
 */
class FirstTimeSource @JvmOverloads constructor(
    @JvmField val source: InstantConverter,
    private val history: HistoryRepository,
    private val state: SyncState,
    private val batchSize: Int = 100,
) : ResourceSource {
    private val database = history.eventDatabase.database

    override fun name() = "events"

    override fun nameRes() = R.string.exercise_event

    override fun batchSize() = batchSize

    override suspend fun lastPullDate() = state.get(`SyncStateStore$Key`.LAST_EVENT_PULL_DATE) ?: Date(0)

    override suspend fun pullSinceDate() = state.get(`SyncStateStore$Key`.LAST_EVENT) ?: Date(0)

    override suspend fun savePage(latest: Date) = state.set(`SyncStateStore$Key`.LAST_EVENT, latest)

    override suspend fun recordPull(date: Date) = state.set(`SyncStateStore$Key`.LAST_EVENT_PULL_DATE, date)

    override suspend fun fetchPage(since: Date, offset: Int, limit: Int): SyncPage<*> {
        @Suppress("UNCHECKED_CAST")
        val page = processInstant(this)(since, offset, limit) as SyncPage<ExerciseEvent3>
        for (remote in page.items.orEmpty()) {
            val local = database.rawQuery("SELECT exercise_event_id, exercise_event_sync_status FROM exercise_events WHERE exercise_event_uuid = ?",
                arrayOf(remote.uuid.toString())).use { if (it.moveToFirst()) it.getLong(0) to it.getString(1) else null }
            // A local change not pushed yet wins; it goes up with the next push.
            if (local != null && local.second != SyncStatus.SYNCED.name) continue
            if (remote.syncStatus == SyncStatus.DELETED) {
                remove(remote)
            } else {
                // 1536: keeps version and updatedAt; sets the local id, SYNCED, the sync date and no error.
                history.eventDatabase.insertEvent(ExerciseEvent3.copy(remote, local?.first, 0, null, SyncStatus.SYNCED, Date(), null, 1536))
            }
        }
        return page
    }

    override suspend fun loadLocalChanges(): List<*> = history.unsyncedEvents()

    override suspend fun pushBatch(batch: List<*>) {
        val events = batch.map { it as ExerciseEvent3 }
        source.push(events)
        val values = ContentValues()
        values.put("exercise_event_sync_status", SyncStatus.SYNCED.name)
        values.put("exercise_event_sync_date", System.currentTimeMillis())
        for (event in events) {
            if (event.syncStatus == SyncStatus.DELETED) {
                // The server keeps the deletion now; the row itself can go.
                remove(event)
            } else {
                // An event changed while it was sent stays unsynced.
                database.update("exercise_events", values, "exercise_event_uuid = ? AND exercise_event_version = ?",
                    arrayOf(event.uuid.toString(), event.version.toString()))
            }
        }
    }

    private fun remove(event: ExerciseEvent3) {
        val uuid = arrayOf(event.uuid.toString())
        database.delete("exercise_event_step",
            "exercise_event_step_exercise_event_id IN (SELECT exercise_event_id FROM exercise_events WHERE exercise_event_uuid = ?)", uuid)
        database.delete("exercise_events", "exercise_event_uuid = ?", uuid)
    }
}

package unnamed

import android.content.ContentValues
import org.lannodex.planktimer.R
import org.lannodex.planktimer.model.sync.SyncStatus
import org.lannodex.planktimer.model.sync.dao.`SyncStateStore$Key`
import java.util.Date

/**
 * The exercises as SyncWorker syncs them: the store's unsynced exercises are pushed to the
 * backend's exercises ([source]), and its changes are stored back by uuid, marked synced.
 */
class SecondTimeSource @JvmOverloads constructor(
    @JvmField val source: FallbackInstantConverter,
    private val repository: ExerciseRepository,
    private val state: SyncState,
    private val batchSize: Int = 100,
) : ResourceSource {
    override fun name() = "exercises"

    override fun nameRes() = R.string.exercise

    override fun batchSize() = batchSize

    override suspend fun lastPullDate() = state.get(`SyncStateStore$Key`.LAST_EXERCISE_PULL_DATE) ?: Date(0)

    override suspend fun pullSinceDate() = state.get(`SyncStateStore$Key`.LAST_EXERCISE) ?: Date(0)

    override suspend fun savePage(latest: Date) = state.set(`SyncStateStore$Key`.LAST_EXERCISE, latest)

    override suspend fun recordPull(date: Date) = state.set(`SyncStateStore$Key`.LAST_EXERCISE_PULL_DATE, date)

    override suspend fun fetchPage(since: Date, offset: Int, limit: Int): SyncPage<*> {
        @Suppress("UNCHECKED_CAST")
        val page = processInstant(this)(since, offset, limit) as SyncPage<Exercise>
        for (remote in page.items.orEmpty()) {
            val local = repository.getExerciseByUuid(remote.uuid)
            // A local change not pushed yet wins; it goes up with the next push.
            if (local != null && local.syncStatus != SyncStatus.SYNCED) continue
            val synced = Exercise(local?.id, remote.uuid, remote.name, remote.steps, remote.duration, remote.version,
                remote.updatedAt ?: Date(), SyncStatus.SYNCED, Date(), null)
            if (local == null) repository.addExercise(synced) else repository.updateExercise(synced)
        }
        return page
    }

    override suspend fun loadLocalChanges(): List<*> = repository.unsyncedExercises

    override suspend fun pushBatch(batch: List<*>) {
        val exercises = batch.map { it as Exercise }
        source.push(exercises)
        val values = ContentValues()
        values.put("exercise_sync_status", SyncStatus.SYNCED.name)
        values.put("exercise_sync_date", System.currentTimeMillis())
        for (exercise in exercises) {
            // An exercise edited while it was sent stays unsynced.
            repository.writableDb.update("exercises", values, "exercise_uuid = ? AND exercise_updated_at = ?",
                arrayOf(exercise.uuid.toString(), exercise.updatedAt.time.toString()))
        }
    }
}

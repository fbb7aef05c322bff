/*
 * Tests SyncWorker's pull, push and full sync against two in-memory backends, one for exercises
 * and one for events, wired through SecondTimeSource and FirstTimeSource. The sources use the
 * app's real repositories and a SyncState over the app's database helper, so sync dates and
 * statuses persist between calls within a test. Backend records every query as "since@offset" and
 * every pushed batch. It throws on the calls whose count, from 1, is in failing, so a test can
 * break one page or batch and then retry.
 */
package org.lannodex.planktimer

import android.os.SystemClock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.lannodex.planktimer.model.exercise.StepType
import org.lannodex.planktimer.model.sync.SyncStatus
import org.lannodex.planktimer.model.sync.dao.`SyncStateStore$Key`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.Exercise
import unnamed.ExerciseDbHelper
import unnamed.ExerciseEvent3
import unnamed.ExerciseRepository
import unnamed.ExerciseStep
import unnamed.FallbackInstantConverter
import unnamed.FirstTimeSource
import unnamed.HistoryRepository
import unnamed.InstantConverter
import unnamed.SecondTimeSource
import unnamed.StepSettings
import unnamed.SyncPage
import unnamed.SyncState
import unnamed.SyncWorker
import java.io.IOException
import java.time.Instant
import java.util.Date
import java.util.UUID

/** SyncWorker's paging, batching, throttle and progress rules, against a backend held in memory. */
@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {
    /** A backend's pages as the stub serves them: changed after `since`, oldest change first. */
    class Backend<T> {
        /**
         * Each change is (change time in ms, item), kept oldest first.
         */
        val changes = mutableListOf<Pair<Long, T>>()
        val asked = mutableListOf<String>()
        val pushed = mutableListOf<List<T>>()
        /**
         * For page the count is the queries so far including this one; for push it is the
         * successful batches plus one. So setOf(2) breaks the second query or the second batch.
         */
        var failing = setOf<Int>()

        fun page(since: Instant?, offset: Int?, limit: Int?): SyncPage<T> {
            asked += "$since@$offset"
            if (asked.size in failing) throw IOException("server down")
            // since, offset and limit must be non-null here, and a change counts only when its
            // time is strictly later than since.
            val changed = changes.filter { it.first > since!!.toEpochMilli() }
            val page = changed.drop(offset!!).take(limit!!)
            // SyncPage gets the page's items, the offset, the number returned, the count of all
            // changes after since, and the newest change time on this page as an ISO-8601 string,
            // or null for an empty page.
            return SyncPage(page.map { it.second }, offset, page.size, changed.size,
                page.maxOfOrNull { it.first }?.let { Instant.ofEpochMilli(it).toString() })
        }

        fun push(items: List<T>) {
            if (pushed.size + 1 in failing) throw IOException("server down")
            pushed += items
        }
    }

    init {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the app's clock starts now, not in 1970
    }

    private val app = RuntimeEnvironment.getApplication() as PlankTimerApplication
    private val module = app.dependencies
    private val repository = module.exerciseRepository.value as ExerciseRepository
    private val history = module.historyRepository.value as HistoryRepository
    private val state = SyncState(module.exerciseDbHelper.value as ExerciseDbHelper)
    private val exercises = Backend<Exercise>()
    private val events = Backend<ExerciseEvent3>()
    /**
     * The final 2 is the page and batch size, as the offsets 0 and 2 and the batches of 2 below
     * show.
     */
    private val exerciseSource = SecondTimeSource(object : FallbackInstantConverter {
        override suspend fun query(since: Instant?, offset: Int?, limit: Int?) = exercises.page(since, offset, limit)
        override suspend fun push(exercises: List<Exercise>) = this@SyncRulesTest.exercises.push(exercises)
    }, repository, state, 2)
    private val eventSource = FirstTimeSource(object : InstantConverter {
        override suspend fun query(since: Instant?, offset: Int?, limit: Int?) = events.page(since, offset, limit)
        override suspend fun push(events: List<ExerciseEvent3>) = this@SyncRulesTest.events.push(events)
    }, history, state, 2)
    private var signedIn = true
    /**
     * Flipping signedIn lets a test run a full sync without an account; the other condition is
     * always true.
     */
    private val worker = SyncWorker(app, exerciseSource, eventSource, { signedIn }, { true })

    /**
     * One 30 s countdown step on setting 1; the default NEW status is what unsyncedExercises picks
     * up.
     */
    private fun exercise(name: String, status: SyncStatus = SyncStatus.NEW) = Exercise(null, UUID.randomUUID(), name,
        listOf(ExerciseStep(0, StepSettings(1), 30000, StepType.COUNTDOWN)), 30000, 0, Date(1000), status, null, null)

    /**
     * Pairs of name and sync status for every stored exercise, for membership checks.
     */
    private fun stored() = repository.allExercises.map { (it as Exercise).name to (it as Exercise).syncStatus }

    @Test
    fun pullsEveryPageFromTheSameDateKeepsThePageDatesAndIsThrottledAfterwards() = runBlocking {
        // Five changes dated 1 s to 5 s; with pages of 2 the first pull reads changes 1 and 2,
        // then fails on the second page.
        for (i in 1..5) exercises.changes += 1000L * i to exercise("Server $i")
        exercises.failing = setOf(2)

        // The second page fails: the first page's items and date stay, the pull is not recorded.
        try {
            worker.pullChanges(exerciseSource, unnamed.ProgressRange({ _, _ -> }, 0.0, 1.0, null))
            fail("the failed page is rethrown")
        } catch (expected: IOException) {
        }
        // 2000 ms is the newest change of the one page applied.
        assertEquals(Date(2000), state.get(`SyncStateStore$Key`.LAST_EXERCISE))
        assertEquals(null, state.get(`SyncStateStore$Key`.LAST_EXERCISE_PULL_DATE))

        // The next pull starts after that date; every page asks with it, only the offset moves.
        exercises.failing = setOf()
        worker.pullChanges(exerciseSource, unnamed.ProgressRange({ _, _ -> }, 0.0, 1.0, null))
        // The first two queries are the failed pull's, from the epoch. The retry starts after 2 s
        // and reads changes 3 and 4 at offset 0, then change 5 at offset 2.
        assertEquals(listOf("1970-01-01T00:00:00Z@0", "1970-01-01T00:00:00Z@2",
            "1970-01-01T00:00:02Z@0", "1970-01-01T00:00:02Z@2"), exercises.asked)
        assertEquals(Date(5000), state.get(`SyncStateStore$Key`.LAST_EXERCISE))
        assertTrue((1..5).all { ("Server $it" to SyncStatus.SYNCED) in stored() })

        // Within a minute of a complete pull, nothing is asked; after it, the pull starts after the saved date.
        worker.pullChanges(exerciseSource, unnamed.ProgressRange({ _, _ -> }, 0.0, 1.0, null))
        // Still 4 queries, so the throttled pull asked nothing.
        assertEquals(4, exercises.asked.size)
        // Backdating the last pull by 61 s puts it past the one-minute window.
        state.set(`SyncStateStore$Key`.LAST_EXERCISE_PULL_DATE, Date(System.currentTimeMillis() - 61_000))
        worker.pullChanges(exerciseSource, unnamed.ProgressRange({ _, _ -> }, 0.0, 1.0, null))
        // The query starts after 5 s, the newest change saved by the completed pull.
        assertEquals("1970-01-01T00:00:05Z@0", exercises.asked.last())
    }

    @Test
    fun pushesInBatchesMarksOnlyWhatWasSentAndALocalChangeWinsOverThePull() = runBlocking {
        // addExercise returns the stored exercise; its uuid is reused by the server change below.
        val mine = repository.addExercise(exercise("Mine"))
        repository.addExercise(exercise("Mine too"))
        // The two default exercises are new as well: four to send, batches of 2, the second fails.
        exercises.failing = setOf(2)
        try {
            worker.pushChanges(exerciseSource, unnamed.ProgressRange({ _, _ -> }, 0.0, 1.0, null))
            fail("the failed batch is rethrown")
        } catch (expected: IOException) {
        }
        // Only the first batch of 2 got through, so the two exercises of the failed batch stay
        // unsynced.
        assertEquals(1, exercises.pushed.size)
        assertEquals(2, repository.unsyncedExercises.size)

        // The server renamed "Mine" meanwhile; the local exercise is not sent yet, so the pull leaves it.
        exercises.failing = setOf()
        exercises.changes += 1000L to Exercise(null, mine.uuid, "Renamed on the server", mine.steps, 30000, 1,
            Date(2000), SyncStatus.SYNCED, null, null)
        worker.pullChanges(exerciseSource, unnamed.ProgressRange({ _, _ -> }, 0.0, 1.0, null))
        assertTrue(("Mine" to SyncStatus.NEW) in stored())

        // The next push sends only what the failed one left.
        worker.pushChanges(exerciseSource, unnamed.ProgressRange({ _, _ -> }, 0.0, 1.0, null))
        // One earlier batch plus one now for the two left: nothing already sent goes again.
        assertEquals(listOf(2, 2), exercises.pushed.map { it.size })
        assertEquals(listOf<Any>(), repository.unsyncedExercises)
    }

    @Test
    fun aFullSyncReportsProgressForwardOnlyAndNeedsAnAccount() = runBlocking {
        fun event(status: SyncStatus) = ExerciseEvent3(null, UUID.randomUUID(), Date(1000), 30000, 0, 30000, "Mine",
            UUID.randomUUID(), listOf<Any>(), 0, Date(1000), status, null, null)
        // Three unsent local events and one server event: the push goes in batches of 2 and 1, and
        // the history ends with all four.
        repeat(3) { history.saveEvent(event(SyncStatus.NEW)) }
        events.changes += 1000L to event(SyncStatus.SYNCED)

        signedIn = false
        worker.runFullSync { _, _ -> }
        // Signed out, the full sync neither queries nor pushes anything.
        assertEquals(listOf<Any>(), exercises.asked + exercises.pushed)

        signedIn = true
        val reported = mutableListOf<Double>()
        worker.runFullSync { fraction, _ -> reported += fraction }
        // Sorting leaves the list unchanged only if each reported fraction is at least the one
        // before it.
        assertEquals(reported.sorted(), reported)
        // The last report is exactly 1.0, compared with a delta of 0.
        assertEquals(1.0, reported.last(), 0.0)
        assertEquals(listOf(2, 1), events.pushed.map { it.size })
        assertEquals(4, history.fetchExercises().size)
    }
}

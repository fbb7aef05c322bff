/*
 * Checks the app's sync service end to end against a stub backend, after pointing the app's API
 * setting at that backend and signing in. The helper sync() starts SyncService and polls until it
 * stops itself. The helper failures() reads the posted notifications to see whether a run reported
 * an error. The single test makes data locally and seeds data on the server. It then checks four
 * things in order: both sides exchange data, a repeat run sends nothing, a run with the server
 * down posts a failure, and a run after the server returns catches up.
 */
package org.lannodex.planktimer

import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import backend.StubBackend
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.lannodex.planktimer.activities.exercise.`StepStatus$State`
import org.lannodex.planktimer.model.exercise.StepType
import org.lannodex.planktimer.model.sync.SyncStatus
import org.lannodex.planktimer.system.sync.fgService.SyncService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AuthManager
import unnamed.Exercise
import unnamed.ExerciseEvent3
import unnamed.ExerciseRepository
import unnamed.ExerciseStep
import unnamed.HistoryRepository
import unnamed.PreferenceStore
import unnamed.StepRecord
import unnamed.StepSettings
import java.util.Date
import java.util.UUID

/** Sync through the sync service against the stub backend, signed in to a test account. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    /**
     * Init blocks and property initializers run in source order, so the fake clock is set before
     * the Application is fetched and before the backend starts.
     */
    init {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis()) // the app's clock starts now, not in 1970
    }

    private val app = RuntimeEnvironment.getApplication() as PlankTimerApplication
    private val backend = StubBackend(0, 15 * 60 * 1000L).also { it.start() }

    @After
    fun stopBackend() = backend.stop()

    private fun sync() {
        // Start id 1 is passed to startCommand. The loop below sleeps 25 ms per check for at most
        // 200 checks, about 5 s in all. Once the service has stopped itself, the remaining
        // iterations return without sleeping.
        val service = Robolectric.buildService(SyncService::class.java).create().startCommand(0, 1).get()
        for (i in 0 until 200) if (!shadowOf(service).isStoppedBySelf) Thread.sleep(25)
    }

    /**
     * Reads the text extra of every posted notification and keeps those starting with "Sync
     * failed", so an empty list means no run reported an error.
     */
    private fun failures() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        .map { it.extras.getCharSequence("android.text").toString() }.filter { it.startsWith("Sync failed") }

    @Test
    fun pushesWhatIsMadeHerePullsWhatTheServerGotAndSendsNothingTwice() {
        // commit() writes the custom endpoint synchronously, before any sync reads it.
        PreferenceStore(app).prefs.edit().putString(app.getString(R.string.api_environment_key), "CUSTOM")
            .putString(app.getString(R.string.custom_api_endpoint_key), backend.baseUrl()).commit()
        val deps = app.dependencies
        // runBlocking waits for the login to finish, so the account exists before the first sync.
        runBlocking { (deps.authManager.value as AuthManager).completeLogin("someone@example.com") }
        val repository = deps.exerciseRepository.value as ExerciseRepository
        val mine = repository.addExercise(Exercise(null, UUID.randomUUID(), "Morning plank",
            listOf(ExerciseStep(0, StepSettings(1), 45000, StepType.COUNTDOWN)), 45000, 0, Date(), SyncStatus.NEW, null, null))
        (deps.historyRepository.value as HistoryRepository).saveEvent(ExerciseEvent3(null, Date(), 45000, 0, 45000,
            "Morning plank", mine.uuid, listOf(StepRecord(StepSettings(1), 45000, 45000, 0, Date(), StepType.COUNTDOWN,
                `StepStatus$State`.FINISHED)), 0, null, 15875))
        // The server holds one exercise the app has never seen, which the first sync should pull.
        backend.put("exercises", JsonParser.parseString("""[{"uuid":"${UUID.randomUUID()}","name":"From the server",
            "steps":[{"settings":{"id":2},"duration":60000,"type":"COUNTDOWN"}],"duration":60000}]""").asJsonArray)

        sync()
        // This is the first user the backend knows, the account signed in above.
        val user = backend.userIds()[0]
        assertTrue(backend.items(user, "exercises").any { it["name"].asString == "Morning plank" })
        assertEquals(1, backend.items(user, "events").size)
        val names = repository.allExercises.map { (it as Exercise).name to (it as Exercise).syncStatus }
        assertTrue(("From the server" to SyncStatus.SYNCED) in names)
        assertEquals(listOf(SyncStatus.SYNCED), (deps.historyRepository.value as HistoryRepository).fetchExercises().map { it.syncStatus })
        assertEquals(listOf<Any>(), failures())

        // Nothing changed since: the second sync sends nothing, so no item gets a new server time.
        val times = backend.items(user, "exercises").map { it["serverUpdatedAt"].asLong }
        sync()
        assertEquals(times, backend.items(user, "exercises").map { it["serverUpdatedAt"].asLong })

        // With the server stopped the run fails and says so; the next one, with the server back, catches up.
        backend.stop()
        repository.addExercise(Exercise(null, UUID.randomUUID(), "Evening plank", mine.steps, 45000, 0, Date(),
            SyncStatus.NEW, null, null))
        sync()
        // The outage should produce exactly one failure notification.
        assertEquals(1, failures().size)
        backend.up()
        sync()
        assertTrue(backend.items(user, "exercises").any { it["name"].asString == "Evening plank" })
        // The successful run is expected to leave no failure notification behind.
        assertEquals(listOf<Any>(), failures())
    }
}

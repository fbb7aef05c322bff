package unnamed

import android.os.Handler
import android.util.Log
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.lannodex.commons.metrics.Metrics
import kotlin.time.Duration

/**
 * The timer screen's view model. It holds the screen state (loading, error, or the running exercise
 * with its countdowns and gap settings), the step timer controller, the countdown before the first
 * step and the sound player. Its actions are ActionDispatcher 4-7 and ActionHandlerLambda 5-6; the
 * step timer reports through ExerciseTracker; SaveExerciseEventCoroutine saves a finished run.
 */
class ExerciseViewModel(
    @JvmField val store: PreferenceStore?,
    @JvmField val exerciseRepository: HistoryRepository?
) : ViewModel() {
    @JvmField
    val state: MutableStateFlow<ExerciseUiState> = MutableStateFlow(LoadingState.INSTANCE)

    @JvmField
    var stepController: StepTimerController? = null

    /** The countdown before the first step; null when none runs. */
    @JvmField
    var countdownTimer: CountdownTimer? = null

    @JvmField
    var soundPlayer: SoundPlayer? = null

    @JvmField
    var countdownSource: CountdownSource? = null

    /** String resources of errors to show; tryEmit never suspends. */
    @JvmField
    val errorMessages: MutableSharedFlow<Int> = MutableSharedFlow(extraBufferCapacity = 1)

    /**
     * Loads the exercise of the timer route: the screen shows it not started, with the gap settings
     * of the preferences (off, 3 s unless set), and its step timer controller reports to ExerciseTracker;
     * an id that is not stored shows exercise_not_found.
     */
    fun load(exerciseId: Long, exercises: ExerciseRepository) = viewModelScope.launch {
        val exercise = try {
            withContext(Dispatchers.IO) { exercises.getExercise(exerciseId) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("ExerciseViewModel", "Loading exercise $exerciseId failed", e)
            state.value = ErrorState(e.localizedMessage)
            return@launch
        }
        if (exercise == null) {
            state.value = ErrorState(store?.getStringRes(R.exercise_not_found))
            return@launch
        }
        val gapEnabled = store?.let { it.prefs.getBoolean(it.getStringRes(R.gap_enabled_key), false) } ?: false
        val gapSeconds = store?.let { it.prefs.getInt(it.getStringRes(R.gap_duration_key), 3) } ?: 3
        val gapConfig = GapConfig(gapSeconds * 1000L, gapEnabled)
        // An exercise without steps shows as such (ExerciseItemRow's no_steps) and has nothing to run.
        if (exercise.steps.isNotEmpty()) {
            stepController = StepTimerController(exercise, ExerciseTracker(this@ExerciseViewModel), gapConfig, Handler(Looper.getMainLooper()))
        }
        state.value = ExerciseState(ExerciseEvent2(exercise), null, null, gapConfig, false)
    }

    /** The gap turned on or off before the start: the step timer controller takes it; a started one keeps its own. */
    fun useGap(enabled: Boolean) {
        val controller = stepController ?: return
        if (controller.stepStates == null) {
            val gapConfig = GapConfig(controller.settings.durationMillis, enabled)
            stepController = StepTimerController(controller.workout, controller.host, gapConfig, controller.clock)
        }
    }

    /** The timer screen is gone: its timers stop without saving. */
    override fun onCleared() {
        countdownTimer?.stop()
        stepController?.destroy()
    }

    fun logEvent(name: String, category: Metrics.Category = Metrics.Category.USER, label: String? = null,
                 params: Map<String, Any?> = emptyMap()) = logLabeled(name, category, label, params)

    /** Starts the countdown before the first step; the step timer starts when it ends. */
    @JvmName("startCountdown")
    fun startCountdown(duration: Duration) {
        val current = state.value as? ExerciseState ?: return
        val countdown = Countdown(System.currentTimeMillis(), duration.inWholeMilliseconds, 0L)
        state.value = ExerciseState.`copy$default`(current, null, countdown, null, null, false, 29)
        countdownTimer?.stop()
        countdownTimer = CountdownTimer(countdown.duration) { finishCountdown() }
    }

    /** Sets the time left of the running countdown before the first step to [remaining]. */
    @JvmName("addTime")
    fun addTime(remaining: Duration) {
        val current = state.value as? ExerciseState ?: return
        val countdown = current.initialCountdown ?: return
        val startTime = countdown.startTime ?: return
        val left = remaining.inWholeMilliseconds
        val extraTime = System.currentTimeMillis() + left - startTime - countdown.duration
        val updated = Countdown(startTime, countdown.duration, extraTime)
        state.value = ExerciseState.`copy$default`(current, null, updated, null, null, false, 29)
        countdownTimer?.stop()
        countdownTimer = CountdownTimer(left.coerceAtLeast(0L)) { finishCountdown() }
    }

    private fun finishCountdown() {
        countdownTimer = null
        val current = state.value as? ExerciseState ?: return
        state.value = ExerciseState.`copy$default`(current, null, null, null, null, false, 29)
        stepController?.start()
    }

    /** Keeps the gap settings (on or off, seconds) as the preferences the settings screen shows. */
    fun persistSettings(exercise: Exercise, gapConfig: GapConfig) {
        val preferences = store ?: return
        preferences.prefs.edit()
            .putBoolean(preferences.getStringRes(R.gap_enabled_key), gapConfig.enabled)
            .putInt(preferences.getStringRes(R.gap_duration_key), (gapConfig.durationMillis / 1000L).toInt())
            .apply()
    }

    companion object {
        /** The callers' defaults form of [logEvent]: a set bit 2, 4 or 8 leaves category, label or params at the default. */
        @JvmStatic
        @JvmName("track\$default")
        fun trackDefault(@Suppress("UNUSED_PARAMETER") viewModel: ExerciseViewModel, name: String, category: Metrics.Category?, label: String?,
                         params: Map<String, Any?>?, mask: Int) =
            logLabeledDefaults(name, category, label, params, mask)

        /** The running exercise's id, name and current step, for analytics. */
        @JvmStatic
        fun eventParameters(viewModel: ExerciseViewModel, event: ExerciseEvent2): Map<String, Any?> = mapOf(
            "exerciseId" to event.exercise.id.toString(),
            "exerciseName" to event.exercise.name,
            "currentStep" to event.currentIndex
        )
    }
}

package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.lannodex.planktimer.activities.exercise.`StepStatus$State` as StepState
import org.lannodex.planktimer.activities.exercise.TimerControlEvent
import kotlin.coroutines.Continuation

// The timer screen's remembered lambdas and effect blocks (ExerciseUiHelpers), written from their
// construction sites. The kind each takes is the one its
// single caller passes.

/** A timer button's click: tag 9 Start, 5 Pause, 6 Continue, 7 Stop, 8 Next (TimerControls' order). */
class ItemAction(private val onTimerControlEvent: (TimerControlEvent) -> Unit, private val tag: Int) : () -> Unit {
    override fun invoke() = onTimerControlEvent(when (tag) {
        9 -> TimerControlEvent.Start
        5 -> TimerControlEvent.Pause
        6 -> TimerControlEvent.Continue
        7 -> TimerControlEvent.Stop
        else -> TimerControlEvent.Next
    })
}

/** Kind 8: the settings button's click opens the gap setting. */
class ClickLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}

/** Kind 18: the stop dialog's Stop closes it and stops the exercise (the view model's onTimerControlEvent). */
class DismissEventLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val viewModel: ExerciseViewModel,
                         private val dialogShown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        dialogShown.value = false
        ActionHandlerLambda(1, viewModel, ExerciseViewModel::class.java, "onTimerControlEvent",
            "onTimerControlEvent(Lorg/lannodex/planktimer/activities/exercise/TimerControlEvent;)V", 0, 0, 5)
            .invoke(TimerControlEvent.Stop)
    }
}

/** Kind 0: back on the timer screen opens the stop dialog, or closes it when it is open. */
class GapLambda(private val status: StepState?, @Suppress("UNUSED_PARAMETER") viewModel: ExerciseViewModel,
                private val dialogShown: MutableState<Boolean>, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        dialogShown.value = !dialogShown.value && status != StepState.NOT_STARTED
    }
}

/** Kind 12: when the timer screen leaves, no step counts as started any more. */
class DismissAction(private val holder: StepStatusHolder, @Suppress("UNUSED_PARAMETER") kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope) = object : DisposableEffectResult {
        override fun dispose() {
            holder.startedState.value = false
        }
    }
}

/** Kind 17: the screen stays on while a step runs. */
class StatusIconLambda(@Suppress("UNUSED_PARAMETER") kind: Int, private val context: Context, private val state: StepState?) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        var current: Context? = context
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        val window = (current as? Activity)?.window
        if (state == StepState.RUNNING) {
            window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        return object : DisposableEffectResult {
            override fun dispose() {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}

/** Kind 0: the view model gets its sound player, which needs the screen's context, when the sound setting is on (the default). */
class ExerciseStepLambda(private val viewModel: ExerciseViewModel, private val context: Context,
                         @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = viewModel.store
        val soundOn = store == null || store.prefs.getBoolean(store.getStringRes(R.enable_sound_in_exercise_key), true)
        if (viewModel.soundPlayer == null && soundOn) {
            viewModel.soundPlayer = SoundPlayer(context)
        }
    }
}

/** Kind 4: the loading timer screen is logged as a screen view. */
class TrackerEffect(private val tracker: Analytics, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
                    @Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = tracker.logScreenView("Exercise.Loading")
}

/**
 * Kind 2: the timer screen is logged as a screen view for each exercise and step state; the stop
 * dialog closes once no step is running or paused.
 */
class StepEffectLambda(private val tracker: Analytics, private val exerciseName: String, private val status: StepState?,
                       @Suppress("UNUSED_PARAMETER") viewModel: ExerciseViewModel, private val dialogShown: MutableState<Boolean>,
                       @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.logScreenView("Exercise")
        if (status != StepState.RUNNING && status != StepState.PAUSED) {
            dialogShown.value = false
        }
    }
}

/** Kind 2: the app-wide countdown controls get the countdown's skip and add-time actions. */
class CountdownLambda(private val appState: AppStateHolder, private val onSkip: () -> Unit, private val onAddTime: () -> Unit,
                      @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appState.onSkip = onSkip
        appState.onAddTime = onAddTime
    }
}

/**
 * The app-wide countdown controls follow the countdown: kind 0 (a countdown starts or ends) raises
 * or lowers them, kind 1 (time added) gives them the new end.
 */
class CountdownEffect(private val appState: AppStateHolder, private val countdown: Countdown?,
                      @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        appState.countdown.value = countdown
        if (kind == 0) {
            appState.state.value = countdown != null
        }
    }
}

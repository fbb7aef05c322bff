package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import org.lannodex.planktimer.activities.exercise.`StepStatus$State` as StepState
import org.lannodex.planktimer.activities.exercise.compose.ControlsState
import org.lannodex.planktimer.R as Res

// The timer screen's own small composables and helpers that ExerciseUiHelpers calls under these
// names: material3 widgets with the colours as packed longs.

/** The current time in milliseconds, renewed every 200 ms until [endMillis]. */
@Composable
private fun clockUntil(endMillis: Long): Long {
    val now by produceState(System.currentTimeMillis(), endMillis) {
        while (value < endMillis) {
            delay(200)
            value = System.currentTimeMillis()
        }
    }
    return now
}

/** The time left until [endMillis], printed by [format] (DurationFormatter.format by default). */
object TimerText {
    @JvmStatic
    @Composable
    fun countdown(endMillis: Long, color: Long, style: TextStyle, format: ((Long) -> String)? = null, modifier: Modifier? = null) {
        val left = (endMillis - clockUntil(endMillis)).coerceAtLeast(0L)
        Text((format ?: DurationFormatter::format)(left), modifier ?: Modifier, Color(color.toULong()), style = style)
    }
}

/** A ring that empties from [startMillis] to [endMillis], with the seconds left inside. */
object ProgressBars {
    @JvmStatic
    @Composable
    fun countdownBar(startMillis: Long, endMillis: Long, modifier: Modifier, color: Long, trackColor: Long, backgroundColor: Long) {
        val left = (endMillis - clockUntil(endMillis)).coerceAtLeast(0L)
        val total = (endMillis - startMillis).coerceAtLeast(1L)
        Box(modifier.background(Color(backgroundColor.toULong()), CircleShape), contentAlignment = Alignment.Center) {
            CircularProgressIndicator({ left.toFloat() / total }, Modifier.fillMaxSize(), Color(color.toULong()),
                trackColor = Color(trackColor.toULong()))
            Text(((left + 999) / 1000).toString(), color = Color(color.toULong()))
        }
    }
}

/** The exercise's steps, the current one in bold, each with its position and time. */
object Closeables {
    @JvmStatic
    @Composable
    fun stepList(steps: List<StepStatus>, currentIndex: Int, modifier: Modifier) {
        LazyColumn(modifier) {
            itemsIndexed(steps) { index, status ->
                val weight = if (index == currentIndex) FontWeight.Bold else FontWeight.Normal
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), Arrangement.SpaceBetween) {
                    Text(stringResource(status.step.info.titleRes), fontWeight = weight)
                    Text(when (status.state) {
                        StepState.SKIPPED -> stringResource(Res.string.skipped)
                        StepState.FINISHED -> stringResource(Res.string.timer_finished_value)
                        else -> DurationFormatter.format(status.step.duration - status.elapsedMillis)
                    }, fontWeight = weight)
                }
            }
        }
    }
}

/**
 * The timer's buttons: Start when idle; Pause (or Continue when paused), Stop and Next (Finish on
 * the last step) once started. Start, Pause, Continue and Stop (the timer cancel text) draw their
 * labels with ScreenContentLambda 25, 26, 27 and its default.
 */
object TimerControls {
    @JvmStatic
    @Composable
    fun controls(onStart: () -> Unit, onPause: () -> Unit, onContinue: () -> Unit, onStop: () -> Unit, onNext: () -> Unit,
                 isLastStep: Boolean, state: ControlsState, modifier: Modifier) {
        // The state's case as the switch map numbers it: 1 IDLE, 2 RUNNING, 3 PAUSED.
        val case = ControlsStateSwitchMap.`$SwitchMap$org$exercisetimer$planktimer$activities$exercise$compose$ControlsState`[state.ordinal]
        Row(modifier, Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), Alignment.CenterVertically) {
            if (case == 1) {
                timerButton(onStart, 25)
            } else {
                if (case == 3) timerButton(onContinue, 27) else timerButton(onPause, 26)
                timerButton(onStop, 28)
                TextButton(onNext) {
                    Text(stringResource(if (isLastStep) Res.string.timer_finish_button_text else Res.string.timer_next_button_text))
                }
            }
        }
    }

    @Composable
    private fun timerButton(onClick: () -> Unit, label: Int) {
        Box(Modifier.size(80.dp).background(MaterialTheme.colorScheme.primary, CircleShape).clickable(onClick = onClick),
            contentAlignment = Alignment.Center) {
            ScreenContentLambda(label).invoke(this, currentComposer, 0)
        }
    }
}

/** The gap setting's dialog: turns the gap between steps on or off. */
object GapDialog {
    @JvmStatic
    @Composable
    fun show(enabled: Boolean, durationMillis: Long, onEnabledChange: (Boolean) -> Unit, onDismiss: () -> Unit) {
        AlertDialog(
            onDismissRequest = onDismiss,
            title = { Text(stringResource(Res.string.enable_gap_title)) },
            text = {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(stringResource(Res.string.enable_gap_summary), Modifier.weight(1f))
                        Switch(enabled, onEnabledChange)
                    }
                    Text(stringResource(Res.string.gap_between_steps_format, DurationFormatter.format(durationMillis)))
                }
            },
            confirmButton = { TextButton(onDismiss) { Text(stringResource(Res.string.ok)) } }
        )
    }
}

/** The stop dialog: Stop calls [onConfirm], Continue or a dismiss [onCancel]. */
object DialogHelper {
    @JvmStatic
    @Composable
    fun confirm(onConfirm: () -> Unit, onCancel: () -> Unit, modifier: Modifier?) {
        AlertDialog(
            onDismissRequest = onCancel,
            confirmButton = { TextButton(onConfirm) { Text(stringResource(Res.string.stop_dialog_positive)) } },
            modifier = modifier ?: Modifier,
            dismissButton = { TextButton(onCancel) { Text(stringResource(Res.string.stop_dialog_negative)) } },
            title = { Text(stringResource(Res.string.stop_dialog_title)) },
            text = { Text(stringResource(Res.string.stop_dialog_message)) }
        )
    }
}

/** A darker shade of a packed colour (half way to black), for the timer's header. */
object ColorMath {
    @JvmStatic
    fun shade(color: Long): Long = lerp(Color(color.toULong()), Color.Black, 0.5f).value.toLong()
}

/**
 * The check newer Compose runs on a reused layout node (ComposeUiNode.ApplyOnDeactivatedNodeAssertion);
 * Compose 1.8 has none, so there is nothing to apply.
 */
object ComposeNodeFactory {
    @JvmField
    val ApplyInit: (Any?) -> Unit = {}
}

/*
 * Shows the pre-step countdown as a dimmed full-screen layer with a circular progress bar and Skip
 * and add-time buttons. It reads the countdown, flag and actions from AppStateLocal and the
 * started flag from StepStatusLocal on each composition, so it disappears once any of them
 * changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The countdown before the first step, over the whole app while the app-wide AppStateHolder raises
 * it (the timer screen's CountdownControls hand it the countdown and its Skip and +10 seconds
 * actions, ActionDispatcher 6 and 7) until a step has started (StepStatusHolder, set by
 * ExerciseCollector 9).
 */
@Composable
fun CountdownOverlay() {
    val appState = AppStateLocal.current.current
    val countdown = appState.countdown.value
    val start = countdown?.startTime
    val stepStarted = StepStatusLocal.current.current.startedState.value
    // It draws nothing unless the flag is raised, no step has started and a countdown with a
    // non-null boxed startTime exists.
    if (!appState.state.value || stepStarted || countdown == null || start == null) return
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.75f)).clickable(enabled = false) {}, Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
            // The bar ends where Countdown.remainingMillis reaches zero: a start of 1000 with
            // duration 10000 and extraTime 10000 ends at 21000.
            ProgressBars.countdownBar(start, start + countdown.duration + countdown.extraTime, Modifier.size(160.dp),
                Color.White.value.toLong(), MaterialTheme.colorScheme.primary.value.toLong(), Color.Transparent.value.toLong())
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Either action may be null, and then its button does nothing when pressed.
                Button({ appState.onSkip?.invoke() }) { Text(stringResource(R.timer_skip_button_text)) }
                Button({ appState.onAddTime?.invoke() }) { Box { ScreenContentLambda(7).invoke(this, currentComposer, 0) } }
            }
        }
    }
}

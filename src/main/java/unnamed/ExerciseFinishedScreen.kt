/*
 * Renders the finished screen from the tracker's state flow: a spinner while loading, an error
 * string on failure, or the loaded event's details and optional summary. A launched effect keyed
 * on the route runs ContinuationTask with code 3, and the Done button is drawn in every state and
 * calls the dispatcher remembered for the tracker.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import kotlinx.coroutines.CoroutineScope
import org.lannodex.planktimer.activities.finished.FinishedType

/**
 * The finished screen, from what ExerciseFinishedLoader gives: the
 * exercise, when it finished, its time and its steps, and the summary as of that day; Done is
 * ActionDispatcher 2. Its screen view is logged by ContinuationTask 3.
 */
@Composable
fun ExerciseFinishedScreen(tracker: ExerciseFinishedTracker, route: ExerciseFinished, modifier: Modifier) {
    // collectAsState recomposes whenever the tracker publishes a new FinishedState, starting from
    // FinishedLoading.
    val state by tracker.state.collectAsState()
    // The cast lets the ContinuationTask object serve as the effect's block; because the key is
    // the route, the effect is cancelled and relaunched only when a different route arrives, not
    // on each recomposition.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(route, ContinuationTask(route, null, 3) as suspend CoroutineScope.() -> Unit)
    // Keyed on the tracker, remember keeps one dispatcher across recompositions instead of
    // building a new Done callback each time.
    val onDone = remember(tracker) { ActionDispatcher(0, tracker, ExerciseFinishedTracker::class.java, "onDone", "onDone()V", 0, 0, 2) }
    Column(modifier.padding(16.dp).verticalScroll(rememberScrollState()), Arrangement.spacedBy(8.dp), Alignment.CenterHorizontally) {
        when (val current = state) {
            FinishedLoading -> CircularProgressIndicator()
            is FinishedFailed -> Text(stringResource(current.message))
            is FinishedLoaded -> {
                val event = current.event
                // The congratulation lines appear only for an exercise just run
                // (FinishedType.CURRENT), not for one opened from the history.
                if (current.finishedType == FinishedType.CURRENT) {
                    Text(stringResource(R.congratulations), style = MaterialTheme.typography.headlineMedium)
                    Text(stringResource(R.you_ve_successfully_finished))
                }
                Text(event.exerciseTitle, style = MaterialTheme.typography.titleLarge)
                Text(stringResource(R.exercise_time_format, DurationFormatter.format(event.timeRunning)))
                // getDateTimeInstance formats with the device's default locale and time zone, so
                // the same event can read differently on another device.
                Text(stringResource(R.time_finished_format, DateFormat.getDateTimeInstance().format(event.date)))
                // One row per recorded step: the title is looked up through the step's settings id
                // on the left, and its running time is on the right.
                for (record in event.stepsHistory as List<StepRecord>) {
                    Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween) {
                        Text(stringResource(StepInfo.of(record.settings.id).titleRes))
                        Text(DurationFormatter.format(record.timeRunning))
                    }
                }
                // The streak and total lines are skipped entirely when no summary was loaded.
                current.summary?.let { summary ->
                    Text(stringResource(R.total_exercises_format, summary.total))
                    Text(stringResource(R.current_streak_format, summary.current))
                    Text(stringResource(R.longest_streak_format, summary.longest))
                }
            }
        }
        // Done sits outside the state switch, so it can be pressed while loading and after a
        // failure too.
        Button({ onDone.invoke() }) { Text(stringResource(R.done)) }
    }
}

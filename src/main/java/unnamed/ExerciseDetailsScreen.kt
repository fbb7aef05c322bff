/*
 * Builds and drives the exercise details screen. rememberExerciseDetails keeps one
 * ExerciseDetailsViewModel per route object in the activity's ViewModelProvider and calls open on
 * it, which either loads a stored exercise or starts editing a blank one. ExerciseDetailsScreen
 * collects the view model's events state and shows ExerciseView when there is no draft and
 * ExerciseEditor while there is one. Every button goes back into the view model as an
 * ExerciseDetailsAction or a DetailsEvent, so the screen holds no exercise state of its own beyond
 * the open menu flag and the seconds typed into the duration dialog.
 */
package unnamed

import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import org.lannodex.planktimer.PlankTimerApplication
import org.lannodex.planktimer.R
import org.lannodex.planktimer.model.sync.SyncStatus

/** The details screen's route: the exercise's id, -1 for a new exercise. */
class ExerciseDetailsRoute(val exerciseId: Long)

/** The details view model of [route] (one per route), built from the app's dependencies and opened on it. */
@Composable
fun rememberExerciseDetails(activity: ComponentActivity, navigator: MutableStore, route: ExerciseDetailsRoute): ExerciseDetailsViewModel {
    /**
     * Read during composition, because stringResource can only be called there and not inside the
     * remember calculation below.
     */
    val fallbackName = stringResource(R.string.new_exercise)
    /**
     * ExerciseDetailsRoute has no equals of its own, so this block runs again for each new route
     * object, even one with the same id.
     */
    return remember(route) {
        val module = (activity.application as PlankTimerApplication).dependencies
        val factory = viewModelFactory {
            initializer {
                ExerciseDetailsViewModel(module.postLoginSync.value as PostLoginSync,
                    module.historyRepository.value as HistoryRepository, fallbackName, null, 8)
            }
        }
        // The store key holds the route's identity hash, so each route object gets its own view
        // model kept by the activity's store. open runs every time this block runs, which is why
        // open guards against a second load.
        ViewModelProvider(activity, factory)["details@" + System.identityHashCode(route), ExerciseDetailsViewModel::class.java]
            .apply { open(navigator, route.exerciseId) }
    }
}

/**
 * Gives the view model its navigator handle and, the first time, the exercise it stands for
 * (lastSavedId): a stored one loads; -1, a new exercise, is edited straight away.
 */
fun ExerciseDetailsViewModel.open(navigator: MutableStore, exerciseId: Long) {
    // kind 5: the details' handle, through which ExerciseCollector 5 opens the timer
    navigationHandle = CountdownSource(navigator, 5)
    // Returning here keeps an opened view model from reloading or losing its draft when open runs
    // again, while the navigation handle above is still replaced each time.
    if (lastSavedId != null) return
    lastSavedId = exerciseId
    if (exerciseId != -1L) {
        // Runs in viewModelScope, so the load is cancelled if the view model is cleared, and the
        // screen shows nothing until loadExerciseDetails sets a state.
        viewModelScope.launch { loadExerciseDetails(exerciseId) }
        return
    }
    // A blank exercise: a null id (so there is no Start button and the editor title reads as new),
    // a fresh random UUID, an empty name, no steps, zero duration and status NEW. START_EDIT then
    // builds the draft from it.
    uiState.value = ExerciseDetailsArgs(Exercise(null, UUID.randomUUID(), "", emptyList(), 0, 0, Date(), SyncStatus.NEW, null, null), null, 0)
    handleAction(ExerciseDetailsAction.START_EDIT)
}

/** An exercise's name, steps and times, how often it was done, Start and Edit; while editing, the draft's editor. */
@Composable
fun ExerciseDetailsScreen(viewModel: ExerciseDetailsViewModel, modifier: Modifier = Modifier) {
    // Each new state from the view model recomposes the whole screen.
    val state by viewModel.events.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        // Keyed on the view model, so the collection restarts only for another view model. Each
        // item it receives is shown as a short toast.
        viewModel.navigationChannel.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
    // Any state other than ExerciseDetailsArgs ends the composition here: a timeout shows its
    // message text and loading shows nothing.
    val args = state as? ExerciseDetailsArgs ?: run {
        (state as? ExerciseDetailsTimeout)?.let { Text(stringResource(it.message), modifier.padding(16.dp)) }
        return
    }
    // The view model's method references: the actions (ActionHandlerLambda 2) and the draft edits (3).
    val onAction = remember(viewModel) {
        // Remembered per view model, so recompositions reuse the same handler objects.
        ActionHandlerLambda(1, viewModel, ExerciseDetailsViewModel::class.java, "handleAction", "handleAction(Lunnamed/ExerciseDetailsAction;)V", 0, 0, 2)
    }
    val onEdit = remember(viewModel) {
        ActionHandlerLambda(1, viewModel, ExerciseDetailsViewModel::class.java, "onEvent", "onEvent(Lunnamed/DetailsEvent;)V", 0, 0, 3)
    }
    val edit = args.editState
    if (edit == null) {
        ExerciseView(args, modifier) { onAction.invoke(it) }
    } else {
        // Registered only while editing, so back sends CLOSE_EDIT instead of leaving the screen.
        BackHandler { onAction.invoke(ExerciseDetailsAction.CLOSE_EDIT) }
        ExerciseEditor(edit, modifier, { onAction.invoke(it) }, { onEdit.invoke(it) })
    }
    // The dialog sits over either view. OK sends CANCEL_EDIT, while Cancel and a dismissal only
    // hide it.
    if (args.showDiscardDialog) {
        AlertDialog(
            onDismissRequest = { onAction.invoke(ExerciseDetailsAction.DISMISS_DISCARD_DIALOG) },
            confirmButton = { TextButton({ onAction.invoke(ExerciseDetailsAction.CANCEL_EDIT) }) { Text(stringResource(R.string.ok)) } },
            dismissButton = { TextButton({ onAction.invoke(ExerciseDetailsAction.DISMISS_DISCARD_DIALOG) }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.are_you_sure_cancel_editing)) }
        )
    }
}

@Composable
private fun ExerciseView(args: ExerciseDetailsArgs, modifier: Modifier, onAction: (ExerciseDetailsAction) -> Unit) {
    val exercise = args.exercise
    Column(modifier.padding(horizontal = 16.dp)) {
        Text(exercise.name, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.headlineSmall)
        Text(DurationFormatter.format(exercise.duration), style = MaterialTheme.typography.titleMedium)
        // The count is passed as text to fill the format string.
        Text(stringResource(R.string.exercised_format, args.eventCount.toString()))
        Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only a stored exercise has a timer to start.
            if (exercise.id != null) {
                // OPEN_TIMER goes through the view model, which holds the navigation handle set in
                // open.
                Button({ onAction(ExerciseDetailsAction.OPEN_TIMER) }) { Text(stringResource(R.string.start)) }
            }
            OutlinedButton({ onAction(ExerciseDetailsAction.START_EDIT) }) { Text(stringResource(R.string.edit)) }
        }
        if (exercise.steps.isEmpty()) {
            Text(stringResource(R.string.no_steps))
        }
        LazyColumn {
            // Steps are shown read-only here, so the actions slot is empty.
            itemsIndexed(exercise.steps) { _, step -> StepRow(step) {} }
        }
    }
}

/** A step's position and time, then [actions]. */
@Composable
private fun StepRow(step: ExerciseStep, modifier: Modifier = Modifier, actions: @Composable () -> Unit) {
    Row(modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(step.info.titleRes), Modifier.weight(1f))
        Text(DurationFormatter.format(step.duration))
        actions()
    }
}

@Composable
private fun ExerciseEditor(edit: ExerciseEditState, modifier: Modifier, onAction: (ExerciseDetailsAction) -> Unit, onEdit: (DetailsEvent) -> Unit) {
    Column(modifier.padding(horizontal = 16.dp)) {
        // The heading depends on the original exercise, not the draft: with no stored id it reads
        // as a new exercise.
        Text(stringResource(if (edit.original.id == null) R.string.new_exercise else R.string.edit), Modifier.padding(vertical = 8.dp),
            style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(edit.name, { onEdit(TitleChanged(it)) }, Modifier.fillMaxWidth(), singleLine = true,
            label = { Text(stringResource(R.string.exercise_name)) })
        Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Button({ onAction(ExerciseDetailsAction.SAVE_EDIT) }) { Text(stringResource(R.string.save)) }
            OutlinedButton({ onAction(ExerciseDetailsAction.CLOSE_EDIT) }) { Text(stringResource(R.string.close)) }
            // The menu's open flag lives only in this composition and starts closed again whenever
            // the editor re-enters it.
            var choosing by remember { mutableStateOf(false) }
            Box {
                TextButton({ choosing = true }) { Text(stringResource(R.string.add_step)) }
                DropdownMenu(choosing, { choosing = false }) {
                    StepInfo.values().forEach { position ->
                        DropdownMenuItem({ Text(stringResource(position.titleRes)) }, {
                            choosing = false
                            // The chosen position is stored as its StepInfo ordinal plus one, so
                            // the first entry in the menu becomes 1.
                            onEdit(StepAdded(StepSettings(position.ordinal + 1L)))
                        })
                    }
                }
            }
        }
        if (edit.steps.isEmpty()) {
            Text(stringResource(R.string.no_steps_added))
        }
        LazyColumn {
            itemsIndexed(edit.steps) { index, step ->
                // Tapping a step selects it: its duration then shows in the dialog below.
                StepRow(step, Modifier.clickable { onEdit(SelectedIndexChanged(index)) }) {
                    // Swaps a step with the one above it. It is disabled for the first row so no
                    // move targets index -1, and there is no button to move a step down.
                    IconButton({ onEdit(StepMoved(index, index - 1)) }, enabled = index > 0) { Icon(Icons.Filled.KeyboardArrowUp, null) }
                    IconButton({ onEdit(StepRemoved(index)) }) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
                }
            }
        }
    }
    // The duration dialog shows only when the selected index points at a step that exists. A null
    // index, or one past the end after a removal, returns without a dialog.
    val selected = edit.selectedIndex?.let { edit.steps.getOrNull(it) } ?: return
    // Keyed on the selected step, so selecting another step, or a change to this step's duration,
    // resets the text. The division truncates: 45500 ms shows as 45.
    var seconds by remember(selected) { mutableStateOf((selected.duration / 1000).toString()) }
    AlertDialog(
        onDismissRequest = { onEdit(SelectionEvent.CLEAR_SELECTION) },
        confirmButton = {
            TextButton({ seconds.toLongOrNull()?.let { onEdit(StepEdited.ofSeconds(it)) } }) { Text(stringResource(R.string.ok)) }
        },
        dismissButton = { TextButton({ onEdit(SelectionEvent.CLEAR_SELECTION) }) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.change_duration)) },
        text = {
            Column {
                Text(stringResource(selected.info.titleRes))
                OutlinedTextField(seconds, { seconds = it }, singleLine = true, label = { Text(stringResource(R.string.seconds)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            }
        }
    )
}

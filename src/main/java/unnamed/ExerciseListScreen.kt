/*
 * Shows the exercise list from ExerciseListViewModel's state: nothing, or an error text, until the
 * list loads, and then a lazy column of two sections, an add button and a bottom piece. A row's
 * delete icon calls requestDelete, which stores the exercise in the state and raises the delete
 * dialog; the dialog's buttons call confirmDelete or cancelDelete. The rate dialog shows when the
 * state asks for it, and the view model's error messages appear as short toasts.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.lannodex.planktimer.R

/** The default exercises, then the user's own. */
@Composable
fun ExerciseListScreen(viewModel: ExerciseListViewModel, modifier: Modifier = Modifier, onOpen: (Long) -> Unit = {}) {
    val state by viewModel.state.collectAsState()
    // Any state other than loaded returns early, so the dialogs and the toast collector below are
    // not composed until the list has loaded; only the error state draws anything.
    val loaded = state as? ExercisesLoadedState ?: run {
        (state as? ExercisesErrorState)?.let { Text(stringResource(it.messageRes), modifier.padding(16.dp)) }
        return
    }
    LazyColumn(modifier) {
        // The two numbers are the ScreenContentLambda ids for the section header and its empty
        // text: 2 and 3 for the defaults, and 4 and 5 for the user's exercises.
        section(2, 3, loaded.defaultExercises as List<Exercise>, viewModel::requestDelete, onOpen)
        section(4, 5, loaded.customExercises as List<Exercise>, viewModel::requestDelete, onOpen)
        // A new exercise opens the details as -1, in its editor.
        item { TextButton({ onOpen(-1) }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.add_new_exercise)) } }
        item { Column { ListPart(6) } }
    }
    if (loaded.showRateDialog) {
        // The dispatcher is not remembered, so a new dismissal callback is built for RateDialogs
        // on every recomposition while the flag is set.
        RateDialogs.show(ActionDispatcher(0, viewModel, ExerciseListViewModel::class.java, "dismissRateDialog", "dismissRateDialog()V", 0, 0, 3) as () -> Unit, null)
    }
    val dialogVisible by viewModel.deleteDialogVisible.collectAsState()
    val toDelete = loaded.exerciseToDelete
    // Both checks are needed because the dialog flag and the waiting exercise are held separately,
    // and the dialog text needs the exercise's name.
    if (dialogVisible && toDelete != null) {
        AlertDialog(
            onDismissRequest = viewModel::cancelDelete,
            confirmButton = { TextButton(viewModel::confirmDelete) { Text(stringResource(R.string.delete)) } },
            dismissButton = { TextButton(viewModel::cancelDelete) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.delete_exercise)) },
            text = { Text(stringResource(R.string.delete_exercise_confirmation_with_name, toDelete.name)) }
        )
    }
    val context = LocalContext.current
    // Keyed on the view model, the collector runs while this screen stays composed; errorMessages
    // keeps no replay, so a message emitted before it starts collecting is never shown.
    LaunchedEffect(viewModel) {
        viewModel.errorMessages.collect { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }
}

/** A header (ScreenContentLambda [header]) and the exercises, or the empty text ([empty]) when there are none. */
private fun LazyListScope.section(header: Int, empty: Int, exercises: List<Exercise>, onDelete: (Exercise) -> Unit, onOpen: (Long) -> Unit) {
    item { Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { ListPart(header) } }
    // An empty list still gets its header, and the empty-state piece then stands in for the rows.
    if (exercises.isEmpty()) {
        item { Column { ListPart(empty) } }
    }
    items(exercises) { ExerciseRow(it, onDelete, Modifier.clickable { onOpen(it.id) }) }
}

/** The list's header, empty-state and bottom-space pieces, which ScreenContentLambda draws by id. */
@Composable
private fun ColumnScope.ListPart(id: Int) {
    ScreenContentLambda(id).invoke(this, currentComposer, 0)
}

/** One exercise: its name and its total time; tapping it ([modifier]) opens its details. */
@Composable
fun ExerciseRow(exercise: Exercise, onDelete: (Exercise) -> Unit, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(exercise.name, style = MaterialTheme.typography.titleMedium)
            // Integer division drops the millisecond remainder; for example, 95500 ms gives 95 s,
            // which shows as 1:35. Minutes are not capped at 59, so 3725 s shows as 62:05.
            val seconds = exercise.duration / 1000
            Text("%d:%02d".format(seconds / 60, seconds % 60), style = MaterialTheme.typography.bodyMedium)
        }
        // The icon only requests deletion; nothing is removed until the dialog is confirmed.
        IconButton({ onDelete(exercise) }) {
            Icon(Icons.Filled.DeleteForever, stringResource(R.string.delete_exercise))
        }
    }
}

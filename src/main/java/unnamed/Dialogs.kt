package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.lannodex.planktimer.R

/** The settings rows' dialogs that CoroutineBuilders calls as Dialogs.*: plain material3 AlertDialogs. */
object Dialogs {
    /**
     * CountdownRow's dialog: picks a number of seconds from [minValue] to [maxValue]; OK passes it
     * to [onChange], and either button or a dismiss then calls [onClose].
     */
    /** The settings screen's account-deletion confirmation (CoroutineBuilders.ConsentDialogs). */
    @JvmStatic
    @Composable
    fun confirm(onDismiss: () -> Unit, onConfirm: () -> Unit) =
        confirmDialog(R.string.account_deletion_confirmation_message, R.string.delete_account, onDismiss, onConfirm)

    @JvmStatic
    @Composable
    fun countdown(title: String, value: Int, minValue: Int, maxValue: Int, onChange: (Int) -> Unit, onClose: () -> Unit) {
        var selected by remember(value) { mutableIntStateOf(value.coerceIn(minValue, maxValue)) }
        AlertDialog(
            onDismissRequest = onClose,
            title = { Text(title) },
            text = {
                Column {
                    Text(selected.toString())
                    Slider(
                        value = selected.toFloat(),
                        onValueChange = { selected = Math.round(it) },
                        valueRange = minValue.toFloat()..maxValue.toFloat(),
                        steps = (maxValue - minValue - 1).coerceAtLeast(0)
                    )
                }
            },
            confirmButton = {
                TextButton(onClick = { onChange(selected); onClose() }) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
}

/** The settings screen's sign-out confirmation (CoroutineBuilders.ConsentDialogs). */
object AlertDialogs {
    @JvmStatic
    @Composable
    fun show(onDismiss: () -> Unit, onConfirm: () -> Unit) =
        confirmDialog(R.string.are_you_sure_you_want_to_sign_out, R.string.sign_out, onDismiss, onConfirm)
}

/** Asks [message]; the [action] button calls [onConfirm], Cancel or a dismiss [onDismiss]. */
@Composable
private fun confirmDialog(message: Int, action: Int, onDismiss: () -> Unit, onConfirm: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(stringResource(message)) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(action)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } }
    )
}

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

package unnamed

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.lannodex.planktimer.R
import org.lannodex.planktimer.preferences.TimeOfDay

/**
 * Modifier.clickable, whose Role? parameter gives it a mangled JVM name; and ValueRow's time
 * dialog (valueDialog), a material3 TimePicker in an AlertDialog.
 */
object UiFunctions {
    /** Bit 0 of mask leaves enabled at true and bit 1 the label at null, as the screens pass them. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick)

    /**
     * ValueRow's dialog: picks a time of day starting at [value]; OK passes it to [onChange], and
     * either button or a dismiss then calls [onClose].
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun valueDialog(title: String, value: TimeOfDay, onChange: (TimeOfDay) -> Unit, onClose: () -> Unit) {
        val state = rememberTimePickerState(value.hour, value.minute, DateFormat.is24HourFormat(LocalContext.current))
        AlertDialog(
            onDismissRequest = onClose,
            title = { Text(title) },
            text = { TimePicker(state) },
            confirmButton = {
                TextButton(onClick = { onChange(TimeOfDay(state.hour, state.minute)); onClose() }) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
}

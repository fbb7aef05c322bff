package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.lannodex.planktimer.R

/**
 * The rate dialog of the settings and exercise-list screens: "Rate 5 stars" opens the store
 * (TaskRunnable case 5) and then calls [onDismiss], as do "No, thanks" and a dismiss.
 */
object RateDialogs {
    @JvmStatic
    @Composable
    fun show(onDismiss: () -> Unit, modifier: Modifier?) {
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = onDismiss,
            modifier = modifier ?: Modifier,
            title = { Text(stringResource(R.string.rate_app)) },
            text = { Text(stringResource(R.string.we_worked_hard_store)) },
            confirmButton = {
                TextButton(onClick = { TaskRunnable(App.instance.metrics, context, onDismiss, 5).invoke() }) {
                    Text(stringResource(R.string.rate_5_stars))
                }
            },
            dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.no_thanks)) } }
        )
    }
}

/** The settings screen's rating prompt (PreferenceValues.promptVisible): the same rate dialog. */
object DialogSupport {
    @JvmStatic
    @Composable
    fun ratingPrompt(onDismiss: () -> Unit) = RateDialogs.show(onDismiss, null)
}

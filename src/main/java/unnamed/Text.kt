package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text as MaterialText

/** A plain material3 Text; the screens pass no modifier (null). */
@Composable
fun Text(text: String, modifier: Modifier?) {
    MaterialText(text, modifier ?: Modifier)
}

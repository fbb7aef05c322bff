package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Modifier.clickable, whose Role? parameter gives it a mangled JVM name. */
object UiFunctions {
    /** Bit 0 of mask leaves enabled at true and bit 1 the label at null, as the screens pass them. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick)
}

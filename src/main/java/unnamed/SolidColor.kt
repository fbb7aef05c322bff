package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor as ComposeSolidColor

/** A solid colour brush from a packed Color value. */
open class SolidColor(color: Long) {
    val brush = ComposeSolidColor(Color(color.toULong()))
}

@file:JvmName("Menus")

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

/**
 * material3 DropdownMenu with the offset (a packed DpOffset) and the colour as longs and the
 * elevations in dp. null, and 0 for the shadow elevation, leave an argument at material3's default.
 */
@Composable
fun dropdown(expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier, offset: Long, scrollState: ScrollState?,
             properties: PopupProperties?, shape: Shape?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
             content: @Composable ColumnScope.() -> Unit) {
    DropdownMenu(expanded, onDismissRequest, modifier, DpOffset(Float.fromBits((offset shr 32).toInt()).dp,
        Float.fromBits(offset.toInt()).dp), scrollState ?: rememberScrollState(), properties ?: PopupProperties(focusable = true),
        shape ?: MenuDefaults.shape, Color(containerColor.toULong()), tonalElevation.dp,
        if (shadowElevation == 0f) MenuDefaults.ShadowElevation else shadowElevation.dp, content = content)
}

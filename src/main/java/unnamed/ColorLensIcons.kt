package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Filled.Palette icon. */
object ColorLensIcons {
    @JvmField var paletteIcon: ImageVector? = null
}

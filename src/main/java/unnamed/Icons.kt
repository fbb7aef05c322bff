package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Filled.Translate icon. */
@JvmField var translateIcon: ImageVector? = null

package unnamed

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Modifier.border(width.dp, brush, shape), whose Dp Java cannot pass. */
class BorderModifier(width: Float, brush: SolidColor, shape: Shape) :
    Modifier by Modifier.border(width.dp, brush.brush, shape)

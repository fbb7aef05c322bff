package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space.dp, alignment), whose Dp Java cannot pass. */
class SpacedArrangement(space: Float, alignment: Alignment.Vertical) :
    Arrangement.Vertical by Arrangement.spacedBy(space.dp, alignment)

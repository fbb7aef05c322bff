package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space.dp, alignment), whose Dp Java cannot pass. */
class SpacedArrangement(space: Float, alignment: Alignment.Vertical) :
    Arrangement.Vertical by Arrangement.spacedBy(space.dp, alignment) {
    companion object {
        /** The same spacing along a row. */
        @JvmStatic
        fun horizontal(space: Float, alignment: Alignment.Horizontal): Arrangement.Horizontal =
            Arrangement.spacedBy(space.dp, alignment)
    }
}

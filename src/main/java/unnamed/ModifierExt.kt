/*
 * Lets Java code build padding modifiers from plain floats: each float becomes dp before
 * Modifier.padding is called. The object also holds a nullable icon slot.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** Paddings in dp, which Java cannot pass, and the cached Filled.Sports icon. */
object ModifierExt {
    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /**
     * Arguments run start, top, end, bottom, which follows layout direction rather than left and
     * right.
     */
    @JvmStatic
    fun paddingEach(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /**
     * Starts null until assigned, and it can be reassigned at any time, so readers must handle
     * null.
     */
    @JvmField var sportsIcon: ImageVector? = null
}

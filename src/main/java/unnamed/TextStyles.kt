package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** The screens' TextStyle.copy, whose Color and TextUnit parameters Java cannot pass. */
object TextStyles {
    /**
     * A set bit of mask keeps style's own value: bit 0 the colour, bit 1 the font size (a packed
     * TextUnit), bit 2 the font weight. The screens set only the weight (mask 16777211) or only the
     * size (16777213), so the other arguments are always kept.
     */
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?,
             letterSpacing: Long, lineHeight: Long, textDecoration: Any?, mask: Int): TextStyle =
        style.copy(color = if (mask and 1 != 0) style.color else Color(color.toULong()),
            fontSize = if (mask and 2 != 0) style.fontSize else textUnit(fontSize),
            fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight)
}

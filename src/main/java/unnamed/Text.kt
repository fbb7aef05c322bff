package unnamed

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as MaterialText

/** A plain material3 Text; the screens pass no modifier (null). */
@Composable
fun Text(text: String, modifier: Modifier?) {
    MaterialText(text, modifier ?: Modifier)
}

/**
 * material3 Text for the Java screens: the colour and the text units as packed longs,
 * the alignment as a ButtonTextStyle. The default mask counts these 13 parameters; the timer screen's
 * calls give masks of material3's longer Text, which can leave maxLines and minLines at 0: those
 * mean the defaults.
 */
@Composable
fun Text(text: String, modifier: Modifier? = null, color: Long = Color.Unspecified.value.toLong(),
           fontSize: Long = 0L, fontWeight: FontWeight? = null, letterSpacing: Long = 0L,
           textAlign: ButtonTextStyle? = null, lineHeight: Long = 0L, overflow: Int = 1,
           softWrap: Boolean = true, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1,
           style: TextStyle? = null) {
    MaterialText(text, modifier ?: Modifier, Color(color.toULong()), textUnit(fontSize), fontWeight = fontWeight,
        letterSpacing = textUnit(letterSpacing), textAlign = textAlign?.align, lineHeight = textUnit(lineHeight),
        overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = softWrap, maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, minLines = minLines.coerceAtLeast(1), style = style ?: LocalTextStyle.current)
}

/** A packed TextUnit: the unit type in bits 32 to 39 (1 sp, 2 em, 0 unspecified), the value's float bits below. */
internal fun textUnit(packed: Long): TextUnit = when (packed and 0xFF00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> TextUnit.Unspecified
}

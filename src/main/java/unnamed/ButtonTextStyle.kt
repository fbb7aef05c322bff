package unnamed

import androidx.compose.ui.text.style.TextAlign

/** A TextAlign by its number (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End), which Java cannot box. */
data class ButtonTextStyle(val value: Int) {
    val align: TextAlign get() = TextAlign.values()[value - 1]
}

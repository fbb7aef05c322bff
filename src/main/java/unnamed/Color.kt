package unnamed

import androidx.compose.ui.graphics.Color as ComposeColor

/** Compose colours, packed into longs. */
object Color {
    @JvmField val Black: Long = ComposeColor.Black.value.toLong()
    @JvmField val White: Long = ComposeColor.White.value.toLong()
    @JvmField val Transparent: Long = ComposeColor.Transparent.value.toLong()
    @JvmField val Unspecified: Long = ComposeColor.Unspecified.value.toLong()

    /** The colour with its alpha replaced. */
    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = ComposeColor(color.toULong()).copy(alpha = alpha).value.toLong()
}

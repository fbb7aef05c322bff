package unnamed

import androidx.compose.material3.ColorScheme

/** ColorScheme's colours as the packed longs the Java code passes on. */
object Colors {
    @JvmStatic
    fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()
}

package unnamed

import androidx.compose.material3.ColorScheme

/** ColorScheme's colours as the packed longs the Java code passes on. */
object Colors {
    @JvmStatic
    fun onSurface(colors: ColorScheme): Long = colors.onSurface.value.toLong()

    @JvmStatic
    fun surface(colors: ColorScheme): Long = colors.surface.value.toLong()

    @JvmStatic
    fun onSurfaceVariant(colors: ColorScheme): Long = colors.onSurfaceVariant.value.toLong()

    @JvmStatic
    fun primary(colors: ColorScheme): Long = colors.primary.value.toLong()

    @JvmStatic
    fun background(colors: ColorScheme): Long = colors.background.value.toLong()

    /** The container of menus (material3's MenuDefaults.containerColor). */
    @JvmStatic
    fun surfaceContainer(colors: ColorScheme): Long = colors.surfaceContainer.value.toLong()
}

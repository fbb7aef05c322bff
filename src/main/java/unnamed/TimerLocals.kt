package unnamed

import androidx.compose.material3.Typography
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// The CompositionLocals the timer screen (ExerciseUiHelpers) reads. Their defaults are plain
// values: material3's default light colours and typography, so the texts stay readable when no
// screen provides others.

/** The screen's background colour, packed. */
class AppColors(@JvmField val screenBackground: Long)

object AppColorsLocal {
    @JvmField
    val current: ProvidableCompositionLocal<AppColors> =
        staticCompositionLocalOf { AppColors(lightColorScheme().background.value.toLong()) }
}

/** The size of the step's picture, in dp. */
class Dimensions(@JvmField val iconSize: Float)

object DimensionsLocal {
    @JvmField
    val current: ProvidableCompositionLocal<Dimensions> = staticCompositionLocalOf { Dimensions(160f) }
}

/** The timer's text styles: small (the step label), large (the time left). */
class TimerTypography(@JvmField val small: TextStyle, @JvmField val large: TextStyle)

object TimerTypographyLocal {
    @JvmField
    val current: ProvidableCompositionLocal<TimerTypography> =
        staticCompositionLocalOf { Typography().let { TimerTypography(it.headlineSmall, it.displayLarge) } }
}

/** The content colour, packed (material3's LocalContentColor defaults to black). */
class ContentColor(@JvmField val value: Long)

object ContentLocals {
    @JvmField
    val color: ProvidableCompositionLocal<ContentColor> = staticCompositionLocalOf { ContentColor(Color.Black.value.toLong()) }
}

/** The analytics the screen logs its views to; by default one that logs nowhere. */
object TrackerLocals {
    @JvmField
    val local: ProvidableCompositionLocal<Analytics> = staticCompositionLocalOf { Analytics() }
}

object AppStateLocal {
    @JvmField
    val current: ProvidableCompositionLocal<AppStateHolder> = staticCompositionLocalOf { AppStateHolder() }
}

object StepStatusLocal {
    @JvmField
    val current: ProvidableCompositionLocal<StepStatusHolder> = staticCompositionLocalOf { StepStatusHolder() }
}

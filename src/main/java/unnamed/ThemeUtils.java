/*
 * Reads the current theme through the given composer, so it needs one from a running composition;
 * each call looks the CompositionLocal up again and copies only the chosen values into a small
 * immutable holder whose public fields the Java screens read directly.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

/**
 * MaterialTheme.colorScheme and MaterialTheme.typography as the timer screen reads them: the
 * colours it uses as packed longs, and the body text style (bodyLarge).
 */
public final class ThemeUtils {
    /**
     * Only surface and onSurfaceVariant are taken from the scheme; a screen that needs another
     * scheme colour gets it only if SchemeColors gains a field for it here.
     */
    public static SchemeColors colors(Composer composer) {
        ColorScheme scheme = (ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme());
        return new SchemeColors(Colors.surface(scheme), Colors.onSurfaceVariant(scheme));
    }

    public static SchemeTypography typography(Composer composer) {
        return new SchemeTypography(((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge());
    }

    public static final class SchemeColors {
        public final long surface;
        public final long onSurfaceVariant;

        SchemeColors(long surface, long onSurfaceVariant) {
            this.surface = surface;
            this.onSurfaceVariant = onSurfaceVariant;
        }
    }

    /**
     * Holds the theme's bodyLarge style unchanged, as the screens' base text style.
     */
    public static final class SchemeTypography {
        public final TextStyle body;

        SchemeTypography(TextStyle body) {
            this.body = body;
        }
    }
}

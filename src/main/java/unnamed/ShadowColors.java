/*
 * Exposes the alpha channel of one fixed ARGB color as SHADOW_ALPHA.
 */
package unnamed;

import android.graphics.Color;

public abstract class ShadowColors {
    public static final int SHADOW_ALPHA = Color.alpha(-1728053248);
}

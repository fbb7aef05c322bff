package utils;

import android.content.Context;
import android.util.TypedValue;

/** Dimension conversions for views built in code. */
public final class Dimens {
    private Dimens() {
    }

    /** The number of pixels that dp density-independent pixels take on this context's display. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}

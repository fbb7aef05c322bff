/*
 * Single-method callback interface that hands its implementer one Typeface.
 */
package unnamed;

import android.graphics.Typeface;

public interface TypefaceCallback {
    void onTypefaceLoaded(Typeface typeface);
}

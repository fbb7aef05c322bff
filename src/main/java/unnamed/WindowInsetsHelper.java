package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

/**
 * Helpers that route window insets through listeners kept in view tags.
 */
public abstract class WindowInsetsHelper {
    /**
     * Dispatches window insets to the listener stored in the view's
     * window insets animation callback tag, if one is set.
     *
     * @param insets the insets applied to the view
     * @param view The view getting insets applied.
     */
    public static void dispatchApplyWindowInsets(WindowInsets insets,
                                                 View view) {
        final View.OnApplyWindowInsetsListener listener = (View.OnApplyWindowInsetsListener)
                view.getTag(IdResources.tag_window_insets_animation_callback);
        if (listener != null) {
            listener.onApplyWindowInsets(view, insets);
        }
    }

    /**
     * With no platform WindowInsets, outLocalInsets is emptied and the input is returned
     * unchanged. Otherwise the view's consumed part goes to outLocalInsets and the remainder is
     * returned.
     */
    public static CompatInsets consumeWindowInsets(View v, CompatInsets platformInsets, Rect outLocalInsets) {
        CompatInsets compatInsets = platformInsets;
        final WindowInsets insets = compatInsets.toWindowInsets();
        if (insets != null) {
            final WindowInsets result = v.computeSystemWindowInsets(insets, outLocalInsets);
            compatInsets = CompatInsets.fromWindowInsets(v, result);
        } else {
            outLocalInsets.setEmpty();
        }
        return compatInsets;
    }

    public static void setWindowInsetsListener(View view, final InsetsListener listener) {
        InsetsListenerProxy proxy = null;
        if (listener != null) {
            proxy = new InsetsListenerProxy(view, listener);
        }

        // Below API 30 the proxy is also kept in a tag, and a null listener clears that tag.
        if (Build.VERSION.SDK_INT < 30) {
            view.setTag(IdResources.tag_on_apply_window_listener, proxy);
        }

        // Check if we need to use the compat dispatch.
        if (view.getTag(IdResources.tag_compat_insets_dispatch) != null) {
            // Ignore if the view has requested compat insets dispatch
            return;
        }

        // A null listener restores the animation-callback tag (possibly null) as the platform
        // listener, so clearing does not drop that callback.
        if (proxy != null) {
            // If we're set to a non-null listener, set the proxy as the OnApplyWindowInsetsListener
            view.setOnApplyWindowInsetsListener(proxy);
        } else {
            // Else, set the listener to the platform callback tag if one exists
            final View.OnApplyWindowInsetsListener animationCallback = (View.OnApplyWindowInsetsListener) view.getTag(IdResources.tag_window_insets_animation_callback);
            view.setOnApplyWindowInsetsListener(animationCallback);
        }
    }
}

package unnamed;

import android.view.WindowInsetsController;

/** Lets the system bars, drawn over the edge-to-edge content, come back with a swipe. */
public final class InsetsControllerHelper {
    private InsetsControllerHelper() {
    }

    public static void configure(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}

package menu;

import android.app.Activity;
import android.view.MenuItem;

/**
 * The older screens' shared action-bar handler: Up (android.R.id.home) closes the screen. The
 * screens add no other menu items.
 */
public final class ActionMenuHandler {
    private final Activity activity;
    private final boolean topLevel;

    public ActionMenuHandler(Activity activity) {
        this(activity, false);
    }

    /** topLevel: the screen was opened on its own, so Up leaves it just as Back does. */
    public ActionMenuHandler(Activity activity, boolean topLevel) {
        this.activity = activity;
        this.topLevel = topLevel;
    }

    /** True when the item was handled. */
    public boolean handleMenuItem(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return false;
    }

    public boolean handleItem(MenuItem item) {
        return handleMenuItem(item);
    }

    /** Rebuilds the options menu. */
    public void refresh() {
        activity.invalidateOptionsMenu();
    }
}

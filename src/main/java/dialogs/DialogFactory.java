package dialogs;

import android.app.Activity;

/** The older settings screen's dialog helper; the screen creates it and shows no dialog of its own through it. */
public final class DialogFactory {
    public final Activity activity;

    public DialogFactory(Activity activity) {
        this.activity = activity;
    }
}

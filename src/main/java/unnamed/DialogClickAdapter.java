package unnamed;

import android.content.DialogInterface;

/** Runs an action when a dialog button is clicked. */
public final class DialogClickAdapter implements DialogInterface.OnClickListener {
    public final Runnable action;

    public DialogClickAdapter(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.run();
    }
}

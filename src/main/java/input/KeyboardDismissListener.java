/*
 * On each finger-down, asks the input method manager to hide the soft keyboard from the root
 * view's window, then lets the touch go on to the view.
 */
package input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Hides the soft keyboard when the view is touched outside its fields. */
public final class KeyboardDismissListener implements View.OnTouchListener {
    private final View root;

    public KeyboardDismissListener(View root) {
        this.root = root;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) root.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}

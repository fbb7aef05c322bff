/*
 * Wraps the Android back-navigation API: find a view's back dispatcher, turn a Runnable into a
 * callback, then register or unregister that callback. Register and unregister take plain Objects
 * and cast them, so a wrong type throws ClassCastException. To unregister, callers must pass the
 * same callback instance they registered.
 */
package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackNavigationCompat {
    public static OnBackInvokedDispatcher findBackDispatcher(View view) {
        return view.findOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback createBackCallback(Runnable runnable) {
        Objects.requireNonNull(runnable);
        // Each call returns a new callback object, so keep the returned instance to unregister it
        // later.
        return runnable::run;
    }

    /**
     * Registers at overlay priority, so this callback is offered the back event before
     * default-priority callbacks.
     */
    public static void registerBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, (OnBackInvokedCallback) callback);
    }

    public static void unregisterBackCallback(Object dispatcher, Object callback) {
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
    }
}

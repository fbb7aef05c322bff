/*
 * Counts activities between their start and stop callbacks and writes a verbose log line each time
 * the count falls back to zero, that is, when the last started activity stops. The other callbacks
 * do nothing.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Keeps count of the started activities, so the log tells when the app goes to the background. */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private final Context context;
    /**
     * Rises on each start and falls on each stop. For example, A started, B started and A stopped
     * leaves 1, so nothing is logged until B stops too.
     */
    private int started;

    public ActivityTracker(Context context) {
        this.context = context;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        started--;
        if (started == 0) {
            Log.v("ActivityTracker", "App went to the background");
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

/*
 * Sends the tracker a screen view named after the activity's simple class name on every resume.
 * Only when logLifecycle was set at construction does it also log a SYSTEM event "<Name>.Created"
 * on every create. The other lifecycle callbacks do nothing.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import unnamed.Analytics;

/** Logs a screen view each time an activity comes to the front. */
public final class AnalyticsActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Analytics tracker;
    private final boolean logLifecycle;

    public AnalyticsActivityCallbacks(Analytics tracker, boolean logLifecycle) {
        this.tracker = tracker;
        this.logLifecycle = logLifecycle;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The simple class name carries no package, so same-named activities in different packages
        // are logged as one screen.
        tracker.logScreenView(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (logLifecycle) {
            tracker.logSimple(org.lannodex.commons.metrics.Metrics.Category.SYSTEM, activity.getClass().getSimpleName() + ".Created");
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

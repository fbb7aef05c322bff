/*
 * Forwards process-wide component callbacks to the tracker as SYSTEM events. Every low-memory
 * warning is logged as "LowMemory". A configuration change is logged as "Configuration.Changed"
 * only when logConfigurationChanges was set at construction, and no detail of the new
 * configuration is sent.
 */
package analytics;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import org.lannodex.commons.metrics.Metrics;

import unnamed.Analytics;

/** Logs low-memory warnings and, when asked, configuration changes. */
public final class AnalyticsComponentCallbacks implements ComponentCallbacks {
    private final Analytics tracker;
    private final boolean logConfigurationChanges;

    public AnalyticsComponentCallbacks(Analytics tracker, boolean logConfigurationChanges) {
        this.tracker = tracker;
        this.logConfigurationChanges = logConfigurationChanges;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (logConfigurationChanges) {
            tracker.logSimple(Metrics.Category.SYSTEM, "Configuration.Changed");
        }
    }

    @Override
    public void onLowMemory() {
        // Logged on every call, unlike configuration changes.
        tracker.logSimple(Metrics.Category.SYSTEM, "LowMemory");
    }
}

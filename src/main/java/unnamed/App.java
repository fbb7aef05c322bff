package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The metrics singleton: one Analytics that forwards every event to each back end it holds
 * (here Firebase Analytics).
 */
public final class App {
    public static final App instance = new App();
    private Analytics metrics;

    private App() {
    }

    /** Builds the metrics on first use from the application context. */
    public final synchronized Analytics metrics(Context context) {
        if (metrics == null) {
            Analytics all = new Analytics();
            ((java.util.ArrayList) all.delegate).add(new Analytics(FirebaseAnalytics.getInstance(context.getApplicationContext())));
            metrics = all;
        }
        return metrics;
    }

    /** The metrics built by {@link #metrics(Context)}; the Application builds them at start. */
    public final synchronized Analytics getMetrics() {
        if (metrics == null) {
            throw new IllegalStateException("App metrics are used before the Application built them");
        }
        return metrics;
    }
}

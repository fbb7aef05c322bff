/*
 * Pairs a label with a ValueHolder preset to LOG_SESSION_ID_NONE on API 31 and above, null below;
 * the static block builds and discards an empty-label instance and keeps the "preload" one.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class MetricsSession {
    public static final MetricsSession PRELOAD;
    public final ValueHolder sessionBuilder;
    public final String label;

    static {
        new MetricsSession("");
        PRELOAD = new MetricsSession("preload");
    }

    public MetricsSession(String label) {
        this.label = label;
        ValueHolder builder = null;
        // Log session ids are only available from API 31 on
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ValueHolder(27);
            builder.value = LogSessionId.LOG_SESSION_ID_NONE;
        }
        this.sessionBuilder = builder;
    }
}

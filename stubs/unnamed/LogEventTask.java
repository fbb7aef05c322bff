// Stand-in for Firebase Analytics' log-event task (not served here).
package unnamed;

import android.os.Bundle;

public final class LogEventTask implements Runnable {
    private final AnalyticsClient client;
    private final String name;
    private final Bundle params;

    public LogEventTask(AnalyticsClient client, String origin, String name, Bundle params, boolean immediate) {
        this.client = client;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        client.log(name, params);
    }
}

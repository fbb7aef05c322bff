// Stand-in for Firebase Analytics' client (not served here): runs each task at once and keeps
// the events and user properties in memory.
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AnalyticsClient {
    public final List<String> events = new ArrayList<>();
    public final Map<String, String> userProperties = new LinkedHashMap<>();

    public final void execute(Runnable task) {
        task.run();
    }

    final synchronized void log(String name, Bundle params) {
        events.add(name);
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    final synchronized void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }
}

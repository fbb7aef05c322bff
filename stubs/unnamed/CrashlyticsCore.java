// Stand-in for Firebase Crashlytics' core (not served here): records exceptions to the log.
package unnamed;

import android.util.Log;

public final class CrashlyticsCore {
    public final Handler handler = new Handler();

    final void record(Throwable exception) {
        Log.e("FirebaseCrashlytics", "Recorded exception", exception);
    }

    public static final class Handler {
        public final Object executor = new TaskExecutor(Runnable::run);
    }
}

// Stand-in for Firebase Crashlytics (not served here): recorded exceptions go to the log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public final void recordException(Throwable exception) {
        Log.e("FirebaseCrashlytics", "Recorded exception", exception);
    }
}

// Stand-in for Firebase Analytics (not served here): keeps the logged events and user
// properties in memory and writes each to the log.
package com.google.firebase.analytics;

import android.content.Context;

import unnamed.AnalyticsClient;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final AnalyticsClient a = new AnalyticsClient();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}

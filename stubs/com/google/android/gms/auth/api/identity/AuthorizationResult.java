// Stand-in for Play services' AuthorizationResult (Play services auth is not served here): the
// stand-in AuthorizationClient never produces one, so sign-in answers "not signed in".
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class AuthorizationResult {
    public PendingIntent getPendingIntent() {
        return null;
    }

    public boolean hasResolution() {
        return getPendingIntent() != null;
    }
}

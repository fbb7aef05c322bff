// Stand-in for Play services' AuthorizationResult (Play services auth is not served here): the
// stand-in AuthorizationClient grants the test account with no further resolution; its server
// auth code is the account's name.
package com.google.android.gms.auth.api.identity;

import android.app.PendingIntent;

public final class AuthorizationResult {
    private final String serverAuthCode;

    public AuthorizationResult(String serverAuthCode) {
        this.serverAuthCode = serverAuthCode;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public PendingIntent getPendingIntent() {
        return null;
    }

    public boolean hasResolution() {
        return getPendingIntent() != null;
    }
}

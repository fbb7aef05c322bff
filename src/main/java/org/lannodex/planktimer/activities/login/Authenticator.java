package org.lannodex.planktimer.activities.login;

/**
 * Stand-in for the older login screen's email/password sign-in: the app's backend signs in with a
 * Google id token only and has no email/password endpoint, so this answers as the signed-in
 * account that was entered, as the sign-in stand-ins do (README). It stores no account.
 */
public final class Authenticator {

    public interface Callback<T> {
        void onSuccess(T result);
    }

    public void authenticate(String email, String password, Callback<String> callback) {
        callback.onSuccess(email);
    }
}

// Stand-in for Play services' authorization client (Play services auth is not served here):
// every call it runs fails as cancelled, so sign-in answers "not signed in".
package com.google.android.gms.auth.api.identity;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CancellationException;

public final class AuthorizationClient {
    /** The service feature that an authorize call needs. */
    public static final Feature AUTHORIZE = new Feature("auth_api_credentials_authorize", 1L);

    public final String sessionId = null;

    public AuthorizationClient(Context context, AuthorizationOptions options) {
    }

    /** Runs call against the service; method 0 reads. The stand-in has no service: cancelled. */
    public <T> Task<T> run(int method, TaskApiCall<T> call) {
        return Task.failed(new CancellationException("Google authorization is not available"));
    }

    /** The authorize call that a TaskApiCall runs; the stand-in sends nothing. */
    public static final class AuthorizeCall {
        public final AuthorizationClient client;
        public final AuthorizationRequest request;

        public AuthorizeCall(AuthorizationClient client, AuthorizationRequest request) {
            this.client = client;
            this.request = request;
        }
    }
}

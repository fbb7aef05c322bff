// Stand-in for Play services' authorization client (Play services auth is not served here):
// every authorization it runs grants the requested scopes to one plain test account, whose server
// auth code is TEST_ACCOUNT (the stub backend makes an account for it at its first login).
package com.google.android.gms.auth.api.identity;

import android.content.Context;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.tasks.Task;

public final class AuthorizationClient {
    /** The service feature that an authorize call needs. */
    public static final Feature AUTHORIZE = new Feature("auth_api_credentials_authorize", 1L);

    public final String sessionId = null;

    public AuthorizationClient(Context context, AuthorizationOptions options) {
    }

    /** The one account that the stand-in signs in. */
    public static final String TEST_ACCOUNT = "test.user@example.com";

    /** Runs call against the service; the stand-in authorizes the test account at once. */
    @SuppressWarnings("unchecked")
    public <T> Task<T> run(int method, TaskApiCall<T> call) {
        return Task.succeeded((T) new AuthorizationResult(TEST_ACCOUNT));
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

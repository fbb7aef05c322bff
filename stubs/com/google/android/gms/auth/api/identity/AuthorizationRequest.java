// Stand-in for Play services' AuthorizationRequest (Play services auth is not served here): the
// request values, as GoogleAuthClient builds and reads them.
package com.google.android.gms.auth.api.identity;

import android.accounts.Account;
import android.os.Bundle;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Holds the request values in public final fields that the constructor sets once, with no checks;
 * ResourceParameter gives an empty array for any count and an empty name for any id.
 */
public final class AuthorizationRequest {
    public final List<Scope> requestedScopes;
    public final String serverClientId;
    public final boolean offlineAccess;
    public final boolean idTokenRequested;
    public final Account account;
    public final String hostedDomain;
    public final String sessionId;
    public final boolean forceCodeForRefreshToken;
    public final Bundle resourceParameters;
    public final boolean optOutIncludingGrantedScopes;
    public final int promptType;

    public AuthorizationRequest(List<Scope> requestedScopes, String serverClientId, boolean offlineAccess,
            boolean idTokenRequested, Account account, String hostedDomain, String sessionId,
            boolean forceCodeForRefreshToken, Bundle resourceParameters, boolean optOutIncludingGrantedScopes,
            int promptType) {
        this.requestedScopes = requestedScopes;
        this.serverClientId = serverClientId;
        this.offlineAccess = offlineAccess;
        this.idTokenRequested = idTokenRequested;
        this.account = account;
        this.hostedDomain = hostedDomain;
        this.sessionId = sessionId;
        this.forceCodeForRefreshToken = forceCodeForRefreshToken;
        this.resourceParameters = resourceParameters;
        this.optOutIncludingGrantedScopes = optOutIncludingGrantedScopes;
        this.promptType = promptType;
    }

    /** The resource parameters that a request may carry, by id; the stand-in knows none. */
    public static final class ResourceParameter {
        public static int[] values(int count) {
            return new int[0];
        }

        public static String name(int parameter) {
            return "";
        }
    }
}

package unnamed

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

class GoogleAuthClient {

    val serverClientId: String

    val worldGap: kk9

    val credentialClient: ct5

    constructor(context: Context, serverClientId: String) {
        val manager = kk9(10)
        val client = ct5(context, bt5())
        this.serverClientId = serverClientId
        worldGap = manager
        credentialClient = client
    }


    suspend fun signIn(context: Context, caller: r4, callback: su1) {
        val googleIdOption: nx1 = nx1(serverClientId)
        val options = ArrayList<nx1>()
        options.add(googleIdOption)

        val authRequest: kx1 = kx1(wb0.r0(options))

        val result: lx1
        try {
            // A failed credential request is logged and rethrown to the caller.
            result = worldGap.p(context, authRequest)
        } catch (e: Exception) {
            Log.e("GoogleAuthClient", "Error signing in with Google", e)
            throw e
        }

        try {
            val credential = result.a
            val type = credential.a

            // Only a ws0 credential of the Google ID token type leads to authorization. A ws0 of
            // another type returns without logging, while a non-ws0 is logged and reported.
            if (credential is ws0) {
                if (type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {

                    try {
                        requestAuthorization(caller, callback)

                    } catch (e: GoogleIdTokenParsingException) {

                        Log.e("GoogleAuthClient", "Error parsing Google ID token", e)

                    }


                }

            } else {

                Log.e("GoogleAuthClient", "Unexpected credential type: $type")

                ErrorReporter.report("Unexpected credential type: $type")
            }

        } catch (t: Exception) {
            Log.e("GoogleAuthClient", "Error signing in with Google", t)
            throw t
        }
    }

    fun requestAuthorization(caller: r4, callback: su1) {

        val requestedScopes = yb2.E(arrayOf(Scope(1, "https://www.googleapis.com/auth/userinfo.profile"), Scope(1, "https://www.googleapis.com/auth/userinfo.email")))
        val empty = requestedScopes.isEmpty()
        // At least one scope is required, or this check fails.
        rf7.j("requestedScopes cannot be null or empty", !empty)
        val clientId = serverClientId
        rf7.q(clientId)
        val authorizationRequest = AuthorizationRequest(requestedScopes, clientId, true, false, null, null, null, false, null, false, 0)

        val client = credentialClient
        val scopes = authorizationRequest.x
        rf7.j("requestedScopes cannot be null or empty", scopes != null && !scopes.isEmpty())

        // Keep only the resource parameters whose key is a known parameter name
        val params = authorizationRequest.L
        var resourceParams: Bundle? = null
        if (params != null) {
            for (key in params.keySet()) {
                val value = params.getString(key)
                var parameter = 0
                // A key counts only if it equals io0.b of one of the candidates. Zero means no
                // candidate matched.
                for (candidate in io0.A(11)) {
                    if (io0.b(candidate) == key) {
                        parameter = candidate
                        break
                    }
                }
                // Entries with a null value or an unknown key are dropped, and resourceParams
                // stays null if none remain.
                if (value != null && parameter != 0) {
                    if (resourceParams == null) {
                        resourceParams = Bundle()
                    }
                    resourceParams.putString(io0.b(parameter), value)
                }
            }
        }

        val hostedDomain = authorizationRequest.I
        if (hostedDomain != null) {
            rf7.n(hostedDomain)
        }
        val account: Account? = authorizationRequest.H
        val requestClientId = authorizationRequest.y
        val idTokenRequested: Boolean
        val idTokenClientId: String?
        if (authorizationRequest.G && requestClientId != null) {
            idTokenRequested = true
            idTokenClientId = requestClientId
        } else {
            idTokenRequested = false
            idTokenClientId = null
        }
        val offlineAccess: Boolean
        val forceRefresh: Boolean
        val finalClientId: String?
        if (authorizationRequest.F && requestClientId != null) {
            // When both an ID token and offline access are requested, they must use the same
            // client id.
            rf7.j("two different server client ids provided", idTokenClientId == null || idTokenClientId == requestClientId)
            forceRefresh = authorizationRequest.K
            offlineAccess = true
            finalClientId = requestClientId
        } else {
            offlineAccess = false
            forceRefresh = false
            finalClientId = idTokenClientId
        }
        val sessionId = client.N
        // Rebuilds the request from the resolved values and adds the session id taken from the
        // client.
        val finalRequest = AuthorizationRequest(scopes, finalClientId, offlineAccess, idTokenRequested, account, hostedDomain, sessionId, forceRefresh, resourceParams, authorizationRequest.M, authorizationRequest.N)

        val call = tz.b()
        call.e = arrayOf<Feature>(mb9.m)
        call.d = mr8(26, client, finalRequest, false)
        call.c = false
        call.b = 1534
        val task = client.c(0, call.a())
        val listener = n(22, caller, callback)
        val successListener = z4(listener, 13)
        // On success, the result goes to a listener that wraps caller and callback. Failure is
        // handled by tv0(29).
        task.e(by4.a, successListener)
        task.c(tv0(29))

    }

}

/*
 * Signs the user in with a Google ID credential through Credential Manager, then asks
 * AuthorizationClient for the profile and email scopes. signIn fetches the credential and calls
 * requestAuthorization only for a custom credential of the Google ID token type.
 * requestAuthorization builds a request, then rebuilds it with the client's session id and with
 * the client-id and offline-access rules applied, and submits it as a TaskApiCall. The result
 * arrives later on the main thread through AuthorizationListener, which holds the launcher and
 * callback; failures are only logged.
 */
package unnamed

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import com.google.android.gms.auth.api.identity.AuthorizationClient
import com.google.android.gms.auth.api.identity.AuthorizationOptions
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException

class GoogleAuthClient {

    val serverClientId: String

    val credentialManager: CredentialManager

    val authorizationClient: AuthorizationClient

    /**
     * Both clients come from the same context. serverClientId feeds both the ID option in signIn
     * and the authorization request.
     */
    constructor(context: Context, serverClientId: String) {
        val manager = CredentialManager.create(context)
        val client = AuthorizationClient(context, AuthorizationOptions())
        this.serverClientId = serverClientId
        credentialManager = manager
        authorizationClient = client
    }


    /**
     * Suspends until Credential Manager answers. A failure from getCredential is logged and
     * rethrown, so nothing after it runs.
     */
    suspend fun signIn(context: Context, caller: ActivityResultLauncher<IntentSenderRequest>, callback: Function1<AuthorizationResult, *>) {
        val googleIdOption: GetGoogleIdOption = GetGoogleIdOption.Builder().setServerClientId(serverClientId).build()
        val options = ArrayList<GetGoogleIdOption>()
        options.add(googleIdOption)

        // The request carries a single option, the Google ID option built from serverClientId.
        val authRequest: GetCredentialRequest = GetCredentialRequest(options.toList())

        val result: GetCredentialResponse
        try {
            result = credentialManager.getCredential(context, authRequest)
        } catch (e: Exception) {
            Log.e("GoogleAuthClient", "Error signing in with Google", e)
            throw e
        }

        try {
            val credential = result.credential
            val type = credential.type

            // Only a CustomCredential of the Google ID token type leads to authorization. A CustomCredential of
            // another type returns without logging, while a non-CustomCredential is logged and reported.
            if (credential is CustomCredential) {
                if (type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {

                    try {
                        // Returns once the task is queued, so signIn can finish before the
                        // authorization result reaches callback.
                        requestAuthorization(caller, callback)

                    } catch (e: GoogleIdTokenParsingException) {

                        Log.e("GoogleAuthClient", "Error parsing Google ID token", e)

                    }


                }

            } else {

                Log.e("GoogleAuthClient", "Unexpected credential type: $type")

                // error throws IllegalStateException. The outer catch logs it a second time and
                // rethrows it to the caller of signIn.
                error("Unexpected credential type: $type")
            }

        } catch (t: Exception) {
            Log.e("GoogleAuthClient", "Error signing in with Google", t)
            throw t
        }
    }

    fun requestAuthorization(caller: ActivityResultLauncher<IntentSenderRequest>, callback: Function1<AuthorizationResult, *>) {

        // Two scopes are listed, so the non-empty checks on the lists pass.
        val requestedScopes = listOf(*arrayOf(Scope(1, "https://www.googleapis.com/auth/userinfo.profile"), Scope(1, "https://www.googleapis.com/auth/userinfo.email")))
        val empty = requestedScopes.isEmpty()
        Preconditions.checkArgument(!empty, "requestedScopes cannot be null or empty")
        val clientId = serverClientId
        Preconditions.checkNotNull(clientId)
        // In the argument order used for finalRequest, this sets offlineAccess true,
        // idTokenRequested false, forceCodeForRefreshToken false and no resource parameters.
        val authorizationRequest = AuthorizationRequest(requestedScopes, clientId, true, false, null, null, null, false, null, false, 0)

        val client = authorizationClient
        val scopes = authorizationRequest.requestedScopes
        Preconditions.checkArgument(scopes != null && !scopes.isEmpty(), "requestedScopes cannot be null or empty")

        // Keep only the resource parameters whose key is a known parameter name
        val params = authorizationRequest.resourceParameters
        var resourceParams: Bundle? = null
        // resourceParameters was passed as null above, so this block is skipped and resourceParams
        // stays null.
        if (params != null) {
            for (key in params.keySet()) {
                val value = params.getString(key)
                var parameter = 0
                // A key counts only if it equals ResourceParameter.name of one of the candidates. Zero means no
                // candidate matched.
                for (candidate in AuthorizationRequest.ResourceParameter.values(11)) {
                    if (AuthorizationRequest.ResourceParameter.name(candidate) == key) {
                        parameter = candidate
                        break
                    }
                }
                // Keys that match no candidate, or whose value is not a string, are left out. The
                // Bundle is created only when the first entry is kept.
                if (value != null && parameter != 0) {
                    if (resourceParams == null) {
                        resourceParams = Bundle()
                    }
                    resourceParams.putString(AuthorizationRequest.ResourceParameter.name(parameter), value)
                }
            }
        }

        val hostedDomain = authorizationRequest.hostedDomain
        if (hostedDomain != null) {
            // Null skips the check; a non-null domain must not be empty, or checkNotEmpty throws.
            Preconditions.checkNotEmpty(hostedDomain)
        }
        val account: Account? = authorizationRequest.account
        val requestClientId = authorizationRequest.serverClientId
        val idTokenRequested: Boolean
        val idTokenClientId: String?
        if (authorizationRequest.idTokenRequested && requestClientId != null) {
            idTokenRequested = true
            idTokenClientId = requestClientId
        } else {
            idTokenRequested = false
            idTokenClientId = null
        }
        val offlineAccess: Boolean
        val forceRefresh: Boolean
        val finalClientId: String?
        if (authorizationRequest.offlineAccess && requestClientId != null) {
            // When both an ID token and offline access use a client id, the two ids must match.
            // For the request above, idTokenClientId is null, so the check passes. The result is
            // offlineAccess true, finalClientId equal to serverClientId and forceRefresh false.
            Preconditions.checkArgument(idTokenClientId == null || idTokenClientId == requestClientId, "two different server client ids provided")
            forceRefresh = authorizationRequest.forceCodeForRefreshToken
            offlineAccess = true
            finalClientId = requestClientId
        } else {
            offlineAccess = false
            forceRefresh = false
            finalClientId = idTokenClientId
        }
        // The session id is read from the client and goes only into the rebuilt request.
        val sessionId = client.sessionId
        val finalRequest = AuthorizationRequest(scopes, finalClientId, offlineAccess, idTokenRequested, account, hostedDomain, sessionId, forceRefresh, resourceParams, authorizationRequest.optOutIncludingGrantedScopes, authorizationRequest.promptType)

        val call = TaskApiCall.builder<AuthorizationResult>()
        call.features = arrayOf<Feature>(AuthorizationClient.AUTHORIZE)
        call.remoteCall = AuthorizationClient.AuthorizeCall(client, finalRequest)
        call.autoResolveMissingFeatures = false
        call.methodKey = 1534
        val task = client.run(0, call.build())
        val listener = AuthorizationListener(caller, callback)
        // The listener instance is invoked as a function on each successful result.
        val successListener = OnSuccessListener<AuthorizationResult> { listener(it) }
        // On success, the result goes to a listener that wraps caller and callback. Failure is
        // logged.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
        // On failure nothing reaches callback; the exception is only logged.
        task.addOnFailureListener { e -> Log.e("GoogleAuthClient", "Error requesting authorization", e) }

    }

}

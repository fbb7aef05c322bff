package unnamed

import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * The 401 retry (DefaultHandlers.logRetryFailed): an access token that the server no longer takes
 * is refreshed (ApiService, ContinuationTask 11) and the request is sent once more with the new
 * one. A refused refresh asks the user to sign in again.
 */
class TokenAuthenticator(private val preferences: AuthStore, private val api: ApiService) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // Only one retry: a second 401 for the same request gives up.
        if (response.priorResponse != null) {
            DefaultHandlers.logRetryFailed("retry_unauthorized")
            return null
        }
        return when (val res = runBlocking { api.refresh() }) {
            is RefreshSuccess -> res.token?.let { response.request.newBuilder().header("Authorization", "Bearer $it").build() }
            is RefreshExpired, is RefreshNoToken -> {
                preferences.setNeedsReauth(true)
                DefaultHandlers.logRetryFailed("refresh_refused")
                DefaultHandlers.logNeedsReauthentication("refresh_refused")
                null
            }
            is RefreshUnknown -> {
                DefaultHandlers.logRetryFailed("refresh_failed")
                null
            }
        }
    }
}

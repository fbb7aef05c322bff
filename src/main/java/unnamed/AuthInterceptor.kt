/*
 * Attaches a bearer token to each outgoing OkHttp request, refreshing it first when the stored JWT
 * expires within a minute. intercept runs the suspend refreshIfExpiring through runBlocking, then
 * either answers with a locally built 401 or forwards the request with the Authorization header
 * set. The re-auth flag in AuthStore is shared state: failed refreshes and having no tokens at all
 * set it, and a successful forwarded response clears it.
 */
package unnamed

import com.auth0.android.jwt.JWT
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.lannodex.commons.metrics.Metrics.Category

internal class AuthInterceptor(
    private val preferences: AuthStore,
    private val api: ApiService,
) : Interceptor {

    /**
     * Returns the token to send, or null when the request must not go out.
     */
    private suspend fun refreshIfExpiring(): String? {
        val analytics = App.instance
        val token = preferences.prefs.getString("authToken", null)
        // Without an access token the request is always refused, but the re-auth flag is raised
        // only when there is no refresh token either.
        if (token == null) {
            val hasRefresh = preferences.refreshToken() != null
            if (!hasRefresh) {
                preferences.setNeedsReauth(true)
                DefaultHandlers.logNeedsReauthentication("no_tokens")
            }
            return null
        }
        // Example: an expiry 30 s away gives 30_000 <= 60_000, so a refresh runs, and an expiry
        // already past gives a negative gap and also refreshes. A null expiry or an unparseable
        // token counts as not expiring, and the token is sent unchanged.
        val expiringSoon = try {
            val expiry = JWT(token).expiresAt
            expiry != null && expiry.time - System.currentTimeMillis() <= 60_000L
        } catch (_: Throwable) {
            false
        }
        if (!expiringSoon) return token

        // An unknown refresh outcome keeps using the current token instead of refusing the
        // request.
        return when (val res = api.refresh()) {
            is RefreshSuccess -> {
                analytics.getMetrics().logSimple(Category.API, "Auth_ProactiveRefresh_Success")
                res.token
            }
            is RefreshExpired -> {
                preferences.setNeedsReauth(true)
                analytics.getMetrics()
                    .logMap(Category.API, "Auth_ProactiveRefresh_Failed", mapOf("reason" to "token_expired"))
                DefaultHandlers.logNeedsReauthentication("token_expired")
                null
            }
            is RefreshNoToken -> {
                preferences.setNeedsReauth(true)
                analytics.getMetrics()
                    .logMap(Category.API, "Auth_ProactiveRefresh_Failed", mapOf("reason" to "no_refresh_token"))
                DefaultHandlers.logNeedsReauthentication("no_refresh_token")
                null
            }
            is RefreshUnknown -> token
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        // runBlocking holds the OkHttp calling thread until any refresh finishes.
        val accessToken: String? = kotlinx.coroutines.runBlocking { refreshIfExpiring() }
        if (accessToken == null) {
            // This 401 is built locally, and chain.proceed is never called for it.
            return Response.Builder()
                .request(req)
                .protocol(Protocol.HTTP_1_1)
                .message("Unauthorized")
                .code(401)
                .body(ByteArray(0).toResponseBody(null))
                .build()
        }

        val builder = req.newBuilder()
        builder.header("Authorization", "Bearer $accessToken")

        val res = chain.proceed(builder.build())
        // Only a successful response clears the re-auth flag.
        if (res.isSuccessful) preferences.setNeedsReauth(false)
        return res
    }
}

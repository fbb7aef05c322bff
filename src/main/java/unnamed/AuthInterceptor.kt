package unnamed

import org.lannodex.commons.metrics.Metrics.Category

internal class AuthInterceptor(
    private val preferences: AuthStore,
    private val api: TokenRefreshTask,
    handlers: DefaultHandlers,
) : za2 {

    private suspend fun refreshIfExpiring(): String? {
        val analytics = App
        val token = preferences.prefs.getString("authToken", null)
        // Re-auth is flagged only when the refresh token is missing too. Either way the caller
        // gets the local 401.
        if (token == null) {
            val hasRefresh = preferences.refreshToken() != null
            if (!hasRefresh) {
                preferences.setReauthRequired(true)
                DefaultHandlers.reportNeedsReauthentication("no_tokens")
            }
            return null
        }
        val expiringSoon = try {
            val expiry = rc2(token).x.a()
            // The token counts as expiring within 60 s of expiry. For example, an expiry 45_000 ms
            // away triggers a refresh. A token that fails to parse is sent unchanged.
            expiry != null && expiry.time - System.currentTimeMillis() <= 60_000L
        } catch (_: Throwable) {
            false
        }
        if (!expiringSoon) return token

        return when (val res = api.refresh()) {
            is SuccessResult -> {
                analytics.metrics().logSimple(Category.API, "Auth_ProactiveRefresh_Success")
                res.token
            }
            is ExpiredResult -> {
                preferences.setReauthRequired(true)
                analytics.metrics()
                    .logMap(Category.API, "Auth_ProactiveRefresh_Failed", mapOf("reason" to "token_expired"))
                DefaultHandlers.reportNeedsReauthentication("token_expired")
                null
            }
            is NoTokenResult -> {
                preferences.setReauthRequired(true)
                analytics.metrics()
                    .logMap(Category.API, "Auth_ProactiveRefresh_Failed", mapOf("reason" to "no_refresh_token"))
                DefaultHandlers.reportNeedsReauthentication("no_refresh_token")
                null
            }
            is ErrorResult, is RefreshOther -> token
        }
    }

    override fun a(chain: hy3): q34 {
        val req = chain.e
        // runBlocking holds the interceptor's thread until any refresh finishes.
        val accessToken: String? = kotlinx.coroutines.runBlocking { refreshIfExpiring() }
        if (accessToken == null) {
            // This 401 is built locally, and chain.b is never called for it.
            return q34(
                req,
                gs3.HTTP_1_1,
                "Unauthorized",
                401,
                null,
                z02(ArrayList<String>(20).toTypedArray()),
                s34.x,
                null,
                null,
                null,
                null,
                0L,
                0L,
                null,
                c85.l,
            )
        }

        val builder = req.a()
        (builder.headers as q78).a("Authorization", "Bearer $accessToken")

        val res = chain.b(t24(builder))
        // Only a response with S set clears the re-auth flag.
        if (res.S) preferences.setReauthRequired(false)
        return res
    }
}

/*
 * Keeps the sign-in session consistent across a stored session, an auth-state cache and a token
 * refresher, and exposes the result to the UI as a state flow. Login writes tokens and the user id
 * into the session's preferences. Refresh and resolve go through the token refresher and cache
 * what it returns. Sign-out paths wipe the session and cache, run repository and sync work on the
 * IO dispatcher, then reload the profile.
 */
package unnamed

import org.lannodex.retrofit.http.ClientNetworkError
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext

class AuthManager(private val authApi: AuthApi, @JvmField val session: AuthStore, private val authCache: AuthStateCache, private val tokenRefresher: TokenRefresher, private val postLoginSync: PostLoginSync, private val userRepository: HistoryRepository, private val profileLoader: ProfileLoader) {
    /**
     * SupervisorJob keeps a failure in one collector from cancelling the other; the scope is never
     * cancelled here, so both collectors run for the manager's whole life.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Seeded synchronously from the cache and the session's reauth flag, so collectors of
     * authState see a value before any update arrives.
     */
    private val stateHolder = MutableStateFlow(AuthUiState(authCache.current(), session.needsReauth()))

    val authState = stateHolder.asStateFlow()

    init {
        authCache.states.onEach(ExerciseCollector(this, null, 0) as suspend (AuthState?) -> Unit).launchIn(scope)
        session.updates.onEach(AuthStateCollector(this, null, 0)).launchIn(scope)
        updateAnalyticsState()
    }

    /**
     * True whenever an access token string is stored, even if that token has expired.
     */
    val hasAuthToken: Boolean
        get() = session.prefs.getString("authToken", null) != null

    suspend fun refreshIfNeeded(): Boolean {
        // With neither token stored there is nothing to refresh with, so no refresh call is made.
        if (!hasAuthToken && session.refreshToken() == null) {
            return false
        } else {
            return try {
                tokenRefresher.refresh()
                true
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun logout() {
        // Without a refresh token this fails before touching any state.
        if (session.refreshToken() == null) {
            throw ClientNetworkError.Unauthorized.INSTANCE
        }
        // If revoking throws, the session, cache and profile are left as they were, because
        // clearing only runs after it.
        tokenRefresher.revoke()
        session.clear()
        authCache.update(null)
        withContext(Dispatchers.IO, FetchExercisesFunction(userRepository, null, 4))
        withContext(Dispatchers.IO, PostLoginSyncCall(postLoginSync, null, 2))
        profileLoader.load()
    }

    /**
     * Deletes the account on the server (the settings' delete-account dialog), then its session
     * here; false when the server could not be reached or refused.
     */
    suspend fun deleteAccount(): Boolean {
        try {
            tokenRefresher.deleteAccount()
        } catch (e: Exception) {
            android.util.Log.w("AuthManager", "Account deletion failed", e)
            return false
        }
        clearSession()
        return true
    }

    suspend fun completeLogin(idToken: String): Boolean {
        val authResponse = authApi.login(LoginRequest(idToken))
        // A userId that is not a valid UUID becomes null instead of failing the login, and a null
        // userId is then stored.
        val parsedSupabaseUserId = try { UUID.fromString(authResponse.userId) } catch (e: IllegalArgumentException) { null }
        val previousUserId = session.prefs.getString("userId", null)?.let { try { UUID.fromString(it) } catch (e: IllegalArgumentException) { null } }
        var sessionCleared = false
        if (previousUserId != null) {
            val currentStoredUserId = session.prefs.getString("userId", null)?.let { try { UUID.fromString(it) } catch (e: IllegalArgumentException) { null } }
            // Example: stored id A and server id B differ, so A's session is cleared; a null
            // parsed id likewise differs from any valid stored id.
            if (currentStoredUserId != parsedSupabaseUserId) {
                // Another account signed in: drop the previous account's session first
                clearSession()
                sessionCleared = true
            }
        }
        // Runs only when nothing was cleared and no valid id is stored; a same-user re-login skips
        // it, and clearSession has already reloaded the profile.
        if (!sessionCleared && session.prefs.getString("userId", null)?.let { try { UUID.fromString(it) } catch (e: IllegalArgumentException) { null } } == null) {
            profileLoader.load()
        }
        session.prefs.edit().putString("authToken", authResponse.authToken).apply()
        session.prefs.edit().putString("refreshToken", authResponse.refreshToken).apply()
        session.setNeedsReauth(false)
        session.prefs.edit().putString("userId", parsedSupabaseUserId?.toString()).apply()
        App.instance.getMetrics().setUserProperty("login_provider", "google")
        updateAnalyticsState()
        return true
    }

    suspend fun resolveAuthState(forceRefresh: Boolean): AuthState {
        if (!hasAuthToken || session.needsReauth()) {
            throw ClientNetworkError.Unauthorized.INSTANCE
        }
        // Without forceRefresh, a cached state is returned without checking its expiresAt.
        if (!forceRefresh) {
            val cachedAuthState = authCache.current()
            if (cachedAuthState != null) {
                return cachedAuthState
            }
        }
        // A refresh failure propagates here and leaves the cache unchanged.
        val refreshedAuthState = tokenRefresher.refresh()
        val authState = AuthState(refreshedAuthState.accessToken, refreshedAuthState.expiresAt, refreshedAuthState.userId)
        authCache.update(authState)
        return authState
    }

    suspend fun clearSession() {
        // Read before session.clear() because the server logout below still needs it.
        val refreshToken = session.refreshToken()
        session.clear()
        authCache.update(null)
        withContext(Dispatchers.IO, FetchExercisesFunction(userRepository, null, 4))
        withContext(Dispatchers.IO, PostLoginSyncCall(postLoginSync, null, 2))
        profileLoader.load()
        App.instance.getMetrics().setUserProperty("login_provider", null)
        updateAnalyticsState()
        if (refreshToken != null) {
            // Server-side logout is best effort
            runCatching { authApi.logout(LogoutRequest(refreshToken)) }
        }
    }

    fun updateAnalyticsState() {
        val authenticated = session.refreshToken() != null
        // Reauth is reported as false whenever no refresh token is stored, even if the session
        // flag is set.
        val needsReauth = authenticated && session.needsReauth()
        // Metrics failures are swallowed, so analytics cannot break init, login or clearSession.
        runCatching {
            val analytics = App.instance.getMetrics()
            analytics.setUserProperty("is_logged_in", authenticated.toString())
            analytics.setUserProperty("needs_reauth", needsReauth.toString())
        }
    }

    @JvmOverloads
    fun updateState(authState: AuthState? = stateHolder.value.authState, needsReauth: Boolean = session.needsReauth()) {
        // A null expected value sets the new state unconditionally
        stateHolder.value = AuthUiState(authState, needsReauth)
    }
}

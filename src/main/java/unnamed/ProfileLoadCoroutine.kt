/*
 * Loads the user profile by fetching auth state, then reading stats on the IO dispatcher and
 * publishing ProfileLoaded to events, with timing metrics. On failure it records the error and
 * picks a fallback state based on login status, then on an unauthorized error or expired session,
 * then on whether a profile was already loaded.
 */
package unnamed

import android.util.Log
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.lannodex.commons.metrics.Metrics
import org.lannodex.retrofit.http.ClientNetworkError

internal suspend fun ProfileViewModel.loadProfile(forceRefresh: Boolean) {
    val authManager = authManager
    val events = events
    val analytics = App.instance.getMetrics()
    val startTime = System.currentTimeMillis()
    try {
        val authState = authManager.fetchUser(forceRefresh)
        // Timed separately, so Profile_Stats_Load covers only loadStats while Profile_Load also
        // includes fetchUser.
        val statsStartTime = System.currentTimeMillis()
        val repository = userRepository
        val date = Date()
        val profile = withContext(Dispatchers.IO) {
            repository.loadStats(date)
        }
        analytics.recordTiming(
            Metrics.Category.USER,
            "Profile_Stats_Load",
            System.currentTimeMillis() - statsStartTime
        )
        events.value = ProfileLoaded(authState, profile, false, false)
        val duration = System.currentTimeMillis() - startTime
        analytics.recordLoad(
            Metrics.Category.USER,
            "Profile_Load",
            duration, mapOf(
                "userId" to authState.userId,
                "fetchedProfile" to forceRefresh
            )
        )
    } catch (e: CancellationException) {
        // Rethrown so that cancellation is neither recorded as a failure nor turned into a
        // fallback state.
        throw e
    } catch (t: Exception) {
        analytics.recordFailure(
            Metrics.Category.USER,
            "Profile_Load_Failed", "", t
        )
        Log.e("hr3", "Error loading profile", t)
        if (!authManager.isLoggedIn()) {
            events.value = AuthUiState()
        } else if (t is ClientNetworkError.Unauthorized || authManager.session.isExpired()) {
            // Requires the account store's current state to be a DrawerUpdate, whose user is shown
            // while the user is asked to reauthenticate.
            val value = authManager.accountStore.state.value as DrawerUpdate
            events.value = AuthUiState(
                errorRes = R.string.please_reauthenticate,
                cachedUser = value.user,
            )
        } else {
            // While logged in, other errors republish the last loaded profile with its last flag
            // set to true; with nothing loaded yet, a plain AuthUiState is shown.
            when (val state = events.value) {
                is ProfileLoaded -> events.value = ProfileLoaded(state.authState, state.profile, false, true)

                else -> events.value = AuthUiState()
            }
        }
    }
}

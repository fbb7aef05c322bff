package unnamed

import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.identity.AuthorizationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.lannodex.retrofit.http.ErrorMapper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Google sign-in from the profile: its state (a LoginUiState while signing in), the start time of
 * the running attempt and the sign-in results that the screen hands to its callbacks. Its work is
 * in TaskContinuation (23, 24), ActionHandlerLambda (12-14) and ExerciseCollector (15, 16).
 */
class ProfileViewModel(@JvmField val authorizer: GoogleAuthClient, @JvmField val authManager: AuthManager?) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow<Any?>(LoginUiState(false, null, null, null, 15))

    @JvmField
    var loginStartedAt = 0L

    /** True when a sign-in succeeded, false when it ended without one. */
    @JvmField
    val loadingChannel = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    @JvmField
    val events = loadingChannel

    /**
     * The Google authorization's result (EventsLoader 13, from ActionHandlerLambda 12/14): the
     * backend login with its server auth code, then Ready (ExerciseCollector 15) or the error
     * (ExerciseCollector 16) as ErrorMapper maps it.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun onGoogleAuthResult(result: AuthorizationResult) {
        try {
            withContext(Dispatchers.IO) {
                authManager!!.completeLogin(result.serverAuthCode!!)
                // The session now signed in goes to the account's state (AuthStateCache -> authState), which the drawer follows.
                runCatching { authManager.resolveAuthState(true) }
            }
        } catch (e: Exception) {
            App.instance.getMetrics().logError(org.lannodex.commons.metrics.Metrics.Category.USER, "Profile_LoginWithGoogle_Failed", "", e)
            // The message shown is that of the error ErrorMapper maps it to ("Unable to connect to server" …).
            withContext(Dispatchers.Main, ExerciseCollector(this, ErrorMapper.toClientNetworkError(e), null, 16) as suspend CoroutineScope.() -> Unit)
            return
        }
        withContext(Dispatchers.Main, ExerciseCollector(this, null, null, 15) as suspend CoroutineScope.() -> Unit)
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Google sign-in from the profile: its state (a LoginUiState while signing in), the start time of
 * the running attempt and the sign-in results that the screen hands to its callbacks. Its work is
 * in TaskContinuation (23, 24), ActionHandlerLambda (12-14) and ExerciseCollector (15, 16).
 */
class ProfileViewModel(@JvmField val authorizer: GoogleAuthClient) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow<Any?>(LoginUiState(false, null, null, null, 15))

    @JvmField
    var loginStartedAt = 0L

    /** True when a sign-in succeeded, false when it ended without one. */
    @JvmField
    val loadingChannel = MutableSharedFlow<Boolean>(0, 1, BufferOverflow.DROP_OLDEST)

    @JvmField
    val events = loadingChannel
}

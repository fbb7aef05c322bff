package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The profile screen: its state (null until set; a LoginUiState while signing in) and the start
 * time of the running Google sign-in. Its work is in TaskContinuation (29) and
 * ActionHandlerLambda (15).
 */
class ProfileScreenModel(@JvmField val authorizer: GoogleAuthClient) : ViewModel() {
    @JvmField
    val uiState = MutableStateFlow<Any?>(null)

    @JvmField
    var loginStartedAt = 0L
}

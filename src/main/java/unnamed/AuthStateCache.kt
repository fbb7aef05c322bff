package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The last known signed-in session (null when none), kept in memory; its changes go to states. */
class AuthStateCache {
    @JvmField
    val states = MutableStateFlow<AuthState?>(null)

    fun current(): AuthState? = states.value

    fun update(authState: AuthState?) {
        states.value = authState
    }
}

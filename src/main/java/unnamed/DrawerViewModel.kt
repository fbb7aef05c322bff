package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The drawer: the account manager whose state it shows and its state (a DrawerStateLoaded or
 * DrawerStateEmpty). Its work is in ContinuationTask (2), which it starts, and ExerciseCollector
 * (3).
 */
class DrawerViewModel(@JvmField val authManager: AuthManager?) : ViewModel() {
    @JvmField
    val drawerState = MutableStateFlow<InspectState>(DrawerStateEmpty())

    init {
        // ContinuationTask 2 follows the account manager's state into drawerState.
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = ContinuationTask(this, null, 2) as suspend CoroutineScope.() -> Unit)
        loadAccount()
    }

    /** Looks a stored session up at start, so the drawer shows its account after a restart (a sign-in puts its own). */
    fun loadAccount() {
        if (authManager != null && authManager.hasAuthToken) {
            viewModelScope.launch { runCatching { authManager.resolveAuthState(false) } }
        }
    }
}

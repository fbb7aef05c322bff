package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The drawer: the account manager whose state it shows and its state (a DrawerStateLoaded or
 * DrawerStateEmpty). Its work is in ContinuationTask (2) and ExerciseCollector (3).
 */
class DrawerViewModel(@JvmField val authManager: AuthManager?) : ViewModel() {
    @JvmField
    val drawerState = MutableStateFlow<InspectState>(DrawerStateEmpty())
}

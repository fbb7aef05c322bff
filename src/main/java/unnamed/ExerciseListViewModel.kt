package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The exercise list: loads the default and the user's exercises, and reloads when they change. */
class ExerciseListViewModel(
    val repository: ExerciseRepository,
    val postLoginSync: PostLoginSync,
    val rateHelper: RateHelper
) : ViewModel() {
    val state = MutableStateFlow(ExercisesUiState.LOADING)

    init {
        load(true)
        viewModelScope.launch { repository.changes.collect { load(false) } }
    }

    fun load(shouldCheckRate: Boolean) {
        viewModelScope.launch { LoadExercisesTask(this@ExerciseListViewModel, shouldCheckRate)(this) }
    }
}

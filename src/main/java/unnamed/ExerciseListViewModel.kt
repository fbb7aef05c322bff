package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The exercise list: loads the default and the user's exercises, and reloads when they change. */
class ExerciseListViewModel(
    val repository: ExerciseRepository,
    val postLoginSync: PostLoginSync,
    val rateHelper: RateHelper
) : ViewModel() {
    val state = MutableStateFlow(ExercisesUiState.LOADING)
    val deleteDialogVisible = MutableStateFlow(false)
    val errorMessages = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    init {
        load(true)
        viewModelScope.launch { repository.changes.collect { load(false) } }
    }

    fun load(shouldCheckRate: Boolean) {
        viewModelScope.launch { LoadExercisesTask(this@ExerciseListViewModel, shouldCheckRate)(this) }
    }

    /** Asks before deleting: the dialog names the exercise. */
    fun requestDelete(exercise: Exercise) {
        val loaded = state.value as? ExercisesLoadedState ?: return
        state.value = ExercisesLoadedState.copy(loaded, exercise, 24)
        deleteDialogVisible.value = true
    }

    fun cancelDelete() {
        deleteDialogVisible.value = false
    }
}

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The exercise list: loads the default and the user's exercises, and reloads when they change. */
class ExerciseListViewModel(
    val repository: ExerciseRepository,
    val postLoginSync: PostLoginSync,
    val rateHelper: RateHelper
) : ViewModel() {
    val state = MutableStateFlow(ExercisesUiState.LOADING)
    val deleteDialogVisible = MutableStateFlow(false)

    /** String resources of errors to show; tryEmit never suspends. */
    val errorMessages = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    init {
        load(true)
        viewModelScope.launch { repository.changes.collect { load(false) } }
    }

    fun load(shouldCheckRate: Boolean) {
        viewModelScope.launch { LoadExercisesTask(this@ExerciseListViewModel, shouldCheckRate)(this) }
    }

    /** Asks for the confirmation: the exercise waits in the state while the dialog shows. */
    fun requestDelete(exercise: Exercise) {
        val loaded = state.value as? ExercisesLoadedState ?: return
        state.value = ExercisesLoadedState.copy(loaded, exercise, 24)
        deleteDialogVisible.value = true
    }

    fun confirmDelete() {
        val exercise = (state.value as? ExercisesLoadedState)?.exerciseToDelete ?: return
        viewModelScope.launch(block = TaskContinuation(DeleteRequest(exercise), this, exercise, null, 14) as suspend CoroutineScope.() -> Unit)
    }

    fun cancelDelete() {
        deleteDialogVisible.value = false
        (state.value as? ExercisesLoadedState)?.let { state.value = ExercisesLoadedState.copy(it, null, 24) }
    }
}

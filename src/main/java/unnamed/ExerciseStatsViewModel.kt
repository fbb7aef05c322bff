package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.time.format.DateTimeFormat
import org.lannodex.commons.metrics.Metrics
import java.util.Locale

/**
 * The history and statistics screen's view model. It holds the screen state (loading, the loaded
 * history with the event waiting for the delete confirmation, or an error), the delete dialog's
 * visibility, a refresh request and the error messages (string resources) shown once. HistoryLoader
 * fills the state; the screen's actions (select, delete prompt, confirm, cancel, refresh) act on
 * these fields.
 */
class ExerciseStatsViewModel(@JvmField val repository: HistoryRepository, @JvmField val syncScheduler: SyncScheduler) : ViewModel() {
    @JvmField
    val state: MutableStateFlow<HistoryUiState> = MutableStateFlow(HistoryUiState.LOADING)

    @JvmField
    val deleteDialogVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Set to true when the user asks for a refresh. */
    @JvmField
    val refreshFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The navigator handle that opens a selected event (ExerciseCollector 14 sets it; callers name it uiState). */
    @JvmField
    var uiState: CountdownSource? = null

    /** String resources of errors to show; tryEmit never suspends. */
    @JvmField
    val errorMessages: MutableSharedFlow<Int> = MutableSharedFlow(extraBufferCapacity = 1)

    /** Logs a history event with its properties. */
    fun track(name: String, category: Metrics.Category, properties: Map<String, Any?>) {
        App.instance.getMetrics().logMap(category, name, LinkedHashMap(properties))
    }

    companion object {
        /** The event's exercise uuid and name and its date ("dd MMM yyyy HH:mm:ss"), for analytics. */
        @JvmStatic
        fun eventProperties(event: ExerciseEvent3): Map<String, Any?> {
            val formatter = DateTimeFormat.forPattern("dd MMM yyyy HH:mm:ss").withLocale(Locale.getDefault())
            return mapOf(
                "exerciseUuid" to event.exerciseUuid,
                "exerciseName" to event.exerciseTitle,
                "exerciseDate" to formatter.print(event.date.time)
            )
        }

        /** The callers' defaults form of [track]: mask bit 2 set means no category, which gives USER. */
        @JvmStatic
        fun track(viewModel: ExerciseStatsViewModel, name: String, category: Metrics.Category?, properties: Map<String, Any?>, mask: Int) {
            val chosen = if (mask and 2 != 0 || category == null) Metrics.Category.USER else category
            viewModel.track(name, chosen, properties)
        }
    }
}

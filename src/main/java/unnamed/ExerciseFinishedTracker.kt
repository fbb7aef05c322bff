package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.lannodex.commons.metrics.Metrics
import org.lannodex.planktimer.activities.finished.FinishedType

/**
 * The finished screen's view model: the event repository that ExerciseFinishedLoader reads, the
 * navigation the Done action (ActionDispatcher 2) uses, and its analytics.
 */
class ExerciseFinishedTracker(@JvmField val repository: HistoryRepository?) : ViewModel() {
    @JvmField
    var countdown: CountdownSource? = null

    /** What the screen shows; ExerciseFinishedLoader sets it. */
    @JvmField
    val state = MutableStateFlow<FinishedState>(FinishedLoading)

    /** Loads the event of [eventId] (and the summary as of its date) through ExerciseFinishedLoader. */
    fun load(eventId: Long, finishedType: FinishedType) = viewModelScope.launch(block = loadExerciseFinished(eventId, finishedType))

    fun logEvent(name: String, category: Metrics.Category = Metrics.Category.USER, label: String? = null,
                 params: Map<String, Any?> = emptyMap()) = logLabeled(name, category, label, params)

    companion object {
        /** The callers' defaults form of [logEvent]: a set bit 2, 4 or 8 leaves category, label or params at the default. */
        @JvmStatic
        @JvmName("trackEvent\$default")
        fun trackEventDefault(@Suppress("UNUSED_PARAMETER") tracker: ExerciseFinishedTracker, name: String, category: Metrics.Category?, label: String?,
                              params: Map<String, Any?>?, mask: Int) =
            logLabeledDefaults(name, category, label, params, mask)
    }
}

/** What the finished screen shows: loading, the event with the summary as of its date, or the string of an error. */
sealed class FinishedState

object FinishedLoading : FinishedState()

data class FinishedLoaded(val event: ExerciseEvent3, val summary: ExerciseSummary?, val finishedType: FinishedType) : FinishedState()

data class FinishedFailed(val message: Int) : FinishedState()

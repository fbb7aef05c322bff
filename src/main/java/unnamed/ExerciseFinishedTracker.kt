package unnamed

import androidx.lifecycle.ViewModel
import org.lannodex.commons.metrics.Metrics

/**
 * The finished screen's view model: the event repository that ExerciseFinishedLoader reads, the
 * navigation the Done action (ActionDispatcher 2) uses, and its analytics.
 */
class ExerciseFinishedTracker(@JvmField val repository: HistoryRepository?) : ViewModel() {
    @JvmField
    var countdown: CountdownSource? = null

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

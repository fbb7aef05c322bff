package unnamed

import org.lannodex.commons.metrics.Metrics

/** The exercise list's analytics events. */
object AnalyticsEvents {
    /**
     * Logs [name] with the exercise's id and [properties]. The callers' defaults form: mask bit 2
     * set means no category (USER), bit 8 no properties.
     */
    @JvmStatic
    fun log(name: String, category: Metrics.Category?, exerciseId: Long?, properties: Map<String, Any?>?, mask: Int) {
        val chosen = if (mask and 2 != 0 || category == null) Metrics.Category.USER else category
        val params = (if (mask and 8 != 0) null else properties).orEmpty() + ("exerciseId" to exerciseId.toString())
        logEvent(name, chosen, params = params)
    }
}

package unnamed

import android.os.Bundle
import org.lannodex.commons.metrics.Metrics

/** Logs an event to every metrics back end, with an optional value and parameters. */
@JvmOverloads
fun logEvent(action: String, category: Metrics.Category? = null, value: String? = null, params: Map<*, *>? = null) {
    val step = TickerStep { bundle: Bundle ->
        if (value != null) bundle.putString("value", value.take(100))
        if (params != null) Analytics.putParams(bundle, params)
    }
    @Suppress("UNCHECKED_CAST")
    for (backEnd in App.instance.getMetrics().delegate as List<Analytics>) {
        backEnd.logEvent(action, category, step)
    }
}

/** Logs [name] with [params] and, when given, the [label]. */
fun logLabeled(name: String, category: Metrics.Category, label: String?, params: Map<String, Any?>) {
    val properties = LinkedHashMap(params)
    if (label != null) {
        properties["label"] = label
    }
    App.instance.getMetrics().logMap(category, name, properties)
}

/** The callers' defaults form of [logLabeled]: a set bit 2, 4 or 8 leaves category (USER), label or params at the default. */
fun logLabeledDefaults(name: String, category: Metrics.Category?, label: String?, params: Map<String, Any?>?, mask: Int) =
    logLabeled(
        name,
        if (mask and 2 != 0 || category == null) Metrics.Category.USER else category,
        if (mask and 4 != 0) null else label,
        if (mask and 8 != 0 || params == null) emptyMap() else params
    )

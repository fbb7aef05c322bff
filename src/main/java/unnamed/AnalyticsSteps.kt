/*
 * Each TickerStep implementation writes one event's parameters into the Bundle given to invoke: a
 * kind label, error text, a long value, a screen name or label, or a parameter map through
 * Analytics.putParams. String values are cut to 100 characters with take(100).
 */
package unnamed

import android.os.Bundle

/** Adds an event's own parameters to its Firebase bundle before it is logged. */
fun interface TickerStep {
    fun invoke(bundle: Bundle)
}

/** kind 2 marks a counted event, kind 3 a plain one. */
class KindedStep(private val kind: Int) : TickerStep {
    override fun invoke(bundle: Bundle) {
        // Every kind other than 2, including 3, is written as "event".
        bundle.putString("kind", if (kind == 2) "count" else "event")
    }
}

class ErrorStep(private val kind: Int, private val detail: String?, private val exception: Exception) : TickerStep {
    override fun invoke(bundle: Bundle) {
        if (detail != null) bundle.putString("detail", detail.take(100))
        // With no message, the exception's simple class name is sent instead, so an
        // IllegalStateException without a message gives "IllegalStateException".
        bundle.putString("error", (exception.message ?: exception.javaClass.simpleName).take(100))
    }
}

class MapStep(private val value: Long, private val map: Map<*, *>, private val analytics: Analytics) : TickerStep {
    override fun invoke(bundle: Bundle) {
        bundle.putLong("value", value)
        Analytics.putParams(bundle, map)
    }
}

class ValueStep(private val value: Long, private val kind: Int) : TickerStep {
    override fun invoke(bundle: Bundle) {
        bundle.putLong("value", value)
    }
}

/** kind 6 is a screen view: the value is the screen's name. */
class StringStep(private val value: String, private val kind: Int) : TickerStep {
    override fun invoke(bundle: Bundle) {
        // Every kind except 6 puts the value under "label"; kind 6 with "Timer" gives
        // screen_name=Timer.
        bundle.putString(if (kind == 6) "screen_name" else "label", value.take(100))
    }
}

class TickerStepImpl private constructor(private val exception: Exception?, private val map: Map<*, *>?) : TickerStep {
    constructor(exception: Exception, kind: Int) : this(exception, null)
    constructor(analytics: Analytics, map: Map<*, *>) : this(null, map)

    /**
     * Each public constructor sets just one of the two fields, so a call writes either the
     * exception's class name or the map's parameters.
     */
    override fun invoke(bundle: Bundle) {
        if (exception != null) bundle.putString("exception", exception.javaClass.simpleName)
        if (map != null) Analytics.putParams(bundle, map)
    }
}

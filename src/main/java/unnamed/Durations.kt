package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Stands for kotlin.time's Duration functions under the names the Java callers use (Int/Long.toDuration
 * and Duration.plus): Duration is an inline class, so the real ones have mangled JVM names.
 */
object Durations {
    @JvmStatic
    @JvmName("fromLong")
    fun fromLong(value: Long, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("fromInt")
    fun fromInt(value: Int, unit: DurationUnit): Duration = value.toDuration(unit)

    @JvmStatic
    @JvmName("plus")
    fun plus(first: Duration, second: Duration): Duration = first + second
}

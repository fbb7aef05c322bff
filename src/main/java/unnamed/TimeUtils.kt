package unnamed

import kotlin.time.Duration

/**
 * Stands for kotlin.time's Duration.inWholeMilliseconds under the name the Java callers use:
 * Duration is an inline class, so the real property has a mangled JVM name.
 */
object TimeUtils {
    @JvmStatic
    @JvmName("toMillis")
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}

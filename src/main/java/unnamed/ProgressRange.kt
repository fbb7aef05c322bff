package unnamed

import kotlin.coroutines.Continuation

/**
 * The progress of one step of a sync, given to [callback] in its own part of the whole: a step's
 * fraction f arrives as offset + scale * f (scaledSuspendFn). The continuation is R8's lambda slot.
 */
class ProgressRange(
    callback: ProgressCallback,
    offset: Double,
    scale: Double,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) {
    private val scaled = scaledSuspendFn({ value, label -> callback.invoke(value, label) }, offset, scale)

    suspend fun invoke(fraction: Double, message: String) = scaled(fraction, message)
}

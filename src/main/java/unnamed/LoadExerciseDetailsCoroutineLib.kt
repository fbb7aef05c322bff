/*
 * Scrolls a node into view as a default-priority scroll, marking the node as animating meanwhile
 * and resuming its pending requests once the scroll ends; the running and focus-tracking flags are
 * reset on every exit.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

internal suspend fun CoroutineScope.runIntoViewAnimation(
    node: BringIntoViewNode,
    animationState: ScrollAnimationState,
    spec: ScrollSpec,
    timestamp: Long,
) {
    val requests = node.pendingRequests
    var cancellation: CancellationException? = null
    // Read here so that this coroutine's own job can be handed to the animation.
    val job = coroutineContext.job
    try {
        node.isAnimationRunning = true
        node.scroller.scroll(ScrollPriority.Default) {
            node.animateIntoView(animationState, spec, timestamp, job)
        }
        requests.resumeAll()
    } catch (e: CancellationException) {
        cancellation = e
        // Recorded before rethrowing so the finally block can pass this cause on, while the caller
        // still sees the cancellation.
        throw e
    } finally {
        // Requests still pending when the animation ends are cancelled with its cause
        node.isAnimationRunning = false
        requests.cancelAll(cancellation)
        node.trackingFocus = false
    }
}

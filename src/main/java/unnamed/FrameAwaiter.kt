/*
 * Implements a frame-clock context element whose `await` suspends until a frame arrives and
 * returns whatever `onFrame` produces for it. The constructor fixes which strategy is used. Kind 0
 * posts to a Choreographer, and shares `history`'s batched dispatch when both refer to the same
 * choreographer. Kind 1 adds a request to its own queue for a FrameSource. Kind 2 waits on a latch
 * it owns before handing off to another FrameAwaiter. Each path that suspends registers a
 * cancellation handler for the callback, request or waiter it left pending.
 */
package unnamed

import android.view.Choreographer
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class FrameAwaiter : CoroutineContext.Element {
    val kind: Int
    val target: Any
    val state: Any

    constructor(delegate: FrameAwaiter) {
        kind = 2
        target = delegate
        // A latch owned by this instance; `await` reads and updates it only while holding
        // `latch.lock`.
        state = Latch(2, false)
    }

    constructor(choreographer: Choreographer, history: HistoryRepository) {
        kind = 0
        target = choreographer
        state = history
    }

    constructor(source: FrameSource) {
        kind = 1
        target = source
        state = FrameRequestQueue(0)
    }

    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.FRAME_CLOCK

    suspend fun <R> await(onFrame: (Long) -> R): R {
        return when (kind) {
            0 -> {
                val choreographer = target as Choreographer
                val history = state as HistoryRepository
                suspendCancellableCoroutine<R> { cont ->
                    val callback = FrameResumeCallback(cont, this@FrameAwaiter, onFrame)
                    // Callbacks are batched only when `history` dispatches through this very
                    // choreographer; otherwise each callback is posted directly.
                    if (history.choreographer == choreographer) {
                        // Same choreographer: queue the callback for the shared frame dispatch
                        synchronized(history.lock) {
                            history.frameCallbacks.add(callback)
                            if (!history.frameScheduled) {
                                history.frameScheduled = true
                                history.choreographer.postFrameCallback(history.frameDispatch)
                            }
                        }
                        cont.invokeOnCancellation(FrameCancelHandler(3, history, callback))
                    } else {
                        choreographer.postFrameCallback(callback)
                        cont.invokeOnCancellation(FrameCancelHandler(4, this@FrameAwaiter, callback))
                    }
                }
            }
            1 -> suspendCancellableCoroutine<R> { cont ->
                val queue = state as FrameRequestQueue
                val request = FrameRequest()
                request.continuation = cont
                request.onFrame = onFrame
                // The handle returned by the queue is what the cancellation handler receives.
                val handle = queue.enqueue(request, target as FrameSource)
                cont.invokeOnCancellation(RequestCancelHandler(handle, 0))
            }
            else -> {
                // Waits until the latch is open, then hands the frame request to the delegate
                val latch = state as Latch
                // Fast path: if the latch is already open, the call goes straight to the delegate
                // without suspending.
                val open = synchronized(latch.lock) { latch.isOpen }
                if (!open) {
                    suspendCancellableCoroutine<Unit> { cont ->
                        val added = synchronized(latch.lock) {
                            // The check is repeated under the lock because the latch may have
                            // opened since the fast check; in that case the continuation is
                            // resumed at once instead of being added to the waiters.
                            if (latch.isOpen) false else {
                                @Suppress("UNCHECKED_CAST")
                                (latch.awaiters as ArrayList<Any?>).add(cont)
                                true
                            }
                        }
                        if (added) cont.invokeOnCancellation(AwaiterCancelHandler(7, latch, cont)) else cont.resume(Unit)
                    }
                }
                (target as FrameAwaiter).await(onFrame)
            }
        }
    }
}

package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class DelayedSink(
    private val channel: Channel<DelayEvent>,
    private val delayMs: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Suspends while the channel has no room; each value carries delayMs.
        channel.send(DelayEvent(delayMs, value))
        // Let other senders run before the next value.
        yield()
    }
}

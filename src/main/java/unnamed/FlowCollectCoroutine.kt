/*
 * Two suspend helpers collect a flow until it completes, passing each value to holder.update or
 * holder.applyChange.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal suspend fun <T> collectInto(flow: Flow<T>, holder: StateHolder) {
    flow.collect { value -> holder.update(value) }
}

internal suspend fun <T> collectChangesInto(flow: Flow<T>, holder: StateHolder) {
    flow.collect { value -> holder.applyChange(value) }
}

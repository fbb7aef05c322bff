package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Runs the block against a producer scope bound to the state and the caller's coroutine context.
fun <T> scopedInvoke(
    scopeArg: MutableState<T>,
    block: suspend StateProducerScope<T>.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    block.invoke(StateProducerScope(scopeArg, coroutineContext))
}

package unnamed

import kotlinx.coroutines.CoroutineScope

// Handles each gesture with the owning scope, the press state and the callbacks.
fun gestureBlock(
    scope: CoroutineScope,
    pressState: PressState,
    firstCallback: () -> Unit,
    secondCallback: () -> Unit,
    pressHandler: suspend PressState.(Long) -> Unit,
    lastCallback: () -> Unit
): suspend GestureEventScope.() -> Unit = {
    handleGesture(scope, pressState, firstCallback, secondCallback, pressHandler, lastCallback)
}

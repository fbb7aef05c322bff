/*
 * Runs a gesture block for `target` in the given scope. Variant 0 repeats gestures through
 * GestureLoops; any other variant casts `inputScope` to InputNode and awaits input.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedTask(
    val inputScope: InputScope,
    val target: GestureTarget,
    val variant: Int
) {
    suspend fun run(scope: CoroutineScope) {
        if (variant == 0) {
            GestureLoops.repeatGestures(inputScope, GestureLoopBlock(scope, target, null))
        } else {
            (inputScope as InputNode).awaitInput(InputBlock(scope, target, null))
        }
    }
}

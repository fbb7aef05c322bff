/*
 * Returns a suspend block that moves from the current position to the end position that
 * animation.c gives for the target value. It does nothing when that position is NaN or already
 * reached.
 */
package unnamed

/**
 * Builds the block that moves to the position of the target value, decaying towards it when
 * the velocity carries far enough and animating with [animationSpec] otherwise.
 *
 * @param velocity the initial velocity
 */
internal fun snapToTarget(
    animationState: x8,
    velocity: Float,
    animationSpec: oh,
    target: c04,
    scope: aw0,
): suspend (w8, mw0, Any?) -> Unit = { dragScope, animation, targetValue ->
    val endPosition = animation.c(targetValue)
    if (!endPosition.isNaN()) {
        // A NaN current reading is treated as position 0.
        val startPosition = c04()
        startPosition.x = if (animationState.j.g().isNaN()) {
            0f
        } else {
            animationState.j.g()
        }
        if (startPosition.x != endPosition) {
            // Velocity that is zero or points away from the end goes straight to m8.a; for
            // example, start 0, end 100 and velocity -5 give -500.
            if (!((endPosition - startPosition.x) * velocity < 0f) && velocity != 0f) {
                val finalPos = yb2.m(scope, startPosition.x, velocity)
                // The fz5.i path runs only when the value from yb2.m reaches or passes the end in
                // the direction of travel; otherwise m8.a runs and target.x is reset to 0.
                if (
                    if (velocity > 0f) {
                        finalPos >= endPosition
                    } else {
                        finalPos <= endPosition
                    }
                ) {
                    fz5.i(
                        b29.a(startPosition.x, velocity, 28),
                        scope,
                        false,
                        qm4(endPosition, startPosition, dragScope, target, 2)
                    )
                } else {
                    m8.a(animationState, velocity, dragScope, animation, targetValue, animationSpec)
                    target.x = 0f
                }
            } else {
                m8.a(animationState, velocity, dragScope, animation, targetValue, animationSpec)
                target.x = 0f
            }
        }
    }
}

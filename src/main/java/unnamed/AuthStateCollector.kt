package unnamed

import kotlin.coroutines.Continuation

/**
 * Two suspend blocks R8 merged into one class. Kind 0: on each change of the stored session,
 * AuthManager's state is re-read. Kind 1 (the timer's gap toggle, launched on the view model's
 * scope): the new gap setting is logged and the step timer controller takes it.
 */
class AuthStateCollector private constructor(
    @JvmField val authManager: AuthManager?,
    @JvmField val viewModel: ExerciseViewModel?,
    @JvmField val gapEnabled: Boolean,
    @JvmField val kind: Int
) : suspend (Any?) -> Unit {
    constructor(authManager: AuthManager, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, kind: Int) :
        this(authManager, null, false, kind)

    constructor(viewModel: ExerciseViewModel, gapEnabled: Boolean, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(null, viewModel, gapEnabled, 1)

    override suspend fun invoke(value: Any?) {
        if (kind == 0) {
            authManager!!.updateState()
        } else {
            viewModel!!.logEvent("Exercise.Action.GapToggle", params = mapOf("isGapEnabled" to gapEnabled))
            viewModel.useGap(gapEnabled)
        }
    }
}

package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of kind 7 (the only one): the sign-in results of ProfileViewModel.events; true calls
 * onSuccess, anything else onFailure.
 */
class EventHandler(
    @JvmField val kind: Int,
    @JvmField val onSuccess: Function0<*>?,
    @JvmField val onFailure: Function0<*>?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value == true) {
            onSuccess?.invoke()
        } else {
            onFailure?.invoke()
        }
    }
}

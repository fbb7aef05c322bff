/*
 * Keeps a WakeLock obtained through action, driven by main-thread pointer events that each launch
 * their own coroutine, so acquire and release can interleave. onStop and onDestroy release
 * synchronously through tryRun. The pending field marks an acquisition still suspended in
 * action.run. A release arriving during that time clears pending, and the acquire then hands its
 * new lock back instead of storing it.
 */
package unnamed

import kotlinx.coroutines.launch

class WakeLockHolder(private var action: SuspendAction) :
    BaseService(),
    PointerInputHandler {

    private var wakeLock: WakeLock? = null

    private var pending: WakeLock? = null

    override fun onStop() {
        releaseHeld()
    }

    override fun onDestroy() {
        releaseHeld()
    }

    /**
     * Clearing pending also makes an in-flight acquire discard the lock it is obtaining.
     */
    fun releaseHeld() {
        pending = null
        val current = wakeLock
        if (current != null) {
            action.tryRun(UnsafeWakeLock(current))
            wakeLock = null
        }
    }

    private suspend fun acquireWakeLock() {
        // Acquiring while one is held or pending does nothing; the field is set only after run returns.
        if (wakeLock == null && pending == null) {
            val newWakeLock = WakeLock()
            pending = newWakeLock
            try {
                action.run(newWakeLock)
            } catch (e: Throwable) {
                // Pending is cleared only if still ours, so a later acquire is not blocked by the
                // failure.
                if (pending === newWakeLock) pending = null
                throw e
            }
            if (pending === newWakeLock) {
                pending = null
                wakeLock = newWakeLock
            } else {
                // A release ran while run was suspended, so the new lock goes back in the same
                // UnsafeWakeLock form the release paths use.
                action.run(UnsafeWakeLock(newWakeLock))
            }
        }
    }

    /**
     * Suspending counterpart of releaseHeld, using run instead of tryRun.
     */
    private suspend fun releaseWakeLock() {
        pending = null
        val current = wakeLock
        if (current != null) {
            action.run(UnsafeWakeLock(current))
            wakeLock = null
        }
    }

    override fun onEvent(
        event: PointerEventData,
        threadType: ThreadType,
        deadline: Long
    ) {
        // Events on other thread types, and codes other than 4 and 5, are ignored.
        if (threadType != ThreadType.Main) return

        // Code 4 acquires, code 5 releases.
        when (event.code) {
            4 -> scope().launch { acquireWakeLock() }
            5 -> scope().launch { releaseWakeLock() }
        }
    }
}

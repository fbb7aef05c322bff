package unnamed

import android.os.Handler
import android.os.Looper

/** The countdown before the first step: runs onFinish on the main looper after the given milliseconds unless stopped first. */
class CountdownTimer(millis: Long, private val onFinish: Runnable) {
    private val handler = Handler(Looper.getMainLooper())

    init {
        handler.postDelayed(onFinish, millis)
    }

    fun stop() {
        handler.removeCallbacks(onFinish)
    }
}

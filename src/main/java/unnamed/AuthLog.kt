package unnamed

import android.util.Log

/** Reports a failed token refresh (its exception, or null for a failure without one) to the log. */
object AuthLog {
    @JvmStatic
    fun reportTokenRefreshError(error: Exception?) {
        Log.w("AuthApi", "Token refresh failed", error)
    }
}

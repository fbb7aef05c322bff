package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The stored sign-in session: tokens and user id in its preferences, and whether the user must
 * sign in again (its changes are sent to updates).
 */
class AuthStore(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("auth", Context.MODE_PRIVATE)

    @JvmField
    val updates = MutableStateFlow(needsReauth())

    fun refreshToken(): String? = prefs.getString("refreshToken", null)

    fun needsReauth(): Boolean = prefs.getBoolean("needsReauth", false)

    fun setNeedsReauth(value: Boolean) {
        prefs.edit().putBoolean("needsReauth", value).apply()
        updates.value = value
    }

    /** A session is active while a refresh token is stored. */
    fun isActive(): Boolean = refreshToken() != null

    fun clear() {
        prefs.edit().clear().apply()
        updates.value = false
    }
}

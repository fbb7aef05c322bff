package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** When a sync can run: an account is signed in (a refresh token is stored) and the device is online. */
class SyncConditions(context: Context, authStore: AuthStore) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @JvmField
    val authenticated = StatusProvider { authStore.isActive() }

    @Suppress("DEPRECATION")
    @JvmField
    val connected = StatusProvider { connectivity.activeNetworkInfo?.isConnected == true }

    /** Emits when an account signs in or out: the account store's refresh token is written or removed. */
    @JvmField
    val accountChanges: Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == null || key == "refreshToken") trySend(Unit)
        }
        authStore.prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose { authStore.prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

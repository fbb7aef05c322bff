package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** When a sync can run: an account is signed in (a refresh token is stored) and the device is online. */
class SyncConditions(context: Context, authStore: AuthStore) {
    private val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    @JvmField
    val authenticated = StatusProvider { authStore.isActive() }

    @Suppress("DEPRECATION")
    @JvmField
    val connected = StatusProvider { connectivity.activeNetworkInfo?.isConnected == true }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refreshes the access token with the stored refresh token: the request and the storing of the new
 * tokens are ContinuationTask 11, run on the IO dispatcher.
 */
class ApiService(@JvmField val authStore: AuthStore, @JvmField val authApi: AuthApi) {
    @Suppress("UNCHECKED_CAST")
    suspend fun refresh(): RefreshResult =
        withContext(Dispatchers.IO, ContinuationTask(this, null, 11) as suspend CoroutineScope.() -> RefreshResult)
}

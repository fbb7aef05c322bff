package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run by AuthManager after a sign-in to a new account and after a sign-out: the sync state
 * (sync_state: the last pull dates and sync times) belongs to the account that was signed in, so it
 * is cleared and the next sync starts from the beginning. (ProfileTask 5 builds it from the sync
 * state store.)
 */
class ProfileLoader(private val syncState: SyncState) {
    suspend fun load() {
        withContext(Dispatchers.IO) {
            syncState.clear()
        }
    }
}

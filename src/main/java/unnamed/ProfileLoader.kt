package unnamed

/**
 * The account's profile loader, which AuthManager runs after a sign-in and a sign-out. Its work
 * and its source (ProfileTask builds it from TimerSyncApi) belong to the account and sync job,
 * which the first commit leaves without a body; nothing builds an AuthManager yet.
 */
class ProfileLoader {
    suspend fun load() {
        TODO("the account and sync job")
    }
}

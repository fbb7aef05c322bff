package unnamed

/** The signed-in session: access token, its expiry time and the account's user id. */
data class AuthState(val accessToken: String, val expiresAt: Long, val userId: String)

package unnamed

/**
 * What a token refresh (ContinuationTask 11) ends in: a new access token, a refresh token the
 * server refused (401), no refresh token stored, or another failure.
 */
sealed class RefreshResult

class RefreshSuccess(@JvmField val token: String?) : RefreshResult()

object RefreshExpired : RefreshResult()

object RefreshNoToken : RefreshResult()

class RefreshUnknown(@JvmField val error: Exception?) : RefreshResult()

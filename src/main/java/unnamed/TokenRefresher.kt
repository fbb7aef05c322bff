package unnamed

import retrofit2.http.POST

/** The backend's token calls on the signed-in client: a new access token, and revoking the session. */
interface TokenRefresher {
    @POST("auth/refresh")
    suspend fun refresh(): AuthState

    @POST("auth/revoke")
    suspend fun revoke()
}

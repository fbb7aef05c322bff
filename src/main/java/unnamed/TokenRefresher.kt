package unnamed

import retrofit2.http.POST

/** The backend's token calls on the signed-in client: the current session, and revoking it. */
interface TokenRefresher {
    @POST("auth/session")
    suspend fun refresh(): AuthState

    @POST("auth/revoke")
    suspend fun revoke()
}

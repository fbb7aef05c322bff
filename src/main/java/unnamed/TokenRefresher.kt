package unnamed

import retrofit2.http.DELETE
import retrofit2.http.POST

/** The backend's calls on the signed-in client: the current session, revoking it, deleting the account. */
interface TokenRefresher {
    @POST("auth/session")
    suspend fun refresh(): AuthState

    @POST("auth/revoke")
    suspend fun revoke()

    @DELETE("account")
    suspend fun deleteAccount()
}

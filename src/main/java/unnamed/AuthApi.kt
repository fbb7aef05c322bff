package unnamed

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/** The backend's sign-in calls: login with a Google id token, logout of a refresh token. */
interface AuthApi {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): LoginResponse

    @POST("auth/logout")
    suspend fun logout(@Body request: LogoutRequest)

    @POST("auth/refresh")
    fun refreshToken(@Body body: RefreshTokenBody): Call<AuthResponse>
}

class LoginRequest(@JvmField val idToken: String)

class LogoutRequest(@JvmField val refreshToken: String)

class LoginResponse(@JvmField val userId: String, @JvmField val authToken: String, @JvmField val refreshToken: String)

class RefreshTokenBody(@JvmField val refreshToken: String)

/** The tokens a refresh answers with; the server may leave the refresh token out to keep the old one. */
class AuthResponse(@JvmField val accessToken: String?, @JvmField val refreshToken: String?, @JvmField val userId: String?)

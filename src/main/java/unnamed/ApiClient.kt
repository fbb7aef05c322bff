package unnamed

import okhttp3.OkHttpClient
import org.lannodex.planktimer.backend.client.ApiEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The backend client (ProfileTask 8-13 build its services): the environment chosen by the
 * api_environment setting, its base URL (for CUSTOM the custom_api_endpoint setting, which points
 * at a server on this machine), and Retrofit services plain or with the account's token
 * (AuthInterceptor, and TokenAuthenticator on a 401, refreshing through ApiService).
 */
class ApiClient(@JvmField val authStore: AuthStore, @JvmField val clientId: String, @JvmField val environment: ApiEnvironment, private val customEndpoint: String?) {
    val baseUrl: String
        get() = if (environment == ApiEnvironment.CUSTOM && !customEndpoint.isNullOrEmpty()) customEndpoint else environment.endpoint

    private fun retrofit(client: OkHttpClient): Retrofit =
        Retrofit.Builder().baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create()).build()

    fun <T> create(service: Class<T>): T = retrofit(OkHttpClient()).create(service)

    fun <T> createAuthenticated(service: Class<T>, refresher: ApiService): T =
        retrofit(OkHttpClient.Builder().addInterceptor(AuthInterceptor(authStore, refresher))
            .authenticator(TokenAuthenticator(authStore, refresher)).build()).create(service)
}

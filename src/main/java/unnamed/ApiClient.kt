package unnamed

import okhttp3.Interceptor
import org.lannodex.planktimer.backend.client.ApiEnvironment

/**
 * The backend client (ProfileTask 8 builds it, 9-13 build its services through ServiceHandle and
 * HttpStackFactory): the environment chosen by the api_environment setting, and its base URL (for
 * CUSTOM the custom_api_endpoint setting, which points at a server on this machine).
 */
class ApiClient(@JvmField val authStore: AuthStore, @JvmField val clientId: String, @JvmField val environment: ApiEnvironment, private val customEndpoint: String?) {
    /** The interceptors every service's client starts with. */
    @JvmField
    val interceptors: List<Interceptor> = emptyList()

    val baseUrl: String
        get() = if (environment == ApiEnvironment.CUSTOM && !customEndpoint.isNullOrEmpty()) customEndpoint else environment.endpoint

    /** The sign-in service (login, logout, refresh), sent without the account's token. */
    fun createDefaultService(): AuthApi = ServiceHandle(baseUrl).create(AuthApi::class.java, HttpStackFactory.create(interceptors))
}

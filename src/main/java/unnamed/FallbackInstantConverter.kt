package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.time.Instant

/**
 * The backend's exercises (ProfileTask 12 creates it with the account's token): a page of those
 * changed after a time, and a batch push.
 */
interface FallbackInstantConverter {
    @GET("exercises")
    suspend fun query(@Query("since") since: Instant?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): SyncPage<Exercise>

    @POST("exercises")
    suspend fun push(@Body exercises: List<@JvmSuppressWildcards Exercise>)
}

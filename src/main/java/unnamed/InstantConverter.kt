package unnamed

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.time.Instant

/**
 * The backend's finished exercises (ProfileTask 13 creates it with the account's token): a page of
 * those changed after a time, and a batch push.
 */
interface InstantConverter {
    @GET("events")
    suspend fun query(@Query("since") since: Instant?, @Query("offset") offset: Int?, @Query("limit") limit: Int?): SyncPage<ExerciseEvent3>

    @POST("events")
    suspend fun push(@Body events: List<@JvmSuppressWildcards ExerciseEvent3>)
}

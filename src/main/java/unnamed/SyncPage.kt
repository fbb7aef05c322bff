package unnamed

import com.google.gson.annotations.SerializedName
import java.time.Instant

/**
 * One page of a pull, as the backend sends it: the items changed since the asked date, from
 * [offset], [count] of [total]; [latest] is the last change time among them (none on an empty page).
 */
class SyncPage<T>(
    @JvmField val items: List<T>?,
    @JvmField val offset: Int,
    @JvmField val count: Int,
    @JvmField val total: Int,
    @SerializedName("latest") private val latestText: String?,
) {
    val latest: Instant?
        get() = latestText?.let { Instant.parse(it) }
}

/*
 * Runs PostLoginSyncCall on Dispatchers.IO; variant 0 passes it 1, and every other variant passes
 * 0.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadTask(
    val owner: ExerciseListViewModel,
    val variant: Int
) {
    suspend fun run() = withContext(
        Dispatchers.IO,
        PostLoginSyncCall(owner.postLoginSync, null, if (variant == 0) 1 else 0)
    )
}

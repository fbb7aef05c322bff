package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Counts the finished exercises in the history (ProfileTask 0 runs it to decide on profiles). */
class HistorySizeBlock(private val target: AppModule, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") label: Int) :
    Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        target.historyRepository().fetchExercises().size.toLong()
}

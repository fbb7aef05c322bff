package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as ComposeUpdater

/**
 * Updater.set for the nodes of the inlined layouts: the value is applied when inserting or when it
 * changed; reconcile runs a block on the node each time; applyKeyHash is the two together, the
 * key-hash step of the inlined layouts.
 */
object Updater {
    @JvmStatic
    fun <T, V> set(setter: T.(V) -> Unit, composer: Composer, value: V) {
        ComposeUpdater<T>(composer).set(value, setter)
    }

    @JvmStatic
    fun <T> reconcile(composer: Composer, block: T.() -> Unit) {
        ComposeUpdater<T>(composer).reconcile(block)
    }

    @JvmStatic
    fun <T> applyKeyHash(hash: Int, composer: Composer, setter: T.(Int) -> Unit, nodeComposer: Composer, block: T.() -> Unit) {
        set(setter, composer, hash)
        reconcile(nodeComposer, block)
    }
}

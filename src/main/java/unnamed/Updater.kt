package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as ComposeUpdater

/** Updater.set for the nodes of the inlined layouts: the value is applied when inserting or when it changed. */
object Updater {
    @JvmStatic
    fun <T, V> set(setter: T.(V) -> Unit, composer: Composer, value: V) {
        ComposeUpdater<T>(composer).set(value, setter)
    }
}

/*
 * Runs body while an entry for the owner scope and the current job is installed in the registry
 * and the registry's mutex is held. On exit, it clears the current reference only if it still
 * holds this entry, then unlocks.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ScopedResourceRunner(
    private val scope: OwnerScope,
    private val registry: ResourceRegistry,
    private val body: suspend (SuspendBlock) -> Any?,
    private val block: SuspendBlock,
) {
    suspend fun CoroutineScope.run(): Any? {
        val scopeJob = coroutineContext[Job] as ScopeJobImpl
        val entry = ScopeEntry(scope, scopeJob)

        val ref = registry.current
        registry.install(entry)

        val mutex = registry.mutex
        mutex.lock()

        try {
            return body(block)
        } finally {
            // Clear the entry only while it is still the current one.
            while (true) {
                // The loop ends once the compare-and-set clears the entry, or once another entry
                // has replaced it.
                if (ref.compareAndSet(entry, null)) break
                if (ref.get() != entry) break
            }

            mutex.unlock()
        }
    }
}

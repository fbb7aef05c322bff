package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The history's reload signal from a change of the stored events (kind 1: each change is a true). */
class MappedFlow(source: Flow<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Flow<Boolean> by source.map({ true })

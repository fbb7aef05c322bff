/*
 * Routes each emitted value to one of four behaviours chosen by the `kind` fixed at construction,
 * casting the untyped fields to whatever that behaviour needs. Kind 0 cancels and joins the job
 * started for the previous value, then launches a new one for the current value. Kind 1 starts or
 * stops an input session. Kind 2 counts interaction events and updates the indication node's
 * flags. Any other kind compares each new int array with the one stored in `source` and emits the
 * names of keys whose slots differ.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

class ChangedKeysCollector : Sink<Any?> {
    /**
     * Picks the branch in `emit`; 0, 1 and 2 have their own handling, and every other value goes
     * to `emitChanged`.
     */
    val kind: Int
    val source: Any?
    val collector: Any?
    val keys: Any?
    val snapshot: Any?

    constructor(
        source: StateHolder<IntArray?>,
        collector: Sink<Set<String>>,
        keys: Array<String>,
        snapshot: IntArray
    ) {
        // Fixed to 3, so this constructor's instances always reach `emitChanged`.
        kind = 3
        this.source = source
        this.collector = collector
        this.keys = keys
        this.snapshot = snapshot
    }

    /**
     * Callers must pass objects that match the casts in `emit` for the chosen kind, or the first
     * emit fails with a ClassCastException.
     */
    constructor(source: Any?, keys: Any?, snapshot: Any?, collector: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.keys = keys
        this.snapshot = snapshot
        this.collector = collector
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Cancels the job started for the previous value and starts one for the new value
                val jobHolder = source as StateHolder<Job?>
                val previous = jobHolder.value
                if (previous != null) {
                    // Joining after cancelling means the previous job has finished before the next
                    // one is launched, so two jobs never run at the same time.
                    previous.cancel(ChildCancelledException())
                    previous.join()
                }
                // The new job starts UNDISPATCHED, so its block runs on the caller's thread until
                // it first suspends; it is stored so the next emit can cancel it.
                jobHolder.value = (keys as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LatestValueBlock(snapshot as LatestTransform, collector as Sink<Any?>, value, null)
                )
            }
            1 -> {
                val enabled = value as Boolean
                val controller = snapshot as EditorController
                val editorState = source as EditorState
                // A session starts only when the editor is enabled and also has focus; disabling
                // it or losing focus both stop the session.
                if (enabled && editorState.hasFocus()) {
                    InputSessions.start(
                        keys as InputService,
                        editorState,
                        controller.currentValue(),
                        collector as ImeConfig,
                        controller.offsetMapper
                    )
                } else {
                    InputSessions.stop(editorState)
                }
            }
            2 -> {
                val interaction = value as InteractionEvent
                val focusCount = snapshot as IntHolder
                val hoverCount = keys as IntHolder
                val pressCount = source as IntHolder
                // Counters are used instead of booleans so that overlapping events balance out:
                // two presses followed by one release leave a count of 1, and the node stays
                // pressed.
                when (interaction) {
                    is PressEvent -> pressCount.value++
                    is ReleaseEvent -> pressCount.value--
                    is PressCancelEvent -> pressCount.value--
                    is HoverEnterEvent -> hoverCount.value++
                    is HoverExitEvent -> hoverCount.value--
                    is FocusGainedEvent -> focusCount.value++
                    is FocusLostEvent -> focusCount.value--
                }
                val pressed = pressCount.value > 0
                val hovered = hoverCount.value > 0
                val focused = focusCount.value > 0
                val node = collector as IndicationNode
                // Several flags can change in one event, but the draw is invalidated at most once.
                var invalidate = false
                if (node.isPressed != pressed) {
                    node.isPressed = pressed
                    invalidate = true
                }
                if (node.isHovered != hovered) {
                    node.isHovered = hovered
                    invalidate = true
                }
                if (node.isFocused != focused) {
                    node.isFocused = focused
                    invalidate = true
                }
                if (invalidate) {
                    NodeDraw.invalidateDraw(node)
                }
            }
            else -> emitChanged(value as IntArray)
        }
    }

    suspend fun emitChanged(changed: IntArray) {
        val source = this.source as StateHolder<IntArray?>
        val collector = this.collector as Sink<Set<String>>
        val keys = this.keys as Array<String>
        val previous = source.value
        // With no earlier array there is nothing to compare against, so every key is reported.
        if (previous == null) {
            collector.emit(keys.toSet())
        } else {
            val snapshot = this.snapshot as IntArray
            // `snapshot[index]` gives the array slot for each key. For example, with keys [a, b],
            // snapshot [2, 0], previous [5, 7, 9] and new [5, 7, 1], only a differs (9 vs 1), so
            // {a} is emitted.
            val changedKeys = keys.mapIndexedNotNull { index, key ->
                val before = checkNotNull(source.value)[snapshot[index]]
                val after = changed[snapshot[index]]
                if (before != after) key else null
            }

            // Nothing is emitted when no watched slot changed.
            if (changedKeys.isNotEmpty()) {
                collector.emit(changedKeys.toSet())
            }
        }
        // The array is stored only after the emit returns, so if the emit throws, the next call
        // still compares against the older array.
        source.value = changed
    }
}

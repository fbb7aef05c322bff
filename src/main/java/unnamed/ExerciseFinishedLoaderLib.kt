package unnamed

// ExerciseFinishedLoader's library members (Compose foundation's press/release interaction emit,
// animateOffsetBy/animateScrollBy, text classification, pending action and startPress), moved here
// unchanged; no job reaches them and build-excludes.txt keeps this file out of the build.

import android.view.textclassifier.TextClassifier
import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Both events are emitted only after the gate returns, the press first and then the release that
 * references it.
 */
fun emitPressAndRelease(
    gate: PressGate,
    position: Long,
    interactions: InteractionSink
): suspend CoroutineScope.() -> Unit = {
    gate.await()
    val press = PressEvent(position)
    val release = ReleaseEvent(press)
    interactions.emit(press)
    interactions.emit(release)
}

fun animateOffsetBy(
    owner: AnimatedOffsetHolder,
    delta: PackedOffset,
    spec: MotionSpec
): suspend CoroutineScope.() -> Unit = {
    val animatable = owner.animatable
    try {
        var motionSpec = spec
        if (animatable.isRunning) {
            // While running, only interruptible specs are kept; others fall back to the default.
            motionSpec = if (motionSpec is InterruptibleMotionSpec) motionSpec else DefaultMotionSpec
        }
        // An idle animatable jumps to the delta first, so the target is computed from that value.
        if (!animatable.isRunning) {
            animatable.snapTo(delta)
            owner.invalidation.invalidate()
        }
        val target = animatable.value.offsetBy(delta)
        animatable.animateTo(target, motionSpec, block = AnimationFrameCallback(owner, target))
        // These flags are reset only when the animation runs to completion, not when it is
        // cancelled.
        owner.setActive(false)
        owner.animating = false
    } catch (e: CancellationException) {
        // A cancelled animation is silently dropped.
    }
}

fun classifyText(
    runner: TextClassificationRunner,
    text: CharSequence,
    span: Long
): suspend TextClassifier.() -> Unit = {
    runner.classify(text, span, this)
}

fun animateScrollBy(
    axis: ScrollAxis,
    offset: Long,
    progress: ScrollProgress
): suspend StepScope.() -> Unit = {
    val distance = axis.toDistance(offset)
    animateValue(0f, distance) { value, _ -> progress.update(axis, this, value) }
}

fun runPendingAction(
    owner: PendingActionOwner,
    handler: EventHandler,
    event: PendingEvent
): suspend CoroutineScope.() -> Unit = {
    owner.pendingAction?.invoke()
    handler.handle(event)
}

fun startPress(
    pressState: MutableState<PressEvent?>,
    position: Long,
    interactions: InteractionSink?
): suspend CoroutineScope.() -> Unit = {
    val previous = pressState.value
    if (previous != null) {
        // An outstanding press is cancelled before the new one starts, so at most one press is
        // held.
        val cancel = CancelEvent(previous)
        interactions?.emit(cancel)
        pressState.value = null
    }
    val press = PressEvent(position)
    interactions?.emit(press)
    pressState.value = press
}

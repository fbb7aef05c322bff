/*
 * Repeats a step in one direction while the step guard allows it. scheduleStep starts tickLoop in
 * the scope when no loop is active and posts a TickPlan to a conflated channel. After each sleep,
 * the loop swaps in the newest plan, so direction, amount, duration and callback can change while
 * it runs. stopTicker posts STOP, then cancels and joins the job.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RepeatingTimer(
    private val stepGuard: StepPermission,
    private val scope: CoroutineScope,
    private val speedProvider: SpeedSupplier
) {

    private var tickerJob: Job? = null
    /**
     * Conflated, so each send replaces an unread plan: trySend never fails for lack of room, and a
     * leftover STOP is overwritten by the next scheduled plan.
     */
    private val commands = Channel<TickPlan>(Channel.CONFLATED)

    /**
     * A plan stays in effect across iterations until a newer one arrives.
     */
    private fun latestPlan(current: TickPlan?): TickPlan? =
        commands.tryReceive().getOrNull() ?: current

    private suspend fun tickLoop() {
        var plan = latestPlan(null) ?: return
        if (plan == TickPlan.STOP) return
        // For example, speed 2 and amount 500 give 2 * 500 / 1000 = 1.0.
        var speedMultiplier = speedProvider.get() * plan.amount / 1000f
        plan.callback.step()
        while (true) {
            val shouldContinue = when (plan.direction) {
                Phase.BACKWARD -> stepGuard.canMoveBackward()
                Phase.FORWARD -> stepGuard.canMoveForward()
            }
            if (!shouldContinue) return

            val rawDuration = plan.duration.get()
            if (rawDuration <= 0f) {
                // A non-positive duration waits without moving, then rechecks the plan.
                delay(100L)
            } else {
                // Step length is kept between 1 and 100 ms; the distance is scaled to match.
                val durationMillis =
                    (rawDuration / speedMultiplier).toLong()
                        .coerceIn(1L, 100L)
                // This reduces to durationMillis * speedMultiplier. For example, raw 300 and
                // multiplier 1.5 give 200 ms, clamped to 100, and distance 100 / 200 * 300 = 150.
                val compensated =
                    durationMillis.toFloat() / (rawDuration / speedMultiplier) * rawDuration
                val distance = when (plan.direction) {
                    Phase.BACKWARD -> -compensated
                    Phase.FORWARD -> compensated
                }
                Sleeper.sleep(
                    stepGuard,
                    distance,
                    ChannelFactory.animationSpec(
                        durationMillis.toInt(),
                        2,
                        EasingCurves.springSpec
                    )
                )
            }

            plan = latestPlan(plan) ?: return
            if (plan == TickPlan.STOP) return
            speedMultiplier = speedProvider.get() * plan.amount / 1000f
            plan.callback.step()
        }
    }

    fun scheduleStep(
        direction: Phase,
        amount: Float,
        duration: FloatSupplierImpl,
        callback: TickerStep
    ): Boolean {
        val allowed = when (direction) {
            Phase.BACKWARD -> stepGuard.canMoveBackward()
            Phase.FORWARD -> stepGuard.canMoveForward()
        }
        // A refused step leaves any running loop untouched.
        if (!allowed) {
            return false
        }

        // When a loop is already active, the new plan reaches it only through the channel.
        if (tickerJob?.isActive != true) {
            tickerJob = scope.launch { tickLoop() }
        }

        val scheduled = TickPlan(direction, amount, duration, callback)
        commands.trySend(scheduled)

        return true
    }

    suspend fun stopTicker() {
        commands.send(TickPlan.STOP)
        // Cancelling also ends a loop that is suspended in Sleeper.sleep and so would not read
        // STOP until later.
        tickerJob?.cancelAndJoin()
        tickerJob = null
    }
}

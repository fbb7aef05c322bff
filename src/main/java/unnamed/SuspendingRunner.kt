/*
 * Variant 2 updates `owner` with TickerStep.Open and its disabled content colour; every other
 * variant calls `owner.tick()`.
 */
package unnamed

class SuspendingRunner(
    val owner: Loader,
    val variant: Int
) {
    suspend fun run() {
        if (variant == 2) {
            Loader.update(owner, TickerStep.Open, owner.disabledContentColor)
        } else {
            owner.tick()
        }
    }
}

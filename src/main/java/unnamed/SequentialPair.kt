/*
 * Holds two Step values. fraction() returns the first value from d() that lies in 0..1.
 * runSequentially() runs b() on first, then on second.
 */
package unnamed

class SequentialPair {
    val first: Step
    val second: Step

    constructor(first: Step, second: Step) {
        this.first = first
        this.second = second
    }

    fun fraction(): Double {
        run {
            var it = first.d()?.toDouble()
            if (it != null && 0.0 <= it && it <= 1.0)
                return it
        }
        run {
            var it = second.d()?.toDouble()
            if (it != null && 0.0 <= it && it <= 1.0)
                return it
        }
        // Neither value lies in 0..1; for example, 1.5 followed by null gives 1.0.
        return 1.0
    }

    suspend fun runSequentially() {
        first.b()
        second.b()
    }

}

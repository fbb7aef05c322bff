package unnamed

object VectorPaths {
    /** A path that starts with a move to (x, y). */
    @JvmStatic
    fun pathFrom(x: Float, y: Float): PathBuilder = PathBuilder().also { it.moveTo(x, y) }
}

package unnamed

/** Receives a sync's progress: the fraction done (0..1) and, when there is one, what it is doing. */
fun interface ProgressCallback {
    suspend fun invoke(fraction: Double, message: String?)
}

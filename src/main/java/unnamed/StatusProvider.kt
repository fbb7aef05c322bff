package unnamed

/** A yes/no state that SyncWorker reads before a full sync: signed in, and online. */
fun interface StatusProvider {
    fun invoke(): Boolean
}

package unnamed

/** The progress of a full sync (SyncWorker.runFullSync), from 0 to 1. */
fun interface SyncProgressListener : ProgressCallback

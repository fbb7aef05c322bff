package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Asks for a sync run when the history is refreshed or the database is written (log tag
 * "SyncOrchestrator"). The run itself is startSync's (the sync service), and only when sync is
 * enabled.
 */
public final class SyncScheduler {
    public final boolean syncEnabled;
    public final Function0 startSync;

    public SyncScheduler(boolean syncEnabled, Function0 startSync) {
        this.syncEnabled = syncEnabled;
        this.startSync = startSync;
    }

    /** The callers' defaults form: mask 3 leaves schedule's arguments at their defaults. */
    public static void schedule(SyncScheduler scheduler, int mask) {
        if (scheduler.syncEnabled) {
            scheduler.startSync.invoke();
        }
    }
}

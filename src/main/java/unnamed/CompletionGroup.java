/*
 * Tracks a fixed array of deferred tasks together with a count of those not yet completed, which
 * starts at the array's length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionGroup {

    // Accessed by name through the field updater below.
    private volatile int notCompletedCount$volatile;

    public final kotlinx.coroutines.Deferred[] tasks;

    /**
     * The updater finds the field by its string name, so renaming that field breaks it when the
     * class loads.
     */
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CompletionGroup.class, "notCompletedCount$volatile");

    public CompletionGroup(kotlinx.coroutines.Deferred[] tasks) {
        this.tasks = tasks;
        this.notCompletedCount$volatile = tasks.length;
    }
}

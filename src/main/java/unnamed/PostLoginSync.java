package unnamed;

import android.app.backup.BackupManager;

/** The stores whose data is synced: exercises (primary) and finished exercises (secondary), and the app's backup. */
public final class PostLoginSync {
    public final BackupManager backupScheduler;
    public final ExerciseStore primary;
    public final EventDatabase secondary;

    public PostLoginSync(BackupManager backupScheduler, ExerciseStore primary, EventDatabase secondary) {
        this.backupScheduler = backupScheduler;
        this.primary = primary;
        this.secondary = secondary;
    }
}

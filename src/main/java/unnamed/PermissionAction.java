/*
 * Handles Allow on the rationale dialog. It first counts the click in the helper's metrics, then
 * asks the launcher to request POST_NOTIFICATIONS from the system.
 */
package unnamed;

import android.Manifest;
import androidx.activity.result.ActivityResultLauncher;

/** The rationale dialog's Allow: launches the system's notification-permission request. */
public final class PermissionAction implements Runnable {
    public final int kind;
    public final NotificationPermissionHelper helper;
    public final ActivityResultLauncher launcher;

    public PermissionAction(int kind, NotificationPermissionHelper helper, ActivityResultLauncher launcher) {
        this.kind = kind;
        this.helper = helper;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        helper.metrics.logCount(org.lannodex.commons.metrics.Metrics.Category.USER, "Reminders_Permissions_Rationale_Allow");
        // The count is logged before the launch, so it is recorded even if the launch fails.
        // Passing null means no launch options.
        launcher.launch(Manifest.permission.POST_NOTIFICATIONS, null);
    }
}

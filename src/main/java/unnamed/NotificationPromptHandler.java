/*
 * Receives the user's answer to the notification-permission prompt and logs a USER count through
 * the helper's metrics: one name if permission was granted, another if it was denied.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import org.lannodex.commons.metrics.Metrics;

/** Receives the answer to the notification-permission prompt and counts it. */
public final class NotificationPromptHandler implements ActivityResultCallback<Boolean> {
    public final NotificationPermissionHelper helper;
    public final int kind;

    public NotificationPromptHandler(NotificationPermissionHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        // A null result is logged as denied, because only Boolean.TRUE counts as granted.
        helper.metrics.logCount(Metrics.Category.USER, Boolean.TRUE.equals(granted) ? "Reminders_Permissions_Granted" : "Reminders_Permissions_Denied");
    }
}

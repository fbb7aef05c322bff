package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.core.app.ServiceCompat;

/**
 * Puts the sync service into the foreground with its notification (id 42) and the data-sync
 * foreground service type, which Android 10 added and Android 14 requires.
 */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForegroundTyped(Service service, Notification notification) {
        ServiceCompat.startForeground(service, 42, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    }

    public static void startForegroundApi34(Service service, Notification notification) {
        startForegroundTyped(service, notification);
    }
}

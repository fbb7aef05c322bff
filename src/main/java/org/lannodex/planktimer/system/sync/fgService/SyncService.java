/*
 * Runs a data sync while holding foreground status. onStartCommand first promotes the service with
 * a 0% progress notification, picking the start call by API level, then launches a
 * ContinuationTask on the IO dispatcher. runSync takes the SyncWorker from the application's
 * dependencies and passes it to SyncNotifications. buildProgressNotification makes sure the sync
 * channel exists, then renders the message and percent both as text and as a progress bar.
 */
package org.lannodex.planktimer.system.sync.fgService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.lannodex.planktimer.R;

import org.lannodex.planktimer.PlankTimerApplication;

import unnamed.AppModule;
import unnamed.ContinuationTask;
import unnamed.ForegroundCompat;
import unnamed.NotificationBuilder;
import unnamed.SyncNotifications;
import unnamed.SyncWorker;

/**
 * Foreground service that shows the sync progress in an ongoing notification.
 */
public final class SyncService extends Service {
    public static final int INITIAL_PROGRESS = 0;

    @Nullable
    @Override
    public final IBinder onBind(Intent intent) {
        return null; // not a bound service
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Notification notif;
        // Below API 29 the plain startForeground(id, notification) call is used; newer levels go
        // through the ForegroundCompat helpers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            notif = buildProgressNotification(INITIAL_PROGRESS, "Starting…");
            startForeground(42, notif);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            notif = buildProgressNotification(INITIAL_PROGRESS, "Starting…");
            ForegroundCompat.startForegroundTyped(this, notif);
        } else {
            notif = buildProgressNotification(INITIAL_PROGRESS, "Starting…");
            ForegroundCompat.startForegroundApi34(this, notif);
        }

        // The scope is created fresh here rather than tied to the service, so stopping the service
        // does not cancel the launched work.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new ContinuationTask(this, null, 10));

        // If the system kills the process, the service is not recreated until something starts it
        // again.
        return START_NOT_STICKY;
    }

    /** One sync run (ContinuationTask 10 holds the lock around it): the app's SyncWorker. */
    public final void runSync() {
        AppModule module = ((PlankTimerApplication) getApplication()).getDependencies();
        new SyncNotifications(this).run((SyncWorker) module.syncWorker.getValue());
    }

    public final Notification buildProgressNotification(int percent, String message) {
        Context context = this;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is created only on first use; Android keeps a channel's importance after
        // creation, so later edits to these arguments do not affect an existing channel.
        if (nm.getNotificationChannel("sync_channel") == null) {
            NotificationChannel channel = new NotificationChannel("sync_channel",
                    "Background Sync",
                    NotificationManager.IMPORTANCE_LOW);
            nm.createNotificationChannel(channel);
        }

        NotificationBuilder builder = new NotificationBuilder(context, "sync_channel");
        builder.notification.icon = R.drawable.plank_timer_icon_no_shadow_no_bg;
        builder.contentTitle = NotificationBuilder.limitLength("Data Sync");
        // For example, percent 0 with "Starting…" yields "Starting… — 0%".
        builder.contentText = NotificationBuilder.limitLength(message + " — " + percent + "%");
        // Only-alert-once keeps repeated progress updates silent, and ongoing stops the user from
        // swiping the notification away.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        // The bar's maximum is 100, so percent is expected to lie between 0 and 100.
        builder.progressMax = 100;
        builder.progress = percent;
        return builder.build();
    }
}

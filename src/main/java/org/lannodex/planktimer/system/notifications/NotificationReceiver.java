package org.lannodex.planktimer.system.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.activities.MainActivity;

import unnamed.App;
import unnamed.R;
import unnamed.ReminderScheduler;

/**
 * Posts the reminder notification when a reminder broadcast arrives, logging receipt and
 * publication as separate counts so the two can be compared.
 */
public final class NotificationReceiver extends BroadcastReceiver {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        App.instance
                .metrics(context)
                .logCount(Metrics.Category.BACKGROUND, "Reminder.Notification.Received");

        Log.v("NotificationReceiver", "Received notification");
        // A missing "notification-id" extra falls back to 0, so all such reminders share one slot
        // and replace each other.
        int notificationId = intent.getIntExtra("notification-id", DEFAULT_REQUEST_CODE);
        new ReminderScheduler(context).reschedule();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent for every
        // reminder, and FLAG_IMMUTABLE stops other apps from changing its intent.
        PendingIntent openMainActivity =
                PendingIntent.getActivity(
                        context,
                        DEFAULT_REQUEST_CODE,
                        new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        String mCHANNEL_ID = "PlankTimerChannelId";
        // From Android 8 this channel must already exist, or the notification is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, mCHANNEL_ID);
        builder.setSmallIcon(org.lannodex.planktimer.R.drawable.plank_timer_icon_no_shadow_no_bg);
        builder.setContentTitle(context.getString(R.app_name));
        builder.setContentText(context.getString(R.notification_dont_miss));
        builder.setContentIntent(openMainActivity);
        // setSound sets both the default stream type and sonification/notification audio
        // attributes, so older and newer platform versions play the sound as a notification.
        builder.setSound(alarmUri);
        builder.setPriority(Notification.PRIORITY_HIGH);
        // Alternating off and on times in milliseconds: wait 200, vibrate 500, wait 200.
        builder.setVibrate(new long[]{200L, 500L, 200L});
        // Auto-cancel dismisses the notification once the user taps it.
        builder.setAutoCancel(true);
        Notification notification = builder.build();

        notificationManager.notify(notificationId, notification);
        App.instance
                .metrics(context)
                .logCount(Metrics.Category.BACKGROUND, "Reminder.Notification.Published");
    }
}

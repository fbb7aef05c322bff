/*
 * Posts a high-priority reminder notification that opens MainActivity when tapped. It counts a
 * received metric, reads the notification id from the intent, refreshes a ReminderStore, then
 * fills a NotificationBuilder with title, text, sound, vibration and auto-cancel. It posts the
 * result and counts a published metric.
 */
package org.lannodex.planktimer.system.notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.activities.MainActivity;

import unnamed.App;
import unnamed.NotificationBuilder;
import unnamed.ReminderStore;
import unnamed.R;

public final class NotificationReceiver extends BroadcastReceiver {

    public static final int DEFAULT_REQUEST_CODE = 0;

    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        App.instance
                .metrics(context)
                .logCount(Metrics.Category.BACKGROUND, "Reminder.Notification.Received");

        Log.v("NotificationReceiver", "Received notification");
        // Without a "notification-id" extra the id falls back to 0, so such reminders replace each
        // other's notification instead of stacking.
        int notificationId = intent.getIntExtra("notification-id", DEFAULT_REQUEST_CODE);
        new ReminderStore(context).refresh();

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder reuse one PendingIntent,
        // updating it in place rather than adding another; FLAG_IMMUTABLE keeps receivers from
        // altering the wrapped intent.
        PendingIntent openMainActivity =
                PendingIntent.getActivity(
                        context,
                        DEFAULT_REQUEST_CODE,
                        new Intent(context, MainActivity.class),
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        String mCHANNEL_ID = "PlankTimerChannelId";
        NotificationBuilder builder = new NotificationBuilder(context, mCHANNEL_ID);
        // Icon, sound, audio and vibration are set directly on the builder's underlying
        // Notification, while title, text, tap intent and priority go through builder fields.
        Notification template = builder.notification;
        template.icon = org.lannodex.planktimer.R.drawable.plank_timer_icon_no_shadow_no_bg;
        builder.contentTitle = NotificationBuilder.limitLength(context.getString(R.app_name));
        builder.contentText = NotificationBuilder.limitLength(context.getString(R.notification_dont_miss));
        builder.contentIntent = openMainActivity;
        template.sound = alarmUri;
        template.audioStreamType = Notification.STREAM_DEFAULT;
        template.audioAttributes =
                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .build();
        builder.priority = Notification.PRIORITY_HIGH;
        // Android reads the array as alternating off/on times: wait 200 ms, vibrate 500 ms, then
        // pause 200 ms.
        template.vibrate = new long[]{200L, 500L, 200L};
        // Dismisses the notification once the user taps it.
        builder.setFlag(Notification.FLAG_AUTO_CANCEL);
        Notification notification = builder.build();

        // Notifying again with an id already shown replaces that notification.
        notificationManager.notify(notificationId, notification);
        App.instance
                .metrics(context)
                .logCount(Metrics.Category.BACKGROUND, "Reminder.Notification.Published");
    }
}

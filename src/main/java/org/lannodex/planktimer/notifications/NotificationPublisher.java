/*
 * Turns a received broadcast into a shown notification. It records a received event, reads the
 * notification id from the intent extra, and has a freshly initialised NotificationBuilder show
 * that id. It then records a published event.
 */
package org.lannodex.planktimer.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import reminders.NotificationBuilder;

public class NotificationPublisher extends BroadcastReceiver {

    public static String notificationIdExtra = "notification-id";

    public static final String tag = "NotificationPublisher";

    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticsFactory.getInstance(context)
                .track(Analytics.EventSource.BACKGROUND, "Reminder.Notification.Received", 1);
        Log.v(tag, "Received notification");
        // A missing extra yields id 0, and that id is still passed to show.
        final int notificationId = intent.getIntExtra(notificationIdExtra, 0);
        final NotificationBuilder builder = new NotificationBuilder(context);
        builder.init();
        builder.show(notificationId);
        AnalyticsFactory.getInstance(context)
                .track(Analytics.EventSource.BACKGROUND, "Reminder.Notification.Published", 1);
    }
}

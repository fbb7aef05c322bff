package org.lannodex.planktimer.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import analytics.Analytics;
import analytics.AnalyticsFactory;

import reminders.Notifier;

/**
 * Reschedules every reminder whenever this receiver fires; the intent's action is not checked.
 */
public class ScheduleRemindersAtBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AnalyticsFactory.getInstance(context).track(Analytics.EventSource.SYSTEM, "Reminders.ScheduleAtBoot", 1);
        final Notifier notifier = new Notifier(context);
        notifier.scheduleAll();
    }
}

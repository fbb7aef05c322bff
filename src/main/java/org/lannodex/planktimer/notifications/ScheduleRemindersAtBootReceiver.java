/*
 * On any received broadcast, logs a metric and asks the app's reminder scheduler, taken from the
 * application's dependency container, to reschedule reminders.
 */
package org.lannodex.planktimer.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.PlankTimerApplication;

import unnamed.App;
import unnamed.ReminderScheduler;

public class ScheduleRemindersAtBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        App.instance.metrics(context).logValue(Metrics.Category.SYSTEM, "Reminders.ScheduleAtBoot", 1);
        // Both casts assume the application context is a PlankTimerApplication and that the
        // dependency holds a ReminderScheduler; otherwise a ClassCastException ends onReceive.
        final ReminderScheduler notifier = (ReminderScheduler) ((PlankTimerApplication) context.getApplicationContext()).getDependencies().reminderScheduler.getValue();
        notifier.reschedule();
    }
}

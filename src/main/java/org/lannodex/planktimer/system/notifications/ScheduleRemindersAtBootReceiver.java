/*
 * Reschedules reminders when its broadcast arrives. After counting a SYSTEM metric, it builds a
 * ScheduleReminders job from new ReminderStore, AlarmScheduler, PreferenceStore and
 * HistoryRepository instances and runs it synchronously inside onReceive.
 */
package org.lannodex.planktimer.system.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import org.lannodex.commons.metrics.Metrics;
import org.lannodex.planktimer.PlankTimerApplication;

import unnamed.AlarmScheduler;
import unnamed.App;
import unnamed.EventDatabase;
import unnamed.ExerciseDbHelper;
import unnamed.HistoryRepository;
import unnamed.PreferenceStore;
import unnamed.ReminderStore;
import unnamed.ScheduleReminders;

/**
 * Receiver that triggers the reminder scheduling logic whenever the device finishes booting.
 */
public final class ScheduleRemindersAtBootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(@NonNull Context context, @NonNull Intent intent) {
        App.instance
                .metrics(context)
                .logCount(Metrics.Category.SYSTEM, "Reminders.ScheduleAtBoot");
        // The database helper is taken from the application's dependency container, so the
        // application context must be a PlankTimerApplication or the cast throws
        // ClassCastException.
        new ScheduleReminders(
                new ReminderStore(context),
                new AlarmScheduler(context),
                new PreferenceStore(context),
                new HistoryRepository(new EventDatabase((ExerciseDbHelper) ((PlankTimerApplication) context.getApplicationContext())
                        .getDependencies().exerciseDbHelper.getValue())))
                .run();
    }
}

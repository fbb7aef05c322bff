/*
 * Checks the daily reminder alarm through Robolectric's shadow AlarmManager and
 * NotificationManager. Because the application loads lazily, start() can set the system clock
 * before the app's start schedules the first alarm. Each test then reads the scheduled alarms.
 * settings() writes the two reminder preferences and asks ReminderScheduler to reschedule. at()
 * turns a local date and "HH:mm" into the epoch milliseconds an alarm is expected to fire at.
 */
package org.lannodex.planktimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lannodex.planktimer.activities.MainActivity;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.DefaultExercises;
import unnamed.ExerciseEvent3;
import unnamed.HistoryRepository;
import unnamed.PreferenceStore;
import unnamed.ReminderScheduler;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON) // the device's date is set before the app starts, as the launcher does
public class ReminderTest {
    PlankTimerApplication app;
    ShadowAlarmManager alarms;

    @Before
    public void start() {
        // Matching the shadow clock to real time lets expected times computed from LocalDate.now()
        // agree with the scheduler's.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // With lazy loading, reading the application here is what starts it, after the clock is
        // set.
        app = (PlankTimerApplication) RuntimeEnvironment.getApplication();
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** Stores the reminder settings as the settings screen does, then reschedules as it does. */
    void settings(boolean enabled, String time) {
        PreferenceStore store = new PreferenceStore(app);
        // commit writes synchronously, so reschedule reads the new values.
        store.prefs.edit().putBoolean(store.getStringRes(unnamed.R.notifications_enabled_key), enabled)
                .putString(store.getStringRes(unnamed.R.notification_time_key), time).commit();
        ((ReminderScheduler) app.getDependencies().reminderScheduler.getValue()).reschedule();
    }

    static long at(LocalDate day, String time) {
        // Interprets the day and time in the system default zone; today and "20:00" give today's
        // local 20:00 as epoch milliseconds.
        return day.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void theStartSetsTheReminderWhichPostsOneThatOpensMainActivityAndABootSetsItAgain() {
        // Only the app's start has run, so the single alarm is the default reminder.
        List<ShadowAlarmManager.ScheduledAlarm> set = alarms.getScheduledAlarms();
        assertEquals(1, set.size());
        LocalDate today = LocalDate.now();
        // If 20:00 has already passed today, the next reminder falls tomorrow at 20:00.
        long expected = at(today, "20:00") > System.currentTimeMillis() ? at(today, "20:00") : at(today.plusDays(1), "20:00");
        assertEquals(expected, set.get(0).triggerAtTime);

        // Firing the alarm and idling the main looper runs its receiver, which posts the
        // notification checked below.
        alarms.fireAlarm(set.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("PlankTimerChannelId", posted.get(0).getChannelId());
        assertEquals(app.getString(R.string.notification_dont_miss), posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancelling every alarm first ensures the one found after the boot broadcast was set by
        // the boot handling.
        alarms.getScheduledAlarms().forEach(a -> ((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(a.operation));
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(expected, alarms.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void aTimeAlreadyPastOrADayAlreadyExercisedRemindsTomorrow() {
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        // 00:00 today is already past, so the reminder goes to tomorrow's midnight.
        settings(true, "00:00");
        assertEquals(at(tomorrow, "00:00"), alarms.getScheduledAlarms().get(0).triggerAtTime);

        HistoryRepository history = (HistoryRepository) app.getDependencies().historyRepository.getValue();
        // An event dated now marks today as exercised, so even 23:59, still ahead today, moves to
        // tomorrow.
        history.saveEvent(new ExerciseEvent3(null, new Date(), 34000, 4000, 30000, "Simple plank",
                DefaultExercises.FIRST_EXERCISE_UUID, List.of(), 0, null, 15875));
        settings(true, "23:59");
        assertEquals(at(tomorrow, "23:59"), alarms.getScheduledAlarms().get(0).triggerAtTime);
    }

    @Test
    public void notificationsOffCancelTheReminder() {
        assertEquals(1, alarms.getScheduledAlarms().size());
        // Turning notifications off leaves no alarm scheduled at all.
        settings(false, "20:00");
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}

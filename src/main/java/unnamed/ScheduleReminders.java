package unnamed;

import android.content.SharedPreferences;

import java.util.Calendar;

import org.lannodex.planktimer.preferences.TimeOfDay;

/**
 * Sets the daily reminder from the settings: while notifications are on (the default) the alarm
 * goes off at the next notification time ("20:00" by default), skipping today when an exercise
 * is already done today; when they are off, the alarm is cancelled.
 */
public final class ScheduleReminders {
    public final ReminderStore reminderStore;
    public final AlarmScheduler alarmScheduler;
    public final PreferenceStore preferenceStore;
    public final HistoryRepository historyRepository;

    public ScheduleReminders(ReminderStore reminderStore, AlarmScheduler alarmScheduler,
                             PreferenceStore preferenceStore, HistoryRepository historyRepository) {
        this.reminderStore = reminderStore;
        this.alarmScheduler = alarmScheduler;
        this.preferenceStore = preferenceStore;
        this.historyRepository = historyRepository;
    }

    public final void run() {
        SharedPreferences prefs = preferenceStore.prefs;
        if (!prefs.getBoolean(preferenceStore.getStringRes(R.notifications_enabled_key), true)) {
            alarmScheduler.cancel();
            reminderStore.clear();
            return;
        }
        TimeOfDay time = TimeOfDay.parse(prefs.getString(preferenceStore.getStringRes(R.notification_time_key), "20:00"));
        long now = System.currentTimeMillis();
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(now);
        next.set(Calendar.HOUR_OF_DAY, 0);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        long startOfToday = next.getTimeInMillis();
        next.set(Calendar.HOUR_OF_DAY, time.hour);
        next.set(Calendar.MINUTE, time.minute);
        if (next.getTimeInMillis() <= now || historyRepository.countEventsSince(startOfToday) > 0) {
            next.add(Calendar.DAY_OF_MONTH, 1);
            next.set(Calendar.HOUR_OF_DAY, time.hour);
            next.set(Calendar.MINUTE, time.minute);
        }
        reminderStore.save(next.getTimeInMillis());
        alarmScheduler.schedule(next.getTimeInMillis());
    }
}

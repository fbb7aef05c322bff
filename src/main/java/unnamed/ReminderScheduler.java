package unnamed;

import android.content.Context;

import org.lannodex.planktimer.PlankTimerApplication;

/**
 * Keeps the daily reminder alarm in step with the settings (ScheduleReminders): the settings'
 * notification switch and time, the app's start and each return to the main screen call it.
 */
public final class ReminderScheduler {
    public final Context context;
    public final ReminderStore reminderStore;

    public ReminderScheduler(Context context, ReminderStore reminderStore) {
        this.context = context;
        this.reminderStore = reminderStore;
    }

    public final void reschedule() {
        new ScheduleReminders(reminderStore, new AlarmScheduler(context), new PreferenceStore(context),
                (HistoryRepository) ((PlankTimerApplication) context.getApplicationContext())
                        .getDependencies().historyRepository.getValue())
                .run();
    }
}

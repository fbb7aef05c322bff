package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.lannodex.planktimer.PlankTimerApplication;

/**
 * The reminder that is set: the time its alarm goes off ("next_reminder" in the "reminders"
 * preferences, none when notifications are off).
 */
public final class ReminderStore {
    public final Context context;
    public final SharedPreferences prefs;

    public ReminderStore(Context context) {
        this.context = context;
        this.prefs = context.getSharedPreferences("reminders", Context.MODE_PRIVATE);
    }

    public final void save(long nextReminderMillis) {
        prefs.edit().putLong("next_reminder", nextReminderMillis).apply();
    }

    public final void clear() {
        prefs.edit().remove("next_reminder").apply();
    }

    /** A reminder went off: the next one is set from the settings and history as they are now. */
    public final void refresh() {
        ((ReminderScheduler) ((PlankTimerApplication) context.getApplicationContext())
                .getDependencies().reminderScheduler.getValue()).reschedule();
    }
}

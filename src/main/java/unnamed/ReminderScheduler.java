package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import org.lannodex.planktimer.system.notifications.NotificationReceiver;

/**
 * Keeps the daily reminder alarm in step with the settings: while notifications are on (the
 * default), NotificationReceiver runs every day at the notification time ("20:00" by default).
 */
public final class ReminderScheduler {
    public final Context context;

    public ReminderScheduler(Context context) {
        this.context = context;
    }

    public final void reschedule() {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent reminder = PendingIntent.getBroadcast(context, 0, new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        alarmManager.cancel(reminder);
        if (!prefs.getBoolean(context.getString(R.notifications_enabled_key), true)) {
            return;
        }
        String[] time = prefs.getString(context.getString(R.notification_time_key), "20:00").split(":");
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(time[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, reminder);
    }
}

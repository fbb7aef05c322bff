package unnamed;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.lannodex.planktimer.system.notifications.NotificationReceiver;

/**
 * The reminder alarm: one alarm at a time that runs NotificationReceiver, which posts the reminder
 * on the "PlankTimerChannelId" channel (made here, before the first reminder can come).
 */
public final class AlarmScheduler {
    public static final String CHANNEL_ID = "PlankTimerChannelId";

    public final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    /** Replaces any earlier reminder alarm with one at this wall-clock time. */
    public final void schedule(long triggerAtMillis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.reminders), NotificationManager.IMPORTANCE_HIGH));
        }
        alarmManager().set(AlarmManager.RTC_WAKEUP, triggerAtMillis, reminder());
    }

    public final void cancel() {
        alarmManager().cancel(reminder());
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /** The same request code and intent each time, so a new alarm replaces the old one. */
    private PendingIntent reminder() {
        return PendingIntent.getBroadcast(context, NotificationReceiver.DEFAULT_REQUEST_CODE,
                new Intent(context, NotificationReceiver.class),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}

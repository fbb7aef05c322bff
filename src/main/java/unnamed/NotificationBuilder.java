package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * A notification filled field by field: title, text, tap intent and priority here, icon, sound,
 * vibration and flags on the template {@link #notification}, and a progress bar (progress of
 * progressMax, none while progressMax is 0); build() hands them all to NotificationCompat.Builder
 * for the given channel.
 */
public final class NotificationBuilder {
    /** NotificationCompat's cap on a title or text. */
    private static final int MAX_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public int progressMax;
    public int progress;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > MAX_LENGTH ? text.subSequence(0, MAX_LENGTH) : text;
    }

    public final void setFlag(int flag) {
        notification.flags |= flag;
    }

    public final Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setVibrate(notification.vibrate)
                .setAutoCancel((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        if (progressMax > 0) {
            builder.setProgress(progressMax, progress, false);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        if (notification.sound != null) {
            built.sound = notification.sound;
            built.audioStreamType = notification.audioStreamType;
            built.audioAttributes = notification.audioAttributes;
        }
        return built;
    }
}

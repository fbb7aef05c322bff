package unnamed

import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.runBlocking
import org.lannodex.planktimer.R
import org.lannodex.planktimer.system.sync.fgService.SyncService
import kotlin.math.roundToInt

/**
 * One run of the sync service: SyncWorker's full sync, its progress shown in the service's
 * notification (42); a failure stays shown in a notification of its own (43) after the service ends.
 */
class SyncNotifications(private val service: SyncService) : SyncProgressListener {
    private val notifications = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var message = ""

    override suspend fun invoke(fraction: Double, message: String?) {
        if (message != null) this.message = message
        notifications.notify(42, service.buildProgressNotification((fraction * 100).roundToInt(), this.message))
    }

    fun run(worker: SyncWorker) {
        try {
            runBlocking { worker.runFullSync(this@SyncNotifications) }
        } catch (e: Exception) {
            val builder = NotificationBuilder(service, "sync_channel")
            builder.notification.icon = R.drawable.plank_timer_icon_no_shadow_no_bg
            builder.contentTitle = service.getString(R.string.data_sync)
            builder.contentText = service.getString(R.string.sync_failed_format, e.message ?: e.javaClass.simpleName)
            notifications.notify(43, builder.build())
            throw e
        }
    }
}

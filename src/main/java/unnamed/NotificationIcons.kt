package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** The cached Filled.NotificationsActive icon. */
object NotificationIcons {
    @JvmField var notificationsActive: ImageVector? = null
}

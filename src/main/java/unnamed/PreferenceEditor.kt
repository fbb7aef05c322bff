package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import org.lannodex.commons.metrics.Metrics

/**
 * The settings screen's view model (callers also name it ConsentManager): its state is
 * [uiState] (ConsentLoading, then PreferenceValues). ExerciseCollector case 18 loads it and the
 * ActionHandlerLambda setters (17-24) change it. Java callers read the fields directly.
 */
class PreferenceEditor(
    @JvmField val settings: PreferenceStore?,
    @JvmField val localeSource: LocaleSource?,
    @JvmField val reminderScheduler: ReminderScheduler?,
    @JvmField val notificationPermissionHelper: NotificationPermissionHelper?,
    @JvmField val profileSource: ProfileSource?
) : ViewModel() {

    /** Built from the app's container. */
    constructor(deps: AppModule) : this(
        PreferenceStore(deps.application),
        deps.localeSource.value as LocaleSource,
        deps.reminderScheduler.value as ReminderScheduler,
        deps.notificationPermissionHelper.value as NotificationPermissionHelper,
        deps.profileSource
    ) {
        authManager = deps.authManager.value as AuthManager
    }

    /** Callers also name it stateHolder and state. */
    /** The notification-permission request: set by the settings screen, launched by SupportMenuAction. */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<String>? = null

    /**
     * The privacy options: SupportMenuAction (case 2) opens the privacy-options form only when
     * set; callers only test it for null, and nothing sets it.
     */
    @JvmField
    var privacyOptions: Any? = null

    /** The account, when one is set up: the settings show its session and sign it out. */
    @JvmField
    var authManager: AuthManager? = null

    /** The consent tracker, when one is set up: the settings show it as ready once its state is 3. */
    @JvmField
    var trackerHolder: TrackerHolder? = null

    @JvmField
    val uiState: MutableStateFlow<PreferenceUiState> = MutableStateFlow(ConsentLoading.INSTANCE)

    /** Puts whether the app may post notifications into the loaded settings; other states stay. */
    fun showNotificationPermission(granted: Boolean) {
        val values = uiState.value as? PreferenceValues ?: return
        // 262127 keeps every field but hasNotificationPermission (16).
        uiState.value = PreferenceValues.copy(values, false, 0, false, 0, granted, false, null, null, null, null, false, false, 262127)
    }

    companion object {
        /** Logs a settings action, e.g. trackEvent("privacy_options_key", "clicked"). */
        @JvmStatic
        fun trackEvent(name: String, action: String) {
            logEvent(name, Metrics.Category.USER, action)
        }

        /** Logs a changed setting with its new value. */
        @JvmStatic
        fun logChange(key: String, value: String) {
            logEvent(key, Metrics.Category.USER, value)
        }
    }
}

package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.lannodex.commons.metrics.Metrics
import org.lannodex.planktimer.preferences.DayTime
import org.lannodex.planktimer.preferences.GenderPreference
import org.lannodex.planktimer.preferences.ThemePreference
import org.lannodex.planktimer.preferences.Translation
import java.util.Locale

/**
 * The settings screen's view model (callers also name it ConsentManager): reads the settings into
 * [uiState] (ConsentLoading, then PreferenceValues), writes each change to the preferences and
 * publishes it, and reschedules reminders when they change. Each dependency may be absent; a
 * missing one is skipped. Java callers read the fields directly.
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
    )

    /** Callers also name it stateHolder and state. */
    @JvmField
    val uiState: MutableStateFlow<PreferenceUiState> = MutableStateFlow(ConsentLoading.INSTANCE)

    /** The notification permission request; set by the screen that registers it. */
    @JvmField
    var permissionLauncher: ActivityResultLauncher<String>? = null

    /** Reads the settings and the offered languages and publishes them as PreferenceValues. */
    fun load(context: Context) {
        viewModelScope.launch { uiState.value = readValues(context) }
    }

    private fun readValues(context: Context): PreferenceValues {
        val options = ArrayList<Any>()
        // The empty key stands for the system default.
        options.add(LabeledValue("", context.getString(R.system_default)))
        for (translation in offeredTranslations()) {
            options.add(LabeledValue(translation.languageTag, translation.displayName))
        }
        if (Build.VERSION.SDK_INT >= 33) {
            options.add(LabeledValue("system_lang_button", context.getString(R.other_languages)))
        }
        val languageTag = localeSource?.currentTranslation?.languageTag ?: ""
        val s = settings
        val soundEnabled = s?.prefs?.getBoolean(s.getStringRes(R.enable_sound_in_exercise_key), true) ?: true
        val countdown = s?.prefs?.getInt(s.getStringRes(R.initial_countdown_time_key), 5) ?: 5
        val theme = s?.themePreference ?: ThemePreference.SYSTEM
        val gender = s?.genderPreference ?: GenderPreference.MALE
        val gapEnabled = s?.prefs?.getBoolean(s.getStringRes(R.gap_enabled_key), false) ?: false
        val gapDuration = s?.prefs?.getInt(s.getStringRes(R.gap_duration_key), 3) ?: 3
        val hasPermission = notificationPermissionHelper?.hasPermission() ?: false
        val notificationsEnabled = s?.prefs?.getBoolean(s.getStringRes(R.notifications_enabled_key), true) ?: true
        val time = DayTime.parse(s?.prefs?.getString(s.getStringRes(R.notification_time_key), "20:00") ?: "20:00")
        val prefs = profileSource?.preferences as android.content.SharedPreferences?
        val profileDisabled = prefs != null && !prefs.getBoolean("PROFILE_ENABLED_KEY", false)
        // trackerReady, hasAuthToken and sessionActive come from classes not built yet (the
        // tracker holder and AuthManager): false until they are; the environment likewise (null).
        return PreferenceValues(
            soundEnabled, countdown, gapEnabled, gapDuration, hasPermission, notificationsEnabled,
            time, languageTag, options, theme, gender, false, false, false, null, false, false,
            profileDisabled
        )
    }

    /**
     * The fallback translation, those of the system and app locales, and every one offered before
     * (kept in LOCALE_PREFERENCES/EVER_OFFERED_LANGUAGES, which is rewritten with this list).
     */
    private fun offeredTranslations(): List<Translation> {
        val source = localeSource ?: return emptyList()
        val available = source.translations
        val systemLocales = Resources.getSystem().configuration.locales
        val appLocales = AppCompatDelegate.getApplicationLocales()
        val offered = LinkedHashSet<Translation>()
        offered.add(source.fallbackTranslation)
        for (i in 0 until systemLocales.size()) translationOf(available, systemLocales.get(i))?.let { offered.add(it) }
        for (i in 0 until appLocales.size()) translationOf(available, appLocales.get(i))?.let { offered.add(it) }
        val store = source.context.getSharedPreferences("LOCALE_PREFERENCES", 0)
        store.getStringSet("EVER_OFFERED_LANGUAGES", null)?.forEach { tag -> available[tag]?.let { offered.add(it) } }
        store.edit().putStringSet("EVER_OFFERED_LANGUAGES", offered.map { it.languageTag }.toHashSet()).apply()
        return offered.sortedBy { it.displayName }
    }

    private fun translationOf(available: Map<String, Translation>, locale: Locale?): Translation? {
        if (locale == null) return null
        return available[locale.toLanguageTag()] ?: available[locale.language]
            ?: available.entries.firstOrNull { Locale.forLanguageTag(it.key).language == locale.language }?.value
    }

    /** Applies [change] to the loaded values and publishes them; does nothing while loading. */
    private inline fun update(key: Int, write: (android.content.SharedPreferences.Editor, String) -> Unit, change: (PreferenceValues) -> PreferenceValues): Boolean {
        val values = uiState.value as? PreferenceValues ?: return false
        settings?.let { store ->
            val editor = store.prefs.edit()
            write(editor, store.getStringRes(key))
            editor.apply()
        }
        uiState.value = change(values)
        return true
    }

    fun setSoundEnabled(enabled: Boolean) {
        if (update(R.enable_sound_in_exercise_key, { e, k -> e.putBoolean(k, enabled) },
                { PreferenceValues.copy(it, enabled, 0, false, 0, false, false, null, null, null, null, false, false, 262142) })) {
            logChange("enable_sound_in_exercise", enabled.toString())
        }
    }

    fun setInitialCountdownTime(seconds: Int) {
        if (update(R.initial_countdown_time_key, { e, k -> e.putInt(k, seconds) },
                { PreferenceValues.copy(it, false, seconds, false, 0, false, false, null, null, null, null, false, false, 262141) })) {
            logChange("initial_countdown_time", seconds.toString())
        }
    }

    fun setGapEnabled(enabled: Boolean) {
        if (update(R.gap_enabled_key, { e, k -> e.putBoolean(k, enabled) },
                { PreferenceValues.copy(it, false, 0, enabled, 0, false, false, null, null, null, null, false, false, 262139) })) {
            logChange("gap_enabled", enabled.toString())
        }
    }

    fun setGapDuration(seconds: Int) {
        if (update(R.gap_duration_key, { e, k -> e.putInt(k, seconds) },
                { PreferenceValues.copy(it, false, 0, false, seconds, false, false, null, null, null, null, false, false, 262135) })) {
            logChange("gap_duration", seconds.toString())
        }
    }

    fun setGender(gender: GenderPreference) {
        if (update(R.gender_key, { e, k -> e.putString(k, gender.value) },
                { PreferenceValues.copy(it, false, 0, false, 0, false, false, null, null, null, gender, false, false, 261119) })) {
            logChange("gender_key", gender.value)
        }
    }

    fun setTheme(theme: ThemePreference) {
        if (update(R.theme_key, { e, k -> e.putString(k, theme.value) },
                { PreferenceValues.copy(it, false, 0, false, 0, false, false, null, null, theme, null, false, false, 261631) })) {
            logChange("theme_key", theme.value)
        }
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        if (update(R.notifications_enabled_key, { e, k -> e.putBoolean(k, enabled) },
                { PreferenceValues.copy(it, false, 0, false, 0, false, enabled, null, null, null, null, false, false, 262111) })) {
            reminderScheduler?.reschedule()
            logChange("notifications_enabled", enabled.toString())
        }
    }

    fun setNotificationTime(time: DayTime) {
        if (update(R.notification_time_key, { e, k -> e.putString(k, time.toString()) },
                { PreferenceValues.copy(it, false, 0, false, 0, false, false, time, null, null, null, false, false, 262079) })) {
            reminderScheduler?.reschedule()
            logChange("notifications_time_key", time.toString())
        }
    }

    /** Hides the rate dialog. */
    fun dismissRateDialog() {
        val values = uiState.value as? PreferenceValues ?: return
        uiState.value = PreferenceValues.copy(values, false, 0, false, 0, false, false, null, null, null, null, false, false, 229375)
        trackEvent("rate_app_dismissed", "clicked")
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

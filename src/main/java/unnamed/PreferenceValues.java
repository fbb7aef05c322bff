package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.lannodex.planktimer.preferences.TimeOfDay;
import org.lannodex.planktimer.preferences.GenderPreference;
import org.lannodex.planktimer.preferences.ThemePreference;

/**
 * The settings as the settings screen shows them. All fields are final, and changes go through
 * copy. The callers also name this class SettingsUiState (ExerciseCollector, which builds it) and
 * ConsentState (CoroutineBuilders.ConsentScreen/ConsentDialogs, ActionDispatcher).
 */
public final class PreferenceValues extends PreferenceUiState {

    public final boolean soundEnabled;

    /** Seconds counted down before an exercise starts. */
    public final int initialCountdownTime;

    public final boolean gapEnabled;

    /** Seconds of the gap between steps. */
    public final int gapDuration;

    /** Whether the app may post notifications. */
    public final boolean hasNotificationPermission;

    public final boolean notificationsEnabled;

    public final TimeOfDay notificationTime;

    /** The tag of the app language; "" for the system default. */
    public final String languageCode;

    /** The languages offered, as (language tag, display name) pairs. */
    public final List languageOptions;

    public final ThemePreference theme;

    public final GenderPreference gender;

    public final boolean trackerReady;

    public final boolean hasAuthToken;

    public final boolean sessionActive;

    /**
     * The backend's org.lannodex.planktimer.backend.client.ApiEnvironment, typed by its enum base
     * while that class is kept out of the build.
     */
    public final Enum environment;

    public final boolean rateDialogVisible;

    public final boolean promptVisible;

    public final boolean profileDisabled;

    /**
     * notificationTime, languageCode, languageOptions, theme and gender must be non-null.
     */
    public PreferenceValues(boolean soundEnabled, int initialCountdownTime, boolean gapEnabled, int gapDuration, boolean hasNotificationPermission, boolean notificationsEnabled, TimeOfDay notificationTime, String languageCode, List languageOptions, ThemePreference theme, GenderPreference gender, boolean trackerReady, boolean hasAuthToken, boolean sessionActive, Enum environment, boolean rateDialogVisible, boolean promptVisible, boolean profileDisabled) {
        notificationTime.getClass();
        languageCode.getClass();
        languageOptions.getClass();
        theme.getClass();
        gender.getClass();
        this.soundEnabled = soundEnabled;
        this.initialCountdownTime = initialCountdownTime;
        this.gapEnabled = gapEnabled;
        this.gapDuration = gapDuration;
        this.hasNotificationPermission = hasNotificationPermission;
        this.notificationsEnabled = notificationsEnabled;
        this.notificationTime = notificationTime;
        this.languageCode = languageCode;
        this.languageOptions = languageOptions;
        this.theme = theme;
        this.gender = gender;
        this.trackerReady = trackerReady;
        this.hasAuthToken = hasAuthToken;
        this.sessionActive = sessionActive;
        this.environment = environment;
        this.rateDialogVisible = rateDialogVisible;
        this.promptVisible = promptVisible;
        this.profileDisabled = profileDisabled;
    }

    /**
     * A set bit keeps the old value: bit n for the n-th field in constructor order (1 soundEnabled,
     * 2 initialCountdownTime, ... 128 languageCode, 256 languageOptions, ... 131072
     * profileDisabled). soundEnabled to languageCode, theme, gender, trackerReady and hasAuthToken
     * come from the arguments; languageOptions and environment always carry over; a clear bit for
     * sessionActive, rateDialogVisible, promptVisible or profileDisabled gives false, so copy can
     * only hide the rate dialog or the prompt and only enable the profile. Example: 262142
     * replaces only soundEnabled, 229375 hides the rate dialog.
     */
    public static PreferenceValues copy(PreferenceValues values, boolean soundEnabled, int initialCountdownTime, boolean gapEnabled, int gapDuration, boolean hasNotificationPermission, boolean notificationsEnabled, TimeOfDay notificationTime, String languageCode, ThemePreference theme, GenderPreference gender, boolean trackerReady, boolean hasAuthToken, int mask) {
        return new PreferenceValues(
                (mask & 1) != 0 ? values.soundEnabled : soundEnabled,
                (mask & 2) != 0 ? values.initialCountdownTime : initialCountdownTime,
                (mask & 4) != 0 ? values.gapEnabled : gapEnabled,
                (mask & 8) != 0 ? values.gapDuration : gapDuration,
                (mask & 16) != 0 ? values.hasNotificationPermission : hasNotificationPermission,
                (mask & 32) != 0 ? values.notificationsEnabled : notificationsEnabled,
                (mask & 64) != 0 ? values.notificationTime : notificationTime,
                (mask & 128) != 0 ? values.languageCode : languageCode,
                values.languageOptions,
                (mask & 512) != 0 ? values.theme : theme,
                (mask & 1024) != 0 ? values.gender : gender,
                (mask & 2048) != 0 ? values.trackerReady : trackerReady,
                (mask & 4096) != 0 ? values.hasAuthToken : hasAuthToken,
                (mask & 8192) != 0 && values.sessionActive,
                values.environment,
                (mask & 32768) != 0 && values.rateDialogVisible,
                (mask & 65536) != 0 && values.promptVisible,
                (mask & 131072) != 0 && values.profileDisabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreferenceValues)) {
            return false;
        }
        PreferenceValues other = (PreferenceValues) obj;
        return this.soundEnabled == other.soundEnabled
                && this.initialCountdownTime == other.initialCountdownTime
                && this.gapEnabled == other.gapEnabled
                && this.gapDuration == other.gapDuration
                && this.hasNotificationPermission == other.hasNotificationPermission
                && this.notificationsEnabled == other.notificationsEnabled
                && Intrinsics.areEqual(this.notificationTime, other.notificationTime)
                && Intrinsics.areEqual(this.languageCode, other.languageCode)
                && Intrinsics.areEqual(this.languageOptions, other.languageOptions)
                && this.theme == other.theme
                && this.gender == other.gender
                && this.trackerReady == other.trackerReady
                && this.hasAuthToken == other.hasAuthToken
                && this.sessionActive == other.sessionActive
                && this.environment == other.environment
                && this.rateDialogVisible == other.rateDialogVisible
                && this.promptVisible == other.promptVisible
                && this.profileDisabled == other.profileDisabled;
    }

    @Override
    public final int hashCode() {
        // Covers the same fields as equals, in constructor order. A null environment adds 0.
        int h = Boolean.hashCode(this.soundEnabled);
        h = h * 31 + this.initialCountdownTime;
        h = h * 31 + Boolean.hashCode(this.gapEnabled);
        h = h * 31 + this.gapDuration;
        h = h * 31 + Boolean.hashCode(this.hasNotificationPermission);
        h = h * 31 + Boolean.hashCode(this.notificationsEnabled);
        h = h * 31 + this.notificationTime.hashCode();
        h = h * 31 + this.languageCode.hashCode();
        h = h * 31 + this.languageOptions.hashCode();
        h = h * 31 + this.theme.hashCode();
        h = h * 31 + this.gender.hashCode();
        h = h * 31 + Boolean.hashCode(this.trackerReady);
        h = h * 31 + Boolean.hashCode(this.hasAuthToken);
        h = h * 31 + Boolean.hashCode(this.sessionActive);
        h = h * 31 + (this.environment == null ? 0 : this.environment.hashCode());
        h = h * 31 + Boolean.hashCode(this.rateDialogVisible);
        h = h * 31 + Boolean.hashCode(this.promptVisible);
        return h * 31 + Boolean.hashCode(this.profileDisabled);
    }
}

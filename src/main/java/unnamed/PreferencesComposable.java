package unnamed;

import org.lannodex.planktimer.preferences.GenderPreference;
import org.lannodex.planktimer.preferences.ThemePreference;

/**
 * Renders one preference row picked by variant. Values supplies what the row shows, and editor
 * receives the user's change through the matching setter.
 */
public final class PreferencesComposable implements hv1 {
    public final int variant;
    public final PreferenceValues values;
    public final PreferenceEditor editor;

    /**
     * The arguments come in a different order than the fields: variant is last here.
     */
    public PreferencesComposable(PreferenceValues values, PreferenceEditor editor, int variant) {
        this.variant = variant;
        this.values = values;
        this.editor = editor;
    }

    // Each variant renders one preference row bound to the matching editor setter.
    @Override
    public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
        // Each argument is cast without a check. An argument of another type throws
        // ClassCastException, and a null changedArg throws NullPointerException on unboxing.
        yi2 scope = (yi2) scopeArg;
        cw1 composer = (cw1) composerArg;
        int changed = (Integer) changedArg;
        wc5 unit = wc5.a;
        oo9 empty = lg0.a;
        // Variants 0 to 6 are listed explicitly. Any other value, including a negative one,
        // renders the notification-time row.
        switch (this.variant) {
            case 0:
                // Calling getClass on a null scope throws NullPointerException, so a missing scope
                // fails here before any value is read.
                scope.getClass();
                // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, changed 16 or 48 gives false, and 17 or 0 gives true.
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    String title = pu2.R(StringResources.enable_sound_in_exercise, composer);
                    String summary = pu2.R(StringResources.enable_sound_in_exercise_summary, composer);
                    boolean soundEnabled = this.values.soundEnabled;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    // Reuse the remembered setter reference unless the editor changed.
                    Object callback = composer.L();
                    // The stored reference binds only the editor, so a new values object on its
                    // own keeps the old reference. The shown value is still read fresh on every
                    // pass.
                    if (targetChanged || callback == empty) {
                        // The name and JVM descriptor must name the same setter. For example, (Z)V
                        // takes a boolean and returns void. The trailing number is different for
                        // each variant, 17 to 24.
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setSoundEnabled", "setSoundEnabled(Z)V", 0, 0, 17);
                        composer.f0(callback);
                    }
                    // If the check above reuses an object of another type, these casts throw
                    // ClassCastException.
                    CoroutineBuilders.switchPreference(title, summary, soundEnabled, (TickerStep) (rv1) callback, null, composer, 0);
                } else {
                    // Taken when the check is false. No strings are loaded, and no setter
                    // reference is created or stored.
                    composer.R();
                }
                // Every variant returns the same value, wc5.a, whichever branch ran.
                return unit;
            case 1:
                scope.getClass();
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    String title = pu2.R(StringResources.initial_countdown_time, composer);
                    int initialCountdownTime = this.values.initialCountdownTime;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    Object callback = composer.L();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setInitialCountdownTime", "setInitialCountdownTime(I)V", 0, 0, 18);
                        composer.f0(callback);
                    }
                    // The countdown row passes 0 and 60 with no summary. The gap-duration row
                    // passes 1 and 10 with a summary.
                    CoroutineBuilders.numberPreference(title, null, initialCountdownTime, (TickerStep) (rv1) callback, 0, 60, null, composer, 221184, 66);
                } else {
                    composer.R();
                }
                return unit;
            case 2:
                scope.getClass();
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    String title = pu2.R(StringResources.enable_gap_title, composer);
                    String summary = pu2.R(StringResources.enable_gap_summary, composer);
                    boolean gapEnabled = this.values.gapEnabled;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    Object callback = composer.L();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setGapEnabled", "setGapEnabled(Z)V", 0, 0, 19);
                        composer.f0(callback);
                    }
                    CoroutineBuilders.switchPreference(title, summary, gapEnabled, (TickerStep) (rv1) callback, null, composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            case 3:
                scope.getClass();
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    String title = pu2.R(StringResources.gap_duration_time_title, composer);
                    String summary = pu2.R(StringResources.gap_duration_time_summary, composer);
                    int gapDuration = this.values.gapDuration;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    Object callback = composer.L();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setGapDuration", "setGapDuration(I)V", 0, 0, 20);
                        composer.f0(callback);
                    }
                    CoroutineBuilders.numberPreference(title, summary, gapDuration, (TickerStep) (rv1) callback, 1, 10, null, composer, 221184, 64);
                } else {
                    composer.R();
                }
                return unit;
            case 4:
                scope.getClass();
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    GenderPreference gender = this.values.gender;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    Object callback = composer.L();
                    if (targetChanged || callback == empty) {
                        // The descriptor spells out GenderPreference with its full package, so
                        // moving or renaming that class means changing this string too.
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setGender", "setGender(Lorg/lannodex/planktimer/preferences/GenderPreference;)V", 0, 0, 21);
                        composer.f0(callback);
                    }
                    CoroutineBuilders.genderPreference(gender, (TickerStep) (rv1) callback, null, composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            case 5:
                scope.getClass();
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    ThemePreference theme = this.values.theme;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    Object callback = composer.L();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setTheme", "setTheme(Lorg/lannodex/planktimer/preferences/ThemePreference;)V", 0, 0, 22);
                        composer.f0(callback);
                    }
                    CoroutineBuilders.themePreference(theme, (TickerStep) (rv1) callback, null, composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            case 6:
                scope.getClass();
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    String title = pu2.R(StringResources.notifications, composer);
                    String summary = pu2.R(StringResources.notifications_enable_summary, composer);
                    boolean notificationsEnabled = this.values.notificationsEnabled;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    Object callback = composer.L();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setNotificationsEnabled", "setNotificationsEnabled(Z)V", 0, 0, 23);
                        composer.f0(callback);
                    }
                    CoroutineBuilders.switchPreference(title, summary, notificationsEnabled, (TickerStep) (rv1) callback, null, composer, 0);
                } else {
                    composer.R();
                }
                return unit;
            default:
                scope.getClass();
                if (composer.O(changed & 1, (changed & 0x11) != 16)) {
                    String title = pu2.R(StringResources.notification_time, composer);
                    DayTime notificationTime = this.values.notificationTime;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.h(target);
                    Object callback = composer.L();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setNotificationTime", "setNotificationTime(Lorg/lannodex/planktimer/preferences/DayTime;)V", 0, 0, 24);
                        composer.f0(callback);
                    }
                    CoroutineBuilders.timePreference(title, notificationTime, (TickerStep) (rv1) callback, null, composer, 0);
                } else {
                    composer.R();
                }
                return unit;
        }
    }
}

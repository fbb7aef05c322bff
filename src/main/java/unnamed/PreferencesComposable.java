/*
 * Draws one settings row per instance inside a lazy list. invoke receives the item scope, the
 * composer and the change flags, and picks a row by variant. It reads that row's current value
 * from values and wires a callback that forwards user edits to the matching editor setter. Labels
 * come from string resources and are passed, with the value and callback, to a row helper in
 * CoroutineBuilders. The callback sits in the composer's remembered slot, so recompositions reuse
 * one instance while the editor stays the same.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.lannodex.planktimer.R;
import org.lannodex.planktimer.preferences.TimeOfDay;
import org.lannodex.planktimer.preferences.GenderPreference;
import org.lannodex.planktimer.preferences.ThemePreference;

/**
 * Implements Function3 so an instance can stand where a lazy item content lambda of scope,
 * composer and change flags is expected; all three arrive as Object and are cast in invoke.
 */
public final class PreferencesComposable implements Function3<Object, Object, Object, Object> {
    /**
     * Chooses the row that invoke draws: 0 through 6 each select a specific row, and any other
     * value falls through to the notification time row.
     */
    public final int variant;
    /**
     * Source of the value each row shows, read again on every run of invoke.
     */
    public final PreferenceValues values;
    /**
     * Receiver of every setter callback; changedInstance compares it with the previous composition
     * to decide whether the remembered callback must be rebuilt.
     */
    public final PreferenceEditor editor;

    public PreferencesComposable(PreferenceValues values, PreferenceEditor editor, int variant) {
        this.variant = variant;
        this.values = values;
        this.editor = editor;
    }

    // Each variant renders one preference row bound to the matching editor setter.
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        LazyItemScope scope = (LazyItemScope) scopeArg;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if the change flags argument is null.
        int changed = (Integer) changedArg;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue returns when nothing is stored in the slot yet, so
        // comparing with it detects the first composition.
        Object empty = Composer.Companion.getEmpty();
        switch (this.variant) {
            case 0:
                // getClass serves only as a null check on the scope, which is otherwise unused.
                scope.getClass();
                // The first argument is false only when bits 0 and 4 of changed read exactly 16,
                // letting the composer skip. For example, changed 16 gives 16 & 0x11 = 16, so the
                // argument is false; changed 17 gives 17, so it is true. Bit 0 is passed
                // separately as the second argument.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.enable_sound_in_exercise, composer, 0);
                    String summary = StringResources_androidKt.stringResource(R.string.enable_sound_in_exercise_summary, composer, 0);
                    boolean soundEnabled = this.values.soundEnabled;
                    PreferenceEditor target = this.editor;
                    // True when the editor differs from the one recorded in this group's previous
                    // composition, which forces a new callback below.
                    boolean targetChanged = composer.changedInstance(target);
                    // Reuse the remembered setter reference unless the editor changed.
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        // Wraps setSoundEnabled on the current editor, named by method and JVM
                        // descriptor (Z is boolean, V is void), as a one-argument function.
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setSoundEnabled", "setSoundEnabled(Z)V", 0, 0, 17);
                        composer.updateRememberedValue(callback);
                    }
                    CoroutineBuilders.SwitchRow(title, summary, soundEnabled, (Function1) callback, null, composer, 0);
                } else {
                    // When the body is skipped, the composer moves past this group and keeps the
                    // row it drew before.
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.initial_countdown_time, composer, 0);
                    int initialCountdownTime = this.values.initialCountdownTime;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.changedInstance(target);
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        // The descriptor (I)V marks an int parameter, matching the int read from
                        // values above.
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setInitialCountdownTime", "setInitialCountdownTime(I)V", 0, 0, 18);
                        composer.updateRememberedValue(callback);
                    }
                    // Passes null where the switch rows pass a summary, so only a title string is
                    // resolved for this row.
                    CoroutineBuilders.CountdownRow(title, null, initialCountdownTime, (Function1) callback, 0, 60, null, composer, 221184, 66);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.enable_gap_title, composer, 0);
                    String summary = StringResources_androidKt.stringResource(R.string.enable_gap_summary, composer, 0);
                    boolean gapEnabled = this.values.gapEnabled;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.changedInstance(target);
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setGapEnabled", "setGapEnabled(Z)V", 0, 0, 19);
                        composer.updateRememberedValue(callback);
                    }
                    CoroutineBuilders.SwitchRow(title, summary, gapEnabled, (Function1) callback, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.gap_duration_time_title, composer, 0);
                    String summary = StringResources_androidKt.stringResource(R.string.gap_duration_time_summary, composer, 0);
                    // Same int-setter pattern as the initial countdown row, but this row also
                    // resolves a summary string.
                    int gapDuration = this.values.gapDuration;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.changedInstance(target);
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setGapDuration", "setGapDuration(I)V", 0, 0, 20);
                        composer.updateRememberedValue(callback);
                    }
                    // Passes the summary, plus 1 and 10 in the positions where the initial
                    // countdown row passes 0 and 60.
                    CoroutineBuilders.CountdownRow(title, summary, gapDuration, (Function1) callback, 1, 10, null, composer, 221184, 64);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // No string resources are read for this row; only the current value and the
                    // callback are handed to the selector.
                    GenderPreference gender = this.values.gender;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.changedInstance(target);
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        // The descriptor takes a GenderPreference object, so the callback forwards
                        // a GenderPreference value to the editor.
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setGender", "setGender(Lorg/lannodex/planktimer/preferences/GenderPreference;)V", 0, 0, 21);
                        composer.updateRememberedValue(callback);
                    }
                    CoroutineBuilders.GenderSelector(gender, (Function1) callback, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Built like the gender row: no strings are resolved, and the setter
                    // descriptor takes a ThemePreference object.
                    ThemePreference theme = this.values.theme;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.changedInstance(target);
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setTheme", "setTheme(Lorg/lannodex/planktimer/preferences/ThemePreference;)V", 0, 0, 22);
                        composer.updateRememberedValue(callback);
                    }
                    CoroutineBuilders.ThemeSelector(theme, (Function1) callback, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.notifications, composer, 0);
                    String summary = StringResources_androidKt.stringResource(R.string.notifications_enable_summary, composer, 0);
                    // Third switch row, built the same way as the sound and gap toggles but bound
                    // to the notification flag.
                    boolean notificationsEnabled = this.values.notificationsEnabled;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.changedInstance(target);
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setNotificationsEnabled", "setNotificationsEnabled(Z)V", 0, 0, 23);
                        composer.updateRememberedValue(callback);
                    }
                    CoroutineBuilders.SwitchRow(title, summary, notificationsEnabled, (Function1) callback, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Reached for variant 7 and for any value outside 0 through 6, so an unexpected
            // variant still draws the notification time row instead of failing.
            default:
                scope.getClass();
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    String title = StringResources_androidKt.stringResource(R.string.notification_time, composer, 0);
                    TimeOfDay notificationTime = this.values.notificationTime;
                    PreferenceEditor target = this.editor;
                    boolean targetChanged = composer.changedInstance(target);
                    Object callback = composer.rememberedValue();
                    if (targetChanged || callback == empty) {
                        // The descriptor expects a TimeOfDay, the same type read from values for
                        // display.
                        callback = new ActionHandlerLambda(1, target, PreferenceEditor.class, "setNotificationTime", "setNotificationTime(Lorg/lannodex/planktimer/preferences/TimeOfDay;)V", 0, 0, 24);
                        composer.updateRememberedValue(callback);
                    }
                    // ValueRow takes no summary, and it receives the TimeOfDay object itself
                    // rather than a primitive.
                    CoroutineBuilders.ValueRow(title, notificationTime, (Function1) callback, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns Unit because Function3 needs an Object result, although the
                // row only emits UI.
                return unit;
        }
    }
}

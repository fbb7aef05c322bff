/*
 * Builds settings and consent screen rows with Jetpack Compose, plus a few standalone helpers: one
 * turns a finished exercise into a stored record, one reads a platform animation attribute, one
 * throws a parse error, and one computes a triangle's area. Every composable follows the same
 * sequence: it folds per-argument change bits into a dirty mask, asks shouldExecute whether it can
 * skip, emits nested layout nodes through the composer, and closes its groups in reverse order.
 * Finally it hands endRestartGroup a block that replays the call. Dialogs and dropdown menus are
 * driven by remembered MutableState booleans that click lambdas and close lambdas share.
 * ConsentScreen collects the editor's uiState, starts its effects, and hands a PreferenceValues
 * snapshot to ConsentDialogs, which owns the dialog flags and the lazy list.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.activity.compose.ActivityResultRegistryKt;
import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.SwitchKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.InspectionModeKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LocalLifecycleOwnerKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.model.exercise.StepType;
import org.lannodex.planktimer.preferences.TimeOfDay;
import org.lannodex.planktimer.preferences.GenderPreference;
import org.lannodex.planktimer.preferences.ThemePreference;

/**
 * The app members that R8 merged into this class: toExerciseEvent and the settings and consent
 * composables. Its library members moved to CoroutineBuildersLib.
 */
public final class CoroutineBuilders {
    /**
     * Builds one StepRecord per StepStatus, in list order, from the step's settings, type and
     * target duration and the status's date, elapsed time, paused time and state. It then wraps
     * the records with the start date, the two duration totals, the running time, and the
     * exercise's name and uuid. The list must hold at least one step, because get(0) at the
     * start-date step throws IndexOutOfBoundsException on an empty list.
     */
    public static ExerciseEvent3 toExerciseEvent(ExerciseEvent2 event) {
        ArrayList<StepStatus> steps = event.steps;
        int size = steps.size();
        // The list is presized to the step count, and the loop below fills it in step order, so
        // record i always belongs to step i.
        ArrayList list = new ArrayList(size);

        for (int i = 0; i < steps.size(); i++) {
            StepStatus status = steps.get(i);
            ExerciseStep step = status.step;
            StepSettings settings = step.settings;

            StepType stepType = step.type;
            Date date = status.date;
            long targetDuration = step.duration;
            long timeRunning = status.elapsedMillis;
            long timePaused = status.pausedTime;
            StepStatus$State state = status.state;
            StepRecord record = new StepRecord(settings, targetDuration, timeRunning, timePaused, date, stepType, state);
            list.add(record);
        }

        // Only the first step's date is used as the event start. Dates of later steps reach the
        // records but never the event-level date.
        Date first = steps.get(0).date;

        // A first step with no date gets the moment of conversion as its start, so the event
        // always carries a non-null date.
        if (first == null) {
            first = new Date();
        }

        // sum is the step pauses plus the running time, while stepsDuration leaves the running time
        // out. Example: pauses of 30 and 45 with a running time of 10 give sum 85 and stepsDuration 75.
        long total = event.runningTime();
        int count = steps.size();
        long sum = 0;

        for (int i = 0; i < count; i++) {
            sum += steps.get(i).pausedTime;
        }

        sum += total;
        int stepCount = steps.size();
        long stepsDuration = 0;

        for (int i = 0; i < stepCount; i++) {
            stepsDuration += steps.get(i).pausedTime;
        }

        // runningTime is called a second time, and this value is passed on its own after sum and
        // stepsDuration. The record therefore holds the running time both folded into sum and as a
        // separate field.
        total = event.runningTime();
        String name = event.exercise.name;
        UUID uuid = event.exercise.uuid;
        // The exercise's name and uuid are copied from event.exercise. The leading null and the
        // trailing 0, null and 15875 are passed unchanged on every call.
        return new ExerciseEvent3(null, first, sum, stepsDuration, total, name, uuid, list, 0, null, 15875);
    }

    /**
     * Looks up a single attribute in the platform Animation_Activity style and returns its
     * resource id, or -1 when the style leaves that attribute undefined.
     */
    public static int resolveAnimationResource(Context context, int attribute) {
        TypedArray array = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{attribute});
        // Index 0 is the only slot, because the attribute array passed to obtainStyledAttributes
        // holds just the one requested attribute.
        int resourceId = array.getResourceId(0, -1);
        // The TypedArray is recycled before returning because it must not be reused after recycle.
        // Only the int read above survives.
        array.recycle();
        return resourceId;
    }

    /**
     * Never returns normally. For example, index 2, input "12x4" and expected "digit" produce the
     * message "Expected digit at index 2, but was 'x'". charAt runs while the message is built, so
     * an index outside input raises StringIndexOutOfBoundsException instead of the
     * IllegalArgumentException.
     */
    public static final void throwUnexpectedChar(int index, String input, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + input.charAt(index) + "'");
    }

    /**
     * Emits a full-width row with 8dp vertical padding that holds a 24dp icon tinted with the
     * scheme's primary color, a 16dp spacer and the title in titleMedium, also in primary.
     */
    public static final void IconRow(String title, ImageVector icon, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(996497355);
        // Each argument owns three bits of dirty, above the force bit 1: 4 or 2 mark the title as
        // changed or unchanged, and 32 or 16 do the same for the icon. 0x180 fills the modifier's
        // slot without comparing it. The caller's own bits in changed are kept by the OR.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(icon) ? 32 : 16) | 0x180;
        Modifier usedModifier;
        // Mask 0x93 keeps the force bit plus the unchanged bits 2, 16 and 128. For example, dirty
        // 0x192 gives 0x92 = 146, so the composer may skip, while a changed title (0x196) gives
        // 0x96 and the body runs. When the result is false, shouldExecute still runs the body if
        // the force bit is set.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            // The row's modifier is built from Modifier.Companion: full width first, then padding
            // of 0 horizontally and 8 vertically.
            Modifier rowModifier = ModifierExt.paddingSymmetric(SizeKt.fillMaxWidth(base, 1.0F), 0.0F, 8.0F);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            // Start arrangement with center-vertical alignment; the 48 passed as flags is the
            // fixed value used by every row in this file.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // The node pattern starts here: createNode builds the layout node on first
            // composition, and useNode reuses it on later passes. Each startReusableNode must be
            // matched by the endNode further down, or the slot table and node tree fall out of
            // step.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // The measure policy, the current composition locals, the compound key hash and the
            // materialized modifier are written into the node, in that order, before any child is
            // emitted.
            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer hash = hashCode;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The icon sits in its own replace group, so this part of the slot table keeps a fixed
            // key.
            composer.startReplaceGroup(1908418535);
            CompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
            long tint = Colors.primary((ColorScheme) composer.consume(colors));
            // dirty >> 3 & 0xe moves the icon's bits from its 0x70 slot down into the first slot
            // of the icon call. For example, a changed icon (32) arrives there as 4. 0x1b0 fills
            // the slots of the null description and the size modifier.
            IconViews.icon(icon, null, SizeModifiersKt.size(base, 24.0F), tint, composer, dirty >> 3 & 0xe | 0x1b0);
            composer.endReplaceGroup();
            SpacerKt.Spacer(SizeModifiersKt.width(base, 16.0F), composer, 0);
            TextStyle style = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();

            // dirty & 0xe passes the title's own change bits through to Text's first slot, so Text
            // can skip work when the title is unchanged.
            TextKt.Text(title, null, Colors.primary((ColorScheme) composer.consume(colors)), 0L, null, 0L, null, 0L, 0, false, 0, 0, style,
                    composer, dirty & 0xe, 0, 4090);
            composer.endNode();
            // After a run the restart block receives Modifier.Companion, and after a skip the caller's
            // modifier. The row never applies the passed modifier.
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        // When endRestartGroup returns a scope, the block registered here is what recomposition
        // reruns for this row alone, using the captured title, icon and changed value.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconRowBlock(title, icon, usedModifier, changed, 1));
        }

    }

    /**
     * Emits a clickable full-width row with 16dp padding: an optional 24dp icon followed by a 16dp
     * spacer, then a column holding the title in bodyLarge and an optional subtitle in bodySmall.
     * Bits of defaults select defaults: 2 for subtitle, 4 for icon, 8 for iconTint and 0x10 for
     * titleColor. A set bit replaces the argument with null or Color.Unspecified when the body
     * runs.
     */
    public static final void LabeledIcon(String title, String subtitle, ImageVector icon, long iconTint, long titleColor, Function0 onClick, Modifier modifier, Composer composer, int changed, int defaults) {
        // The getClass calls throw NullPointerException for a null title or onClick before any
        // group is opened, so the composer's groups stay balanced.
        title.getClass();
        onClick.getClass();
        composer.startRestartGroup(-1987681360);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        int subtitleDefault = defaults & 2;
        String subtitleValue;
        // For a defaulted argument the slot is filled with 0x30 instead of being compared. The
        // default value itself is substituted only inside the executing branch below, so a skipped
        // pass keeps the caller's value.
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            subtitleValue = subtitle;
        } else {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }

        int iconDefault = defaults & 4;
        ImageVector iconValue;
        if (iconDefault != 0) {
            dirty |= 0x180;
            iconValue = icon;
        } else {
            iconValue = icon;
            dirty |= composer.changed(icon) ? 256 : 128;
        }

        int tintDefault = defaults & 8;
        if (tintDefault != 0) {
            dirty |= 0xc00;
        } else {
            dirty |= composer.changed(iconTint) ? 2048 : 1024;
        }

        int colorDefault = defaults & 0x10;
        if (colorDefault != 0) {
            dirty |= 0x6000;
        } else {
            dirty |= composer.changed(titleColor) ? 16384 : 8192;
        }

        // onClick is compared by instance only when the caller left its bits (0x30000) clear;
        // otherwise the caller's bits stand. 0x180000 fills the modifier's slot.
        dirty = 0x180000 | ((changed & 0x30000) == 0 ? dirty | (composer.changedInstance(onClick) ? 131072 : 65536) : dirty);
        Modifier usedModifier;
        // The mask keeps the force bit and the unchanged bit of each of the seven slots, whose sum
        // is 0x92492 = 599186. Equality means every argument is unchanged and the call is not
        // forced.
        if (composer.shouldExecute((0x92493 & dirty) != 599186, dirty & 1)) {
            // The defaults are applied here, after the skip decision. The restart block then
            // receives null or Unspecified together with the same defaults bits, so a replay
            // resolves to the same values.
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }

            if (iconDefault != 0) {
                iconValue = null;
            }

            if (tintDefault != 0) {
                // Color.Unspecified tells the icon call to use its own default tint rather than a
                // color chosen by this row.
                iconTint = Color.Unspecified;
            }

            if (colorDefault != 0) {
                titleColor = Color.Unspecified;
            }

            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            Modifier.Companion base = Modifier.Companion;
            // The clickable is chained after the 16dp padding, so its touch area is the content
            // inside the inset, not the padding. CountdownRow reverses this order.
            Modifier rowModifier = UiFunctions.clickable(ModifierExt.paddingAll(SizeKt.fillMaxWidth(base, 1.0F), 16.0F), false, null, onClick, 15);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            // The icon-present and icon-absent branches open replace groups with different keys.
            // Toggling the icon therefore swaps one group for another instead of misaligning the
            // remembered slots that follow.
            if (iconValue != null) {
                composer.startReplaceGroup(1342317581);
                // dirty >> 6 & 0xe moves the icon's bits (0x380) into the first slot of the icon
                // call, and dirty & 0x1c00 keeps the tint's bits where they already line up. 0x1b0
                // fills the description and size slots.
                IconViews.icon(iconValue, null, SizeModifiersKt.size(base, 24.0F), iconTint, composer, dirty >> 6 & 0xe | 0x1b0 | dirty & 0x1c00);
                SpacerKt.Spacer(SizeModifiersKt.width(base, 16.0F), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1342564558);
                composer.endReplaceGroup();
            }

            // The inner column reuses the row's constructor and setter functions. Its endNode is
            // the first of the two at the end of the branch, the row's is the second.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.set(setHash, composer, columnHash);
            Updater.set(setModifier, composer, columnModifier);
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            long textColor;
            // Color.Unspecified works as a "no color given" sentinel: the title then takes
            // onSurface from the current color scheme, and any other value is used as is.
            if (titleColor == Color.Unspecified) {
                composer.startReplaceGroup(-1917469517);
                textColor = Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1917469036);
                composer.endReplaceGroup();
                textColor = titleColor;
            }

            TextKt.Text(title, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty & 0xe, 0, 4090);
            // The subtitle is read after defaults are applied, so a defaulted subtitle is always
            // null here and no second Text is emitted.
            if (subtitleValue != null) {
                composer.startReplaceGroup(688082940);
                TextStyle captionStyle = ((Typography) composer.consume(typography)).getBodySmall();
                // dirty >> 3 & 0xe moves the subtitle's bits from 0x70 down into Text's first
                // slot.
                TextKt.Text(subtitleValue, null, Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty >> 3 & 0xe, 0, 4090);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(688277496);
                composer.endReplaceGroup();
            }

            composer.endNode();
            composer.endNode();
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block captures the resolved subtitle, icon and colors together with the original
            // changed and defaults, so a replay applies the same defaults again.
            scope.updateScope(new LabeledIconBlock(title, subtitleValue, iconValue, iconTint, titleColor, onClick, usedModifier, changed, defaults));
        }

    }

    /**
     * Owns two remembered dialog flags and a remembered counter. It shows up to three dialogs (two
     * driven by the flags, one by consentState.promptVisible) and then fills the screen with a
     * LazyColumn whose content receives the state, the editor, the context, both flags and the
     * counter.
     */
    public static final void ConsentDialogs(PreferenceValues consentState, PreferenceEditor consentManager, Composer composer, int changed) {
        composer.startRestartGroup(-1596499865);
        int dirty;
        // A zero in bits 6 means the caller did not decide whether consentState changed. Bit 8
        // then chooses instance comparison over equality. ConsentScreen passes 0x48, so both
        // arguments are compared by instance.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(consentState) : composer.changedInstance(consentState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        // The same rule applies to consentManager one slot higher: bits 0x30 say whether the
        // caller already decided, and bit 0x40 selects changedInstance.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(consentManager) : composer.changedInstance(consentManager)) ? 32 : 16;
        }

        // Mask 0x13 keeps the force bit and both unchanged bits (2 and 16). The value 18 means
        // both arguments are unchanged and the call is not forced.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The inspection-mode flag is read here and passed on to the list content.
            boolean booleanValue = (Boolean) composer.consume(InspectionModeKt.getLocalInspectionMode());
            // The three remembered values are read in a fixed order: first dialog, second dialog,
            // counter. Each is created only when rememberedValue returns the empty marker, which
            // happens on first composition. Reordering these reads would hand each caller
            // another's stored object.
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (remembered == empty) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState firstDialog = (MutableState) remembered;
            Object rememberedSecond = composer.rememberedValue();
            if (rememberedSecond == empty) {
                rememberedSecond = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedSecond);
            }
            MutableState secondDialog = (MutableState) rememberedSecond;
            // A new ObjectRef is made on every pass, but it always points at the same remembered
            // MutableIntState, so the list content shares one counter across recompositions.
            Ref.ObjectRef counter = new Ref.ObjectRef();
            Object rememberedCount = composer.rememberedValue();
            if (rememberedCount == empty) {
                rememberedCount = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(rememberedCount);
            }

            counter.element = (MutableIntState) rememberedCount;
            // Reading the flag here subscribes this scope, so setting it to true recomposes
            // ConsentDialogs and opens the dialog.
            if ((Boolean) firstDialog.getValue()) {
                composer.startReplaceGroup(1140813267);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // The dismiss lambda captures only the remembered flag, so it is created once
                    // and kept for the life of this composition.
                    dismiss = new Lambda6(firstDialog, 25);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                // The confirm lambda must be rebuilt when consentManager changed. That is the case
                // when its bits read 32, or, with bit 0x40 set, when changedInstance reports a new
                // instance. Otherwise the remembered lambda would keep the old editor.
                int managerChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(consentManager)) ? 0 : 1;
                Object confirm = composer.rememberedValue();
                if (managerChanged != 0 || confirm == empty) {
                    confirm = new ConsentDismissLambda(consentManager, firstDialog, 0);
                    composer.updateRememberedValue(confirm);
                }

                // The first flag drives AlertDialogs.show and the second drives Dialogs.confirm.
                // Each confirm lambda is given the editor and its own flag.
                AlertDialogs.show(onDismiss, (Function0) confirm, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1141036219);
                composer.endReplaceGroup();
            }

            if ((Boolean) secondDialog.getValue()) {
                composer.startReplaceGroup(1141091120);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new Lambda6(secondDialog, 26);
                    composer.updateRememberedValue(dismiss);
                }
                Function0 onDismiss = (Function0) dismiss;
                int managerChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(consentManager)) ? 0 : 1;
                Object confirm = composer.rememberedValue();
                if (managerChanged != 0 || confirm == empty) {
                    confirm = new ConsentDismissLambda(consentManager, secondDialog, 1);
                    composer.updateRememberedValue(confirm);
                }

                Dialogs.confirm(onDismiss, (Function0) confirm, composer, 6);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1141347707);
                composer.endReplaceGroup();
            }

            // Unlike the two dialogs above, the rating prompt is driven by a field of the passed
            // state rather than by a remembered flag, so only a new consentState can show or hide
            // it.
            if (consentState.promptVisible) {
                composer.startReplaceGroup(1141394920);
                int managerChanged = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !composer.changedInstance(consentManager)) ? 0 : 1;
                Object onShow = composer.rememberedValue();
                if (managerChanged != 0 || onShow == empty) {
                    onShow = new ConsentDismissLambda2(consentManager, 1);
                    composer.updateRememberedValue(onShow);
                }

                DialogSupport.ratingPrompt((Function0) onShow, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1141505435);
                composer.endReplaceGroup();
            }

            // The list fills the whole screen with the scheme's background color drawn as a
            // rectangle, and then 16dp of horizontal padding is applied.
            Modifier listModifier = ModifierExt.paddingSymmetric(SupportFunctions.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), Colors.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape()), 16.0F, 0.0F);
            // The content lambda is created anew on every executing pass, so it always sees the
            // current consentState and inspection flag.
            LazyDslKt.LazyColumn(listModifier, null, null, false, null, null, null, false, null,
                    new ConsentDialogsLambda(consentState, booleanValue, consentManager, context, firstDialog, secondDialog, counter),
                    composer, 0, 510);
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block keeps the caller's original changed value, not dirty, so a replay repeats
            // the same comparisons against the stored arguments.
            scope.updateScope(new RestartLambda(changed, 9, consentState, consentManager));
        }
    }

    /**
     * Emits a clickable box whose row shows the title on the left and the label of the selected
     * option on the right, with a dropdown menu anchored in the same box. A remembered boolean
     * opens the menu, and the menu's items report the chosen option's key through onSelect.
     */
    public static final void SelectableItem(String title, Object selected, List options, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        title.getClass();
        options.getClass();
        onSelect.getClass();
        composer.startRestartGroup(1776343154);
        // 48 and 196608 fill two slots without comparing them. selected, options and onSelect each
        // add their changed or unchanged bit (256/128, 2048/1024, 16384/8192).
        int dirty = changed | (composer.changed(title) ? 4 : 2) | 48 | (composer.changed(selected) ? 256 : 128) | (composer.changed(options) ? 2048 : 1024) | (composer.changedInstance(onSelect) ? 16384 : 8192) | 196608;
        Modifier usedModifier;
        // Equality with 0x12492 = 74898 needs every unchanged bit set and the force bit clear
        // before the composer may skip.
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Object remembered = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (remembered == emptyValue) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expanded = (MutableState) remembered;
            // Linear search for the first option whose key equals selected, using
            // Intrinsics.areEqual so null keys compare safely. An empty list or no match leaves
            // match as null.
            Iterator iterator = options.iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Intrinsics.areEqual(((LabeledValue) match).key, selected));

            LabeledValue option = (LabeledValue) match;
            String label;
            // Fallback example: with options (1,"One") and (2,null), selected 2 matches but has no
            // label and shows "2", and selected 3 matches nothing and shows "3". A null selected
            // with no match shows "null".
            if (option == null || (label = (String) option.label) == null) {
                label = String.valueOf(selected);
            }

            Modifier.Companion base = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            Object open = composer.rememberedValue();
            if (open == emptyValue) {
                // The open lambda captures only the remembered flag, so it is built once and
                // reused by the clickable on later passes.
                open = new Lambda6(expanded, 23);
                composer.updateRememberedValue(open);
            }

            // Here the clickable is chained before the 16dp padding, so the whole padded box,
            // padding included, responds to a click.
            Modifier boxModifier = ModifierExt.paddingAll(UiFunctions.clickable(fillWidth, false, null, (Function0) open, 15), 16.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, boxPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, rowPolicy);
            Updater.set(setLocals, composer, rowLocals);
            Updater.set(setHash, composer, rowHash);
            Updater.set(setModifier, composer, rowModifier);
            // Weight 1 with fill true lets the title column take all width left over by the label,
            // which pushes the label to the row's end.
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.set(setHash, composer, columnHash);
            Updater.set(setModifier, composer, columnModifier);
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            CompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
            TextKt.Text(title, null, Colors.onSurface((ColorScheme) composer.consume(colors)), 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, dirty & 0xe, 0, 4090);
            // An empty replace group keeps a fixed group at this spot after the title.
            composer.startReplaceGroup(1163125456);
            composer.endReplaceGroup();
            composer.endNode();
            TextStyle valueStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            TextKt.Text(label, null, Colors.primary((ColorScheme) composer.consume(colors)), 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle,
                    composer, 0, 0, 4090);
            // This endNode closes the row, while the box stays open so the dropdown below is
            // emitted as the box's child and positioned from it.
            composer.endNode();
            // Reading expanded here subscribes this scope, so the open and close lambdas that set
            // it recompose the item and show or hide the menu.
            boolean isExpanded = (Boolean) expanded.getValue();
            long menuColor = Colors.surfaceContainer((ColorScheme) composer.consume(colors));
            // The menu is 80% of the available width, on the scheme's surfaceContainer color.
            Modifier menuModifier = SizeKt.fillMaxWidth(base, 0.8F);
            Object close = composer.rememberedValue();
            MutableState expandedState;
            if (close == emptyValue) {
                // The close lambda is remembered once. expandedState is the same remembered object
                // in both branches and is handed to the menu content so an item click can close
                // the menu.
                close = new Lambda6(expandedState = expanded, 24);
                composer.updateRememberedValue(close);
            } else {
                expandedState = expanded;
            }
            // rememberComposableLambda keeps one stable wrapper under its key and updates the
            // captured SelectableItemLambda on each pass, so the menu content sees current options
            // and callbacks.
            Menus.dropdown(isExpanded, (Function0) close, menuModifier, 0L, null, null, null, menuColor, 1.0F, 0.0F,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2057514717, true, new SelectableItemLambda(options, onSelect, selected, expandedState, 3), composer, 54), composer, 100663728, 6);
            composer.endNode();
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelectableItemBlock(title, selected, options, onSelect, usedModifier, changed, 5));
        }

    }

    /**
     * Emits a padded row with the localized label in the left half and one tappable card per
     * GenderPreference entry in the rest. The card equal to genderPreference is drawn with primary
     * text and a 2dp primary border, every other card with onSurface text and no visible border,
     * and a tap reports that entry through onSelect.
     */
    public static final void GenderSelector(GenderPreference genderPreference, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-124751384);
        // The preference is compared by its ordinal, and 384 fills the modifier's slot. Mask 147
        // with value 146 is the usual "all unchanged, not forced" test.
        int dirty = changed | (composer.changed(genderPreference.ordinal()) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16) | 384;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Modifier rowModifier = ModifierExt.paddingAll(SizeKt.fillMaxWidth(base, 1.0F), 16.0F);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            // The label column is capped at half of the row's width, and the options row takes
            // full width of what remains.
            Modifier labelModifier = SizeKt.fillMaxWidth(base, 0.5F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, labelModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.set(setHash, composer, columnHash);
            Updater.set(setModifier, composer, columnModifier);
            String label = StringResources_androidKt.stringResource(R.model, composer, 0);
            TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();

            TextKt.Text(label, null, Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 4090);
            composer.endNode();
            // Cards are spaced 8dp apart and the group is centered horizontally.
            Arrangement.Horizontal spacing = SpacedArrangement.horizontal(8.0F, Alignment.Companion.getCenterHorizontally());
            Modifier optionsModifier = SizeKt.fillMaxWidth(base, 1.0F);
            MeasurePolicy optionsPolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Companion.getTop(), composer, 6);
            int optionsHash = composer.getCompoundKeyHash();
            CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier optionsMaterialized = ComposedModifierKt.materializeModifier(composer, optionsModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, optionsPolicy);
            Updater.set(setLocals, composer, optionsLocals);
            Updater.set(setHash, composer, optionsHash);
            Updater.set(setModifier, composer, optionsMaterialized);
            // The replace group wraps the whole loop, so the number of iterations can change
            // between passes without disturbing the slots outside it.
            composer.startReplaceGroup(-1469788120);

            // Entries are visited in declaration order. Each iteration remembers its own click
            // lambda in sequence, so that order must stay stable between passes.
            for (GenderPreference option : (Iterable<GenderPreference>) GenderPreference.getEntries()) {
                long textColor;
                if (option == genderPreference) {
                    composer.startReplaceGroup(-667835470);
                    textColor = Colors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-667833708);
                    textColor = Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    composer.endReplaceGroup();
                }

                // The unselected cards still get a border, but with width 0 and a transparent
                // color, so every card has the same modifier chain.
                float borderWidth = option == genderPreference ? 2.0F : 0.0F;

                long borderColor;
                if (option == genderPreference) {
                    composer.startReplaceGroup(-667828078);
                    borderColor = Colors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-667826954);
                    composer.endReplaceGroup();
                    borderColor = Color.Transparent;
                }

                Alignment.Horizontal center = Alignment.Companion.getCenterHorizontally();
                SpacedArrangement itemSpacing = new SpacedArrangement(4.0F, Alignment.Companion.getCenterVertically());
                Modifier itemBase = SizeKt.fillMaxWidth(base, 1.0F);
                CompositionLocal shapes = ShapesKt.getLocalShapes();
                Modifier clipped = ClipKt.clip(itemBase, ((Shapes) composer.consume(shapes)).getMedium());
                // The non-short-circuit | makes composer.changed run on every pass, because each
                // call records a value in the slot table. The lambda is rebuilt when onSelect's
                // bits read 32 or the entry's ordinal differs from the stored one.
                boolean changedSelection = (dirty & 0x70) == 32 | composer.changed(option.ordinal());
                Object click = composer.rememberedValue();
                if (changedSelection || click == Composer.Companion.getEmpty()) {
                    // GenderClickLambda with id 8 captures onSelect and the entry. ThemeSelector
                    // uses id 7 with the same class.
                    click = new GenderClickLambda(8, onSelect, option);
                    composer.updateRememberedValue(click);
                }

                Modifier clickable = UiFunctions.clickable(clipped, false, null, (Function0) click, 15);
                CornerBasedShape shape = ((Shapes) composer.consume(shapes)).getMedium();
                SolidColor brush = new SolidColor(borderColor);
                // The card is clipped to the medium shape, made clickable, given the border in the
                // same shape, then padded with 4, 4, 4 and 8dp.
                Modifier itemModifier = ModifierExt.paddingEach(clickable.then(new BorderModifier(borderWidth, brush, shape)), 4.0F, 4.0F, 4.0F, 8.0F);
                MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(itemSpacing, center, composer, 54);
                int itemHash = composer.getCompoundKeyHash();
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                ComposeUiNode.Companion.getClass();
                Function0 itemConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }

                Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, itemPolicy);
                Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, itemLocals);
                Integer itemHashValue = itemHash;
                Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, itemHashValue);
                Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, itemMaterialized);
                // The preview image is loaded by painterResource from the entry's resource id and
                // drawn with no content description.
                ImageKt.Image(PainterResources_androidKt.painterResource(option.toPreviewImage(), composer, 0), null, base, null, null, 0.0F, null, composer, 440, 120);

                TextKt.Text(StringResources_androidKt.stringResource(option.getDisplayNameResId(), composer, 0), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 0, 0, 4090);
                composer.endNode();
            }

            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Id 17 routes the replay to GenderSelector, and the modifier passed is base after a
            // run or the caller's after a skip.
            scope.updateScope(new ScreenContentBlock(changed, 17, genderPreference, onSelect, usedModifier));
        }

    }

    /**
     * Emits a clickable row showing the title, an optional subtitle and the current value in
     * primary. A tap sets a remembered flag, and while that flag is true Dialogs.countdown is
     * shown with the value, the bounds, onChange and a close lambda. Bit 2 of defaults replaces
     * subtitle with null when the body runs.
     */
    public static final void CountdownRow(String title, String subtitle, int value, Function1 onChange, int minValue, int maxValue, Modifier modifier, Composer composer, int changed, int defaults) {
        // Null title or onChange throws NullPointerException here, before any group is opened.
        title.getClass();
        onChange.getClass();
        composer.startRestartGroup(1622369425);
        int dirty = changed | (composer.changed(title) ? 4 : 2);
        int subtitleDefault = defaults & 2;
        String subtitleValue;
        if (subtitleDefault != 0) {
            dirty |= 0x30;
            subtitleValue = subtitle;
        } else {
            subtitleValue = subtitle;
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        // value adds 256 or 128 and onChange adds 2048 or 1024. 0x180000 fills the modifier's
        // slot. minValue and maxValue add no bits of their own.
        dirty = dirty | (composer.changed(value) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024) | 0x180000;
        Modifier usedModifier;
        // The same seven-slot test as LabeledIcon: the body may be skipped only when every
        // unchanged bit is set and the force bit is clear.
        if (composer.shouldExecute((dirty & 0x92493) != 599186, dirty & 1)) {
            if (subtitleDefault != 0) {
                subtitleValue = null;
            }
            Object remembered = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (remembered == emptyValue) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState dialogVisible = (MutableState) remembered;
            Modifier.Companion base = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            Object open = composer.rememberedValue();
            if (open == emptyValue) {
                // The open lambda captures only dialogVisible and is remembered once, so the
                // clickable receives the same instance on every pass.
                open = new Lambda6(dialogVisible, 20);
                composer.updateRememberedValue(open);
            }

            // The clickable is placed before the 16dp padding, so the padding area also opens the
            // dialog.
            Modifier rowModifier = ModifierExt.paddingAll(UiFunctions.clickable(fillWidth, false, null, (Function0) open, 15), 16.0F);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.set(setHash, composer, columnHash);
            Updater.set(setModifier, composer, columnModifier);
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            CompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
            long titleColor = Colors.onSurface((ColorScheme) composer.consume(colors));
            // The title's bits are kept in titleChanged because they are passed both to the Text
            // and to the dialog.
            int titleChanged = dirty & 0xe;
            TextKt.Text(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, titleChanged, 0, 4090);
            if (subtitleValue != null) {
                composer.startReplaceGroup(68686223);
                TextStyle captionStyle = ((Typography) composer.consume(typography)).getBodySmall();
                TextKt.Text(subtitleValue, null, Colors.onSurface((ColorScheme) composer.consume(colors)), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty >> 3 & 0xe, 0, 4090);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(68880779);
                composer.endReplaceGroup();
            }

            composer.endNode();
            // The value is displayed as its decimal text, for example 30 becomes "30".
            String valueText = String.valueOf(value);
            TextStyle valueStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            TextKt.Text(valueText, null, Colors.primary((ColorScheme) composer.consume(colors)), 0L, null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 4090);
            composer.endNode();
            // The dialog is emitted only while the flag is true. The replace group keys differ
            // between the two branches, so closing the dialog drops its slots.
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(741735762);
                Object close = composer.rememberedValue();
                if (close == emptyValue) {
                    close = new Lambda6(dialogVisible, 21);
                    composer.updateRememberedValue(close);
                }

                // Title bits stay in slot 0. The value's bits (0x380) move down into 0x70, so a
                // changed value (256) arrives as 32. onChange's bits (0x1c00) move up into 0xe000.
                // 0xd80 fills the slots of minValue and maxValue, and 0x30000 fills the slot of
                // the close lambda.
                Dialogs.countdown(title, value, minValue, maxValue, onChange, (Function0) close, composer,
                        titleChanged | 0x30000 | dirty >> 3 & 0x70 | 0xd80 | 0xe000 & dirty << 3);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(741980817);
                composer.endReplaceGroup();
            }

            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block replays with the resolved subtitle and the original defaults, so a
            // defaulted subtitle resolves to null again.
            scope.updateScope(new CountdownRowBlock(title, subtitleValue, value, onChange, minValue, maxValue, usedModifier, changed, defaults));
        }

    }

    /**
     * Collects the editor's uiState, registers a permission launcher and a one-time launched
     * effect, and then switches on the state. A loading state shows a progress indicator. A
     * PreferenceValues state optionally shows the rate dialog, observes the lifecycle owner and
     * renders ConsentDialogs. Any other state throws NoWhenBranchMatchedException.
     */
    public static final void ConsentScreen(PreferenceEditor consentManager, Composer composer, int changed) {
        consentManager.getClass();
        composer.startRestartGroup(1381790633);
        int dirty = changed | (composer.changedInstance(consentManager) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // collectAsState subscribes this scope to uiState, so each new value emitted by the
            // editor recomposes the screen.
            State uiState = SnapshotStateKt.collectAsState(consentManager.uiState, null, composer, 0, 1);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The contract asks for a single runtime permission, and its Boolean result goes to
            // the onResult lambda below.
            ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
            int managerBits = dirty & 0xe;
            // The | between the two checks is non-short-circuit, so changedInstance(context)
            // records its value on every pass. The lambda is rebuilt when the editor or the
            // context changes.
            boolean changedDeps = (managerBits == 4 || composer.changedInstance(consentManager)) | composer.changedInstance(context);
            Object onResult = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (changedDeps || onResult == emptyValue) {
                onResult = new ConsentClickLambda(consentManager, context, 0);
                composer.updateRememberedValue(onResult);
            }

            // rememberLauncherForActivityResult keeps one launcher per composition and always
            // calls the latest onResult passed to it.
            ManagedActivityResultLauncher launcher = ActivityResultRegistryKt.rememberLauncherForActivityResult(contract, (Function1) onResult, composer, 0);
            // The effect is rebuilt when the editor, the context or the launcher changes, so it
            // always captures the launcher currently registered.
            boolean changedEffect = (managerBits == 4 || composer.changedInstance(consentManager)) | composer.changedInstance(context) | composer.changedInstance(launcher);
            Object effect = composer.rememberedValue();
            if (changedEffect || effect == emptyValue) {
                ConsentEffect consentEffect = new ConsentEffect(consentManager, context, launcher, null, 6);
                composer.updateRememberedValue(consentEffect);
                effect = consentEffect;
            }

            // The key is Unit, so the effect starts once when the screen enters composition. A
            // rebuilt effect object later does not restart it, because LaunchedEffect restarts
            // only when its keys change.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, composer, 6);
            PreferenceUiState value = (PreferenceUiState) uiState.getValue();
            // While loading, only the progress indicator is emitted, so none of the dialogs or
            // effects below exist yet.
            if (value instanceof ConsentLoading) {
                composer.startReplaceGroup(1958953842);
                CommonFunctions.progressIndicator(null, composer, 0);
                composer.endReplaceGroup();
            } else {
                // A state that is neither loading nor PreferenceValues ends in noWhenBranch.
                if (!(value instanceof PreferenceValues)) {
                    composer.startReplaceGroup(755928108);
                    composer.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                composer.startReplaceGroup(1959206647);
                LifecycleOwner lifecycleHost = (LifecycleOwner) composer.consume(LocalLifecycleOwnerKt.getLocalLifecycleOwner());
                PreferenceUiState current = (PreferenceUiState) uiState.getValue();
                // uiState is read again rather than reusing value, and the cast relies on the
                // state having been PreferenceValues in the check above.
                if (((PreferenceValues) current).rateDialogVisible) {
                    composer.startReplaceGroup(1959312667);
                    int managerChanged = managerBits != 4 && !composer.changedInstance(consentManager) ? 0 : 1;
                    Object dismiss = composer.rememberedValue();
                    if (managerChanged != 0 || dismiss == emptyValue) {
                        // The dismiss callback is a function reference to the editor's
                        // dismissRateDialog, remembered until the editor changes.
                        ActionDispatcher reference = new ActionDispatcher(0, consentManager, PreferenceEditor.class, "dismissRateDialog", "dismissRateDialog()V", 0, 0, 14);
                        composer.updateRememberedValue(reference);
                        dismiss = reference;
                    }

                    RateDialogs.show((Function0) (FunctionReferenceImpl) dismiss, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1959403001);
                    composer.endReplaceGroup();
                }

                boolean managerDirty = managerBits == 4 || composer.changedInstance(consentManager);
                boolean changedLifecycle = composer.changedInstance(lifecycleHost) | managerDirty;
                Object observer = composer.rememberedValue();
                if (changedLifecycle || observer == emptyValue) {
                    observer = new ConsentLambda(17, lifecycleHost, consentManager);
                    composer.updateRememberedValue(observer);
                }

                // The effect is keyed by the lifecycle owner, so it is disposed and rebuilt only
                // when the owner changes. A rebuilt observer lambda alone does not restart it.
                EffectsKt.DisposableEffect(lifecycleHost, (Function1) observer, composer, 0);
                PreferenceUiState latest = (PreferenceUiState) uiState.getValue();
                // dirty << 3 & 0x70 moves the editor's bits from slot 0 into ConsentDialogs'
                // second slot, so a changed editor (4) arrives as 32. 0x48 sets bits 8 and 0x40,
                // which make ConsentDialogs compare both arguments by instance.
                ConsentDialogs((PreferenceValues) latest, consentManager, composer, dirty << 3 & 0x70 | 0x48);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Id 23 is carried into the block's constructor but not stored; the block replays
            // ConsentScreen alone.
            scope.updateScope(new ConsentScreenBlock(consentManager, changed, 23));
        }

    }

    /**
     * Emits a padded row with a weighted column holding the title and an optional subtitle,
     * followed by a Material Switch bound to checked and onToggle. The switch shows only the
     * passed state and keeps no checked state of its own.
     */
    public static final void SwitchRow(String title, String subtitle, boolean checked, Function1 onToggle, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-844676991);
        // Four arguments add their changed or unchanged bits, and 24576 (0x6000) fills the
        // modifier's slot. Mask 9363 against 9362 is the usual skip test for five slots.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(subtitle) ? 32 : 16) | (composer.changed(checked) ? 256 : 128) | (composer.changedInstance(onToggle) ? 2048 : 1024) | 24576;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Modifier rowModifier = ModifierExt.paddingAll(SizeKt.fillMaxWidth(base, 1.0F), 16.0F);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.set(setHash, composer, columnHash);
            Updater.set(setModifier, composer, columnModifier);
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            CompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
            long titleColor = Colors.onSurface((ColorScheme) composer.consume(colors));
            // usedModifier is set before the children are emitted. A run therefore always records
            // Modifier.Companion for the restart block, whatever follows.
            usedModifier = base;
            TextKt.Text(title, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, dirty & 14, 0, 4090);
            // A null subtitle still opens and closes a replace group with its own key, so the slot
            // layout depends only on whether a subtitle is present.
            if (subtitle != null) {
                composer.startReplaceGroup(1866512415);
                TextStyle captionStyle = ((Typography) composer.consume(typography)).getBodySmall();
                TextKt.Text(subtitle, null, Colors.onSurface((ColorScheme) composer.consume(colors)), 0L, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, dirty >> 3 & 14, 0, 4090);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1866706971);
                composer.endReplaceGroup();
            }

            composer.endNode();
            // dirty >> 6 & 126 moves checked's bits (0x380) into slot 0 and onToggle's bits
            // (0x1c00) into slot 1 of the Switch call. For example, a changed checked (256)
            // arrives as 4.
            SwitchKt.Switch(checked, onToggle, null, null, false, null, null, composer, dirty >> 6 & 126, 124);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SwitchRowBlock(title, subtitle, checked, onToggle, usedModifier, changed));
        }

    }

    /**
     * Works like GenderSelector for ThemePreference: a padded row with the localized theme title,
     * then one 70dp-wide card per entry with a preview image and a name. The card equal to
     * themePreference is drawn with a 2dp primary border and primary text.
     */
    public static final void ThemeSelector(ThemePreference themePreference, Function1 onSelect, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-247203696);
        // The preference is compared by its ordinal and onSelect by instance, and 384 fills the
        // modifier's slot.
        int dirty = changed | (composer.changed(themePreference.ordinal()) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16) | 384;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier.Companion base = Modifier.Companion;
            Modifier rowModifier = ModifierExt.paddingAll(SizeKt.fillMaxWidth(base, 1.0F), 16.0F);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.set(setHash, composer, columnHash);
            Updater.set(setModifier, composer, columnModifier);
            String label = StringResources_androidKt.stringResource(R.theme_title, composer, 0);
            TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
            TextKt.Text(label, null, Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 0, 4090);
            composer.endNode();
            // Unlike the gender row, the options row is materialized from the bare base modifier,
            // so it sizes to its 70dp cards instead of filling the width.
            MeasurePolicy optionsPolicy = RowKt.rowMeasurePolicy(SpacedArrangement.horizontal(8.0F, Alignment.Companion.getCenterHorizontally()), Alignment.Companion.getTop(), composer, 6);
            int optionsHash = composer.getCompoundKeyHash();
            CompositionLocalMap optionsLocals = composer.getCurrentCompositionLocalMap();
            Modifier optionsMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, optionsPolicy);
            Updater.set(setLocals, composer, optionsLocals);
            Updater.set(setHash, composer, optionsHash);
            Updater.set(setModifier, composer, optionsMaterialized);
            composer.startReplaceGroup(-992862517);

            for (ThemePreference option : (Iterable<ThemePreference>) ThemePreference.getEntries()) {
                long textColor;
                if (option == themePreference) {
                    composer.startReplaceGroup(-1208247028);
                    textColor = Colors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1208245266);
                    textColor = Colors.onSurface((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    composer.endReplaceGroup();
                }

                float borderWidth = option == themePreference ? 2.0F : 0.0F;

                long borderColor;
                if (option == themePreference) {
                    composer.startReplaceGroup(-1208239700);
                    borderColor = Colors.primary((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme()));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1208238576);
                    composer.endReplaceGroup();
                    borderColor = Color.Transparent;
                }

                Alignment.Horizontal center = Alignment.Companion.getCenterHorizontally();
                SpacedArrangement itemSpacing = new SpacedArrangement(8.0F, Alignment.Companion.getCenterVertically());
                CompositionLocal shapes = ShapesKt.getLocalShapes();
                Modifier clipped = ClipKt.clip(base, ((Shapes) composer.consume(shapes)).getMedium());
                // selectionChanged is computed first, and the | below keeps the per-entry
                // composer.changed call running on every pass so its slot is always consumed.
                boolean selectionChanged = (dirty & 0x70) == 32;
                boolean changedSelection = composer.changed(option.ordinal()) | selectionChanged;
                Object click = composer.rememberedValue();
                if (changedSelection || click == Composer.Companion.getEmpty()) {
                    // GenderClickLambda with id 7 captures onSelect and the entry and is rebuilt
                    // when either changes.
                    click = new GenderClickLambda(7, onSelect, option);
                    composer.updateRememberedValue(click);
                }

                // The card is clipped to the medium shape and made clickable before the 70dp width
                // is applied, and it is then given the border and 8dp of padding in the last
                // position.
                Modifier sized = SizeModifiersKt.width(UiFunctions.clickable(clipped, false, null, (Function0) click, 15), 70.0F);
                CornerBasedShape shape = ((Shapes) composer.consume(shapes)).getMedium();
                SolidColor brush = new SolidColor(borderColor);
                Modifier itemModifier = ModifierExt.paddingEach(sized.then(new BorderModifier(borderWidth, brush, shape)), 0.0F, 0.0F, 0.0F, 8.0F);
                MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(itemSpacing, center, composer, 54);
                int itemHash = composer.getCompoundKeyHash();
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
                ComposeUiNode.Companion.getClass();
                Function0 itemConstructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }

                Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, itemPolicy);
                Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, itemLocals);
                Integer itemHashValue = itemHash;
                Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, itemHashValue);
                Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, itemMaterialized);
                // The preview image is clipped to the small shape from the current Shapes, and the
                // card itself to the medium shape.
                ImageKt.Image(PainterResources_androidKt.painterResource(option.toPreviewImage(), composer, 0), null,
                        ClipKt.clip(base, ((Shapes) composer.consume(shapes)).getSmall()), null, null, 0.0F, null, composer, 56, 120);
                TextKt.Text(StringResources_androidKt.stringResource(option.getDisplayNameResId(), composer, 0), null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        ((Typography) composer.consume(TypographyKt.getLocalTypography())).getLabelMedium(), composer, 0, 0, 4090);
                composer.endNode();
            }

            composer.endReplaceGroup();
            composer.endNode();
            composer.endNode();
            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Id 16 routes the replay to ThemeSelector, with the same preference, callback and
            // modifier.
            scope.updateScope(new ScreenContentBlock(changed, 16, themePreference, onSelect, usedModifier));
        }

    }

    /**
     * Emits a clickable row with the label s on the left and the TimeOfDay value, formatted by its
     * toString, on the right in primary. A tap opens UiFunctions.valueDialog, which receives
     * onChange and a close lambda sharing the same remembered flag.
     */
    public static final void ValueRow(String s, TimeOfDay value, Function1 onChange, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-654052311);
        // 48 fills one slot without comparing. s, value and onChange add their changed or
        // unchanged bits (4/2, 256/128, 2048/1024), and 24576 fills the modifier's slot.
        int dirty = i | (composer.changed(s) ? 4 : 2) | 48 | (composer.changed(value) ? 256 : 128) | (composer.changedInstance(onChange) ? 2048 : 1024) | 24576;
        Modifier usedModifier;
        if (composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            Object object = composer.rememberedValue();
            Object emptyValue = Composer.Companion.getEmpty();
            if (object == emptyValue) {
                object = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(object);
            }

            MutableState dialogVisible = (MutableState) object;
            Modifier.Companion base = Modifier.Companion;
            Modifier fillWidth = SizeKt.fillMaxWidth(base, 1.0F);
            Object open = composer.rememberedValue();
            if (open == emptyValue) {
                // The open lambda is remembered once and captures only dialogVisible, the same
                // flag the close lambda below captures.
                open = new Lambda6(dialogVisible, 17);
                composer.updateRememberedValue(open);
            }
            Modifier rowModifier = ModifierExt.paddingAll(UiFunctions.clickable(fillWidth, false, null, (Function0) open, 15), 16.0F);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), alignment, composer, 48);
            int hashCode = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setPolicy, composer, rowPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, composer, locals);
            Integer hash = hashCode;
            Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setHash, composer, hash);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, composer, materialized);
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int columnHash = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(setPolicy, composer, columnPolicy);
            Updater.set(setLocals, composer, columnLocals);
            Updater.set(setHash, composer, columnHash);
            Updater.set(setModifier, composer, columnModifier);
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle bodyStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            CompositionLocal colors = ColorSchemeKt.getLocalColorScheme();
            long titleColor = Colors.onSurface((ColorScheme) composer.consume(colors));
            int titleChanged = dirty & 0xE;
            TextKt.Text(s, null, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, titleChanged, 0, 4082);
            // An empty replace group keeps a fixed group at this spot after the title.
            composer.startReplaceGroup(1737196115);
            composer.endReplaceGroup();

            composer.endNode();
            // The displayed text is whatever TimeOfDay.toString returns, so changing that method
            // changes this row.
            String valueText = value.toString();
            TextStyle valueStyle = ((Typography) composer.consume(typography)).getBodyLarge();
            TextKt.Text(valueText, null, Colors.primary((ColorScheme) composer.consume(colors)), 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 4082);
            composer.endNode();
            if ((Boolean) dialogVisible.getValue()) {
                composer.startReplaceGroup(1395366466);
                Object close = composer.rememberedValue();
                if (close == emptyValue) {
                    close = new Lambda6(dialogVisible, 18);
                    composer.updateRememberedValue(close);
                }
                Function0 onClose = (Function0) close;
                int shifted = dirty >> 3;
                // The title's bits stay in slot 0, and shifting dirty right by 3 moves value's
                // bits into 0x70 and onChange's bits into 0x380. 0xC00 fills the slot of the close
                // lambda.
                UiFunctions.valueDialog(s, value, onChange, onClose, composer, titleChanged | 0xC00 | shifted & 0x70 | shifted & 0x380);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1395542329);
                composer.endReplaceGroup();
            }

            usedModifier = base;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The block replays ValueRow with the caller's original i. The trailing 5 is accepted
            // by the constructor but not stored.
            scope.updateScope(new ValueRowBlock(s, value, onChange, usedModifier, i, 5));
        }

    }

    /**
     * Returns the unsigned area of the triangle whose corners are the first six floats, read as
     * x,y pairs. Arrays with fewer than six entries give 0, and any entries after the sixth are
     * ignored.
     */
    public static float triangleArea(float[] vertices) {
        if (vertices.length < 6) return 0f;

        // Изчисляване на площ по формулата на Гаус за триъгълник:
        // area = 0.5 * | (x1(y2 - y3) + x2(y3 - y1) + x3(y1 - y2)) |

        float x1 = vertices[0], y1 = vertices[1];
        float x2 = vertices[2], y2 = vertices[3];
        float x3 = vertices[4], y3 = vertices[5];

        // Expanded form of the determinant. For corners (0,0), (4,0) and (0,3), only x2*y3 = 4*3 =
        // 12 is nonzero, and 12 * 0.5 gives 6.
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;

        // The sign depends on winding: listing the same corners clockwise gives -6, which is
        // returned as 6.
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    // The restart blocks: each replays its composable with the same arguments when its scope is
    // invalidated, with the force bit set (updateChangedFlags(changed | 1)).

    static final class RestartLambda implements Function2<Composer, Integer, Unit> {
        /**
         * changed holds the caller's original flags rather than dirty, so the replay compares the
         * stored arguments afresh. Only the force bit is added.
         */
        private final int changed;
        private final PreferenceValues consentState;
        private final PreferenceEditor consentManager;

        /** Id 9: ConsentDialogs (ids 4 and 5 are CompositionLocalProvider's, in CoroutineBuildersLib). */
        RestartLambda(int changed, int id, PreferenceValues consentState, PreferenceEditor consentManager) {
            this.changed = changed;
            this.consentState = consentState;
            this.consentManager = consentManager;
        }

        /**
         * The Integer argument is not used. The flags come from the stored changed value, with bit
         * 1 set.
         */
        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            ConsentDialogs(consentState, consentManager, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared replay block for the two preference selectors. first is the preference, second the
     * onSelect callback and third the modifier.
     */
    static final class ScreenContentBlock implements Function2<Composer, Integer, Unit> {
        private final int changed;
        private final int id;
        private final Object first;
        private final Object second;
        private final Object third;

        /** Id 16: ThemeSelector and 17: GenderSelector(preference, onSelect, modifier). */
        ScreenContentBlock(int changed, int id, Object first, Object second, Object third) {
            this.changed = changed;
            this.id = id;
            this.first = first;
            this.second = second;
            this.third = third;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Only id 16 selects ThemeSelector. Every other id, including 17, replays
            // GenderSelector.
            switch (id) {
                case 16:
                    ThemeSelector((ThemePreference) first, (Function1) second, (Modifier) third, composer, flags);
                    break;
                default:
                    GenderSelector((GenderPreference) first, (Function1) second, (Modifier) third, composer, flags);
                    break;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Replays IconRow with the stored title, icon and modifier. The id passed to the constructor
     * is not stored.
     */
    static final class IconRowBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final ImageVector icon;
        private final Modifier modifier;
        private final int changed;

        IconRowBlock(String title, ImageVector icon, Modifier modifier, int changed, int id) {
            this.title = title;
            this.icon = icon;
            this.modifier = modifier;
            this.changed = changed;
        }

        /**
         * The title and icon are passed back as stored, so a replay compares them against the
         * values recorded on the previous pass.
         */
        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            IconRow(title, icon, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Replays LabeledIcon with the stored arguments and the original defaults, so defaulted
     * arguments resolve again to null or Color.Unspecified.
     */
    static final class LabeledIconBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final String subtitle;
        private final ImageVector icon;
        private final long iconTint;
        private final long titleColor;
        private final Function0 onClick;
        private final Modifier modifier;
        private final int changed;
        private final int defaults;

        LabeledIconBlock(String title, String subtitle, ImageVector icon, long iconTint, long titleColor, Function0 onClick, Modifier modifier, int changed, int defaults) {
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
            this.iconTint = iconTint;
            this.titleColor = titleColor;
            this.onClick = onClick;
            this.modifier = modifier;
            this.changed = changed;
            this.defaults = defaults;
        }

        /**
         * The defaults value is passed through unchanged, while changed gets the force bit through
         * updateChangedFlags.
         */
        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            LabeledIcon(title, subtitle, icon, iconTint, titleColor, onClick, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    /**
     * Replays SelectableItem with the stored arguments. The trailing id is accepted but not
     * stored.
     */
    static final class SelectableItemBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final Object selected;
        private final List options;
        private final Function1 onSelect;
        private final Modifier modifier;
        private final int changed;

        SelectableItemBlock(String title, Object selected, List options, Function1 onSelect, Modifier modifier, int changed, int id) {
            this.title = title;
            this.selected = selected;
            this.options = options;
            this.onSelect = onSelect;
            this.modifier = modifier;
            this.changed = changed;
        }

        /**
         * The options list is passed by reference, so a replay sees any change made to that same
         * list object.
         */
        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            SelectableItem(title, selected, options, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Replays CountdownRow, including the bounds, which are stored here even though they add no
     * bits to dirty.
     */
    static final class CountdownRowBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final String subtitle;
        private final int value;
        private final Function1 onChange;
        private final int minValue;
        private final int maxValue;
        private final Modifier modifier;
        private final int changed;
        private final int defaults;

        CountdownRowBlock(String title, String subtitle, int value, Function1 onChange, int minValue, int maxValue, Modifier modifier, int changed, int defaults) {
            this.title = title;
            this.subtitle = subtitle;
            this.value = value;
            this.onChange = onChange;
            this.minValue = minValue;
            this.maxValue = maxValue;
            this.modifier = modifier;
            this.changed = changed;
            this.defaults = defaults;
        }

        /**
         * The subtitle passed back is the resolved one, and defaults is passed unchanged, so the
         * subtitle resolves the same way again.
         */
        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            CountdownRow(title, subtitle, value, onChange, minValue, maxValue, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
            return Unit.INSTANCE;
        }
    }

    /**
     * Replays ConsentScreen with the stored editor. The id is accepted but not stored.
     */
    static final class ConsentScreenBlock implements Function2<Composer, Integer, Unit> {
        private final PreferenceEditor consentManager;
        private final int changed;

        ConsentScreenBlock(PreferenceEditor consentManager, int changed, int id) {
            this.consentManager = consentManager;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            ConsentScreen(consentManager, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Replays SwitchRow with the stored title, subtitle, checked state and toggle callback.
     */
    static final class SwitchRowBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final String subtitle;
        private final boolean checked;
        private final Function1 onToggle;
        private final Modifier modifier;
        private final int changed;

        SwitchRowBlock(String title, String subtitle, boolean checked, Function1 onToggle, Modifier modifier, int changed) {
            this.title = title;
            this.subtitle = subtitle;
            this.checked = checked;
            this.onToggle = onToggle;
            this.modifier = modifier;
            this.changed = changed;
        }

        /**
         * checked is the value captured at the last run, so the replay shows that state until the
         * caller passes a new one.
         */
        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            SwitchRow(title, subtitle, checked, onToggle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * Replays ValueRow with the stored title, value, callback and modifier.
     */
    static final class ValueRowBlock implements Function2<Composer, Integer, Unit> {
        private final String title;
        private final TimeOfDay value;
        private final Function1 onChange;
        private final Modifier modifier;
        private final int changed;

        ValueRowBlock(String title, TimeOfDay value, Function1 onChange, Modifier modifier, int changed, int id) {
            this.title = title;
            this.value = value;
            this.onChange = onChange;
            this.modifier = modifier;
            this.changed = changed;
        }

        @Override
        public Unit invoke(Composer composer, Integer ignored) {
            ValueRow(title, value, onChange, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
    }

    /**
     * SelectableItem's menu content (id 3): one item per option showing its label (or its key's
     * text); a click selects the option's key and closes the menu.
     */
    static final class SelectableItemLambda implements Function3<ColumnScope, Composer, Integer, Unit> {
        /**
         * Only the list, the callback and the expanded flag are kept. The selected key and the id
         * passed to the constructor are dropped.
         */
        private final List options;
        private final Function1 onSelect;
        private final MutableState expanded;

        SelectableItemLambda(List options, Function1 onSelect, Object selected, MutableState expanded, int id) {
            this.options = options;
            this.onSelect = onSelect;
            this.expanded = expanded;
        }

        @Override
        public Unit invoke(ColumnScope scope, Composer composer, Integer changed) {
            // Bit 16 means the scope argument is unchanged and bit 1 is the force bit. The content
            // is skipped only when the scope is unchanged, no replay is forced and the composer is
            // skipping.
            if ((changed & 17) == 16 && composer.getSkipping()) {
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            // One menu item is emitted per option, in list order. An empty list leaves the menu
            // with no items.
            for (Object item : options) {
                LabeledValue option = (LabeledValue) item;
                // The label falls back to the key's text, so an option with key 5 and no label
                // shows "5", and a null key shows "null".
                String label = option.label != null ? (String) option.label : String.valueOf(option.key);
                // Each call to rememberComposableLambda in the loop takes its own slot in
                // sequence. The wrapper keeps one stable identity per position while the captured
                // label is updated on each pass.
                Function2 text = ComposableLambdaKt.rememberComposableLambda(1431286409, true, (Function2<Composer, Integer, Unit>) (c, ch) -> {
                    TextKt.Text(label, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, c, 0, 0, 8190);
                    return Unit.INSTANCE;
                }, composer, 54);
                // onSelect runs before the flag is cleared, so the caller receives the chosen key
                // while the menu is still open and the close is applied afterwards.
                Function0 onClick = () -> {
                    onSelect.invoke(option.key);
                    expanded.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                // The item gets the text lambda and the click lambda, with the remaining arguments
                // left at their defaults.
                AndroidMenu_androidKt.DropdownMenuItem(text, onClick, null, null, null, false, null, null, null, composer, 6, 508);
            }
            return Unit.INSTANCE;
        }
    }
}

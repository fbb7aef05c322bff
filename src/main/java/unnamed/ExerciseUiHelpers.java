/*
 * Builds the Compose exercise-timer screen and keeps a few unrelated helpers beside it.
 * ExerciseStepContent collects the view model's state flow and shows a progress indicator, an
 * error text or, for a loaded exercise, sets up effects, back handling and dialogs before passing
 * the exercise event to ExerciseItemRow. ExerciseItemRow lays out a header with StepTimeLabel, the
 * TimerStepLabel strip, the step icon and title, an optional step list and the timer controls.
 * Every composable follows the Composer restart-group protocol, so it can skip when its inputs are
 * unchanged and be re-invoked through its restart record. The helpers map key-event actions, test
 * HTTP method names, convert between a 3x3 android Matrix and a 16-float 4x4 array, and unpack
 * packed longs into a Rect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.view.KeyEvent;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import org.lannodex.planktimer.activities.exercise.StepStatus$State;
import org.lannodex.planktimer.activities.exercise.compose.ControlsState;
import org.joda.time.Period;
import org.joda.time.PeriodType;

/**
 * The app members that R8 merged into this class: the timer screen composables (ExerciseItemRow,
 * ExerciseStepContent, StepStatusIcon, TimerStepLabel, StepTimeLabel, CountdownControls), SettingsIcon,
 * the MoreHoriz and DeleteForever icons and a few plain helpers. Its library members moved to
 * ExerciseUiHelpersLib.
 */
public final class ExerciseUiHelpers {
    /**
     * Maps the event's action to a small code: ACTION_DOWN gives 2, ACTION_UP gives 1 and any
     * other action, such as ACTION_MULTIPLE, gives 0.
     */
    public static final int keyEventType(KeyEvent event) {
        int action = event.getAction();
        // Down is tested first, so the nested ternary only has to tell up apart from everything
        // else.
        if (action != KeyEvent.ACTION_DOWN) {
            return action != KeyEvent.ACTION_UP ? 0 : 1;
        } else {
            return 2;
        }
    }

    /**
     * Returns true for every method name except exactly "GET" and "HEAD". The comparison is
     * case-sensitive, so "get" or "Head" also return true.
     */
    public static final boolean isNonIdempotentMethod(String method) {
        // Dereferences the argument only to throw NullPointerException early on a null method.
        method.getClass();
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Loads a column-major 4x4 array into an android Matrix by taking its x, y and w rows without
     * the z terms: rows (0,4,12), (1,5,13) and (3,7,15) become the nine row-major Matrix values.
     * values needs at least 16 entries. This reverses matrixTo4x4: after that call values[0]=p0,
     * [4]=p1 and [12]=p2, so row 0 here is again p0,p1,p2.
     */
    public static final void flipMatrixValues(float[] values, Matrix matrix) {
        float v0 = values[0];
        float v1 = values[1];
        float v2 = values[2];
        float v3 = values[3];
        float v4 = values[4];
        float v5 = values[5];
        float v6 = values[6];
        float v7 = values[7];
        float v8 = values[8];
        float v12 = values[12];
        float v13 = values[13];
        float v15 = values[15];
        // Packs the nine selected entries into the first nine slots, which is the layout
        // Matrix.setValues reads. Slots 2, 6 and 8 are overwritten here, so they were saved above.
        values[0] = v0;
        values[1] = v4;
        values[2] = v12;
        values[3] = v1;
        values[4] = v5;
        values[5] = v13;
        values[6] = v3;
        values[7] = v7;
        values[8] = v15;
        // The android Matrix reads the nine values during this call, so the array can be restored
        // straight after it.
        matrix.setValues(values);
        // Writes the saved first nine entries back, so the caller's array ends exactly as it was
        // passed in.
        values[0] = v0;
        values[1] = v1;
        values[2] = v2;
        values[3] = v3;
        values[4] = v4;
        values[5] = v5;
        values[6] = v6;
        values[7] = v7;
        values[8] = v8;
    }

    /**
     * Expands an android Matrix into a column-major 4x4 array of at least 16 floats. The z row and
     * column become identity (values[10]=1, the other z terms 0), and each row-major 3x3 value
     * moves to its column-major slot.
     */
    public static final void matrixTo4x4(float[] values, Matrix matrix) {
        // getValues fills only slots 0..8 in row-major order (p0..p8). They are read out before
        // the 16-slot layout overwrites them.
        matrix.getValues(values);
        float p0 = values[0];
        float p1 = values[1];
        float p2 = values[2];
        float p3 = values[3];
        float p4 = values[4];
        float p5 = values[5];
        float p6 = values[6];
        float p7 = values[7];
        float p8 = values[8];
        // Column 0 takes the first column of the 3x3 matrix (p0, p3, p6) with a 0 z term. Column 1
        // holds (p1, p4, p7) the same way, and column 3 holds the translation and w terms (p2, p5,
        // p8).
        values[0] = p0;
        values[1] = p3;
        values[2] = 0F;
        values[3] = p6;
        values[4] = p1;
        values[5] = p4;
        values[6] = 0F;
        values[7] = p7;
        values[8] = 0F;
        values[9] = 0F;
        // Only the z scale is 1, so the z axis passes through unchanged and flipMatrixValues can
        // drop it again without loss.
        values[10] = 1F;
        values[11] = 0F;
        values[12] = p2;
        values[13] = p5;
        values[14] = 0F;
        values[15] = p8;
    }

    /**
     * Lays out the main exercise screen as one column: a header box (total time label and, before
     * the start, a settings icon), the current-step label, a row with the step icon, title and
     * optional step list, and an 80dp controls bar. ExerciseStepContent passes the gap countdown
     * as initialCountdown, a callback that opens the gap dialog and the view model's timer-control
     * handler.
     */
    public static final void ExerciseItemRow(ExerciseEvent2 event, Countdown initialCountdown, Function0 onGapConfigClick, Function1 onTimerControlEvent, Modifier modifier, Composer cw, int i) {
        int currentIndex = event.currentIndex;
        ArrayList allSteps = event.steps;
        Exercise details = event.exercise;
        Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
        cw.startRestartGroup(-1770504015);
        // Packs each parameter's change state into three bits: event in bits 1-3 (4 = changed, 2 =
        // same), initialCountdown in 4-6, onGapConfigClick in 7-9, onTimerControlEvent in 10-12
        // and modifier in 13-15. Later checks such as (dirty & 0x380) == 256 read these slots.
        int dirty = i
                | (cw.changedInstance(event) ? 4 : 2)
                | (cw.changedInstance(initialCountdown) ? 32 : 16)
                | (cw.changedInstance(onGapConfigClick) ? 256 : 128)
                | (cw.changedInstance(onTimerControlEvent) ? 2048 : 1024)
                | (cw.changed(modifier) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the low bit of each slot. The value 9362 means every parameter
        // reported "same" with no forced run, so only then may the body be skipped in favour of
        // skipToGroupEnd.
        if (cw.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // Remember slots are positional: each rememberedValue call reads the next slot, so the
            // order of these calls must stay fixed across recompositions. The replace groups below
            // keep optional branches from shifting the slots.
            Object rememberedValue = cw.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (rememberedValue == empty) {
                // The step list starts open only when the exercise has more than one step. Because
                // the state is remembered, later changes to the step count don't reset it.
                rememberedValue = SnapshotStateKt.mutableStateOf(details.steps.size() > 1, SnapshotStateKt.structuralEqualityPolicy());
                cw.updateRememberedValue(rememberedValue);
            }
            MutableState showStepList = (MutableState) rememberedValue;
            StepStatus currentStep = event.currentStep();
            ExerciseStep currentEntry;
            StepInfo stepInfo;
            // Falls back from the current step's info to the first exercise step's info. It stays
            // null only when both are missing, which selects the "no steps" text below.
            if (currentStep == null || (currentEntry = currentStep.step) == null || (stepInfo = currentEntry.info) == null) {
                ExerciseStep firstEntry = (ExerciseStep) CollectionsKt.firstOrNull(details.steps);
                if (firstEntry != null) {
                    stepInfo = firstEntry.info;
                } else {
                    stepInfo = null;
                }
            }
            StepStatus$State status;
            if (currentStep != null) {
                status = currentStep.state;
            } else {
                status = null;
            }
            Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
            Arrangement.Vertical topArrangement = Arrangement.INSTANCE.getTop();
            // The outer column stacks its children from the top and aligns them to the start; the
            // caller's modifier is materialized onto this node.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, cw, 0);
            int keyHash = cw.getCompoundKeyHash();
            CompositionLocalMap locals = cw.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(cw, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Every layout node here repeats the same sequence: create the node on first insertion
            // or reuse it otherwise, then set the measure policy, composition locals, key hash,
            // init callback and modifier before any children are emitted.
            cw.startReusableNode();
            if (cw.getInserting()) {
                cw.createNode(constructor);
            } else {
                cw.useNode();
            }

            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.set(setMeasurePolicy, cw, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.set(setLocals, cw, locals);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.set(setKeyHash, cw, keyHashValue);
            Function1 applyInit = ComposeNodeFactory.ApplyInit;
            Updater.reconcile(cw, applyInit);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.set(setModifier, cw, columnModifier);
            Alignment topStart = Alignment.Companion.getTopStart();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int boxKeyHash = cw.getCompoundKeyHash();
            CompositionLocalMap boxLocals = cw.getCurrentCompositionLocalMap();
            Modifier.Companion emptyModifier = Modifier.Companion;
            Modifier boxModifier = ComposedModifierKt.materializeModifier(cw, emptyModifier);
            cw.startReusableNode();
            if (cw.getInserting()) {
                cw.createNode(constructor);
            } else {
                cw.useNode();
            }

            Updater.set(setMeasurePolicy, cw, boxPolicy);
            Updater.set(setLocals, cw, boxLocals);
            // Same key-hash update as the explicit set and reconcile pair above, folded into one
            // helper call for the header box.
            Updater.applyKeyHash(boxKeyHash, cw, setKeyHash, cw, applyInit);
            Updater.set(setModifier, cw, boxModifier);
            long white = Color.White;
            long timeColor = Color.withAlpha(0.95F, white);
            // The header's background is a shade of the theme surface colour on the shared
            // rectangle shape, filling the full width.
            long headerBackground = ColorMath.shade(ThemeUtils.colors(cw).surface);
            Shape shape = ExerciseUiHelpers.rectangleShape;
            Modifier headerModifier = SizeKt.fillMaxWidth(SupportFunctions.background(emptyModifier, headerBackground, shape), 1.0F);
            int eventFlags = dirty & 0xe;
            // Forwards only this composable's change bits for event (dirty & 0xe), so
            // StepTimeLabel can skip when the event object is unchanged.
            StepTimeLabel(event, timeColor, headerModifier, cw, 0x38 | eventFlags);
            StepStatus$State notStarted = StepStatus$State.NOT_STARTED;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The settings icon exists only while the current step is NOT_STARTED. The empty else
            // group keeps the group structure balanced so later remember slots stay aligned.
            if (status == notStarted) {
                cw.startReplaceGroup(1619443772);
                ImageVector settingsIcon = SettingsKt.getSettings(Icons.Filled.INSTANCE);
                String settingsTitle = StringResources_androidKt.stringResource(R.settings_title, cw, 0);
                long iconTint = Color.withAlpha(0.95F, white);
                Modifier iconModifier = ModifierExt.paddingAll(boxScope.align(emptyModifier, Alignment.Companion.getTopEnd()), 16.0F);
                // Rebuilds the click wrapper only when onGapConfigClick's slot reports "changed"
                // (256) or the slot is empty. Otherwise the icon keeps the same lambda instance
                // and need not recompose for a new one.
                int gapClickChanged = (dirty & 0x380) == 256 ? 1 : 0;
                Object rememberedClick = cw.rememberedValue();
                if (gapClickChanged != 0 || rememberedClick == empty) {
                    rememberedClick = new ClickLambda(8, onGapConfigClick);
                    cw.updateRememberedValue(rememberedClick);
                }

                IconViews.icon(settingsIcon, settingsTitle,
                        UiFunctions.clickable(iconModifier, false, null, (Function0) rememberedClick, 15),
                        iconTint, cw, 3072);
                cw.endReplaceGroup();
            } else {
                cw.startReplaceGroup(1619904525);
                cw.endReplaceGroup();
            }

            // Closes the header box. TimerStepLabel below is a direct child of the outer column.
            cw.endNode();
            // The current-step strip uses the theme's onSurface colour on a 30%-alpha surface
            // background.
            TimerStepLabel(event, Colors.onSurface((ColorScheme) cw.consume(ColorSchemeKt.getLocalColorScheme())),
                    SizeKt.fillMaxWidth(SupportFunctions.background(emptyModifier,
                            Color.withAlpha(0.3F, ThemeUtils.colors(cw).surface), shape), 1.0F),
                    cw, 8 | eventFlags);
            // The middle row takes all leftover height between the labels and the controls bar
            // through weight 1 with fill.
            Modifier rowModifier = ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 1.0F, true);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, cw, 48);
            int rowKeyHash = cw.getCompoundKeyHash();
            CompositionLocalMap rowLocals = cw.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(cw, rowModifier);
            cw.startReusableNode();
            if (cw.getInserting()) {
                cw.createNode(constructor);
            } else {
                cw.useNode();
            }

            Updater.set(setMeasurePolicy, cw, rowPolicy);
            Updater.set(setLocals, cw, rowLocals);
            Updater.applyKeyHash(rowKeyHash, cw, setKeyHash, cw, applyInit);
            Updater.set(setModifier, cw, rowMaterialized);
            // Inside the row, the info column has weight 4. The step list, when shown, gets its
            // own weight next to it.
            Modifier infoModifier = RowScopeInstance.INSTANCE.weight(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 4.0F, true);
            MeasurePolicy infoPolicy = ColumnKt.columnMeasurePolicy(topArrangement, startAlignment, cw, 0);
            int infoKeyHash = cw.getCompoundKeyHash();
            CompositionLocalMap infoLocals = cw.getCurrentCompositionLocalMap();
            Modifier infoMaterialized = ComposedModifierKt.materializeModifier(cw, infoModifier);
            cw.startReusableNode();
            if (cw.getInserting()) {
                cw.createNode(constructor);
            } else {
                cw.useNode();
            }

            Updater.set(setMeasurePolicy, cw, infoPolicy);
            Updater.set(setLocals, cw, infoLocals);
            Updater.applyKeyHash(infoKeyHash, cw, setKeyHash, cw, applyInit);
            Updater.set(setModifier, cw, infoMaterialized);
            cw.startReplaceGroup(555889301);
            MutableState stepListState;
            boolean isLastStep;
            // With step info present, a padded icon box and the title text are shown. Otherwise
            // only the no-steps text appears and no icon or countdown ring is drawn.
            if (stepInfo != null) {
                int titleRes = stepInfo.titleRes;
                cw.startReplaceGroup(555902661);
                Modifier iconBoxModifier = ColumnScopeInstance.INSTANCE.weight(
                        ModifierExt.paddingSymmetric(SizeKt.fillMaxWidth(emptyModifier, 1.0F), 8.0F, 0.0F), 1.0F, true);
                MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
                int iconBoxKeyHash = cw.getCompoundKeyHash();
                CompositionLocalMap iconBoxLocals = cw.getCurrentCompositionLocalMap();
                Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(cw, iconBoxModifier);
                cw.startReusableNode();
                if (cw.getInserting()) {
                    cw.createNode(constructor);
                } else {
                    cw.useNode();
                }

                Updater.set(setMeasurePolicy, cw, iconBoxPolicy);
                Updater.set(setLocals, cw, iconBoxLocals);
                Updater.applyKeyHash(iconBoxKeyHash, cw, setKeyHash, cw, applyInit);
                Updater.set(setModifier, cw, iconBoxMaterialized);
                StepInfo defaultInfo = StepInfo.Default;
                // The icon resource comes from stepInfo.iconSource, which needs the composer, and
                // is loaded through painterResource at the dimension set's icon size.
                Painter painter = PainterResources_androidKt.painterResource(stepInfo.iconSource(cw), cw, 0);
                String title = StringResources_androidKt.stringResource(titleRes, cw, 0);
                Modifier iconSizeModifier = SizeModifiersKt.size(emptyModifier,
                        ((Dimensions) cw.consume(DimensionsLocal.current)).iconSize);
                // The tap handler on the icon wraps showStepList. It has no other input, so it is
                // created once and stored in the slot. Both branches also assign stepListState so
                // it is set whichever way the slot is filled.
                Object rememberedToggle = cw.rememberedValue();
                if (rememberedToggle == empty) {
                    rememberedToggle = new Lambda6(stepListState = showStepList, 7);
                    cw.updateRememberedValue(rememberedToggle);
                } else {
                    stepListState = showStepList;
                }

                ImageKt.Image(painter, title,
                        boxScope.align(UiFunctions.clickable(iconSizeModifier, false, null, (Function0) rememberedToggle, 15),
                                Alignment.Companion.getCenter()),
                        null, null, 0.0F, null, cw, 8, 120);
                // A non-null countdown adds a 60dp progress ring at the top start of the icon box.
                // The else branch opens an empty group to keep the slot layout stable.
                if (initialCountdown != null) {
                    Long startTime = initialCountdown.startTime;
                    cw.startReplaceGroup(1513400446);
                    long startMillis = startTime;
                    // The ring ends at start + duration + extraTime. For example, start 10000,
                    // duration 5000 and extraTime 2000 give an end of 17000 ms. startTime is a
                    // boxed Long, so unboxing it above needs a non-null value.
                    long endMillis = startTime + initialCountdown.duration + initialCountdown.extraTime;
                    CompositionLocal contentColorLocal = ContentLocals.color;
                    long trackColor = ((ContentColor) cw.consume(contentColorLocal)).value;
                    long shadedColor = ColorMath.shade(((ContentColor) cw.consume(contentColorLocal)).value);
                    ProgressBars.countdownBar(startMillis, endMillis,
                            SizeModifiersKt.size(ModifierExt.paddingAll(boxScope.align(emptyModifier, topStart), 4.0F), 60.0F),
                            white, trackColor, shadedColor, cw, 3072);
                    cw.endReplaceGroup();
                } else {
                    cw.startReplaceGroup(1514137378);
                    cw.endReplaceGroup();
                }

                // Closes the icon box. The title text that follows sits under it in the info
                // column, centred horizontally with 16dp padding.
                cw.endNode();
                String stepTitle = StringResources_androidKt.stringResource(titleRes, cw, 0);
                TextStyle bodyStyle = ThemeUtils.typography(cw).body;
                long textColor = ThemeUtils.colors(cw).onSurfaceVariant;
                TextKt.Text(stepTitle, ModifierExt.paddingAll(new HorizontalAlignElement(centerHorizontally), 16.0F),
                        textColor, 0L, null, 0L, new ButtonTextStyle(3),
                        0L, 0, false, 0,
                        0, bodyStyle, cw, 0, 0,
                        130040);
                isLastStep = false;
                cw.endReplaceGroup();
            } else {
                // stepListState is also assigned on this path, because the step-list check after
                // the info column reads it on every path.
                stepListState = showStepList;
                cw.startReplaceGroup(557979475);
                String noSteps = StringResources_androidKt.stringResource(R.no_steps, cw, 0);
                TextStyle bodyStyle = ThemeUtils.typography(cw).body;
                long textColor = ThemeUtils.colors(cw).onSurfaceVariant;
                TextKt.Text(noSteps, ModifierExt.paddingAll(new HorizontalAlignElement(centerHorizontally), 16.0F),
                        textColor, 0L, null, 0L, null,
                        0L, 0, false, 0,
                        0, bodyStyle, cw, 0, 0,
                        131064);
                isLastStep = false;
                cw.endReplaceGroup();
            }

            cw.endReplaceGroup();
            cw.endNode();
            // Reads the remembered flag, so toggling it recomposes this scope and shows or hides
            // the step list, which is keyed by currentIndex.
            if ((Boolean) stepListState.getValue()) {
                cw.startReplaceGroup(-288055439);
                Closeables.stepList(allSteps, currentIndex, ColumnScopeInstance.INSTANCE.weight(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), 1.0F, true), cw, 0);
                cw.endReplaceGroup();
            } else {
                cw.startReplaceGroup(-287753685);
                cw.endReplaceGroup();
            }

            // Closes the middle row. The controls bar that follows is the last child of the outer
            // column.
            cw.endNode();
            int statusIndex;
            // A null status maps to -1. Otherwise the state's ordinal is looked up in a switch-map
            // table that holds 1-based case numbers for the branches below.
            if (status == null) {
                statusIndex = -1;
            } else {
                statusIndex = StepStatusMapping.$SwitchMap$org$exercisetimer$planktimer$activities$exercise$StepStatus$State[status.ordinal()];
            }
            ControlsState controlsState;
            // Case numbers -1 and 1 give IDLE, 2 gives PAUSED, and 3, 4 or 5 give RUNNING. Any
            // other number means an unmapped state and throws.
            if (statusIndex != -1 && statusIndex != 1) {
                if (statusIndex != 2) {
                    if (statusIndex != 3 && statusIndex != 4 && statusIndex != 5) {
                        throw new NoWhenBranchMatchedException();
                    }
                    controlsState = ControlsState.RUNNING;
                } else {
                    controlsState = ControlsState.PAUSED;
                }
            } else {
                controlsState = ControlsState.IDLE;
            }

            // isLastStep becomes true when currentIndex is at or past the last index. For example,
            // with 3 steps index 2 counts as last, and with an empty list lastIndex is -1, so
            // index 0 also counts as last.
            int lastIndex = allSteps.size() - 1;
            int zero = 0;
            if (currentIndex >= lastIndex) {
                isLastStep = true;
            }
            Modifier controlsModifier = SizeKt.fillMaxWidth(ModifierExt.paddingAll(SizeModifiersKt.height(emptyModifier, 80.0F), 16.0F), 1.0F);
            // Isolates onTimerControlEvent's change bits. The value 2048 means the callback
            // changed, so each of the five wrappers below is rebuilt.
            int controlFlags = dirty & 0x1c00;
            int firstChanged = controlFlags == 2048 ? 1 : 0;
            // Five remembered wrappers bind onTimerControlEvent with the fixed codes 9, 5, 6, 7
            // and 8, one for each control slot. Their slots are read in this fixed order, which
            // must not change.
            Object rememberedFirst = cw.rememberedValue();
            if (firstChanged != 0 || rememberedFirst == empty) {
                rememberedFirst = new ItemAction(onTimerControlEvent, 9);
                cw.updateRememberedValue(rememberedFirst);
            }
            Function0 onFirstControl = (Function0) rememberedFirst;
            int secondChanged = controlFlags == 2048 ? 1 : 0;
            Object rememberedSecond = cw.rememberedValue();
            if (secondChanged != 0 || rememberedSecond == empty) {
                rememberedSecond = new ItemAction(onTimerControlEvent, 5);
                cw.updateRememberedValue(rememberedSecond);
            }
            Function0 onSecondControl = (Function0) rememberedSecond;
            int thirdChanged = controlFlags == 2048 ? 1 : 0;
            Object rememberedThird = cw.rememberedValue();
            if (thirdChanged != 0 || rememberedThird == empty) {
                rememberedThird = new ItemAction(onTimerControlEvent, 6);
                cw.updateRememberedValue(rememberedThird);
            }
            Function0 onThirdControl = (Function0) rememberedThird;
            int fourthChanged = controlFlags == 2048 ? 1 : 0;
            Object rememberedFourth = cw.rememberedValue();
            if (fourthChanged != 0 || rememberedFourth == empty) {
                rememberedFourth = new ItemAction(onTimerControlEvent, 7);
                cw.updateRememberedValue(rememberedFourth);
            }
            Function0 onFourthControl = (Function0) rememberedFourth;
            int fifthChanged = controlFlags == 2048 ? 1 : zero;
            Object rememberedFifth = cw.rememberedValue();
            if (fifthChanged != 0 || rememberedFifth == empty) {
                rememberedFifth = new ItemAction(onTimerControlEvent, 8);
                cw.updateRememberedValue(rememberedFifth);
            }
            // Passes the five control actions together with whether this is the last step and the
            // derived controls state, inside an 80dp-high full-width bar with 16dp padding.
            TimerControls.controls(onFirstControl, onSecondControl, onThirdControl, onFourthControl, (Function0) rememberedFifth,
                    isLastStep, controlsState, controlsModifier, cw, 12582912);
            // Closes the outer column that was opened at the start of the executed branch.
            cw.endNode();
        } else {
            cw.skipToGroupEnd();
        }

        // endRestartGroup returns a scope only when the body read observable state. The record
        // stores all arguments so Compose can call this function again on its own.
        ScopeUpdateScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new ItemRecord(event, initialCountdown, onGapConfigClick, onTimerControlEvent, modifier, i, 1));
        }
    }

    /**
     * Entry composable for a step screen. It collects the view model's state as Compose state,
     * starts a one-time load effect and then renders one of three cases: loading, error or a
     * loaded exercise. Any other state type throws NoWhenBranchMatchedException.
     */
    public static final void ExerciseStepContent(ExerciseViewModel viewModel, Modifier modifier, Composer cw, int i) {
        viewModel.getClass();
        cw.startRestartGroup(-1655284188);
        // viewModel's change state uses bits 1-3, and 0x30 is ORed into the modifier's slot for
        // every call.
        int dirty = i | (cw.changedInstance(viewModel) ? 4 : 2) | 0x30;
        Modifier actualModifier;
        if (cw.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // collectAsState subscribes to the read-only view of viewModel.state with an initial
            // value of null. Each new emission recomposes this scope.
            State uiState = SnapshotStateKt.collectAsState(FlowKt.asStateFlow(viewModel.state), null, cw, 0, 1);
            Context context = (Context) cw.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            CompositionLocal trackerLocal = TrackerLocals.local;
            Analytics tracker = (Analytics) cw.consume(trackerLocal);
            int viewModelFlags = dirty & 0xe;
            // The load lambda is rebuilt when the view model or context changes. LaunchedEffect is
            // keyed on Unit, though, so the launched coroutine keeps the lambda from its first run
            // and is not restarted.
            boolean changed = (viewModelFlags == 4 || cw.changedInstance(viewModel)) | cw.changedInstance(context);
            Object rememberedValue = cw.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || rememberedValue == empty) {
                rememberedValue = new ExerciseStepLambda(viewModel, context, null, 0);
                cw.updateRememberedValue(rememberedValue);
            }
            Function2 loadEffect = (Function2) rememberedValue;
            Unit unit = Unit.INSTANCE;
            EffectsKt.LaunchedEffect(unit, loadEffect, cw, 0);
            ExerciseUiState value = (ExerciseUiState) uiState.getValue();
            // The branch chain tests the loading type, then the error type, then the exercise
            // type. Each branch opens its own replace group with a distinct key so remember slots
            // don't mix between branches.
            boolean isLoading = value instanceof LoadingState;
            Modifier.Companion emptyModifier = Modifier.Companion;
            if (isLoading) {
                cw.startReplaceGroup(-2051190067);
                Analytics loadingTracker = (Analytics) cw.consume(trackerLocal);
                boolean trackerChanged = cw.changed(loadingTracker);
                Object rememberedTracker = cw.rememberedValue();
                if (trackerChanged || rememberedTracker == empty) {
                    // The loading branch launches a tracker effect once per entry into this
                    // branch, rebuilding the lambda when the tracker local changes, then shows a
                    // progress indicator.
                    rememberedTracker = new TrackerEffect(loadingTracker, null, 4);
                    cw.updateRememberedValue(rememberedTracker);
                }

                EffectsKt.LaunchedEffect(unit, (Function2) rememberedTracker, cw, 0);
                CommonFunctions.progressIndicator(null, cw, 0);
                cw.endReplaceGroup();
                actualModifier = emptyModifier;
            } else if (!(value instanceof ErrorState)) {
                // The empty group is opened and closed before throwing, so the composer's group
                // stack stays balanced even on this failing path.
                if (!(value instanceof ExerciseState)) {
                    cw.startReplaceGroup(-1590185918);
                    cw.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                cw.startReplaceGroup(-2050686131);
                ExerciseUiState currentValue = (ExerciseUiState) uiState.getValue();
                currentValue.getClass();
                ExerciseState exerciseState = (ExerciseState) currentValue;
                ExerciseEvent2 event = exerciseState.event;
                String exerciseName = event.exercise.name;
                StepStatus currentStep = event.currentStep();
                StepStatus$State status;
                if (currentStep != null) {
                    status = currentStep.state;
                } else {
                    status = null;
                }
                // Reads the status holder from a composition local. Both the status-keyed effect
                // and the dispose effect below capture it.
                StepStatusHolder statusHolder = (StepStatusHolder) cw.consume(StepStatusLocal.current);
                boolean holderChanged = cw.changed(statusHolder);
                int noStatus = -1;
                // Status is compared by ordinal, with -1 for null, so changing from one state to
                // another counts as a change for the remembered lambda.
                boolean statusChanged = holderChanged | cw.changed(status == null ? -1 : status.ordinal());
                Object rememberedStatus = cw.rememberedValue();
                if (statusChanged || rememberedStatus == empty) {
                    rememberedStatus = new ExerciseCollector(statusHolder, status, null, 9);
                    cw.updateRememberedValue(rememberedStatus);
                }
                // Keyed on status, so the coroutine is cancelled and relaunched every time the
                // current step's state changes.
                EffectsKt.LaunchedEffect(status, (Function2) rememberedStatus, cw, 0);
                boolean holderChangedAgain = cw.changed(statusHolder);
                Object rememberedDispose = cw.rememberedValue();
                if (holderChangedAgain || rememberedDispose == empty) {
                    rememberedDispose = new DismissAction(statusHolder, 12);
                    cw.updateRememberedValue(rememberedDispose);
                }
                // Keyed on Unit, so the effect is set up once while this branch is composed. Its
                // dispose part runs when the branch leaves composition or the screen goes away.
                EffectsKt.DisposableEffect(unit, (Function1) rememberedDispose, cw, 0);
                // Shared flag for the confirm dialog. The step effect, the back handler and the
                // dialog's callbacks all read or write this same state object.
                Object rememberedDialog = cw.rememberedValue();
                if (rememberedDialog == empty) {
                    rememberedDialog = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                    cw.updateRememberedValue(rememberedDialog);
                }
                MutableState confirmDialogShown = (MutableState) rememberedDialog;
                Countdown initialCountdown = exerciseState.initialCountdown;
                // The value 4 in viewModelFlags means the caller flagged the view model as
                // changed. Either that or a new instance rebuilds the function reference.
                int skipChanged = viewModelFlags != 4 && !cw.changedInstance(viewModel) ? 0 : 1;
                Object rememberedSkip = cw.rememberedValue();
                if (skipChanged != 0 || rememberedSkip == empty) {
                    // Function-reference objects name the view-model methods skipInitialCountdown
                    // and addTimeToInitialCountdown. They are remembered so CountdownControls gets
                    // stable callback instances.
                    rememberedSkip = new ActionDispatcher(0, viewModel, ExerciseViewModel.class, "skipInitialCountdown", "skipInitialCountdown()V", 0, 0, 6);
                    cw.updateRememberedValue(rememberedSkip);
                }
                Function0 onSkip = (Function0) rememberedSkip;
                int addChanged = viewModelFlags != 4 && !cw.changedInstance(viewModel) ? 0 : 1;
                Object rememberedAdd = cw.rememberedValue();
                if (addChanged != 0 || rememberedAdd == empty) {
                    ActionDispatcher addTime = new ActionDispatcher(0, viewModel, ExerciseViewModel.class, "addTimeToInitialCountdown", "addTimeToInitialCountdown()V", 0, 0,
                            7);
                    cw.updateRememberedValue(addTime);
                    rememberedAdd = addTime;
                }
                // CountdownControls emits only effects, no layout, so calling it here adds no
                // visible element to the screen.
                CountdownControls(initialCountdown, onSkip, (Function0) rememberedAdd, cw, 0);
                Analytics stepTracker = (Analytics) cw.consume(trackerLocal);
                // The step effect's lambda is rebuilt when the tracker, the exercise name, the
                // status or the view model changes. The effect itself restarts only when the name
                // or status key changes.
                boolean stepChanged = cw.changed(stepTracker) | cw.changed(exerciseName)
                        | cw.changed(status == null ? -1 : status.ordinal())
                        | (viewModelFlags == 4 || cw.changedInstance(viewModel));
                Object rememberedStep = cw.rememberedValue();
                if (stepChanged || rememberedStep == empty) {
                    StepEffectLambda stepEffect = new StepEffectLambda(stepTracker, exerciseName, status, viewModel, confirmDialogShown, null, 2);
                    cw.updateRememberedValue(stepEffect);
                    rememberedStep = stepEffect;
                }
                EffectsKt.LaunchedEffect(exerciseName, status, (Function2) rememberedStep, cw, 0);
                // Runs StepStatusIcon's context effect for the current state. Like
                // CountdownControls, it emits no layout.
                StepStatusIcon(status, cw, 0);
                // Back is intercepted while the confirm dialog is open or the state is anything
                // other than NOT_STARTED, and a null status counts as such. With NOT_STARTED and
                // no dialog, the system back behaviour applies.
                boolean backEnabled = (Boolean) confirmDialogShown.getValue() || status != StepStatus$State.NOT_STARTED;
                boolean backChanged = cw.changed(status != null ? status.ordinal() : noStatus)
                        | (viewModelFlags == 4 || cw.changedInstance(viewModel));
                Object rememberedBack = cw.rememberedValue();
                if (backChanged || rememberedBack == empty) {
                    // The back handler captures status, viewModel and the dialog state, so it is
                    // rebuilt whenever the status ordinal or the view model changes.
                    rememberedBack = new GapLambda(status, viewModel, confirmDialogShown, 0);
                    cw.updateRememberedValue(rememberedBack);
                }
                BackHandlerKt.BackHandler(backEnabled, (Function0) rememberedBack, cw, 0, 0);
                // The gap dialog is driven by state from the view model: it shows the current
                // enabled flag and duration in milliseconds, and its callbacks name
                // updateGapEnabled and dismissGapConfigDialog.
                if (exerciseState.showGapDialog) {
                    cw.startReplaceGroup(-2048345879);
                    GapConfig gapConfig = exerciseState.gapConfig;
                    boolean gapEnabled = gapConfig.enabled;
                    long gapDuration = gapConfig.durationMillis;
                    int updateChanged = viewModelFlags != 4 && !cw.changedInstance(viewModel) ? 0 : 1;
                    Object rememberedUpdate = cw.rememberedValue();
                    if (updateChanged != 0 || rememberedUpdate == empty) {
                        ActionHandlerLambda updateGap = new ActionHandlerLambda(1, viewModel, ExerciseViewModel.class, "updateGapEnabled", "updateGapEnabled(Z)V", 0, 0, 6);
                        cw.updateRememberedValue(updateGap);
                        rememberedUpdate = updateGap;
                    }
                    Function1 onGapEnabledChange = (Function1) rememberedUpdate;
                    int dismissChanged = viewModelFlags != 4 && !cw.changedInstance(viewModel) ? 0 : 1;
                    Object rememberedDismiss = cw.rememberedValue();
                    if (dismissChanged != 0 || rememberedDismiss == empty) {
                        ActionDispatcher dismissGap = new ActionDispatcher(0, viewModel, ExerciseViewModel.class, "dismissGapConfigDialog", "dismissGapConfigDialog()V", 0, 0, 4);
                        cw.updateRememberedValue(dismissGap);
                        rememberedDismiss = dismissGap;
                    }
                    GapDialog.show(gapEnabled, gapDuration, onGapEnabledChange, (Function0) rememberedDismiss, cw, 0);
                    cw.endReplaceGroup();
                } else {
                    cw.startReplaceGroup(-2047987426);
                    cw.endReplaceGroup();
                }
                // The confirm dialog is shown while the remembered flag is true. onConfirm wraps
                // the view model and the flag, while onCancel depends only on the flag and so is
                // created once.
                if ((Boolean) confirmDialogShown.getValue()) {
                    cw.startReplaceGroup(-2047942755);
                    int confirmChanged = viewModelFlags != 4 && !cw.changedInstance(viewModel) ? 0 : 1;
                    Object rememberedConfirm = cw.rememberedValue();
                    if (confirmChanged != 0 || rememberedConfirm == empty) {
                        rememberedConfirm = new DismissEventLambda(18, viewModel, confirmDialogShown);
                        cw.updateRememberedValue(rememberedConfirm);
                    }
                    Function0 onConfirm = (Function0) rememberedConfirm;
                    Object rememberedCancel = cw.rememberedValue();
                    if (rememberedCancel == empty) {
                        rememberedCancel = new Lambda6(confirmDialogShown, 6);
                        cw.updateRememberedValue(rememberedCancel);
                    }
                    DialogHelper.confirm(onConfirm, (Function0) rememberedCancel, null, cw, 48);
                    cw.endReplaceGroup();
                } else {
                    cw.startReplaceGroup(-2047665026);
                    cw.endReplaceGroup();
                }
                // The gap countdown, not the initial countdown, is what ExerciseItemRow receives
                // and draws as its progress ring.
                Countdown gapCountdown = exerciseState.gapCountdown;
                int showChanged = viewModelFlags != 4 && !cw.changedInstance(viewModel) ? 0 : 1;
                Object rememberedShow = cw.rememberedValue();
                if (showChanged != 0 || rememberedShow == empty) {
                    ActionDispatcher showGap = new ActionDispatcher(0, viewModel, ExerciseViewModel.class, "showGapConfigDialog", "showGapConfigDialog()V", 0, 0, 5);
                    cw.updateRememberedValue(showGap);
                    rememberedShow = showGap;
                }
                Function0 onShowGapConfig = (Function0) rememberedShow;
                int controlChanged = viewModelFlags != 4 && !cw.changedInstance(viewModel) ? 0 : 1;
                Object rememberedControl = cw.rememberedValue();
                if (controlChanged != 0 || rememberedControl == empty) {
                    // The controls handler is a one-argument function reference naming
                    // onTimerControlEvent. ExerciseItemRow wraps it five times with fixed event
                    // codes.
                    rememberedControl = new ActionHandlerLambda(1, viewModel, ExerciseViewModel.class, "onTimerControlEvent",
                            "onTimerControlEvent(Lorg/lannodex/planktimer/activities/exercise/TimerControlEvent;)V",
                            0, 0, 5);
                    cw.updateRememberedValue(rememberedControl);
                }
                Function1 onControlEvent = (Function1) rememberedControl;
                long background = ((AppColors) cw.consume(AppColorsLocal.current)).screenBackground;
                Shape shape = ExerciseUiHelpers.rectangleShape;
                actualModifier = emptyModifier;
                // Paints the screen background from the app colour set's screenBackground on the
                // shared rectangle shape, behind the whole row layout.
                ExerciseItemRow(event, gapCountdown, onShowGapConfig, onControlEvent,
                        SupportFunctions.background(actualModifier, background, shape), cw, 8);
                cw.endReplaceGroup();
            } else {
                // The error branch shows only the error text from ErrorState. getClass above
                // throws if the state value became null.
                cw.startReplaceGroup(-2050977717);
                ExerciseUiState errorValue = (ExerciseUiState) uiState.getValue();
                errorValue.getClass();
                TextKt.Text(((ErrorState) errorValue).error, null, cw, 0);
                cw.endReplaceGroup();
                actualModifier = emptyModifier;
            }
        } else {
            // On a skip, the body is not run and the caller's modifier is kept for the restart
            // record.
            cw.skipToGroupEnd();
            actualModifier = modifier;
        }

        // The restart record stores the flags, the view model and the modifier so this screen can
        // be recomposed alone when its state changes.
        ScopeUpdateScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new StepContentRecord(i, 18, viewModel, actualModifier));
        }
    }

    /**
     * Emits no UI. It runs a DisposableEffect keyed on the step state, built from the context and
     * that state, so each state change disposes the previous effect and starts a new one.
     */
    public static final void StepStatusIcon(StepStatus$State state, Composer cw, int i) {
        cw.startRestartGroup(-716856094);
        // A null state is compared as ordinal -1, so going from null to the first state (ordinal
        // 0) still counts as a change.
        int m = (cw.changed(state == null ? -1 : state.ordinal()) ? 4 : 2) | i;
        boolean unchanged = false;
        if (cw.shouldExecute((m & 3) != 2, m & 1)) {
            Context context = (Context) cw.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // (m & 0xe) == 4 means the caller marked the state as changed. That, or a new context,
            // rebuilds the effect lambda.
            boolean rememberedChanged = cw.changedInstance(context) | ((m & 0xe) == 4 ? true : unchanged);
            Object rememberedValue = cw.rememberedValue();
            if (rememberedChanged || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StatusIconLambda(17, context, state);
                cw.updateRememberedValue(rememberedValue);
            }

            EffectsKt.DisposableEffect(state, (Function1) rememberedValue, cw, 0);
        } else {
            cw.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new StatusIconRecord(state, i, 12));
        }
    }

    /**
     * Builds a Rect from two packed pairs of floats: the high 32 bits hold the first float and the
     * low 32 bits the second. p1 gives left and top, and p2 gives right and bottom.
     */
    public static final Rect toRect(long p1, long p2) {
        return new Rect(Float.intBitsToFloat((int) (p1 >> 32)), Float.intBitsToFloat((int) (p1 & 0xFFFFFFFFL)), Float.intBitsToFloat((int) (p2 >> 32)), Float.intBitsToFloat((int) (p2 & 0xFFFFFFFFL)));
    }

    /**
     * Treats size as a width and height added to the offset. For example, offset (10,20) and size
     * (30,40) give Rect(10,20,40,60).
     */
    public static final Rect toRectWithSize(long offset, long size) {
        float left = Float.intBitsToFloat((int) (offset >> 32));
        float top = Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        float right = Float.intBitsToFloat((int) (size >> 32)) + Float.intBitsToFloat((int) (offset >> 32));
        float bottom = Float.intBitsToFloat((int) (size & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (offset & 0xFFFFFFFFL));
        return new Rect(left, top, right, bottom);
    }

    /**
     * Shows the current step's label in a centred box up to 60dp tall. A live countdown is shown
     * while RUNNING with a known end time, the static remaining time of the current step in any
     * other started state, and the exercise name when the state is NOT_STARTED or null.
     */
    public static final void TimerStepLabel(ExerciseEvent2 event, long color, Modifier modifier, Composer composer, int i) {
        composer.startRestartGroup(-196615125);
        // Change bits: event in bits 1-3, color in 4-6 (32 = changed) and modifier in 7-9. The
        // mask 0x93 together with 146 lets the body skip only when all three are unchanged.
        int n = i | (composer.changedInstance(event) ? 4 : 2) | (composer.changed(color) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((n & 0x93) != 146, n & 1)) {
            StepStatus status = event.currentStep();
            Long startTimeMillis = null;
            StepStatus$State currentStepStatus;
            if (status != null) {
                currentStepStatus = status.state;
            } else {
                currentStepStatus = null;
            }
            // currentStepEnd gives the time the current step finishes. Its millisecond value is
            // the target the running countdown counts toward.
            Date startTime = event.currentStepEnd();
            if (startTime != null) {
                startTimeMillis = startTime.getTime();
            }
            Alignment center = Alignment.Companion.getCenter();
            // heightIn with a 0 minimum caps the strip at 60dp while letting it shrink to its
            // content.
            Modifier heightModifier = SizeModifiers.heightIn(modifier, 0.0F, 60.0F, 1);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, heightModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxMeasurePolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            Updater.reconcile(composer, ComposeNodeFactory.ApplyInit);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            StepStatus$State running = StepStatus$State.RUNNING;
            Modifier.Companion emptyModifier = Modifier.Companion;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // A RUNNING state without an end time falls to the next check and shows the static
            // remaining time instead of a live countdown.
            if (currentStepStatus == running && startTimeMillis != null) {
                composer.startReplaceGroup(663469405);
                long timeActual = startTimeMillis;
                Modifier paddingModifier = ModifierExt.paddingAll(boxScope.align(emptyModifier, center), 8.0F);
                TimerText.countdown(timeActual, color,
                        TextStyles.copy(((TimerTypography) composer.consume(TimerTypographyLocal.current)).small, 0L,
                                TextUnitKt.getSp(42), null, null, 0L, 0L, null, 16777213),
                        null, paddingModifier, composer, n & 0x70, 8);
                composer.endReplaceGroup();
            } else if (currentStepStatus != StepStatus$State.NOT_STARTED && currentStepStatus != null) {
                composer.startReplaceGroup(664359446);
                StepStatus step = event.currentStep();
                // For example, a 60000 ms step with 15000 ms elapsed leaves 45000 ms. With no
                // current step the label uses 0.
                long remaining = step != null ? step.step.duration - step.elapsedMillis : 0L;
                // PeriodType.time() keeps the remaining milliseconds as hours, minutes, seconds
                // and millis, rather than folding them into days or weeks, before formatting.
                Period period = new Period(remaining).withPeriodType(PeriodType.time());
                String text = DurationFormatter.periodFormatter.print(period);
                text.getClass();
                TextStyle textStyle = TextStyles.copy(((TimerTypography) composer.consume(TimerTypographyLocal.current)).small,
                        0L, TextUnitKt.getSp(42), null, null, 0L, 0L, null, 16777213);
                TextKt.Text(text, ModifierExt.paddingAll(boxScope.align(emptyModifier, center), 8.0F), color, 0L, null, 0L, null, 0L, 0, false, 0,
                        0, textStyle, composer, n << 3 & 0x380, 0, 131064);
                composer.endReplaceGroup();
            } else {
                // The name fallback uses a smaller 30sp size than the 42sp time texts, with
                // single-line settings passed to Text.
                composer.startReplaceGroup(663912395);
                String exerciseName = event.exercise.name;
                TextStyle textStyle = TextStyles.copy(((TimerTypography) composer.consume(TimerTypographyLocal.current)).small,
                        0L, TextUnitKt.getSp(30), null, null, 0L, 0L, null, 16777213);
                TextKt.Text(exerciseName, ModifierExt.paddingAll(boxScope.align(emptyModifier, center), 8.0F), color, 0L, null, 0L, null, 0L, 2, false, 1,
                        0, textStyle, composer, n << 3 & 0x380, 24960, 110584);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TimerStepRecord(event, color, modifier, i, 1));
        }
    }

    /**
     * Shows the whole exercise's remaining time in a 108sp label. While RUNNING with a known step
     * end, it counts down live to the computed end of the last step. Otherwise it shows a static
     * sum of what remains from the current step onward.
     */
    public static final void StepTimeLabel(ExerciseEvent2 event, long color, Modifier modifier, Composer composer, int i) {
        Alignment center = Alignment.Companion.getCenter();
        int currentIndex = event.currentIndex;
        ArrayList allSteps = event.steps;
        // Dereferences modifier only so that a null modifier throws at once.
        modifier.getClass();
        composer.startRestartGroup(-256834274);
        // Only event and modifier are tested here, and color's slot bits come from the caller. The
        // restart record shares the TimerStepRecord class with TimerStepLabel and uses a different
        // trailing value.
        int m2 = i | (composer.changedInstance(event) ? 4 : 2) | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute((m2 & 0x93) != 146, m2 & 1)) {
            StepStatus currentStep = event.currentStep();
            StepStatus$State status = currentStep != null ? currentStep.state : null;
            Date startTime = event.currentStepEnd();
            Date endTime;
            if (startTime == null) {
                endTime = null;
            } else {
                // The current step ends at startTime; add the remaining steps after it
                long totalRemainingMillis = 0L;
                // subList runs from the step after the current one to the end of the list. If the
                // current step is last, the range is empty and nothing is added. currentIndex + 1
                // must not exceed the list size, as subList requires.
                for (StepStatus step : (List<StepStatus>) allSteps.subList(currentIndex + 1, CollectionsKt.getLastIndex(allSteps) + 1)) {
                    totalRemainingMillis += step.step.duration - step.elapsedMillis;
                }
                // For example, if the current step ends at T and later steps have 30000 ms and
                // 50000 ms left, the exercise ends at T + 80000.
                endTime = new Date(startTime.getTime() + totalRemainingMillis);
            }
            Long endTimeMillis;
            if (endTime != null) {
                endTimeMillis = endTime.getTime();
            } else {
                endTimeMillis = null;
            }
            Modifier fillModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, boxMeasurePolicy);
            Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer keyHashValue = keyHash;
            Updater.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, keyHashValue);
            Updater.reconcile(composer, ComposeNodeFactory.ApplyInit);
            Updater.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            StepStatus$State running = StepStatus$State.RUNNING;
            Modifier.Companion emptyModifier = Modifier.Companion;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            if (status == running && endTimeMillis != null) {
                composer.startReplaceGroup(332265666);
                long endMillis = endTimeMillis;
                TextStyle textStyle = TextStyles.copy(
                        ((TimerTypography) composer.consume(TimerTypographyLocal.current)).large, 0L, TextUnitKt.getSp(108),
                        null, null, 0L, 0L, null, 16777213);
                DurationFormatter formatter = DurationFormatter.INSTANCE;
                // The formatter reference has no changing inputs, so it is created once. The
                // countdown then turns each remaining-millis value into text through
                // DurationFormatter.format.
                Object rememberedFormat = composer.rememberedValue();
                if (rememberedFormat == Composer.Companion.getEmpty()) {
                    rememberedFormat = new ActionHandlerLambda(1, formatter, DurationFormatter.class, "format", "format(J)Ljava/lang/String;", 0, 0, 7);
                    composer.updateRememberedValue(rememberedFormat);
                }

                TimerText.countdown(endMillis, color, textStyle, (Function1) rememberedFormat,
                        ModifierExt.paddingAll(boxScope.align(emptyModifier, center), 16.0F), composer, 48, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(332704626);
                long totalRemainingMillis;
                // The static sum includes the current step. An index outside the list, such as -1
                // before any step starts, shows 0 instead of failing.
                if (currentIndex >= 0 && currentIndex < allSteps.size()) {
                    totalRemainingMillis = 0L;
                    // Each step contributes duration minus elapsed. For example, steps with
                    // 60000/15000 and 30000/0 give 75000 ms.
                    for (StepStatus step : (List<StepStatus>) allSteps.subList(currentIndex, allSteps.size())) {
                        totalRemainingMillis = step.step.duration - step.elapsedMillis + totalRemainingMillis;
                    }
                } else {
                    totalRemainingMillis = 0L;
                }

                String remainingTimeFormatted = DurationFormatter.format(totalRemainingMillis);
                TextStyle textStyle = TextStyles.copy(((TimerTypography) composer.consume(TimerTypographyLocal.current)).large,
                        0L, TextUnitKt.getSp(108), null, null, 0L, 0L, null, 16777213);
                TextKt.Text(remainingTimeFormatted, ModifierExt.paddingAll(boxScope.align(emptyModifier, center), 16.0F), color, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, textStyle, composer, 384, 0,
                        131064);
                composer.endReplaceGroup();
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new TimerStepRecord(event, color, modifier, i, 0));
        }
    }

    /**
     * Emits no UI and runs three launched effects tied to the countdown and the app state holder.
     * The first runs once with the skip and add-time callbacks, the second restarts when the
     * countdown appears or disappears, and the third restarts when its extra time changes.
     */
    public static final void CountdownControls(Countdown countdown, Function0 onSkip, Function0 onAddTime, Composer cw, int i) {
        cw.startRestartGroup(-1316452072);
        int m = i | (cw.changedInstance(countdown) ? 4 : 2) | (cw.changedInstance(onSkip) ? 32 : 16)
                | (cw.changedInstance(onAddTime) ? 256 : 128);
        if (cw.shouldExecute((m & 0x93) != 146, m & 1)) {
            AppStateHolder appState = (AppStateHolder) cw.consume(AppStateLocal.current);
            // Bit 256 in slot 7-9 marks onAddTime as changed and bit 32 in slot 4-6 marks onSkip
            // as changed. Either of these, or a new app state, rebuilds the first effect's lambda.
            boolean callbacksChanged = (m & 0x380) == 256 | ((m & 0x70) == 32 | cw.changed(appState));
            Object value = cw.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (callbacksChanged || value == empty) {
                value = new CountdownLambda(appState, onSkip, onAddTime, null, 2);
                cw.updateRememberedValue(value);
            }
            // Keyed on Unit, so only the lambda from the first composition runs. Later rebuilt
            // lambdas don't relaunch this effect until the composable leaves and re-enters
            // composition.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) value, cw, 0);
            // The key is only whether a countdown exists. Replacing one countdown with another
            // non-null countdown doesn't restart this effect, which keeps the countdown object it
            // captured.
            Boolean isActive = countdown != null;
            boolean activeChanged = cw.changed(appState) | cw.changedInstance(countdown);
            Object value2 = cw.rememberedValue();
            if (activeChanged || value2 == empty) {
                value2 = new CountdownEffect(appState, countdown, null, 0);
                cw.updateRememberedValue(value2);
            }
            // Restarts when isActive flips, for example when the countdown goes from null to
            // present, not on each countdown update.
            EffectsKt.LaunchedEffect(isActive, (Function2) value2, cw, 0);
            // A null countdown gives a null key. Going from extraTime 0 to 10000 after adding
            // time, or dropping the countdown, restarts the third effect.
            Long extraTime = countdown != null ? Long.valueOf(countdown.extraTime) : null;
            boolean extraChanged = cw.changed(appState) | cw.changedInstance(countdown);
            Object value3 = cw.rememberedValue();
            if (extraChanged || value3 == empty) {
                value3 = new CountdownEffect(appState, countdown, null, 1);
                cw.updateRememberedValue(value3);
            }
            // This effect and the second one are built from the same inputs and differ only in
            // their trailing tag and their keys, so one reacts to presence and the other to extra
            // time.
            EffectsKt.LaunchedEffect(extraTime, (Function2) value3, cw, 0);
        } else {
            cw.skipToGroupEnd();
        }

        ScopeUpdateScope restartScope = cw.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new CountdownRecord(countdown, onSkip, onAddTime, i, 9));
        }
    }


    /**
     * One shared rectangle shape used for the header, step strip and screen backgrounds. It is set
     * once in the static initializer.
     */
    public static final Shape rectangleShape;

    static {
        rectangleShape = RectangleShapeKt.getRectangleShape();
    }
}

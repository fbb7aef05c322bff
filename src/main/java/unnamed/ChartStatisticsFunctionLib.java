/*
 * Runs one of five unrelated callbacks behind a single TickerStep, chosen by opcode: registering
 * an activity-result launcher, filling an input state, feeding a drag sample to velocity trackers,
 * handing queued saved-state entries to a draw handler, and drawing a text cursor. The constructor
 * stores five untyped slots, and apply casts them, with its own argument, to whatever its case
 * needs, so each caller must pair an opcode with objects of matching types. The cases share no
 * state; each one writes only into the holders it was given.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.lannodex.planktimer.activities.history.compose.statistics.Grouping;
import org.lannodex.planktimer.model.sync.SyncStatus;
import org.joda.time.DateTime;
import org.joda.time.DurationFieldType;
import org.joda.time.base.AbstractInstant;
import org.joda.time.format.DateTimeFormat;

/**
 * The library cases that R8 merged into ChartStatisticsFunction (activity-result registration,
 * text-input state, drag velocity tracking, saved-state draw queue, text cursor drawing), moved
 * here unchanged. Kept out of the build: no job reaches them. The original comment follows.
 *
 * One TickerStep whose body is chosen by opcode. The casts in each case fix what owner, first to
 * fourth and the apply argument must hold for that opcode. A wrong type fails with
 * ClassCastException.
 */
public final class ChartStatisticsFunctionLib implements TickerStep {
    /**
     * Only 0, 1, 3 and 4 have their own case; every other value, 2 included, runs the cursor
     * drawing.
     */
    public final int opcode;
    public final Object first;
    public final Object fourth;
    public final Object owner;
    public final Object second;
    public final Object third;

    /**
     * Note that opcode comes last here but is stored first; the slots are kept as given, with no
     * checks.
     */
    public ChartStatisticsFunctionLib(Object owner, Object first, Object second, Object third, Object fourth, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Case 0 returns a LauncherRelease, case 3 a Boolean, and the others NoResult.INSTANCE.
     */
    @Override // unnamed.TickerStep
    public final Object apply(Object obj) {
        int i = this.opcode;
        NoResult unit = NoResult.INSTANCE;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Object owner = this.owner;
        switch (i) {
            case 0:
                LauncherHolder holder = (LauncherHolder) owner;
                ResultRegistry savedStateRegistry = (ResultRegistry) first;
                String VS_CHART_DAYS_STATS_CHART_LIST = (String) second;
                ResultContract lifecycleOwner = (ResultContract) third;
                CallbackState viewModel = (CallbackState) fourth;
                EffectScope lifecycle = (EffectScope) obj;
                // The launcher is registered under the key in second and kept in the holder; the
                // returned LauncherRelease wraps that same holder.
                holder.launcher = savedStateRegistry.register(VS_CHART_DAYS_STATS_CHART_LIST, lifecycleOwner, new ResultForwarder(viewModel, 0));
                return new LauncherRelease(holder, 0);
            case 1:
                TextValue setBackgroundType = (TextValue) owner;
                NodeOwner setBackgroundShape = (NodeOwner) first;
                InputConfig config = (InputConfig) second;
                InputDensity density = (InputDensity) third;
                TickerStep transformOutline2 = (TickerStep) fourth;
                InputState windowInfo = (InputState) obj;
                // With no element on the node, style, layout and local become null rather than
                // keeping their earlier values.
                LayoutElement element = setBackgroundShape.node;
                windowInfo.value = setBackgroundType;
                windowInfo.config = config;
                windowInfo.density = density;
                windowInfo.onChange = transformOutline2;
                windowInfo.style = element != null ? element.style : null;
                windowInfo.layout = element != null ? element.layout : null;
                windowInfo.local = element != null ? (LocalData) ResultUtils.currentValueOf(element, LocalKeys.inputKey) : null;
                return unit;
            case 3:
                DragController controller = (DragController) owner;
                ObjectHolder sampleRef = (ObjectHolder) first;
                FloatHolder stage = (FloatHolder) second;
                ScrollAxis animationSpec = (ScrollAxis) third;
                BooleanHolder isAnimationRunning = (BooleanHolder) fourth;
                float initialVelocity = ((Float) obj).floatValue();
                // With no sample, nothing is touched and false is returned.
                PointerSample sample = DragController.latestSample(controller.pointerState);
                if (sample != null) {
                    AxisVelocityTracker tracker = controller.velocityTracker;
                    // Both axis trackers get the same timestamp, so their points stay paired.
                    long targetOffset = sample.time;
                    long positionOffset = sample.position;
                    // The position packs x in the high and y in the low 32 bits
                    float sampleX = Float.intBitsToFloat((int) (positionOffset >> 32));
                    float sampleY = Float.intBitsToFloat((int) (positionOffset & 0xffffffffL));
                    ((AxisTracker) tracker.horizontal).addPoint(sampleX, targetOffset);
                    ((AxisTracker) tracker.vertical).addPoint(sampleY, targetOffset);
                    // The merged sample replaces the stored one first, so the stage is projected
                    // from the merged position.
                    PointerSample merged = ((PointerSample) sampleRef.value).merge(sample);
                    sampleRef.value = merged;
                    stage.value = animationSpec.applyDirection(animationSpec.project(merged.position));
                    // Running stays true unless FloatChecks.isNearZero accepts the gap between the
                    // new stage and the value passed in; a stage of 5.0 against 5.0 gives false.
                    isAnimationRunning.value = !FloatChecks.isNearZero(stage.value - initialVelocity);
                }
                if (sample == null) {
                    return false;
                }
                return true;
            case 4:
                BooleanHolder hasDrawn = (BooleanHolder) owner;
                ArrayList drawQueue = (ArrayList) first;
                IntHolder drawState = (IntHolder) second;
                EntryHandler doDraw = (EntryHandler) third;
                Bundle outBundle = (Bundle) fourth;
                QueueEntry cycle = (QueueEntry) obj;
                // This is set even when the entry is not in the queue.
                hasDrawn.value = true;
                // indexOf matches by equals; an unknown entry gets an empty list and leaves
                // drawState as it was.
                int cycleIndex = drawQueue.indexOf(cycle);
                List dirtyCycles;
                if (cycleIndex != -1) {
                    // For example, drawState 2 and the entry at index 4 give entries 2 to 4, and
                    // drawState becomes 5. subList needs start to be no more than cycleIndex + 1,
                    // and the handler receives a view backed by drawQueue.
                    int start = drawState.value;
                    dirtyCycles = drawQueue.subList(start, cycleIndex + 1);
                    drawState.value = cycleIndex + 1;
                } else {
                    dirtyCycles = EmptyItemList.INSTANCE;
                }
                doDraw.handle(cycle.target, outBundle, cycle, dirtyCycles);
                return unit;
            default:
                CursorBlinkState scaleManager = (CursorBlinkState) owner;
                OffsetTranslator fontFamilyResolver = (OffsetTranslator) first;
                TextValue text = (TextValue) second;
                LayoutResultHolder textLayoutResult = (LayoutResultHolder) third;
                DrawBrush textPaint = (DrawBrush) fourth;
                ContentDrawer drawScope = (ContentDrawer) obj;
                // The content is drawn first, so the cursor lies on top of it.
                drawScope.drawContent();
                CanvasScope info = drawScope.canvasScope;
                float scale = scaleManager.cursorAlpha.value();
                // When the blink alpha is zero, no line is drawn at all.
                if (scale != 0.0f) {
                    long selection = text.selection;
                    int rangeMarker = TextSelection.marker;
                    // The high 32 bits of the packed selection are mapped into an offset of the
                    // transformed text.
                    int offset = fontFamilyResolver.toTransformed((int) (selection >> 32));
                    TextLayoutData multiParagraph = textLayoutResult.currentLayout();
                    // Without a layout, zero bounds make a line of zero height at the left edge.
                    Bounds bbox = multiParagraph != null ? multiParagraph.paragraphs.cursorRectAt(offset) : new Bounds(0.0f, 0.0f, 0.0f, 0.0f);
                    // This is 2 units in pixels, floored, and never below 1: a factor of 1.5 gives
                    // 3, and 0.4 gives 0.8, which floors to 0 and is raised to 1.
                    float thickness = (float) Math.floor(drawScope.toPx(2.0f));
                    if (thickness < 1.0f) {
                        thickness = 1.0f;
                    }
                    // Keep the cursor line inside the drawing area
                    float minX = thickness / 2.0f;
                    float cursorX = bbox.left + minX;
                    // The width is the high 32 bits of the canvas size. With thickness 3 and width
                    // 100, x is held between 1.5 and 98.5, so a left edge of 99 (cursorX 100.5) is
                    // drawn at 98.5.
                    float maxX = Float.intBitsToFloat((int) (info.size() >> 32)) - minX;
                    if (cursorX > maxX) {
                        cursorX = maxX;
                    }
                    if (cursorX < minX) {
                        cursorX = minX;
                    }
                    // Align odd widths to half pixels so the line stays sharp
                    float lineX = ((int) thickness) % 2 == 1 ? ((float) Math.floor(cursorX)) + 0.5f : (float) Math.rint(cursorX);
                    // With cursorX 98.5, thickness 3 gives floor + 0.5 = 98.5, while thickness 2
                    // gives rint(98.5) = 98.
                    float top = bbox.top;
                    // Both ends share lineX and pack x high and y low, so the line runs straight
                    // down from top to bottom.
                    long lineStart = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = bbox.bottom;
                    long lineEnd = (long) Float.floatToRawIntBits(lineX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    DrawCanvas painter = info.drawParams.canvas;
                    PaintWrapper currentPath = info.strokePaint;
                    // The stroke paint is created once and cached on the canvas scope, then reused
                    // on later frames.
                    if (currentPath == null) {
                        currentPath = PaintFactory.create();
                        currentPath.setStyle(1);
                        info.strokePaint = currentPath;
                    }
                    // The cast assumes the wrapper holds an Android Paint, which is read below for
                    // stroke width, miter and bitmap filtering.
                    Paint paint = (Paint) currentPath.nativePaint;
                    // The brush is applied with the cursor alpha and the canvas size before the
                    // stroke settings are forced.
                    textPaint.applyTo(scale, info.size(), currentPath);
                    // Each property below is written only when it differs from the wanted value,
                    // so a reused paint is not reset on every frame.
                    if (!Equality.areEqual((ColorFilterRef) currentPath.colorFilter, null)) {
                        currentPath.setColorFilter(null);
                    }
                    if (currentPath.blendMode != 3) {
                        currentPath.setBlendMode(3);
                    }
                    if (paint.getStrokeWidth() != thickness) {
                        currentPath.setStrokeWidth(thickness);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (currentPath.getStrokeCap() != 0) {
                        currentPath.setStrokeCap(0);
                    }
                    if (currentPath.getStrokeJoin() != 0) {
                        currentPath.setStrokeJoin(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        currentPath.setFilterQuality(1);
                    }
                    painter.drawLine(lineStart, lineEnd, currentPath);
                }
                return unit;
        }
    }
}

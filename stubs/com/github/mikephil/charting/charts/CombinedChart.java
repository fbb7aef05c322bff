/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members the app calls; CombinedChart draws the stacked bars it is handed.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * A bar chart view: draws the stacked bars of its data, scaled to the highest one, over a window
 * of visibleRange x slots starting at the left edge that moveViewToX sets, each labelled below by
 * the x axis' formatter. A tap on a bar tells the listener which one.
 */
public class CombinedChart extends View {
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CombinedData data;
    private float visibleRange = Float.NaN;
    private float left;
    private OnChartValueSelectedListener listener;

    public CombinedChart(Context context) {
        super(context);
    }

    public void setData(CombinedData data) {
        this.data = data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleRange = range;
    }

    public void setVisibleXRangeMinimum(float range) {
        visibleRange = range;
    }

    /** Moves the window's left edge to x, as far as the data reaches. */
    public void moveViewToX(float x) {
        List<BarEntry> entries = entries();
        float max = entries.isEmpty() ? 0f : entries.get(entries.size() - 1).getX();
        left = Math.max(-0.5f, Math.min(x - 0.5f, max + 0.5f - range()));
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    private List<BarEntry> entries() {
        return data == null || data.getBarData() == null ? List.of() : data.getBarData().getDataSet().getEntries();
    }

    private float range() {
        return Float.isNaN(visibleRange) ? Math.max(1, entries().size()) : visibleRange;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<BarEntry> entries = entries();
        if (entries.isEmpty()) {
            return;
        }
        float textSize = 11 * getResources().getDisplayMetrics().scaledDensity;
        float slot = getWidth() / range();
        float bottom = getHeight() - textSize * 1.6f;
        float max = 0f;
        for (BarEntry entry : entries) {
            max = Math.max(max, entry.getY());
        }
        int[] colors = data.getBarData().getDataSet().getColors();
        ValueFormatter formatter = xAxis.getValueFormatter();
        paint.setTextAlign(Paint.Align.CENTER);
        for (BarEntry entry : entries) {
            float center = (entry.getX() - left) * slot;
            if (center < -slot || center > getWidth() + slot) {
                continue;
            }
            float top = bottom;
            float[] parts = entry.getYVals();
            for (int i = 0; i < parts.length; i++) {
                float height = max > 0 ? parts[i] / max * (bottom - textSize) : 0f;
                paint.setColor(colors[i % colors.length]);
                canvas.drawRect(center - slot * 0.4f, top - height, center + slot * 0.4f, top, paint);
                top -= height;
            }
            if (formatter != null) {
                String label = formatter.getFormattedValue(entry.getX());
                paint.setColor(Color.GRAY);
                paint.setTextSize(textSize);
                // A label wider than its slot shrinks to fit it.
                paint.setTextSize(textSize * Math.min(1f, slot * 0.95f / Math.max(1f, paint.measureText(label))));
                canvas.drawText(label, center, getHeight() - textSize * 0.4f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            float x = Math.round(left + event.getX() / (getWidth() / range()));
            for (BarEntry entry : entries()) {
                if (entry.getX() == x) {
                    listener.onValueSelected(entry, new Highlight(entry.getX()));
                    return true;
                }
            }
            listener.onNothingSelected();
        }
        return true;
    }
}

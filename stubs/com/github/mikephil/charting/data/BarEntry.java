/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members the app calls; CombinedChart draws the stacked bars it is handed.
 */
package com.github.mikephil.charting.data;

/** A stacked bar at x: its parts bottom first; its y is their sum. */
public class BarEntry extends Entry {
    private final float[] yVals;

    public BarEntry(float x, float[] yVals) {
        super(x, sum(yVals));
        this.yVals = yVals;
    }

    private static float sum(float[] values) {
        float sum = 0f;
        for (float v : values) {
            sum += v;
        }
        return sum;
    }

    public float[] getYVals() {
        return yVals;
    }
}

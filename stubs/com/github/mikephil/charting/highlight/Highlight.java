/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members the app calls; CombinedChart draws the stacked bars it is handed.
 */
package com.github.mikephil.charting.highlight;

/** The selected value of a chart, at x. */
public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }
}

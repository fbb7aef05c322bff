/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members the app calls; CombinedChart draws the stacked bars it is handed.
 */
package com.github.mikephil.charting.data;

/** The data of a combined chart (here its bars). */
public class CombinedData {
    private BarData barData;

    public void setData(BarData data) {
        this.barData = data;
    }

    public BarData getBarData() {
        return barData;
    }
}

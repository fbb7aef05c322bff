/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only
 * the members the app calls; CombinedChart draws the stacked bars it is handed.
 */
package com.github.mikephil.charting.data;

/** The bar series of a chart. */
public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}

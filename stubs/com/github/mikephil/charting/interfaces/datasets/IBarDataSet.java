// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// a bar chart data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet extends IBarLineScatterCandleBubbleDataSet<com.github.mikephil.charting.data.BarEntry> {
    int getBarShadowColor();
}

// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// a line chart data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet extends ILineRadarDataSet<com.github.mikephil.charting.data.Entry> {
    float getCircleRadius();
    float getCircleHoleRadius();
    int getCircleColor(int index);
    int getCircleHoleColor();
    boolean isDrawCirclesEnabled();
    boolean isDrawCircleHoleEnabled();
    com.github.mikephil.charting.formatter.IFillFormatter getFillFormatter();
}

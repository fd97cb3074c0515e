// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// a pie chart data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface IPieDataSet extends IDataSet<com.github.mikephil.charting.data.PieEntry> {
    float getSliceSpace();
    float getSelectionShift();
    boolean isAutomaticallyDisableSliceSpacingEnabled();
    com.github.mikephil.charting.data.PieDataSet.ValuePosition getXValuePosition();
    com.github.mikephil.charting.data.PieDataSet.ValuePosition getYValuePosition();
    int getValueLineColor();
    float getValueLineWidth();
    float getValueLinePart1OffsetPercentage();
    float getValueLinePart1Length();
    float getValueLinePart2Length();
    boolean isValueLineVariableLength();
}

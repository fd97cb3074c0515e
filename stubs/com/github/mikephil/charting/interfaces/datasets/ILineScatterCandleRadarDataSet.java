// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// a data set with highlight indicator lines.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineScatterCandleRadarDataSet<T extends Entry> extends IBarLineScatterCandleBubbleDataSet<T> {
    boolean isHorizontalHighlightIndicatorEnabled();
    boolean isVerticalHighlightIndicatorEnabled();
    float getHighlightLineWidth();
}

// Stand-in for MPAndroidChartUtil PieChartFixCover (com.teaanddogdog.mpandroidchartutil, not served on
// Maven Central): an MPAndroidChart PieChart whose value texts outside the slices do not cover each
// other - on each side of the pie they are pushed apart vertically by at least one text line.
package com.teaanddogdog.mpandroidchartutil;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PieChartFixCover extends PieChart {

    public PieChartFixCover(Context context) {
        super(context);
    }

    public PieChartFixCover(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChartFixCover(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void arrangeOutsideLabels(List<OutsideLabel> labels, RectF content) {
        List<OutsideLabel> left = new ArrayList<>();
        List<OutsideLabel> right = new ArrayList<>();
        for (OutsideLabel l : labels) (l.right ? right : left).add(l);
        spread(left, content);
        spread(right, content);
    }

    /** Sorts one side top to bottom and moves each text down (then up, at the bottom edge) until none overlap. */
    private void spread(List<OutsideLabel> side, RectF content) {
        if (side.size() < 2) return;
        Collections.sort(side, new Comparator<OutsideLabel>() {
            @Override
            public int compare(OutsideLabel a, OutsideLabel b) {
                return Float.compare(a.y2, b.y2);
            }
        });
        float top = content.top;
        for (OutsideLabel l : side) {
            float minY = top + l.textSize * 0.6f;
            if (l.y3 < minY) l.y3 = minY;
            top = l.y3 + l.textSize * 0.6f;
        }
        float bottom = content.bottom;
        for (int i = side.size() - 1; i >= 0; i--) {
            OutsideLabel l = side.get(i);
            float maxY = bottom - l.textSize * 0.6f;
            if (l.y3 > maxY) l.y3 = maxY;
            bottom = l.y3 - l.textSize * 0.6f;
        }
        for (OutsideLabel l : side) l.y2 = l.y3;
    }
}

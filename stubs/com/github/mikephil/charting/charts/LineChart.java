// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// a line chart: draws each data set's line, its fill (colour or drawable), circles and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws each visible line data set from LineData, revealing its points up to the animator's x
 * phase and scaling y by its y phase. For each set it draws the optional fill, then the line, then
 * the circles and value texts.
 */
public class LineChart extends BarLineChartBase<LineData> implements LineDataProvider {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        RectF c = content();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            if (set == null || !set.isVisible() || set.getEntryCount() == 0) continue;
            int last = (int) Math.ceil((set.getEntryCount() - 1) * phaseX);
            Path line = new Path();
            for (int i = 0; i <= last; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelForX(e.getX(), e.getY() * phaseY);
                float py = pixelForY(e.getX(), e.getY() * phaseY);
                // Points are always joined by straight segments; the data set's drawing mode,
                // which in MPAndroidChart gives cubic or stepped lines, is never read here.
                if (i == 0) line.moveTo(px, py); else line.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled() && last > 0) {
                float fillY = pixelForY(0f, set.getFillFormatter().getFillLinePosition(set, this));
                Path fill = new Path(line);
                Entry lastEntry = set.getEntryForIndex(last);
                Entry firstEntry = set.getEntryForIndex(0);
                fill.lineTo(pixelForX(lastEntry.getX(), 0f), fillY);
                fill.lineTo(pixelForX(firstEntry.getX(), 0f), fillY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mLinePaint.setStyle(Paint.Style.FILL);
                    mLinePaint.setColor(set.getFillColor());
                    mLinePaint.setAlpha(set.getFillAlpha());
                    canvas.drawPath(fill, mLinePaint);
                    mLinePaint.setAlpha(255);
                }
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(set.getLineWidth());
            mLinePaint.setColor(set.getColor());
            canvas.drawPath(line, mLinePaint);

            boolean values = set.isDrawValuesEnabled() && valuesVisible();
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i <= last; i++) {
                Entry e = set.getEntryForIndex(i);
                float px = pixelForX(e.getX(), e.getY() * phaseY);
                float py = pixelForY(e.getX(), e.getY() * phaseY);
                if (set.isDrawCirclesEnabled()) {
                    mLinePaint.setStyle(Paint.Style.FILL);
                    mLinePaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(px, py, set.getCircleRadius(), mLinePaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mLinePaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(px, py, set.getCircleHoleRadius(), mLinePaint);
                    }
                }
                if (values) {
                    mValuePaint.setColor(set.getValueTextColor(i));
                    float lift = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(3f);
                    canvas.drawText(formatValue(set, e.getY(), e, s), px, py - lift, mValuePaint);
                }
            }
        }
    }
}

// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// a bar chart: draws one bar per entry (with optional shadow) and the values above or inside the bars.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {
    protected boolean mDrawBarShadow = false;
    protected boolean mDrawValueAboveBar = true;
    protected boolean mFitBars = false;
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Pads the x range by half a bar so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    /**
     * The x range is padded by half a bar whether or not setFitBars was called, so mFitBars has no
     * effect in this stub; MPAndroidChart pads by half a bar only when fit bars is on and
     * otherwise uses the bare data range.
     */
    @Override
    protected float getXRangePadding() {
        return mData == null ? 0.5f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float phaseY = mAnimator.getPhaseY();
        float half = mData.getBarWidth() / 2f;
        RectF c = content();
        boolean horizontal = isHorizontal();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            if (set == null || !set.isVisible()) continue;
            boolean values = set.isDrawValuesEnabled() && valuesVisible();
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float y = e.getY() * phaseY;
                float a1 = pixelForX(e.getX() - half, 0f), b1 = pixelForY(e.getX() - half, 0f);
                float a2 = pixelForX(e.getX() + half, y), b2 = pixelForY(e.getX() + half, y);
                RectF bar = new RectF(Math.min(a1, a2), Math.min(b1, b2), Math.max(a1, a2), Math.max(b1, b2));
                if (mDrawBarShadow) {
                    mBarPaint.setColor(set.getBarShadowColor());
                    RectF shadow = horizontal ? new RectF(c.left, bar.top, c.right, bar.bottom)
                            : new RectF(bar.left, c.top, bar.right, c.bottom);
                    canvas.drawRect(shadow, mBarPaint);
                }
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(bar, mBarPaint);
                if (!values) continue;
                String text = formatValue(set, e.getY(), e, s);
                if (text == null) continue;
                mValuePaint.setColor(set.getValueTextColor(i));
                float gap = Utils.convertDpToPixel(4.5f);
                Paint.FontMetrics fm = mValuePaint.getFontMetrics();
                if (horizontal) {
                    float ty = bar.centerY() - (fm.ascent + fm.descent) / 2f;
                    boolean positive = e.getY() >= 0;
                    if (mDrawValueAboveBar) {
                        mValuePaint.setTextAlign(positive ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        canvas.drawText(text, positive ? bar.right + gap : bar.left - gap, ty, mValuePaint);
                    } else {
                        mValuePaint.setTextAlign(positive ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        canvas.drawText(text, positive ? bar.right - gap : bar.left + gap, ty, mValuePaint);
                    }
                } else {
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                    boolean positive = e.getY() >= 0;
                    float ty;
                    if (mDrawValueAboveBar) ty = positive ? bar.top - gap : bar.bottom + gap - fm.ascent;
                    else ty = positive ? bar.top + gap - fm.ascent : bar.bottom - gap;
                    canvas.drawText(text, bar.centerX(), ty, mValuePaint);
                }
            }
        }
    }
}

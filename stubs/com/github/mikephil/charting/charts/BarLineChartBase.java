// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// base of charts with x/y axes: the axes' ranges, offsets, grid, axis lines and labels, and the
// value-to-pixel transform; subclasses draw their data on top.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarLineScatterCandleBubbleDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IBarLineScatterCandleBubbleDataSet<? extends Entry>>>
        extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDragEnabled = true;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected int mMaxVisibleCount = 100;
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mXAxis.setPosition(XAxis.XAxisPosition.TOP);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Values are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    public int getMaxVisibleCount() {
        return mMaxVisibleCount;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcMinMax();
        // This stub redraws right away, whereas MPAndroidChart's notifyDataSetChanged leaves the
        // redraw to an invalidate() call by the caller.
        invalidate();
    }

    /** Extra room on both ends of the x range (bars need half a bar). */
    protected float getXRangePadding() {
        return 0f;
    }

    protected void calcMinMax() {
        if (mData == null || mData.getEntryCount() == 0) return;
        float pad = getXRangePadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        // In this stub the y range always reaches zero, and both y axes get the same range from
        // all data sets; MPAndroidChart computes each axis only from the data sets that depend on
        // it and does not force zero into the range.
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = mData.getYMax();
        float range = Math.abs(yMax - yMin);
        if (range == 0f) range = Math.abs(yMax) > 0 ? Math.abs(yMax) : 1f;
        mAxisLeft.calculate(yMin, yMax + range * 0.1f);
        mAxisRight.calculate(yMin, yMax + range * 0.1f);
    }

    /** True when x runs up the left side and y along the bottom. */
    protected boolean isHorizontal() {
        return false;
    }

    protected RectF content() {
        return mViewPortHandler.getContentRect();
    }

    protected float pixelForX(float x, float y) {
        RectF c = content();
        if (isHorizontal()) return c.left + fraction(mAxisLeft, y) * c.width();
        return c.left + fraction(mXAxis, x) * c.width();
    }

    protected float pixelForY(float x, float y) {
        RectF c = content();
        if (isHorizontal()) return c.bottom - fraction(mXAxis, x) * c.height();
        return c.bottom - fraction(mAxisLeft, y) * c.height();
    }

    private static float fraction(AxisBase axis, float v) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return range == 0f ? 0f : (v - axis.getAxisMinimum()) / range;
    }

    /** Evenly spaced label values of a y axis, on a rounded interval. */
    protected List<Float> yLabelValues(AxisBase axis) {
        List<Float> out = new ArrayList<>();
        float min = axis.getAxisMinimum(), max = axis.getAxisMaximum();
        int count = Math.max(1, axis.getLabelCount());
        double interval = (max - min) / count;
        if (interval <= 0) return out;
        double magnitude = Math.pow(10, Math.floor(Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) interval = Math.floor(10 * magnitude);
        double first = Math.ceil(min / interval) * interval;
        for (double v = first; v <= max + interval * 1e-4 && out.size() <= 50; v += interval) out.add((float) v);
        return out;
    }

    /** Label values of the x axis: integers over the data range when granularity is on, else evenly spaced. */
    protected List<Float> xLabelValues() {
        List<Float> out = new ArrayList<>();
        float min = mData.getXMin(), max = mData.getXMax();
        int count = Math.max(1, mXAxis.getLabelCount());
        float interval = count > 1 ? (max - min) / (count - 1) : Math.max(1f, max - min);
        if (interval <= 0f) interval = 1f;
        // In this stub the label step is always a whole number of at least 1, counted from the
        // data minimum; MPAndroidChart allows fractional steps unless a granularity is set.
        interval = Math.max(1f, (float) Math.ceil(interval - 1e-4f));
        for (float v = min; v <= max + 1e-4f && out.size() <= 100; v += interval) out.add(v);
        return out;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // Ranges and offsets are recomputed on every draw in this stub; MPAndroidChart computes
        // them when data is set or changed and when the size changes.
        calcMinMax();
        computeOffsets();
        RectF c = content();
        if (mDrawGridBackground) canvas.drawRect(c, mGridBackgroundPaint);
        drawGridAndAxes(canvas);
        int save = canvas.save();
        // Both bars and value texts are clipped to the content area, widened by 1 px on the left
        // and bottom and by 20 dp on the top and right; MPAndroidChart clips only the data to the
        // content area and draws the values after restoring the canvas.
        canvas.clipRect(c.left - 1, c.top - Utils.convertDpToPixel(20f), c.right + Utils.convertDpToPixel(20f), c.bottom + 1);
        drawData(canvas);
        canvas.restoreToCount(save);
        if (mDrawBorders) {
            mAxisPaint.setStyle(Paint.Style.STROKE);
            mAxisPaint.setColor(Color.BLACK);
            canvas.drawRect(c, mAxisPaint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    private boolean drawsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled();
    }

    private float maxLabelWidth(AxisBase axis, List<Float> values) {
        mLabelPaint.setTextSize(axis.getTextSize());
        float w = 0f;
        for (float v : values) w = Math.max(w, mLabelPaint.measureText(axis.getValueFormatter().getFormattedValue(v, axis)));
        return w;
    }

    private float xLabelExtent(boolean across) {
        List<Float> values = xLabelValues();
        float w = maxLabelWidth(mXAxis, values);
        float h = mXAxis.getTextSize();
        double a = Math.toRadians(mXAxis.getLabelRotationAngle());
        float rotW = (float) (Math.abs(w * Math.cos(a)) + Math.abs(h * Math.sin(a)));
        float rotH = (float) (Math.abs(w * Math.sin(a)) + Math.abs(h * Math.cos(a)));
        return across ? rotW : rotH;
    }

    protected void computeOffsets() {
        // The base margin in this stub is 5 dp on each side plus room for labels, with no room for
        // a legend; MPAndroidChart keeps each side at least its 15 dp minimum offset and also adds
        // legend space.
        float gap = Utils.convertDpToPixel(5f);
        float left = gap, top = gap, right = gap, bottom = gap;
        boolean horizontal = isHorizontal();
        if (drawsLabels(mXAxis)) {
            boolean bottomSide = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
            boolean topSide = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
            float extent = xLabelExtent(horizontal) + gap;
            if (horizontal) {
                if (bottomSide) left += extent;
                if (topSide) right += extent;
            } else {
                if (bottomSide) bottom += extent;
                if (topSide) top += extent;
            }
        }
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!drawsLabels(axis) || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) continue;
            float extent = horizontal ? axis.getTextSize() + gap : maxLabelWidth(axis, yLabelValues(axis)) + gap;
            boolean first = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            if (horizontal) {
                if (first) top += extent; else bottom += extent;
            } else {
                if (first) left += extent; else right += extent;
            }
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left + mExtraLeftOffset, top + mExtraTopOffset,
                right + mExtraRightOffset, bottom + mExtraBottomOffset);
    }

    private void drawGridAndAxes(Canvas canvas) {
        RectF c = content();
        boolean horizontal = isHorizontal();
        float gap = Utils.convertDpToPixel(4f);
        mAxisPaint.setStyle(Paint.Style.STROKE);

        // y axes
        YAxis[] axes = {mAxisLeft, mAxisRight};
        for (YAxis axis : axes) {
            if (!axis.isEnabled()) continue;
            boolean first = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            List<Float> values = yLabelValues(axis);
            mLabelPaint.setTextSize(axis.getTextSize());
            mLabelPaint.setColor(axis.getTextColor());
            for (float v : values) {
                float frac = fraction(axis, v);
                if (axis.isDrawGridLinesEnabled()) {
                    // Grid lines are always gray and 1 px wide in this stub, and axis lines are
                    // gray and 1 dp wide; MPAndroidChart uses the grid and axis-line colors and
                    // widths set on the axis.
                    mAxisPaint.setColor(Color.GRAY);
                    mAxisPaint.setStrokeWidth(1f);
                    if (horizontal) {
                        float x = c.left + frac * c.width();
                        canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
                    } else {
                        float y = c.bottom - frac * c.height();
                        canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
                    }
                }
                if (axis.isDrawLabelsEnabled()) {
                    String text = axis.getValueFormatter().getFormattedValue(v, axis);
                    boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
                    if (horizontal) {
                        mLabelPaint.setTextAlign(Paint.Align.CENTER);
                        float x = c.left + frac * c.width();
                        float y = first ? (outside ? c.top - gap : c.top + axis.getTextSize() + gap)
                                : (outside ? c.bottom + axis.getTextSize() + gap : c.bottom - gap);
                        canvas.drawText(text, x, y, mLabelPaint);
                    } else {
                        float y = c.bottom - frac * c.height() + axis.getTextSize() / 3f;
                        boolean alignRight = first == outside;
                        mLabelPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        float x = first ? (outside ? c.left - gap : c.left + gap) : (outside ? c.right + gap : c.right - gap);
                        canvas.drawText(text, x, y, mLabelPaint);
                    }
                }
            }
            if (axis.isDrawAxisLineEnabled()) {
                mAxisPaint.setColor(Color.GRAY);
                mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                if (horizontal) {
                    float y = first ? c.top : c.bottom;
                    canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
                } else {
                    float x = first ? c.left : c.right;
                    canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && axis.getAxisMinimum() <= 0f && axis.getAxisMaximum() >= 0f) {
                mAxisPaint.setColor(axis.getZeroLineColor());
                mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                float frac = fraction(axis, 0f);
                if (horizontal) {
                    float x = c.left + frac * c.width();
                    canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
                } else {
                    float y = c.bottom - frac * c.height();
                    canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
                }
            }
        }

        // x axis
        if (!mXAxis.isEnabled()) return;
        XAxis.XAxisPosition pos = mXAxis.getPosition();
        boolean bottomSide = pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED;
        boolean topSide = pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED;
        List<Float> values = xLabelValues();
        mLabelPaint.setTextSize(mXAxis.getTextSize());
        mLabelPaint.setColor(mXAxis.getTextColor());
        float angle = mXAxis.getLabelRotationAngle();
        for (int i = 0; i < values.size(); i++) {
            float v = values.get(i);
            float frac = fraction(mXAxis, v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mAxisPaint.setColor(Color.GRAY);
                mAxisPaint.setStrokeWidth(1f);
                if (horizontal) {
                    float y = c.bottom - frac * c.height();
                    canvas.drawLine(c.left, y, c.right, y, mAxisPaint);
                } else {
                    float x = c.left + frac * c.width();
                    canvas.drawLine(x, c.top, x, c.bottom, mAxisPaint);
                }
            }
            if (!mXAxis.isDrawLabelsEnabled()) continue;
            String text = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
            if (text == null || text.length() == 0) continue;
            for (int side = 0; side < 2; side++) {
                if (side == 0 && !bottomSide || side == 1 && !topSide) continue;
                float x, y;
                Paint.Align align;
                if (horizontal) {
                    y = c.bottom - frac * c.height() + mXAxis.getTextSize() / 3f;
                    x = side == 0 ? c.left - gap : c.right + gap;
                    align = side == 0 ? Paint.Align.RIGHT : Paint.Align.LEFT;
                } else {
                    x = c.left + frac * c.width();
                    y = side == 0 ? c.bottom + gap + mXAxis.getTextSize() : c.top - gap;
                    align = Paint.Align.CENTER;
                    if (mXAxis.isAvoidFirstLastClippingEnabled() && angle == 0f && values.size() > 1) {
                        if (i == 0) align = Paint.Align.LEFT;
                        else if (i == values.size() - 1) align = Paint.Align.RIGHT;
                    }
                }
                if (angle != 0f && !horizontal) {
                    mLabelPaint.setTextAlign(side == 0 ? (angle < 0 ? Paint.Align.RIGHT : Paint.Align.LEFT) : Paint.Align.CENTER);
                    int save = canvas.save();
                    canvas.rotate(angle, x, y - mXAxis.getTextSize() / 2f);
                    canvas.drawText(text, x, y, mLabelPaint);
                    canvas.restoreToCount(save);
                } else {
                    mLabelPaint.setTextAlign(align);
                    canvas.drawText(text, x, y, mLabelPaint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(Color.GRAY);
            mAxisPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
            if (horizontal) {
                if (bottomSide) canvas.drawLine(c.left, c.top, c.left, c.bottom, mAxisPaint);
                if (topSide) canvas.drawLine(c.right, c.top, c.right, c.bottom, mAxisPaint);
            } else {
                if (bottomSide) canvas.drawLine(c.left, c.bottom, c.right, c.bottom, mAxisPaint);
                if (topSide) canvas.drawLine(c.left, c.top, c.right, c.top, mAxisPaint);
            }
        }
    }

    /** Whether the value texts are drawn at all (the entry count is below the maximum visible count). */
    protected boolean valuesVisible() {
        // The limit is not scaled by zoom in this stub; MPAndroidChart compares the entry count
        // with the maximum visible count times the current x scale.
        return mData.getEntryCount() < mMaxVisibleCount;
    }
}

// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// a pie/donut chart: draws its slices, hole, transparent circle, center text, and the value texts
// inside the slices or outside them on value lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the first pie data set as wedges from mRotationAngle, sized by each |y| against the data's
 * y sum. It then paints the hole and transparent circle over them and places value texts and entry
 * labels inside or outside the slices. Outside texts get value lines, and the center text comes
 * last.
 */
public class PieChart extends PieRadarChartBase<PieData> {
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues = false;
    private boolean mDrawCenterText = true;
    private CharSequence mCenterText = "";
    private float mCenterTextSize = Utils.convertDpToPixel(12f);
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = Utils.convertDpToPixel(13f);
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** One value text drawn outside its slice, with the three points of its value line. */
    protected static class OutsideLabel {
        public float x1, y1, x2, y2, x3, y3;
        public boolean right;
        public String text;
        public int color;
        public float textSize;
    }

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return mUsePercentValues;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    /** Transparent circle radius in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawCenterTextEnabled() {
        return mDrawCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    /** Center text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        mCenterTextSize = Utils.convertDpToPixel(sizeDp);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return mDrawEntryLabels;
    }

    /** Older name of setDrawEntryLabels. */
    @Deprecated
    public void setDrawSliceText(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        IPieDataSet set = mData.getDataSet();
        if (set == null) return;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            if (label == null || label.length() == 0) continue;
            labels.add(label);
            colors.add(set.getColor(i));
        }
    }

    private boolean isHighlighted(int index) {
        if (mIndicesToHighlight == null) return false;
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) return true;
        }
        return false;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        IPieDataSet set = mData.getDataSet();
        float total = mData.getYValueSum();
        if (set == null || total <= 0f) return;
        float pad = Utils.convertDpToPixel(2f);
        mViewPortHandler.restrainViewPort(mExtraLeftOffset + pad, mExtraTopOffset + pad,
                mExtraRightOffset + pad, mExtraBottomOffset + pad);
        RectF content = mViewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();

        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                || mDrawEntryLabels && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(content.width(), content.height()) / 2f;
        mValuePaint.setTextSize(set.getValueTextSize());
        if (outside) {
            float p1 = set.getValueLinePart1Length();
            float p2 = set.getValueLinePart2Length();
            float textH = mValuePaint.getTextSize();
            float textW = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                textW = Math.max(textW, mValuePaint.measureText(outsideText(set, i, total)));
            }
            float byHeight = (content.height() / 2f - textH) / (1f + p1);
            float byWidth = (content.width() / 2f - textW - pad) / (1f + p1 + p2);
            radius = Math.max(Math.min(byHeight, byWidth), Math.min(content.width(), content.height()) / 6f);
        }
        // The radius shrinks by the selection shift only while highlights are set, so the pie
        // changes size when something is highlighted. MPAndroidChart reserves the shift whenever
        // highlighting is enabled.
        radius -= set.getSelectionShift() > 0 && mIndicesToHighlight != null ? set.getSelectionShift() : 0f;
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        // slices
        float phase = mAnimator.getPhaseY();
        int count = set.getEntryCount();
        int visibleSlices = 0;
        for (int i = 0; i < count; i++) if (Math.abs(set.getEntryForIndex(i).getY()) > 0f) visibleSlices++;
        float sliceSpace = visibleSlices <= 1 ? 0f : set.getSliceSpace();
        float angle = mRotationAngle;
        float[] mids = new float[count];
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f * phase;
            mids[i] = angle + sweep / 2f;
            if (sweep > 0f) {
                float spaceAngle = sliceSpace > 0f ? (float) Math.toDegrees(sliceSpace / radius) : 0f;
                if (set.isAutomaticallyDisableSliceSpacingEnabled() && spaceAngle * 2f > sweep) spaceAngle = 0f;
                RectF r = oval;
                if (isHighlighted(i) && set.isHighlightEnabled()) {
                    float s = set.getSelectionShift();
                    r = new RectF(oval.left - s, oval.top - s, oval.right + s, oval.bottom + s);
                }
                mSlicePaint.setStyle(Paint.Style.FILL);
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(r, angle + spaceAngle / 2f, Math.max(0f, sweep - spaceAngle), true, mSlicePaint);
            }
            angle += sweep;
        }

        // hole and transparent circle
        if (mDrawHole) {
            if (mTransparentCircleRadiusPercent > mHoleRadiusPercent) {
                mSlicePaint.setColor(mTransparentCircleColor);
                mSlicePaint.setAlpha(mTransparentCircleAlpha);
                canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
                mSlicePaint.setAlpha(255);
            }
            // The hole is painted over full wedges in mHoleColor, so a transparent hole colour
            // shows the slices beneath. MPAndroidChart cuts the hole out of the slice shapes, so
            // the view's background shows through instead.
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mSlicePaint);
        }

        // value texts and entry labels
        List<OutsideLabel> outsideLabels = new ArrayList<>();
        float insideRadius = mDrawHole ? radius * (mHoleRadiusPercent / 100f + (1f - mHoleRadiusPercent / 100f) / 2f) : radius * 0.6f;
        Paint.FontMetrics fm = mValuePaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            PieEntry e = set.getEntryForIndex(i);
            if (Math.abs(e.getY()) <= 0f) continue;
            boolean drawValue = set.isDrawValuesEnabled();
            boolean drawLabel = mDrawEntryLabels && e.getLabel() != null && e.getLabel().length() > 0;
            if (!drawValue && !drawLabel) continue;
            double rad = Math.toRadians(mids[i]);
            float dx = (float) Math.cos(rad);
            float dy = (float) Math.sin(rad);
            boolean valueOut = drawValue && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOut = drawLabel && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            String value = drawValue ? formatValue(set, valueOf(e, total), e, 0) : null;
            if (valueOut || labelOut) {
                OutsideLabel l = new OutsideLabel();
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                l.x1 = cx + dx * start;
                l.y1 = cy + dy * start;
                float p1 = radius * (1f + set.getValueLinePart1Length());
                l.x2 = cx + dx * p1;
                l.y2 = cy + dy * p1;
                l.right = dx >= 0f;
                l.x3 = l.x2 + (l.right ? 1f : -1f) * radius * set.getValueLinePart2Length();
                l.y3 = l.y2;
                // Label and value outside a slice are joined on one line with a space;
                // MPAndroidChart draws the value and puts the label on a second line below it.
                StringBuilder text = new StringBuilder();
                if (labelOut) text.append(e.getLabel());
                if (valueOut && value != null) {
                    if (text.length() > 0) text.append(' ');
                    text.append(value);
                }
                l.text = text.toString();
                l.color = set.getValueTextColor(i);
                l.textSize = set.getValueTextSize();
                outsideLabels.add(l);
            }
            float ix = cx + dx * insideRadius;
            float iy = cy + dy * insideRadius;
            if (drawLabel && !labelOut) {
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                mValuePaint.setColor(mEntryLabelColor);
                mValuePaint.setTextSize(mEntryLabelTextSize);
                // When both are inside, this stub puts the entry label above and the value below;
                // MPAndroidChart draws the value on top with the label one line lower.
                canvas.drawText(e.getLabel(), ix, iy - (drawValue && !valueOut ? fm.descent : 0f), mValuePaint);
                mValuePaint.setTextSize(set.getValueTextSize());
            }
            if (drawValue && !valueOut && value != null) {
                mValuePaint.setTextAlign(Paint.Align.CENTER);
                mValuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(value, ix, iy + (drawLabel && !labelOut ? -fm.ascent : -(fm.ascent + fm.descent) / 2f), mValuePaint);
            }
        }
        arrangeOutsideLabels(outsideLabels, content);
        for (OutsideLabel l : outsideLabels) {
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getValueLineColor());
            mLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
            canvas.drawLine(l.x1, l.y1, l.x2, l.y2, mLinePaint);
            canvas.drawLine(l.x2, l.y2, l.x3, l.y3, mLinePaint);
            mValuePaint.setTextSize(l.textSize);
            mValuePaint.setColor(l.color);
            mValuePaint.setTextAlign(l.right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            Paint.FontMetrics m = mValuePaint.getFontMetrics();
            float gap = Utils.convertDpToPixel(2f);
            canvas.drawText(l.text, l.x3 + (l.right ? gap : -gap), l.y3 - (m.ascent + m.descent) / 2f, mValuePaint);
        }

        // center text
        if (mDrawHole && mDrawCenterText && mCenterText != null && mCenterText.length() > 0) {
            // Center text is drawn only when the hole is on, and always in black; MPAndroidChart
            // checks only its own center-text flag and lets the colour be set.
            mCenterPaint.setTextAlign(Paint.Align.CENTER);
            mCenterPaint.setColor(Color.BLACK);
            mCenterPaint.setTextSize(mCenterTextSize);
            // Text breaks only at newline characters and is never wrapped to the hole's width,
            // unlike MPAndroidChart, which lays it out to fit inside the hole.
            String[] lines = mCenterText.toString().split("\n");
            Paint.FontMetrics m = mCenterPaint.getFontMetrics();
            float lineH = m.descent - m.ascent;
            float y = cy - lineH * lines.length / 2f - m.ascent;
            for (String line : lines) {
                canvas.drawText(line, cx, y, mCenterPaint);
                y += lineH;
            }
        }
    }

    /** Moves the outside value texts before they are drawn; the plain pie draws them where they fall. */
    protected void arrangeOutsideLabels(List<OutsideLabel> labels, RectF content) {
    }

    private float valueOf(PieEntry e, float total) {
        return mUsePercentValues ? e.getY() / total * 100f : e.getY();
    }

    private String outsideText(IPieDataSet set, int i, float total) {
        PieEntry e = set.getEntryForIndex(i);
        StringBuilder b = new StringBuilder();
        if (mDrawEntryLabels && e.getLabel() != null && set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
            b.append(e.getLabel()).append(' ');
        }
        if (set.isDrawValuesEnabled()) b.append(formatValue(set, valueOf(e, total), e, 0));
        return b.toString();
    }
}

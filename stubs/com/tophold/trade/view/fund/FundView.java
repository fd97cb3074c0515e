// Stand-in for FundView (com.tophold.trade.view.fund; the app used a customised copy of the tophold chart module,
// which is not published): a line chart of a fund's values by date. Value labels (through the formatter) sit in a
// band on the right, the first and last dates under the chart; touching the chart shows a guide line at the
// nearest point with its date and value.
package com.tophold.trade.view.fund;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import chart.ChartEntry;
import format.ValueFormatter;

public class FundView extends View {

    private static final int ROWS = 4;

    private final List<ChartEntry> entries = new ArrayList<>();
    private final List<Float> values = new ArrayList<>();
    private ValueFormatter formatter;

    private float rightLabelSpace;
    private float labelTextSize;
    private float axisLineWidth;
    private float lineWidth;
    private float pressLineLength;
    private float pressTextSize;
    private float pressBoxOverhang;
    private float labelPadding;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int pressedIndex = -1;
    private String pressHintTxt = "";

    public FundView(Context context) {
        this(context, null);
    }

    public FundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rightLabelSpace = 10 * density;
        labelTextSize = 10 * density;
        axisLineWidth = 0.5f * density;
        lineWidth = 1.5f * density;
        pressLineLength = 20 * density;
        pressTextSize = 12 * density;
        pressBoxOverhang = 10 * density;
        labelPadding = 10 * density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF2F7DF6);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFE5E5E5);
        textPaint.setColor(0xFF999999);
        pressPaint.setColor(0xFF333333);
    }

    /** The points to draw, in date order; a value that is not a number is left out. */
    public void setDataList(List<ChartEntry> dataList) {
        entries.clear();
        values.clear();
        if (dataList != null) {
            for (ChartEntry entry : dataList) {
                try {
                    values.add(Float.parseFloat(entry.getValue()));
                    entries.add(entry);
                } catch (RuntimeException ignored) {
                    // not a number: no point for it
                }
            }
        }
        pressedIndex = -1;
        invalidate();
    }

    public FundView setFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
        invalidate();
        return this;
    }

    /** Text put before the touched point's value, e.g. "净值:". */
    public void setPressHintTxt(String pressHintTxt) {
        this.pressHintTxt = pressHintTxt == null ? "" : pressHintTxt;
        invalidate();
    }

    /** Room kept free on the right of the labels. */
    public FundView setRightLabelSpace(float space) {
        rightLabelSpace = space;
        return this;
    }

    public FundView setLabelTextSize(float size) {
        labelTextSize = size;
        return this;
    }

    /** Width of the value grid lines beside the labels. */
    public FundView setAxisLineWidth(float width) {
        axisLineWidth = width;
        return this;
    }

    /** Width of the value line. */
    public FundView setLineWidth(float width) {
        lineWidth = width;
        return this;
    }

    /** Length of the guide mark drawn at the touched point. */
    public FundView setPressLineLength(float length) {
        pressLineLength = length;
        return this;
    }

    public FundView setPressTextSize(float size) {
        pressTextSize = size;
        return this;
    }

    /** How far the touched point's text box may stand out past the chart's edge. */
    public FundView setPressBoxOverhang(float overhang) {
        pressBoxOverhang = overhang;
        return this;
    }

    /** Gap between the labels and the chart. */
    public FundView setLabelPadding(float padding) {
        labelPadding = padding;
        return this;
    }

    private String label(float value) {
        return formatter != null ? formatter.format(value) : String.valueOf(value);
    }

    private float chartRight() {
        textPaint.setTextSize(labelTextSize);
        float labelWidth = 0;
        if (!values.isEmpty()) {
            labelWidth = Math.max(textPaint.measureText(label(max())), textPaint.measureText(label(min())));
        }
        return getWidth() - getPaddingRight() - rightLabelSpace - labelWidth - labelPadding;
    }

    private float min() {
        float min = Float.MAX_VALUE;
        for (float v : values) {
            min = Math.min(min, v);
        }
        return min;
    }

    private float max() {
        float max = -Float.MAX_VALUE;
        for (float v : values) {
            max = Math.max(max, v);
        }
        return max;
    }

    private float xOf(int index, float left, float right) {
        return values.size() == 1 ? (left + right) / 2 : left + (right - left) * index / (values.size() - 1);
    }

    private float yOf(float value, float top, float bottom, float min, float max) {
        return max == min ? (top + bottom) / 2 : bottom - (bottom - top) * (value - min) / (max - min);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop() + labelTextSize;
        float right = chartRight();
        float bottom = getHeight() - getPaddingBottom() - labelTextSize * 2;
        if (right <= left || bottom <= top) {
            return;
        }
        gridPaint.setStrokeWidth(axisLineWidth);
        textPaint.setTextSize(labelTextSize);
        float min = values.isEmpty() ? 0 : min();
        float max = values.isEmpty() ? 0 : max();
        for (int i = 0; i <= ROWS; i++) {
            float y = top + (bottom - top) * i / ROWS;
            canvas.drawLine(left, y, right, y, gridPaint);
            if (!values.isEmpty()) {
                float value = max - (max - min) * i / ROWS;
                canvas.drawText(label(value), right + labelPadding, y + labelTextSize / 3, textPaint);
            }
        }
        if (values.isEmpty()) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < values.size(); i++) {
            float x = xOf(i, left, right);
            float y = yOf(values.get(i), top, bottom, min, max);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        linePaint.setStrokeWidth(lineWidth);
        canvas.drawPath(path, linePaint);
        canvas.drawText(entries.get(0).getDate(), left, bottom + labelTextSize * 1.5f, textPaint);
        String last = entries.get(entries.size() - 1).getDate();
        canvas.drawText(last, right - textPaint.measureText(last), bottom + labelTextSize * 1.5f, textPaint);

        if (pressedIndex >= 0 && pressedIndex < values.size()) {
            float x = xOf(pressedIndex, left, right);
            float y = yOf(values.get(pressedIndex), top, bottom, min, max);
            pressPaint.setStrokeWidth(axisLineWidth);
            canvas.drawLine(x, top, x, bottom, pressPaint);
            canvas.drawLine(x - pressLineLength / 2, y, x + pressLineLength / 2, y, pressPaint);
            pressPaint.setTextSize(pressTextSize);
            String text = entries.get(pressedIndex).getDate() + "  " + pressHintTxt + label(values.get(pressedIndex));
            float textWidth = pressPaint.measureText(text);
            float textX = Math.max(left - pressBoxOverhang, Math.min(x - textWidth / 2, right + pressBoxOverhang - textWidth));
            canvas.drawText(text, textX, top - pressTextSize / 4 + pressTextSize / 2, pressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (values.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float left = getPaddingLeft();
                float right = chartRight();
                float fraction = right > left ? (event.getX() - left) / (right - left) : 0;
                int index = Math.round(fraction * (values.size() - 1));
                pressedIndex = Math.max(0, Math.min(values.size() - 1, index));
                getParent().requestDisallowInterceptTouchEvent(true);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

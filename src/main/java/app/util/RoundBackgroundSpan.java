/*
 * Replaces a span of text with that text drawn in the span's own Paint and text size on top of a
 * filled rounded rectangle. getSize reports the measured text width plus padding on both sides.
 * draw uses the same measurement, so the background matches the reserved width.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundSpan extends ReplacementSpan  {
    private int backgroundColor = 0;
    private int cornerRadius = 8;
    private int textColor = 0;
    private int padding = 0;          //字体外边距
    public Paint paint;

    public RoundBackgroundSpan(int backgroundColor_, int textColor_, int cornerRadius_, int  textSize, int padding_) {
        backgroundColor = backgroundColor_;
        textColor = textColor_;
        padding = padding_;
        cornerRadius = cornerRadius_;
        paint = new Paint();
        paint.setTextSize(textSize);
    }

    //返回文本的宽度
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measured with the span's own paint, not the line's, and fm is left untouched, so the
        // span does not change line height. Example: 40.4 px of text with padding 6 gives 40 + 12
        // = 52.
        int width = Math.round(measureText(this.paint, text, start, end)) + padding * 2;
        return width;
    }

    private float measureText(Paint paint, CharSequence text, int start, int end) {
        return paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fm = this.paint.getFontMetrics();
        Paint.FontMetrics oldFm = paint.getFontMetrics();
        //矩形区域的高度
        float textHeight_rect = fm.bottom-fm.top;
        //字体的高度
        float textHeight_text = oldFm.bottom-oldFm.top;

        // Centres the rectangle against the line's font: line height 40 and span font height 30
        // give padding_y 5, so the box runs from top+5 to top+35+padding.
        float padding_y=(textHeight_text-textHeight_rect)/2;
        float rectRight = x + measureText(this.paint, text, start, end) + padding * 2;
        RectF rect = new RectF(x, top+padding_y, rectRight, top+padding_y+textHeight_rect+padding);

        // One paint serves both the fill and the text, so its color is set before each draw.
        this.paint.setColor(backgroundColor);

        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.paint);
        this.paint.setColor(textColor);
        // Text starts padding to the right and sits padding/2 above the line baseline, using
        // integer division, so padding 5 lifts it by 2 px.
        canvas.drawText(text , start , end, x+padding , y-padding/2, this.paint);
    }
}

package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a tag: a rounded rectangle filled with a light tint of bgColor behind the text
 * in textColor (the callers pass one colour for both), with padding inside the tag and a margin after it.
 */
public class RoundedTagSpan extends ReplacementSpan {
    protected final int textColor;
    protected final int bgColor;
    protected final int radius;
    protected final int padding;
    protected final int margin;

    public RoundedTagSpan(int textColor, int bgColor, int radius, int padding, int margin) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.radius = radius;
        this.padding = padding;
        this.margin = margin;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end)) + padding * 2 + margin;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float width = paint.measureText(text, start, end) + padding * 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        drawBackground(canvas, rect, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }

    protected void drawBackground(Canvas canvas, RectF rect, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor & 0x00FFFFFF | 0x26000000);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}

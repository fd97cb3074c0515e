/*
 * Draws a tag whose rounded rectangle is only outlined in the border colour. It reuses
 * RoundedTagSpan's sizing and text drawing and replaces only the background step.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Like RoundedTagSpan, but the rounded rectangle is only outlined, in borderColor.
 */
public class RoundedBorderSpan extends RoundedTagSpan {

    public RoundedBorderSpan(int textColor, int borderColor, int radius, int padding, int margin) {
        super(textColor, borderColor, radius, padding, margin);
    }

    @Override
    protected void drawBackground(Canvas canvas, RectF rect, Paint paint) {
        float oldWidth = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(bgColor);
        // The 1px stroke is centred on the path. Insetting by half a pixel keeps the whole outline
        // inside rect.
        RectF inset = new RectF(rect.left + 0.5f, rect.top + 0.5f, rect.right - 0.5f, rect.bottom - 0.5f);
        canvas.drawRoundRect(inset, radius, radius, paint);
        // Only the width needs restoring here, because RoundedTagSpan.draw resets style and colour
        // itself.
        paint.setStrokeWidth(oldWidth);
    }
}

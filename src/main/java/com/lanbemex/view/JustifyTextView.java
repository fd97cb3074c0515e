/*
 * Replaces TextView's own drawing with a pass over the built Layout, one line at a time from x 0.
 * The baseline advances by a line height derived from the font metrics and the layout's spacing.
 * Lines other than the last whose text does not end in a newline go to drawJustifiedLine. That
 * method draws the line one character at a time, spreading the leftover width evenly between
 * characters. All other lines are drawn unchanged.
 */
package com.lanbemex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view that stretches every line except the last one of a paragraph
 * to the full width of the view.
 */
@SuppressLint("AppCompatCustomView")
public class JustifyTextView extends TextView{
    public static final String EMPTY = "";

    private int baseline;
    private int layoutWidth;

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void drawJustifiedLine(Canvas canvas, int start, String line,
                                   float textWidth) {
        // A line opening with two ASCII spaces and over three characters long draws those two
        // spaces unstretched before spacing the rest.
        boolean indent = startsWithIndent(start, line);
        float x = 0;

        if (indent) {
            String blanks = line.substring(0, 2);
            canvas.drawText(blanks,x,baseline,getPaint());
            x += StaticLayout.getDesiredWidth(blanks,getPaint());
            line = line.substring(2);
        }

        // The extra spacing per gap is (layoutWidth - textWidth) / (length - 1), counted after any
        // ASCII indent is cut off, and it is added after every character. A 290 px line of 11
        // characters in a 300 px view gets 1 px per gap.
        int gaps = line.length() - 1;
        int i = 2;
        // a leading full-width indent is drawn without extra spacing
        if (line.length() > 2 && line.charAt(0) == '　' && line.charAt(1) == '　') {
            String preLine = line.substring(0, 2);
            float w2 = StaticLayout.getDesiredWidth(preLine, getPaint());
            canvas.drawText(preLine, x, baseline, getPaint());
            x += w2;
        } else {
            // Without the full-width indent, spacing starts from the first character.
            i = 0;
        }
        float w = (layoutWidth - textWidth) / gaps;
        for (; i < line.length(); i++) {
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, baseline, getPaint());
            x += cw + w;
        }
    }

    private boolean startsWithIndent(int start, String line) {
        return (line.length()>3)&&(line.charAt(0)== ' ')&&(line.charAt(1)== ' ');
    }

    /**
     * A line ending in '\n' closes a paragraph, so it keeps its natural spacing; null or empty
     * lines are also drawn plain.
     */
    private boolean isJustifiable(String line) {
        return line != null && line.length() != 0 && line.charAt(line.length() - 1) !='\n';
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();

        // Colour and drawable state are copied onto the paint here because this onDraw does not
        // call TextView's.
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();

        layoutWidth = getMeasuredWidth();
        String text = getText().toString();
        // The first baseline sits one text size below the top. Each later baseline is one line
        // height lower: descent minus ascent rounded up, times the spacing multiplier, plus the
        // added spacing.
        baseline=0;
        baseline = (int) (baseline + getTextSize());

        Layout layout = getLayout();
        if (layout == null)
            return;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int ascent = (int) Math.ceil(fontMetrics.descent
                - fontMetrics.ascent);
        int lineHeight = (int) (ascent
                * layout.getSpacingMultiplier() + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount(); ++i) {
            int start = layout.getLineStart(i);
            int end = layout.getLineEnd(i);
            float width = StaticLayout.getDesiredWidth(text, start, end,
                    getPaint());

            String preLine = text.substring(start, end);
            if (i < layout.getLineCount() - 1) {
                if (isJustifiable(preLine)) {
                    drawJustifiedLine(canvas, start, preLine, width);

                } else {
                    canvas.drawText(preLine, 0.0f, baseline, textPaint);
                }
            } else {
                canvas.drawText(preLine, 0.0f, baseline, textPaint);
            }
            baseline += lineHeight;
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

    }

}

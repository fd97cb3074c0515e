/*
 * Collects text segments, each with an optional color, pixel size, strikethrough and click
 * listener, through chained append calls; applyTo then joins them into one SpannableStringBuilder
 * and sets it on a TextView. Every instance append method funnels into addSegment or
 * addClickableSegment, which drop null text and store a Segment in append order. applyTo derives
 * each segment's span range from the total length of the segments before it. Separate static
 * helpers wrap a whole string in a single replacement span (BadgeSpan, RoundedTagSpan,
 * RoundedBorderSpan), converting dp arguments to pixels first.
 */
package app.common;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ReplacementSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedList;
import java.util.List;

import app.util.ScreenUtils2;

import app.span.RoundedBorderSpan;
import app.span.RoundedTagSpan;

public class SpanTextBuilder {

    /**
     * applyTo walks this list twice, once to build the text and once to place spans, so both
     * passes depend on the same order.
     */
    private List<Segment> segments = new LinkedList<>();

    public static SpanTextBuilder create() {
        return new SpanTextBuilder();
    }

    /**
     * Never sets strike; color -1 and a size of 0 or below make applyTo skip the color and size
     * spans.
     */
    public SpanTextBuilder appendFull(String text, int size, int color, int flags) {
        return addClickableSegment(text, size, color, flags, false, false, null);
    }

    /**
     * Null text returns the builder unchanged, so a chain survives a missing value. The fifth
     * argument is stored in strike, which applyTo draws as a strikethrough, and the sixth is
     * stored in bold.
     */
    public SpanTextBuilder addSegment(String text, int size, int color, int flags, boolean bold, boolean italic) {
        if (text == null) return this;
        Segment segment = new Segment();
        segment.text = text;
        segment.size = size;
        segment.color = color;
        segment.flags = flags;
        segment.strike = bold;
        segment.bold = italic;
        segments.add(segment);
        return this;
    }

    /**
     * Like addSegment, plus the listener; a non-null listener makes applyTo attach a ClickSpan and
     * enable link movement on the view.
     */
    public SpanTextBuilder addClickableSegment(String text, int size, int color, int flags, boolean bold, boolean italic, View.OnClickListener listener) {
        if (text == null) return this;
        Segment segment = new Segment();
        segment.text = text;
        segment.size = size;
        segment.color = color;
        segment.flags = flags;
        segment.strike = bold;
        segment.bold = italic;
        segment.listener = listener;
        segments.add(segment);
        return this;
    }

    public SpanTextBuilder appendStyled(String text, int size, int color) {
        return appendFull(text, size, color, -1);
    }

    public SpanTextBuilder append(String text) {
        // Size 0 and color -1 both fail applyTo's checks, so this text gets no span at all.
        return appendStyled(text, 0, -1);
    }

    public SpanTextBuilder appendSized(int size, String text) {
        return appendStyled(text, size, -1);
    }

    public SpanTextBuilder appendColor(String text, int color) {
        return appendStyled(text, 0, color);
    }

    public SpanTextBuilder appendColored(int size, int color, String text) {
        // Same result as appendStyled, with size and color given before the text.
        return appendFull(text, size, color, -1);
    }

    public SpanTextBuilder appendClickable(String text, int size, int color, View.OnClickListener listener) {
        return addClickableSegment(text, size, color, -1, false, false, listener);
    }

    public SpanTextBuilder appendStrike(String text, int size, int color, boolean strike) {
        return addSegment(text, size, color, -1, false, strike);
    }

    public SpanTextBuilder appendClickableColor(String text, int color, View.OnClickListener listener) {
        return addClickableSegment(text, 0, color, -1, false, false, listener);
    }

    public SpanTextBuilder appendStrikeColored(String text, int color, boolean strike) {
        return appendStyledStrike(text, strike, 0, color);
    }

    public SpanTextBuilder appendLink(String text, View.OnClickListener listener) {
        return appendClickable(text, 0, -1, listener);
    }

    public SpanTextBuilder appendStyledStrike(String text, boolean strike, int textStyle, int color) {
        // textStyle fills the size slot, so a positive value becomes an AbsoluteSizeSpan in
        // pixels. strike is the fifth argument and so sets the strikethrough.
        return addClickableSegment(text, textStyle, color, -1, strike, false, null);
    }

    /**
     * Replaces the view's text with all segments joined in order; calling it again on the same
     * builder rebuilds everything from the list.
     */
    public void applyTo(TextView textView) {
        StringBuilder sb = new StringBuilder();
        for (Segment segment : segments) {
            sb.append(segment.text);
        }
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sb);
        boolean hasLink = false;
        // Running offset of the current segment: for segments "ab" then "cde", the ranges are
        // [0,2) and [2,5).
        int startIndex = 0;
        for (Segment segment : segments) {
            if (segment.listener != null) {
                hasLink = true;
                // EXCLUSIVE_INCLUSIVE lets text inserted later at the end of a range take on that
                // segment's styling.
                stringBuilder.setSpan(new ClickSpan(segment.listener), startIndex, startIndex + segment.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (segment.color != -1) {
                stringBuilder.setSpan(new ForegroundColorSpan(segment.color), startIndex, startIndex + segment.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (segment.size > 0) {
                // The single-argument AbsoluteSizeSpan takes pixels, so size is not scaled by
                // density.
                stringBuilder.setSpan(new AbsoluteSizeSpan(segment.size), startIndex, startIndex + segment.text.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            // Unlike the other spans, this uses EXCLUSIVE_EXCLUSIVE, so text inserted at either
            // edge is not struck through.
            if (segment.strike) {
                stringBuilder.setSpan(new StrikethroughSpan(), startIndex, startIndex + segment.text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // StrikethroughSpan
            }
            startIndex += segment.text.length();
        }
        // ClickableSpans receive taps only under LinkMovementMethod; it is installed only when a
        // listener exists, so plain views keep their movement method.
        if (hasLink) textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(stringBuilder);
    }

    /**
     * Draws the text with its own paint and then a 1dp line across it, ignoring the host paint's
     * size and color.
     */
    public static class UnderlineTextSpan extends ReplacementSpan {

        public int textSize; // unit is pixel.
        public int color;

        public Paint paint;

        public UnderlineTextSpan(int color, int textSize) {
            super();
            this.color = color;
            this.textSize = textSize;

            paint = new Paint();
            paint.setTextSize(textSize);
            paint.setAntiAlias(true);
            paint.setColor(color);
        }

        private float measureWidth(Paint paint, CharSequence text, int start,
                                   int end) {
            return paint.measureText(text, start, end);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start,
                         int end, float x, int top, int y, int bottom,
                         @NonNull Paint paint) {
            // The paint is reused across draws, and the previous draw ended in STROKE, so it is
            // set back to FILL before the text is drawn.
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawText(text, start, end, x, y, this.paint);

            this.paint.setStrokeWidth(ScreenUtils2.dpToPx((float) 1));
            this.paint.setStyle(Paint.Style.STROKE);
            Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
            double ceil = Math.ceil(fontMetrics.descent - fontMetrics.ascent);
            float width = measureWidth(this.paint, text, start, end);
            // Reduces to bottom minus the rounded glyph height; with bottom 50, y 40 and height
            // 30, by is 20 and the line lands at 30.
            float by = (float) (y - ceil + (bottom - y));
            // line drawn halfway between the text top and the baseline
            float lineY = by + ((float) y - by) / 2;
            canvas.drawLine(x, lineY, width + x, lineY, this.paint);
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start,
                           int end, @Nullable Paint.FontMetricsInt fm) {
            // Width uses this span's paint; fm is left untouched, so line height follows the
            // surrounding text.
            return Math.round(measureWidth(this.paint, text, start, end));
        }
    }

    /**
     * Draws the text on a rounded filled rectangle, sized by its own paint rather than the host
     * text's.
     */
    public static class BadgeSpan extends ReplacementSpan {
        private int bgColor = 0;
        private int cornerRadius = 8;
        private int textColor = 0;

        public Paint paint;

        public BadgeSpan(int bgColor, int textColor, int cornerRadius) {
            // The text size defaults to 12dp.
            this(bgColor, textColor, cornerRadius, 12);
        }

        private float measureWidth(Paint paint, CharSequence text, int start,
                                   int end) {
            return paint.measureText(text, start, end);
        }

        public BadgeSpan(int bgColor, int textColor, int cornerRadius, int dp) {
            this.bgColor = bgColor;
            this.textColor = textColor;
            this.cornerRadius = cornerRadius;
            paint = new Paint();
            // dp is converted to pixels once, here; draw and getSize reuse this size.
            paint.setTextSize(ScreenUtils2.dpToPx(dp));
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            Paint.FontMetrics badgeMetrics = this.paint.getFontMetrics();
            // Centers the smaller badge text in the host line: host line height 20 and badge
            // height 14 shift the baseline up by 3 from y.
            int transY = (int) (y - ((fm.bottom - fm.top) - (badgeMetrics.bottom - badgeMetrics.top)) / 2);
            float textWidth = measureWidth(this.paint, text, start, end);
            // Background spans the text width plus 4dp and the full host line height; the text
            // starts 2dp in, leaving 2dp on each side.
            RectF rect = new RectF(x, top, x + textWidth + ScreenUtils2.dpToPx(4.0F), top + (fm.bottom - fm.top));
            // Covers the extra 3dp that getSize reserves after the rectangle and paints it
            // transparent.
            Rect extendedRect = new Rect((int) rect.left, (int) rect.top, (int) (rect.right + ScreenUtils2.dpToPx(3.0F)), (int) rect.bottom);
            this.paint.setColor(Color.TRANSPARENT);
            canvas.drawRect(extendedRect, this.paint);
            this.paint.setColor(bgColor);
            // FILL is set only here, so the transparent rectangle above uses whatever style the
            // paint already has.
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, this.paint);
            this.paint.setColor(textColor);
            canvas.drawText(text, start, end, x + ScreenUtils2.dpToPx(2.0F), transY, this.paint);
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            int textWidth = Math.round(measureWidth(this.paint, text, start, end));
            // 7dp is the 4dp of rectangle padding plus the 3dp gap after it.
            return textWidth + ScreenUtils2.dpToPx(7.0F);
        }
    }

    public static SpannableStringBuilder badge(int textColor, int bgColor, int cornerRadius, String text) {
        // Uses a font size of 10dp.
        return badgeSized(textColor, bgColor, cornerRadius, text, 10);
    }

    public static SpannableStringBuilder badgeSized(int textColor, int bgColor, int cornerRadius, String text, int fontSize) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        // cornerRadius is converted from dp to pixels here, while fontSize is passed on as dp for
        // the span to convert.
        BadgeSpan backgroundSpan = new BadgeSpan(textColor, bgColor, ScreenUtils2.dpToPx(cornerRadius), fontSize);
        // The span covers the whole string; for empty text, SpannableStringBuilder rejects a
        // zero-length EXCLUSIVE_EXCLUSIVE span with an IllegalArgumentException.
        sb.setSpan(backgroundSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    public static SpannableStringBuilder simpleBadge(int textColor, int fontSize, String text) {
        // Fixes the other color at white and the corner radius at 1dp.
        return badgeSized(textColor, Color.WHITE, 1, text, fontSize);
    }

    /**
     * Forwards clicks on a span range to a plain View.OnClickListener.
     */
    public static class ClickSpan extends ClickableSpan {
        private View.OnClickListener listener;

        public ClickSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {

        }

        @Override
        public void onClick(View widget) {
            // A span built with a null listener accepts taps but does nothing.
            if (listener != null) listener.onClick(widget);
        }
    }

    /**
     * Corner radius, padding and a fixed 2dp are all converted to pixels before they reach
     * RoundedTagSpan; the span covers the whole text.
     */
    public static SpannableStringBuilder roundedTag(int textColor, int bgColor, int cornerRadius, String text, int paddingDp) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        RoundedTagSpan backgroundSpan = new RoundedTagSpan(textColor,
                bgColor,
                ScreenUtils2.dpToPx(cornerRadius),
                ScreenUtils2.dpToPx(paddingDp),
                ScreenUtils2.dpToPx(2.0F));
        sb.setSpan(backgroundSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }


    /**
     * Same conversion as roundedTag, but the whole text is wrapped in a RoundedBorderSpan.
     */
    public static SpannableStringBuilder roundedBorder(int textColor, int bgColor, int cornerRadius, String text, int paddingDp) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        RoundedBorderSpan backgroundSpan = new RoundedBorderSpan(textColor,
                bgColor,
                ScreenUtils2.dpToPx(cornerRadius),
                ScreenUtils2.dpToPx(paddingDp),
                ScreenUtils2.dpToPx(2.0F));
        sb.setSpan(backgroundSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to its builder; applyTo reads
     * listener, text, size, color and strike.
     */
    public class Segment {
        public View.OnClickListener listener;
        public String text;
        public int size;
        public int color;
        public int flags;
        public boolean strike;
        public boolean bold;
    }
}

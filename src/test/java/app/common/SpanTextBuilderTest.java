/*
 * Builds styled text into a TextView with SpanTextBuilder and reads the spans back: where each
 * starts and ends, its values, and whether link movement was switched on.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.ScreenUtils2;
import testsupport.AppTest;

/** Segments are joined in order and each style covers exactly its own segment. */
@RunWith(RobolectricTestRunner.class)
public class SpanTextBuilderTest extends AppTest {

    /**
     * JUnit makes a new test instance for each method, so each test writes into a fresh view.
     */
    private final TextView view = new TextView(RuntimeEnvironment.getApplication());

    private Spanned text() {
        return (Spanned) view.getText();
    }

    private <T> T only(Class<T> type) {
        T[] spans = text().getSpans(0, text().length(), type);
        // Fails with the span class's name unless exactly one span of that type exists.
        assertEquals(type.getSimpleName(), 1, spans.length);
        return spans[0];
    }

    @Test
    public void stylesCoverOnlyTheirSegment() {
        SpanTextBuilder.create().append("ab").appendStyled("cde", 30, 0xFF112233)
                .appendStyledStrike("9.9", true, 0, -1).applyTo(view);
        assertEquals("abcde9.9", view.getText().toString());
        ForegroundColorSpan color = only(ForegroundColorSpan.class);
        assertEquals(0xFF112233, color.getForegroundColor());
        // "ab" takes 0 to 2, "cde" 2 to 5 and "9.9" 5 to 8, so the colour must cover 2 to 5 and
        // the strike 5 to 8.
        assertEquals(2, text().getSpanStart(color));
        assertEquals(5, text().getSpanEnd(color));
        // Only one size span exists: the strike segment, given 0 and -1, adds no size or colour
        // span of its own.
        assertEquals(30, only(AbsoluteSizeSpan.class).getSize());
        StrikethroughSpan strike = only(StrikethroughSpan.class);
        assertEquals(5, text().getSpanStart(strike));
        assertEquals(8, text().getSpanEnd(strike));
        assertTrue("no link, no link movement", !(view.getMovementMethod() instanceof LinkMovementMethod));
    }

    @Test
    public void linkSegmentClicksItsListener() {
        boolean[] clicked = {false};
        SpanTextBuilder.create().append("同意").appendLink("《协议》", v -> clicked[0] = true).applyTo(view);
        ClickableSpan link = only(ClickableSpan.class);
        // The link starts after the two characters of the leading text.
        assertEquals(2, text().getSpanStart(link));
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        // Calling onClick directly checks the listener without a touch event.
        link.onClick(view);
        assertTrue(clicked[0]);
    }

    @Test
    public void simpleBadgeDrawsInTheGivenFontSize() {
        SpannableStringBuilder badge = SpanTextBuilder.simpleBadge(0xFF112233, 14, "VIP");
        SpanTextBuilder.BadgeSpan span = badge.getSpans(0, badge.length(), SpanTextBuilder.BadgeSpan.class)[0];
        // The badge paint uses 14 dp converted to pixels; the 0.01 delta absorbs float rounding.
        assertEquals(ScreenUtils2.dpToPx(14.0F), span.paint.getTextSize(), 0.01F);
    }
}

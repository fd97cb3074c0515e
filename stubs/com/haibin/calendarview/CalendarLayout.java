// Stand-in for CalendarView (com.haibin.calendarview, com.haibin:calendarview, not served on Maven Central):
// the container of a CalendarView and the content under it; the month view can be folded to its selected week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the whole month shows (not folded to one week). */
    public boolean isExpand() {
        return expanded;
    }
}

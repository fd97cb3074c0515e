/*
 * A ScrollView capped at 350 dp of height. Content shorter than the cap sizes the view to the
 * content, and anything taller scrolls.
 */
package com.valvivo.itradeent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import app.util.ScreenUtils2;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The 350 dp are converted to pixels, and this AT_MOST bound replaces the parent's height
        // spec whatever that spec allows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(ScreenUtils2.dpToPx(350f), MeasureSpec.AT_MOST));
    }
}

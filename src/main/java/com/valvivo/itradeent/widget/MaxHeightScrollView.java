/*
 * A ScrollView whose measured height never exceeds maxHeight, in pixels. Content shorter than that
 * limit sizes the view to the content, and taller content scrolls.
 */
package com.valvivo.itradeent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 声明
 * 可定义最大高度的ScrollView，用于限制显示的高度
 */
public class MaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is replaced entirely. For example, with maxHeight 600, content
        // 900 px tall measures to 600 and scrolls, and content 200 px tall measures to 200. At the
        // default of 0, no height is allowed.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    /**
     * This only stores the value and does not request a layout, so the new limit applies at the
     * next measure pass.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}

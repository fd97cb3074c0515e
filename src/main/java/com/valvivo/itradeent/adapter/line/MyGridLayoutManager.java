/*
 * A grid layout manager whose scrolling can be switched off on both axes at once through one flag;
 * while the flag is true, it scrolls exactly as its superclass allows.
 */
package com.valvivo.itradeent.adapter.line;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

public class MyGridLayoutManager extends GridLayoutManager {
    /**
     * Starts true. setCanScroll(false) blocks both axes until it is set back, and takes effect the
     * next time RecyclerView asks whether it may scroll.
     */
    private boolean canScroll = true;
    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    @Override
    public boolean canScrollHorizontally() {
        //canScroll 为 false 时禁止横向滚动
        return canScroll && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        //canScroll 为 false 时禁止竖向滚动
        return canScroll && super.canScrollVertically();
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}

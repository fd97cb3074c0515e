/*
 * Measures a RecyclerView whose layout manager is a FlowLayoutManager so that, without an exact
 * height, it is as tall as that manager reports its laid-out content to be. The width falls back
 * to the full screen width whenever the width spec is not EXACTLY.
 */
package com.dalmevan.wieght.recycle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.library.flowlayout.FlowLayoutManager;

public class NestedRecyclerView extends RecyclerView {
    public NestedRecyclerView(Context context) {
        super(context);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NestedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The superclass measure runs first so its layout pass is done, and then its result is
     * overwritten here; any layout manager other than a FlowLayoutManager or null makes the cast
     * throw.
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        FlowLayoutManager layoutManager = (FlowLayoutManager) getLayoutManager();
        int widthSpecMode = View.MeasureSpec.getMode(widthSpec);
        int widthSpecSize = View.MeasureSpec.getSize(widthSpec);
        int heightSpecMode = View.MeasureSpec.getMode(heightSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightSpec);
        int width = widthSpecSize;
        int height = heightSpecSize;
        // Both AT_MOST and UNSPECIFIED end up here, so an AT_MOST limit smaller than the screen is
        // not honoured.
        if (widthSpecMode != View.MeasureSpec.EXACTLY) {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        }
        // For example, an AT_MOST 1000 spec with a total content height of 600 and padding of 10
        // top and bottom measures 620, even above the limit.
        if (heightSpecMode != View.MeasureSpec.EXACTLY) {
            // Without an exact height, size to the laid-out content plus padding
            height = layoutManager == null ? (getPaddingTop() + getPaddingBottom())
                    : (layoutManager.getTotalHeight() + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(width, height);
    }
}

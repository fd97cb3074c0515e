/*
 * Decides at each move during interception whether this scroll view may take the gesture. It
 * measures from the down point of the same gesture; downX and downY are set only on ACTION_DOWN
 * and shared with the move case.
 */
package com.prinotor.itrade.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that judges a drag's direction before taking the touch: mostly sideways
 * drags are left to the children (horizontal lists, pagers) and only mostly vertical drags
 * scroll it.
 */
public class JudgeNestedScrollView extends NestedScrollView {
    private final int touchSlop;
    private float downX;
    private float downY;

    public JudgeNestedScrollView(Context context) {
        this(context, null);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JudgeNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Scaled slop: the distance a finger may move on this device before it counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example with slop 16: moved 30 right and 10 down gives 30 > 16 and 30 > 10, so
                // it returns false and the child keeps the touch. Moved 10 right and 40 down falls
                // through to NestedScrollView's own check.
                if (dx > touchSlop && dx > dy) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

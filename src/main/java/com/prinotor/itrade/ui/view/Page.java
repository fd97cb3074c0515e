/*
 * A NestedScrollView that leaves horizontal or short vertical drags to its children. It can also
 * be switched into a mode where it does not scroll at all and instead reports each vertical drag
 * delta, together with a configured factor, to a listener. That mode ends by itself at the first
 * up or cancel, when the listener gets a final call with dY -10000.
 */
package com.prinotor.itrade.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class Page extends NestedScrollView {

    private ScrollListener scrollListener;

    /**
     * @param scrollAble          设置改页面是否可以滑动
     * @param dragingScrollFactor 设置触发滑动操作的系数
     */
    public void setScrollParams(boolean scrollAble, float dragingScrollFactor) {
        this.scrollAble = scrollAble;
        this.dragFactor = dragingScrollFactor;
    }

    /**
     * Passed unchanged to every listener call; it stays 0 until setScrollParams is called.
     */
    private float dragFactor;
    private boolean scrollAble = true;

    public Page(Context context) {
        this(context, null);
    }

    public Page(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private int touchSlop;

    public Page(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.getTouchSlop();
    }

    /**
     * Decides whether a mainly vertical drag past the touch slop is intercepted; true by default.
     */
    private boolean needScroll = true;
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                totalDy = totalDx = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                float y = ev.getY();
                // Absolute steps are summed from the last down. Example with touchSlop 8: moves of
                // (3,5) then (2,6) give dx 5 and dy 11, which is vertical and past the slop, so
                // needScroll decides.
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                //判断水平移动的值是否比竖直移动的大并且竖直移动距离是否大于一个阀值
                if (totalDx > totalDy || (totalDy < touchSlop)) {
                    //若满足，则不拦截事件，由子view自己处理
                    return false;
                } else {
                    return needScroll;
                }
        }
        // Down and all other actions still reach NestedScrollView so that its own gesture tracking
        // starts.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * 0 means no move has been seen in this gesture; it is reset on up or cancel.
     */
    private float lastRawY = 0;

    /**
     * While scrolling is disabled, every event is consumed and vertical drags are only reported to
     * the listener. Normal scrolling resumes after ACTION_UP or ACTION_CANCEL.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (scrollAble) {
            return super.onTouchEvent(ev);
        } else {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float dY;
                    // The first move reports a delta of 1 and records the position. Later moves
                    // report the raw-Y change, for example 500 then 520 gives 20. A true raw Y of
                    // 0 is read as no prior position.
                    if (lastRawY == 0) {
                        dY = 1;
                        lastRawY = ev.getRawY();
                    } else {
                        float nowRawY = ev.getRawY();
                        dY = nowRawY - lastRawY;
                        lastRawY = nowRawY;
                    }
                    if (null != scrollListener)
                        scrollListener.onScroll(dY, dragFactor);
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (null != scrollListener)
                        scrollListener.onScroll(-10000, dragFactor);
                    // Scrolling is re-enabled here, so setScrollAble(false) lasts for one gesture
                    // only.
                    scrollAble = true;
                    lastRawY = 0;
                    return true;
            }
            return true;
        }
    }

    public interface ScrollListener {
        void onScroll(float dY, float draggingFactor);
    }


    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    public void setScrollAble(boolean scrollAble) {
        this.scrollAble = scrollAble;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}

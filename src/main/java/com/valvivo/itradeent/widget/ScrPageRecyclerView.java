/*
 * A RecyclerView that keeps a gesture from being taken by its ancestors. Each touch it receives
 * asks the parent chain not to intercept, and it returns false for ACTION_DOWN in its own
 * intercept check without asking RecyclerView.
 */
package com.valvivo.itradeent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ScrPageRecyclerView extends RecyclerView {

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
              // ACTION_DOWN never reaches super.onInterceptTouchEvent. RecyclerView's own
              // intercept logic sees only the events after it, and children always receive the
              // down.
              return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private int touchSlop;// 判断滑动的一个距离其实也可以不写,这里只是做演示

    public ScrPageRecyclerView(Context context) {
        super(context);
    }

    public ScrPageRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrPageRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); // 一个常数，表示滑动的时候，手的移动要大于这个距离才开始移动控件。
        // 如果小于这个距离就不触发移动控件,如viewpager就是用这个距离来判断用户是否翻页
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This runs before onTouchEvent on every event. Disallowing interception keeps
                // scrolling parents from taking the gesture, and returning false still lets
                // RecyclerView handle the event itself.
                getParent().requestDisallowInterceptTouchEvent(true);// 设置父类不要拦截我事件
                return false;
            }
        });
    }
}

/*
 * Click listener that passes every click to the tracker, but forwards a click to onSingleClick
 * only when more than CLICK_INTERVAL ms have passed since the last forwarded click.
 */
package app.common;

import android.view.View;

import java.util.Calendar;

import tracking.ClickTracker;

/**
 * 用于防止重复点击的View.OnClickListener
 */
public abstract class SafeClickListener implements View.OnClickListener {

    /**
     * 两次点击按钮之间的允许的间隔时间(单位:毫秒)
     */
    public static final int CLICK_INTERVAL = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime starts at 0, so the first click always passes. A click exactly 1000 ms
        // after the last one is dropped, because the gap must exceed the interval.
        if (currentTime - lastClickTime > CLICK_INTERVAL) {// 防止连续点击
            lastClickTime = currentTime;
            onSingleClick(v);
        }
    }

    public abstract void onSingleClick(View v);

}

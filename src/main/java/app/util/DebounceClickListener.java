/*
 * Passes every click to the click tracker, then calls onSingleClick only when more than 1000 ms
 * have passed since the last accepted click. Ignored clicks do not move lastClickTime, and each
 * listener instance keeps its own time.
 */
package app.util;

import android.view.View;

import java.util.Calendar;

/**
 * 防抖点击监听类
 * <p>
 * 如果短时间内连续点击同一个按钮，只响应一次
 */
public abstract class DebounceClickListener implements View.OnClickListener {

    public static final int CLICK_INTERVAL_MS = 1000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        tracking.ClickTracker.trackClick(view);
        long currentTime = Calendar.getInstance().getTimeInMillis();

        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            onSingleClick(view);
        }
    }

    public abstract void onSingleClick(View view);
}

/*
 * Records every click, then passes it on only when it comes within CLICK_INTERVAL_MS of the
 * previous click.
 */
package app.common;

import android.view.View;

import tracking.ClickTracker;

/**
 * 两次点击间隔小于 CLICK_INTERVAL_MS 时才回调
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    public static final int CLICK_INTERVAL_MS = 800;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        // The time is stored before the check, so every click resets the reference. The first
        // click is compared against 0 and is never passed on.
        lastClickTime = currentTime;
        if (interval < CLICK_INTERVAL_MS) {
            onDebouncedClick(v);
        }
    }

    public abstract void onDebouncedClick(View v);
}

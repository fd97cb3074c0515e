/*
 * Passes every click to the click tracker, then calls onRapidClick only when the click comes under
 * 800 ms after the previous one. Every click resets the timer, so clicks at t, t+500 and t+1400 ms
 * fire only at t+500.
 */
package app.util;

import android.view.View;

public abstract class RapidClickListener implements View.OnClickListener {

    public static final int RAPID_CLICK_INTERVAL_MS = 800;

    private long mLastClickTime = 0;

    @Override
    public void onClick(View view) {
        tracking.ClickTracker.trackClick(view);
        long now = System.currentTimeMillis();
        boolean isSlowClick = true;
        if (now - this.mLastClickTime < 800L)
            isSlowClick = false;
        this.mLastClickTime = now;
        if (!isSlowClick) {
            onRapidClick(view);
            return;
        }
    }

    public abstract void onRapidClick(View view);

}

/*
 * Keeps the most recently set Activity behind a weak reference in one eagerly created instance, so
 * any caller can reach it without keeping it alive. getActivity returns null once the Activity has
 * been garbage collected or, on API 17 and above, destroyed.
 */
package app.common;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

/**
 * 当前的Activity单例
 */

public class CurrentActivity {

    private static CurrentActivity instance = new CurrentActivity();

    private WeakReference<Activity> activityRef;

    private CurrentActivity() {
    }

    public static CurrentActivity getInstance() {
        return instance;
    }

    public Activity getActivity() {
        Activity activity = null;
        if (this.activityRef != null) {
            activity = this.activityRef.get();

            // API 17 起才可判断 Activity 是否已销毁
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity != null && activity.isDestroyed()) {
                    activity = null;
                }
            }
        }

        return activity;
    }

    public void setActivity(Activity activity) {
        // Each call replaces the previous reference; passing null stores a reference whose get
        // returns null.
        this.activityRef = new WeakReference<Activity>(activity);
    }
}

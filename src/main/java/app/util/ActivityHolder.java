/*
 * Keeps one process-wide, eagerly created holder with a weak reference to the last Activity passed
 * to setActivity. getActivity returns null when nothing was set, when the Activity has been
 * garbage-collected, or, from API 17 on, when it is already destroyed.
 */
package app.util;

import android.app.Activity;
import android.os.Build;

import java.lang.ref.WeakReference;

public class ActivityHolder {

    private static ActivityHolder INSTANCE = new ActivityHolder();

    //弱引用
    private WeakReference<Activity> activityRef;

    private ActivityHolder() {
    }

    public static ActivityHolder getInstance() {
        return INSTANCE;
    }

    public Activity getActivity() {
        Activity activity = null;
        if (activityRef != null) {
            activity = activityRef.get();

            //Activity销毁时也会返回，需要排除已经销毁的Activity
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity != null && activity.isDestroyed()) {
                    activity = null;
                }
            }

        }

        return activity;
    }

    public void setActivity(Activity activity) {
        // Each call replaces the previous reference, and the weak reference alone does not keep
        // the Activity alive.
        this.activityRef = new WeakReference<>(activity);
    }

}

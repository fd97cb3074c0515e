package badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Launcher icon badge (unread notice count), set when a push notice is shown.
 */
public class BadgeUtils {

    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";
    public static final String EXTRA_BADGE_COUNT = "badge_count";
    public static final String EXTRA_BADGE_PACKAGE = "badge_count_package_name";
    public static final String EXTRA_BADGE_CLASS = "badge_count_class_name";
    public static final String PREFS_NAME = "badge";
    public static final String KEY_COUNT = "badge_count";

    /**
     * Keeps the count and tells the launcher (the badge-count broadcast most launchers read) to
     * draw it on the app's launcher activity; a count below 0 is taken as 0, which clears it.
     */
    public static void setBadgeCount(Context context, int count) {
        if (context == null) {
            return;
        }
        int badge = Math.max(0, count);
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_COUNT, badge).apply();

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra(EXTRA_BADGE_COUNT, badge);
        intent.putExtra(EXTRA_BADGE_PACKAGE, context.getPackageName());
        if (component != null) {
            intent.putExtra(EXTRA_BADGE_CLASS, component.getClassName());
        }
        context.sendBroadcast(intent);
    }
}

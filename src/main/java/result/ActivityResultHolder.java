package result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * The "draw over other apps" permission (floating chat and live windows). requestPermission opens
 * the system settings page for result 272; BaseActivity.onActivityResult then runs the callback
 * kept here. The same class is imported under app.floating, app.permission, overlay and
 * floatwindow (as ActivityResultHolder / ReqResultBeanJava).
 */
public class ActivityResultHolder {
    public static final int REQUEST_CODE = 272;

    public interface Callback {
        void onResult();
    }

    /**
     * The callback of the pending request; BaseActivity reads it for request code 272.
     */
    public static Callback callback;

    public static boolean hasPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    public static boolean checkFloatPermission(Context context) {
        return hasPermission(context);
    }

    public static boolean hasFloatPermission(Context context) {
        return hasPermission(context);
    }

    public static boolean canDrawOverlays(Context context) {
        return hasPermission(context);
    }

    public static boolean isGranted(Context context) {
        return hasPermission(context);
    }

    /**
     * Runs the callback at once when the permission is held; otherwise opens the settings page
     * and keeps the callback for when the user comes back.
     */
    public static void requestPermission(Activity activity, Callback resultCallback) {
        if (hasPermission(activity)) {
            callback = null;
            if (resultCallback != null) {
                resultCallback.onResult();
            }
            return;
        }
        callback = resultCallback;
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}

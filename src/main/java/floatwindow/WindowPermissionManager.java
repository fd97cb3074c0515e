package floatwindow;

import android.content.Context;

import result.ActivityResultHolder;

/**
 * Starts and stops the floating chat bubble for WindowShowService: with the draw-over-apps
 * permission the bubble is shown, else the listener is asked to show the permission prompt.
 */
public class WindowPermissionManager {

    public interface ShowPermissionListener {
        void showPermissionDialog();
    }

    private static WindowPermissionManager instance;

    public static synchronized WindowPermissionManager getInstance() {
        if (instance == null) {
            instance = new WindowPermissionManager();
        }
        return instance;
    }

    public void start(Context context, ShowPermissionListener listener) {
        if (!ActivityResultHolder.hasPermission(context)) {
            if (listener != null) {
                listener.showPermissionDialog();
            }
            return;
        }
        FloatWindowManager.getInstance().open(context.getApplicationContext());
    }

    public void stop() {
        FloatWindowManager.getInstance().dismiss();
    }
}

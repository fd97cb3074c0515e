package app.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft-keyboard check and hide run by the form screens before they open a picker dialog (time,
 * option, area pickers), so the keyboard of the field edited last does not cover the picker. The
 * screens call it under three pairs of names: needsRequest/request, needsPermission/requestPermission,
 * shouldRequest/requestPermission, isRequired/request and shouldHandle/handle; each pair is the same
 * check ("is the keyboard shown over this activity?") and the same action ("hide it").
 */
public class PermissionHelper {

    /**
     * True when the soft keyboard covers more than a fifth of the activity's window (the same
     * measure as keyboard.SoftKeyboardHelper).
     */
    public static boolean needsRequest(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View rootView = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        if (screenHeight <= 0) {
            return false;
        }
        return screenHeight - visible.bottom > screenHeight / 5;
    }

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     */
    public static void request(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean needsPermission(Activity activity) {
        return needsRequest(activity);
    }

    public static boolean shouldRequest(Activity activity) {
        return needsRequest(activity);
    }

    public static boolean isRequired(Activity activity) {
        return needsRequest(activity);
    }

    public static boolean shouldHandle(Activity activity) {
        return needsRequest(activity);
    }

    public static void requestPermission(Activity activity) {
        request(activity);
    }

    public static void handle(Activity activity) {
        request(activity);
    }
}

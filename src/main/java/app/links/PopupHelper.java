/*
 * Keeps one shared popup window and its inflated view in static fields. createPopup replaces both,
 * and showBelow then shows the most recent popup centered under an anchor.
 */
package app.links;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import prinotor.com.admini.ittade.R;
import androidx.annotation.LayoutRes;

public class PopupHelper {
    public static PopupWindow popupWindow;

    public static View popupView;

    public static PopupWindow createPopup(Context context, @LayoutRes int layoutId) {
        popupView = View.inflate(context, layoutId, null);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupView.setBackgroundColor(Color.argb(53, 0, 0, 0));
        // measure(0, 0) measures with unspecified bounds, giving the content width that showBelow
        // uses for centering.
        popupView.measure(0, 0);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        return popupWindow;
    }

    public static void showBelow(View anchor) {
        if (popupView == null) return;
        // Example: a 200 px anchor and a 120 px popup give xoff = 100 - 60 = 40.
        int xoff = anchor.getWidth() / 2 - popupView.getMeasuredWidth() / 2;
        popupWindow.showAsDropDown(anchor, xoff, 0);
    }
}

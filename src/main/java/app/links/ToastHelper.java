/*
 * Shows short hint toasts built from a small white text view and placed next to an anchor view
 * rather than at the default toast position.
 */
package app.links;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import prinotor.com.admini.ittade.R;
import app.util.ScreenUtils2;

public class ToastHelper {
    public static void showHintWithOffset(View anchor, String msg, int bottomOffset, boolean isLeft, int duration) {
        Toast toast = new Toast(anchor.getContext());
        TextView tv = new TextView(anchor.getContext());
        tv.setText(msg);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tv.setTextColor(Color.WHITE);
        if (isLeft)
            tv.setBackgroundResource(R.drawable.bg_hint_pop);
        else tv.setBackgroundResource(R.drawable.bg_hint_pop2);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        toast.setView(tv);
        // getMode(0) is 0, the UNSPECIFIED mode, so the text view is measured at its natural size.
        tv.measure(View.MeasureSpec.getMode(0), View.MeasureSpec.getMode(0));
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int textWidth = tv.getMeasuredWidth();
        // Left: the toast's left edge sits 5 dp right of the anchor's left edge and bottomOffset
        // dp above its top. Right: the x offset counts from the screen's right edge. With a 1080
        // px short side, an anchor at x = 800 that is 100 px wide gives 1080 - 800 - 100 = 180,
        // which lines the toast's right edge up with the anchor's right edge when the width is the
        // short side.
        if (isLeft)
            toast.setGravity(Gravity.LEFT | Gravity.TOP, location[0] + ScreenUtils2.dpToPx(5), location[1] - ScreenUtils2.dpToPx(bottomOffset));
        else
            toast.setGravity(Gravity.RIGHT | Gravity.TOP, ScreenUtils2.getMinScreenSide() - location[0] - anchor.getMeasuredWidth(), location[1] - ScreenUtils2.dpToPx(bottomOffset));
        toast.setDuration(duration);
        toast.show();
    }

    public static void showHint(View anchor, String msg, boolean isLeft) {
        // Uses a 10 dp offset and the short duration.
        showHintWithOffset(anchor, msg, 10, isLeft, Toast.LENGTH_SHORT);
    }

    public static void showCenterToast(View anchor, String msg, boolean isLeft) {
        Toast toast = new Toast(anchor.getContext());
        TextView tv = new TextView(anchor.getContext());
        tv.setText(msg);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tv.setTextColor(Color.WHITE);
        if (isLeft)
            tv.setBackgroundResource(R.drawable.bg_show_dialog);
        else tv.setBackgroundResource(R.drawable.bg_hint_pop2);
        tv.setGravity(Gravity.CENTER);

        toast.setView(tv);
        tv.measure(View.MeasureSpec.getMode(0), View.MeasureSpec.getMode(0));
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int textWidth = tv.getMeasuredWidth();
        // The left case centers the text on a point 27 dp right of the anchor's left edge and
        // places it 99 dp above the anchor's top, using screen rather than window coordinates.
        if (isLeft)
            toast.setGravity(Gravity.LEFT | Gravity.TOP, location[0] - textWidth / 2 + ScreenUtils2.dpToPx(27), location[1] - ScreenUtils2.dpToPx(99));
        else
            toast.setGravity(Gravity.RIGHT | Gravity.TOP, ScreenUtils2.getMinScreenSide() - location[0] - anchor.getMeasuredWidth(), location[1] - ScreenUtils2.dpToPx(10));
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}

/*
 * Converts between dp and pixels and caches the screen size in static fields. initScreenSize fills
 * displayMetrics, screenWidth and screenHeight once, from real display metrics on API 17 and
 * later. Until it runs, the size getters return 0, and dpToPx(float) and pxToDp fail on the null
 * metrics. dp2px(float) falls back to system metrics instead, and the Context overloads read that
 * context's own resources.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ScreenUtils2 {
    public static int screenHeight;
    public static int screenWidth;
    public static DisplayMetrics displayMetrics;

    public static int dpToPx(float f) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) ((f * displayMetrics.density) + 0.5f);
    }

    public static int dp2px(float f) {
        DisplayMetrics metrics = displayMetrics != null ? displayMetrics : Resources.getSystem().getDisplayMetrics();
        return (int) ((f * metrics.density) + 0.5f);
    }

    public static int dp2px(Context context, float f) {
        return (int) ((f * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static int dpToPx(Context context, float f) {
        return dp2px(context, f);
    }

    public static int[] getScreenSize(Context context) {
        initScreenSize(context);
        return new int[]{screenWidth, screenHeight};
    }

    public static void initScreenSize(Context context) {
        // The null check means the first call's values stick; later calls, even after a rotation,
        // keep the first width and height.
        if (displayMetrics == null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            displayMetrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 17) {
                windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            } else {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            }
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getMaxScreenSide() {
        return Math.max(screenWidth, screenHeight);
    }

    public static int getMinScreenSide() {
        return Math.min(screenWidth, screenHeight);
    }

    public static int[] measureView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With parent spec 0 and no padding, a non-negative layout width is measured exactly,
        // while MATCH_PARENT or WRAP_CONTENT get an unbounded spec. Height is exact only when
        // positive.
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height = layoutParams.height;
        view.measure(childMeasureSpec, height > 0 ? ViewGroup.MeasureSpec.makeMeasureSpec(height, ViewGroup.MeasureSpec.EXACTLY) : ViewGroup.MeasureSpec.makeMeasureSpec(0, ViewGroup.MeasureSpec.UNSPECIFIED));
        return new int[]{view.getMeasuredWidth(), view.getMeasuredHeight()};
    }

    public static int pxToDp(float f) {
        return (int) ((f / displayMetrics.density) + 0.5f);
    }
}

package com.lanbemex.videoview.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Sizes for the player: dp to pixels, and the screen's width and height in pixels.
 */
public class DensityUtil {

    /**
     * dp to pixels, rounded to the nearest pixel (200 dp at density 3 gives 600).
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The screen's current {width, height} in pixels; they swap when the screen turns.
     */
    public static int[] getWh(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}

// Stand-in for the Sobot customer-service SDK (an outside service that can't be had here): its
// screen helper, of which the app uses only the screen width.
package com.sobot.chat.utils;

import android.content.Context;

public class ScreenUtils {

    /** Width of the display in pixels, from the context's display metrics. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

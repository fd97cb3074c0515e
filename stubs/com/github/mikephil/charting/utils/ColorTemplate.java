// Stand-in for MPAndroidChart 3.0.x (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// predefined colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    /** The Android "holo blue light" colour. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}

/*
 * Keeps the screen size and density in static fields shared by all callers, filled by init from an
 * Activity's display metrics. Until init has run, the sizes are 0 and the density is 1, so dpToPx
 * then returns the dp value rounded.
 */
package com.zenbeno.library.multiimagechooser.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Screen measures of the picker screens, read once by each screen in onCreate.
 */
public class SystemUtil {
    private static int sScreenWidth = 0;
    private static int sScreenHeight = 0;
    private static float sDensity = 1f;

    public static void init(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        sDensity = metrics.density;
    }

    public static int getScreenWidth() {
        return sScreenWidth;
    }

    public static int getScreenHeight() {
        return sScreenHeight;
    }

    public static int dpToPx(float dp) {
        // For example, a density of 2.75 turns 16 dp into 44 px.
        return Math.round(dp * sDensity);
    }
}

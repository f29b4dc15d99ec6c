/*
 * Converts dp to pixels by screen density: at 320 dpi, 10 dp gives 10 × 320 / 160 = 20 pixels.
 */
package com.valtatec.clipboardmanager.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {

    public static float convertDpToPixel(float dp, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return dp * metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT;
    }
}

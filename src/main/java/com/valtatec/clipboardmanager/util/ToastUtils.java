/*
 * Shows a short toast near the top of the screen, pushed down by a tenth of the display height,
 * and passes any failure to ExceptionHandler.
 */
package com.valtatec.clipboardmanager.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String message) {
        try {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            int deviceHeight = context.getResources().getDisplayMetrics().heightPixels;
            // Example: a display 1920 pixels tall gives an offset of 192 pixels below the top
            // edge.
            int yOffset = (int) (deviceHeight * 0.1);
            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
            toast.show();
        } catch (Exception ex) {
            ExceptionHandler.onException(ex);
        }
    }
}

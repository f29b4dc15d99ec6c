/*
 * Shows and hides the soft keyboard through the system InputMethodManager, either at once or after
 * a 100 ms delay posted on a Handler. The delayed and Activity-only forms all end in the
 * Context-and-View form, which takes the window token from a focused view.
 */
package com.valtatec.clipboardmanager.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    /**
     * The no-argument Handler binds to the calling thread's Looper, so call this from a thread
     * that has one, normally the main thread.
     */
    public static void hideSoftKeyboardDelayed(final Activity activity, final View currentFocusView) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftKeyboard(activity, currentFocusView);
            }
        }, 100);
    }

    public static void hideSoftKeyboardDelayed(final Activity activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideSoftKeyboard(activity);
            }
        }, 100);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Uses whatever view holds focus at the moment this runs; when no view is focused the call
        // does nothing.
        hideSoftKeyboard(activity, activity.getCurrentFocus());
    }

    public static void hideSoftKeyboard(Context context, View currentFocusView) {
        if (context != null && currentFocusView != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocusView.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Focus is requested first so that the view is the one showSoftInput can attach the
            // keyboard to.
            view.requestFocus();
            imm.showSoftInput(view, 0);
        }
    }
}

/*
 * Stand-in for the Android support library's AppCompatDialogFragment (not served by the registries here):
 * the framework's DialogFragment does the work.
 */
package android.support.v7.app;

import android.app.DialogFragment;

public class AppCompatDialogFragment extends DialogFragment {
}

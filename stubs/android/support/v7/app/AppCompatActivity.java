/*
 * Stand-in for the Android support library's AppCompatActivity (not served by the registries here):
 * the framework's Activity, its fragments handed on to the framework's FragmentManager.
 */
package android.support.v7.app;

import android.app.Activity;
import android.app.FragmentManager;

public class AppCompatActivity extends Activity {
    /**
     * Returns the framework manager, unlike support's own.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}

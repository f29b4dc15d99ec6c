/*
 * Keeps one process-wide wrapper around a private SharedPreferences file named after the package;
 * getInstance returns null until init has run, which MyApplication does at startup.
 */
package com.valtatec.clipboardmanager;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {
    private static AppPref sInstance;

    private SharedPreferences mPreferences;

    private AppPref(Context context) {
        mPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        sInstance = new AppPref(context);
    }

    public static AppPref getInstance() {
        return sInstance;
    }

    public boolean isContain(String key) {
        return mPreferences.contains(key);
    }

    /**
     * An absent key reads as 0, so use isContain to tell a stored 0 from no value.
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public void save(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }
}

/*
 * Splash screen that stores the installed version code in preferences and seeds an empty history
 * with the current clipboard text. After 800 ms it opens the main screen and finishes itself.
 */
package com.valtatec.clipboardmanager.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;

import com.valtatec.clipboardmanager.AppPref;
import com.valtatec.clipboardmanager.ClipHistoryManager;
import com.valtatec.clipboardmanager.R;
import com.valtatec.clipboardmanager.base.ButterActivity;
import com.valtatec.clipboardmanager.util.ExceptionHandler;

public class SplashActivity extends ButterActivity {
    /**
     * Preferences key holding the last recorded version code.
     */
    public static final String PREF_APP_VERSION = "PREF_APP_VERSION";

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initialize() {
        initApp();
        // Finishing after starting MainActivity removes the splash from the back stack, so Back
        // from the main screen does not return here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    startActivity(new Intent(getBaseContext(), MainActivity.class));
                    finish();
                } catch (Exception e) {
                    ExceptionHandler.onException(e);
                }

            }
        }, 800);
    }

    private void initApp() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            int versionCode = pInfo.versionCode;
            boolean isAppUpgrade = false;
            // The stored code is rewritten only when it is absent or lower than the installed one.
            // A stored 3 with 4 installed saves 4; a stored 5 with 4 installed is left unchanged.
            if (AppPref.getInstance().isContain(PREF_APP_VERSION)) {
                isAppUpgrade = AppPref.getInstance().getInt(PREF_APP_VERSION) < versionCode;
            }
            if (!AppPref.getInstance().isContain(PREF_APP_VERSION) || isAppUpgrade) {
                AppPref.getInstance().save(PREF_APP_VERSION, versionCode);
            }

            // Because this sits inside the try after the package lookup, a NameNotFoundException
            // also skips the seeding.
            if (ClipHistoryManager.getTotalCount() == 0) {
                insertFirstRecord();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void insertFirstRecord() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Only the first item of the primary clip is used.
        if (clipboard.hasPrimaryClip()) {
            ClipData primaryClip = clipboard.getPrimaryClip();

            ClipData.Item item = primaryClip.getItemAt(0);
            // Non-text clips (e.g. URIs) have no text
            CharSequence text = item.getText();
            String currentContent = text == null ? null : text.toString();
            // Null text, for example from a URI clip, and empty text are both skipped, so no blank
            // record is inserted.
            if (!TextUtils.isEmpty(currentContent)) {
                ClipHistoryManager.insertNewClipboard(currentContent);
            }
        }
    }
}

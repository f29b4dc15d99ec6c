/*
 * Background service that listens for changes to the primary clipboard, stores each new clip as a
 * ClipHistory record and then posts a notification showing it. The listener is registered in
 * onCreate and removed in onDestroy. For each change it runs handleClipData, which skips a clip
 * whose label carries the id of a record that already exists, as a clip re-copied from history
 * does. The notification opens the splash screen and, when the text holds a run of digits, shows a
 * dial button for that number. Binding is not supported.
 */
package com.valtatec.clipboardmanager.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.valtatec.clipboardmanager.AppCommon;
import com.valtatec.clipboardmanager.ClipHistoryManager;
import com.valtatec.clipboardmanager.R;
import com.valtatec.clipboardmanager.model.ClipHistory;
import com.valtatec.clipboardmanager.util.ExceptionHandler;
import com.valtatec.clipboardmanager.view.SplashActivity;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ClipboardMonitorService extends Service {
    private static final String FILENAME = "clipboard-history.txt";
    /**
     * One fixed id, so each new notification replaces the previous one instead of stacking.
     */
    private static final int NOTIFICATION_ID = 100;
    private static final String CHANNEL_ID = "CHANNEL_ID";

    private static final String TAG = "ClipboardManager";

    private ClipboardManager mClipboardManager;

    private File mHistoryFile;

    private ExecutorService mThreadPool = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate() {
        super.onCreate();

        mHistoryFile = new File(getExternalFilesDir(null), FILENAME);
        mClipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // No clip changes reach the service without this registration; the matching removal
        // happens in onDestroy.
        mClipboardManager.addPrimaryClipChangedListener(mOnPrimaryClipChangedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guards against onDestroy running when onCreate never assigned the manager.
        if (mClipboardManager != null) {
            mClipboardManager.removePrimaryClipChangedListener(mOnPrimaryClipChangedListener);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    private ClipboardManager.OnPrimaryClipChangedListener mOnPrimaryClipChangedListener = new ClipboardManager.OnPrimaryClipChangedListener() {

        @Override
        public void onPrimaryClipChanged() {
            Log.d(TAG, "onPrimaryClipChanged");

            // Reads the clip that just became primary; it can be null, which handleClipData
            // ignores.
            ClipData clipData = mClipboardManager.getPrimaryClip();
            handleClipData(clipData);
        }
    };

    private void handleClipData(ClipData clipData) {
        if (clipData == null)
            return;
        try {
            // Realm has to be initialised before ClipHistoryManager calls getDefaultInstance, and
            // this makes sure it is, using the service's own context.
            Realm.init(this);

            ClipData.Item item = null;
            // Only the first item is stored; a clip with no items leaves item null, so nothing is
            // saved.
            if (clipData.getItemCount() > 0) {
                item = clipData.getItemAt(0);
            }

            // An empty string stands in for a missing label, so the checks below never see null.
            final String clipLabel = (TextUtils.isEmpty(clipData.getDescription().getLabel()) ? "" : clipData.getDescription().getLabel().toString());

            boolean isClipExist = false;

            try {
                // Clips re-copied from history carry their id in the label; skip those already stored
                if (!TextUtils.isEmpty(clipLabel) && clipLabel.contains(AppCommon.CLIP_ID_PREFIX)) {
                    // If the text after the prefix length is not a number, parseLong throws; the
                    // error is reported and isClipExist stays false, so the clip is stored as new.
                    long clipId = Long.parseLong(clipLabel.substring(AppCommon.CLIP_ID_PREFIX.length()));
                    isClipExist = ClipHistoryManager.isExist(clipId);
                }
            } catch (Exception e) {
                ExceptionHandler.onException(e);
            }

            if (!isClipExist && item != null) {
                ClipHistory clipHistory = new ClipHistory();
                clipHistory.setId(ClipHistoryManager.getNextId());
                // coerceToText turns a uri or intent item into text, so those clips are stored as
                // text as well.
                clipHistory.setPlainText(item.coerceToText(this).toString());
                clipHistory.setCreatedDate(Calendar.getInstance().getTime());

                final Uri uri = item.getUri();
                if (uri != null) {
                    clipHistory.setUriPath(uri.getPath());
                }

                // Stored before the notification is shown, so a failed insert jumps to the outer
                // catch and no notification appears.
                ClipHistoryManager.insert(clipHistory);

                showNotification(clipHistory);
            }


        } catch (Exception e) {
            // Any failure while reading or storing is reported and swallowed, so one bad clip does
            // not stop the listener.
            ExceptionHandler.onException(e);
        }
    }

    private void showNotification(ClipHistory clipHistory) {
        if (clipHistory == null)
            return;
        // Tapping the notification starts the splash screen in a fresh task and clears any
        // existing one.
        Intent notificationIntent = new Intent(getApplicationContext(), SplashActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String clipboardContent = clipHistory.getPlainText();

        RemoteViews notificationLayout = new RemoteViews(getPackageName(), R.layout.view_custom_notification);
        notificationLayout.setTextViewText(R.id.tvContent, clipHistory.getPlainText());

        String tel = null;
        try {
            //通過正則表達式，解析字符串
            Pattern regex = Pattern.compile("(?:\\d+\\s*)+");
            // Finds the first run of digits, with whitespace allowed between groups; for "call 555
            // 1234 now" the match is "555 1234 " with its trailing space.
            Matcher regexMatcher = regex.matcher(clipboardContent);
            if (regexMatcher.find()) {
                tel = regexMatcher.group(0);
            }
        } catch (PatternSyntaxException pse) {
        }

        if (!TextUtils.isEmpty(tel)) {
            // From that example this gives "tel:555 1234 "; ACTION_DIAL only opens the dialer with
            // the number filled in and does not place the call.
            Uri number = Uri.parse(String.format("tel:%s", tel));
            Intent callIntent = new Intent(Intent.ACTION_DIAL, number);
            PendingIntent callPending = PendingIntent.getActivity(this, 0, callIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationLayout.setOnClickPendingIntent(R.id.viewBtnCall, callPending);
            notificationLayout.setViewVisibility(R.id.viewBtnCall, View.VISIBLE);
        } else {
            // Hides the dial button when the text has no digits.
            notificationLayout.setViewVisibility(R.id.viewBtnCall, View.GONE);
        }

        // setAutoCancel(false) keeps the notification after a tap, and DecoratedCustomViewStyle
        // wraps the custom layout in the system header.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(false)
                .setWhen(0)
                .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(notificationLayout)
                .setContentIntent(pendingIntent)
                .setPriority(Notification.PRIORITY_MAX);
        NotificationManagerCompat notificationManager =
                NotificationManagerCompat.from(this);

        notificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }
}

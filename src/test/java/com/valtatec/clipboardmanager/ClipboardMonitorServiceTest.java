/*
 * Robolectric tests of ClipboardMonitorService. Once created, the service stores each new primary
 * clip through ClipHistoryManager with its text and URI path, and it posts notification 100, whose
 * custom view shows the text and shows a call button only when the text has digits. A clip whose
 * label carries the history prefix and a stored id is skipped. After the service is destroyed,
 * clipboard changes are no longer stored.
 */
package com.valtatec.clipboardmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtatec.clipboardmanager.service.ClipboardMonitorService;
import com.valtatec.clipboardmanager.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ClipboardMonitorServiceTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ClipboardManager mClipboard = (ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE);
    private final NotificationManager mNotificationManager =
            (NotificationManager) mApp.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void storesEachNewClipAndShowsItsNotification() {
        Robolectric.buildService(ClipboardMonitorService.class).create();

        // This item has both text and a URI: the text is stored as the clip, and the URI's path,
        // without scheme or authority, is stored as its path.
        ClipData.Item item = new ClipData.Item("call 0123 456 now", null, Uri.parse("content://docs/notes/1"));
        mClipboard.setPrimaryClip(new ClipData("note", new String[]{"text/plain"}, item));

        assertEquals("call 0123 456 now", ClipHistoryManager.find(0).getPlainText());
        assertEquals("/notes/1", ClipHistoryManager.find(0).getUriPath());

        Notification notification = shadowOf(mNotificationManager).getNotification(100);
        // Tapping the notification opens SplashActivity.
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // The RemoteViews are inflated into a throwaway parent so that their views can be read and
        // clicked.
        View view = notification.contentView.apply(mApp, new FrameLayout(mApp));
        assertEquals("call 0123 456 now", ((TextView) view.findViewById(R.id.tvContent)).getText().toString());
        View call = view.findViewById(R.id.viewBtnCall);
        assertEquals(View.VISIBLE, call.getVisibility());
        call.performClick();
        Intent dial = shadowOf(mApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number is the digit run 0123 456 taken from "call 0123 456 now", compared after
        // trimming.
        assertEquals("0123 456", dial.getData().getSchemeSpecificPart().trim());

        // A raw URI clip has no text, so the whole URI string is stored as the text, /photos/9 as
        // the path, under the next id, 1.
        mClipboard.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.com/photos/9")));
        assertEquals("https://example.com/photos/9", ClipHistoryManager.find(1).getPlainText());
        assertEquals("/photos/9", ClipHistoryManager.find(1).getUriPath());
    }

    @Test
    public void skipsClipsCopiedFromHistoryAndStopsOnDestroy() {
        ServiceController<ClipboardMonitorService> service = Robolectric.buildService(ClipboardMonitorService.class).create();
        // Stored as id 0; an empty label is not the history copy label.
        mClipboard.setPrimaryClip(ClipData.newPlainText("", "first"));

        // The same text labelled with the prefix and the stored id 0 is skipped, so the count
        // stays at 1.
        mClipboard.setPrimaryClip(ClipData.newPlainText(AppCommon.CLIP_ID_PREFIX + 0, "first"));
        assertEquals(1, ClipHistoryManager.getTotalCount());

        // No clip has id 7, so this labelled clip is still stored, as id 1.
        mClipboard.setPrimaryClip(ClipData.newPlainText(AppCommon.CLIP_ID_PREFIX + 7, "no digits here"));
        assertEquals("no digits here", ClipHistoryManager.find(1).getPlainText());
        View view = shadowOf(mNotificationManager).getNotification(100).contentView.apply(mApp, new FrameLayout(mApp));
        // Text without digits hides the call button.
        assertEquals(View.GONE, view.findViewById(R.id.viewBtnCall).getVisibility());

        service.destroy();
        // After destroy the change is not stored, so the count stays at 2.
        mClipboard.setPrimaryClip(ClipData.newPlainText("", "after destroy"));
        assertEquals(2, ClipHistoryManager.getTotalCount());
    }
}

/*
 * Static helpers that put text on the system clipboard and hand text to other apps through the
 * send action. recopy labels the clip with CLIP_ID_PREFIX followed by the stored record's id,
 * which lets the clipboard monitor recognise a clip re-copied from history and not store it twice.
 */
package com.valtatec.clipboardmanager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.valtatec.clipboardmanager.model.ClipHistory;

import java.util.Locale;

public class AppCommon {
    public static final String CLIP_ID_PREFIX = "@clipId:";

    public static void copy(Context context, String plainText, String id) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(id, plainText);
        clipboard.setPrimaryClip(clip);
    }

    public static void recopy(Context context, ClipHistory clipHistory) {
        if (context != null && clipHistory != null) {
            // Example: a record with id 42 gives the label "@clipId:42"; the number is formatted
            // with the default locale.
            String id = String.format(Locale.getDefault(), "%s%d", CLIP_ID_PREFIX, clipHistory.getId());
            copy(context, clipHistory.getPlainText(), id);
        }
    }

    public static void share(Context context, String text) {
        // Does nothing when the context is null or the text is null or empty.
        if (context != null && !TextUtils.isEmpty(text)) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");
            context.startActivity(sendIntent);
        }
    }
}

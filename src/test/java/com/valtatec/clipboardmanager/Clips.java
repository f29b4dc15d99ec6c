/*
 * Seeds clips with a chosen id, text and creation time, so that tests fix both the id numbering
 * and the newest-first order.
 */
package com.valtatec.clipboardmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtatec.clipboardmanager.model.ClipHistory;

import java.util.Date;

/** Test helper: stores clips through ClipHistoryManager and reads the cards that a list shows. */
final class Clips {
    static ClipHistory add(long id, String text, long createdMillis) {
        ClipHistory clip = new ClipHistory();
        clip.setId(id);
        clip.setPlainText(text);
        clip.setCreatedDate(new Date(createdMillis));
        ClipHistoryManager.insert(clip);
        return clip;
    }

    static View card(Activity activity, int listId, int position) {
        // Idling first lets the list finish laying out its children; getChildAt counts only
        // children on screen, which match adapter positions only while the list is scrolled to the
        // top.
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(position);
    }

    static String text(View card) {
        return ((TextView) card.findViewById(R.id.tvContent)).getText().toString();
    }
}

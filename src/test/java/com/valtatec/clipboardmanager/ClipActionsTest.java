/*
 * Robolectric tests of the clip actions on the history screen: adding through the floating
 * button's dialog, rejecting empty text, cancelling, editing, copying and sharing a card. Each
 * test seeds history with Clips.add and builds MainActivity. It then clicks real views and drains
 * the main looper before it reads the dialog, the clips stored through ClipHistoryManager and the
 * cards the list shows.
 */
package com.valtatec.clipboardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.valtatec.clipboardmanager.service.ClipboardMonitorService;
import com.valtatec.clipboardmanager.view.ClipboardDialog;
import com.valtatec.clipboardmanager.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClipActionsTest {

    /**
     * Idling after the click makes sure that any work the click posted to the main thread has run
     * before the test asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the clip dialog by its tag; null means that no dialog is shown or that it has been
     * dismissed.
     */
    private static DialogFragment dialog(MainActivity activity) {
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(ClipboardDialog.TAG);
    }

    private static EditText dialogField(MainActivity activity) {
        return dialog(activity).getDialog().findViewById(R.id.edClipContent);
    }

    private static void clickDialog(MainActivity activity, int buttonId) {
        click(dialog(activity).getDialog().findViewById(buttonId));
    }

    @Test
    public void addStoresNewClipOnTopOfHistory() {
        // Id 0 is taken, so the clip added by hand is expected under id 1, the next id after the
        // highest.
        Clips.add(0, "older", 1000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(activity.findViewById(R.id.fabAddClip));
        assertEquals("", dialogField(activity).getText().toString());
        dialogField(activity).setText("added by hand");
        clickDialog(activity, R.id.btnDone);

        assertNull(dialog(activity));
        assertEquals("added by hand", ClipHistoryManager.find(1).getPlainText());
        // Position 0 of the list holds the newest clip, so the added clip is shown first.
        assertEquals("added by hand", Clips.text(Clips.card(activity, R.id.recyclerClipHistory, 0)));
    }

    @Test
    public void emptyDoneWarnsAndCancelClosesWithoutStoring() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(activity.findViewById(R.id.fabAddClip));
        clickDialog(activity, R.id.btnDone);
        assertEquals(activity.getString(R.string.dialog_clipboard_msg_text_empty), ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.fabAddClip));
        dialogField(activity).setText("never kept");
        clickDialog(activity, R.id.btnCancel);
        assertNull(dialog(activity));
        // Neither the empty Done nor the cancelled text reached storage.
        assertEquals(0, ClipHistoryManager.getTotalCount());
    }

    @Test
    public void editSavesNewTextUnderSameId() {
        Clips.add(0, "first", 1000);
        Clips.add(1, "second", 2000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Card 1 is the older clip "first" (id 0, created at 1000 ms), because "second" (2000 ms)
        // comes first; its edit button opens the dialog filled with that text.
        click(Clips.card(activity, R.id.recyclerClipHistory, 1).findViewById(R.id.viewBtnEdit));
        assertEquals("first", dialogField(activity).getText().toString());
        dialogField(activity).setText("first, edited");
        clickDialog(activity, R.id.btnDone);

        // Editing replaces the clip rather than adding one: there are still two clips, the text
        // under id 0 changes, and its date is renewed past the 2000 ms of the other clip, which
        // moves it to the top of the list.
        assertEquals(2, ClipHistoryManager.getTotalCount());
        assertEquals("first, edited", ClipHistoryManager.find(0).getPlainText());
        assertTrue(ClipHistoryManager.find(0).getCreatedDate().getTime() > 2000);
        assertEquals("first, edited", Clips.text(Clips.card(activity, R.id.recyclerClipHistory, 0)));
    }

    @Test
    public void copyPutsClipOnClipboardWithoutStoringItAgain() {
        Clips.add(0, "copy me", 1000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The monitor service runs so that the test can show that a copy made from history is not
        // stored as a new clip.
        Robolectric.buildService(ClipboardMonitorService.class).create();

        click(Clips.card(activity, R.id.recyclerClipHistory, 0).findViewById(R.id.viewBtnCopy));

        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        // The clipboard label is the prefix followed by the clip id.
        assertEquals(AppCommon.CLIP_ID_PREFIX + 0, clip.getDescription().getLabel().toString());
        assertEquals("copy me", clip.getItemAt(0).getText().toString());
        // Copying also renews the clip's date past its seeded 1000 ms.
        assertTrue(ClipHistoryManager.find(0).getCreatedDate().getTime() > 1000);
        assertEquals(activity.getString(R.string.common_msg_copied), ShadowToast.getTextOfLatestToast());
        assertEquals(1, ClipHistoryManager.getTotalCount());
    }

    @Test
    public void shareSendsClipText() {
        Clips.add(0, "share me", 1000);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(Clips.card(activity, R.id.recyclerClipHistory, 0).findViewById(R.id.viewBtnShare));

        // Sharing starts a plain-text ACTION_SEND intent that carries the clip text; the shadow
        // records the intent instead of launching it.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("share me", sent.getStringExtra(Intent.EXTRA_TEXT));
    }
}

/*
 * Robolectric tests of search mode on the history screen. Focusing the search field swaps the
 * search icon for a back button, shows the result grid and hides the add button. Typed keywords
 * match clip text in any case, listed newest first. Back, by button or by key, leaves search and
 * clears the field, and a second back key closes the screen.
 */
package com.valtatec.clipboardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.valtatec.clipboardmanager.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private MainActivity startSearching() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerSearchResult).getVisibility());
        // Focusing the field is what enters search mode, as the visibility checks in the tests
        // show.
        activity.findViewById(R.id.edSearch).requestFocus();
        return activity;
    }

    private void type(MainActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.edSearch)).setText(keyword);
        // Advances the main clock by 300 ms so that search work queued after the text change has
        // run before the counts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void typingShowsMatchingClipsInAnyCaseNewestFirst() {
        Clips.add(0, "Old Keyword note", 1000);
        Clips.add(1, "unrelated", 2000);
        Clips.add(2, "new KEYWORD note", 3000);
        MainActivity activity = startSearching();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.viewBtnBack).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.imgIconSearch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerSearchResult).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fabAddClip).getVisibility());

        // The mixed-case keyword matches both "Keyword" and "KEYWORD" but not "unrelated".
        type(activity, "keyWord");
        assertEquals(2, ((GridView) activity.findViewById(R.id.recyclerSearchResult)).getCount());
        // Created at 3000 ms, so it comes before the match created at 1000 ms.
        assertEquals("new KEYWORD note", Clips.text(Clips.card(activity, R.id.recyclerSearchResult, 0)));
        assertEquals("Old Keyword note", Clips.text(Clips.card(activity, R.id.recyclerSearchResult, 1)));
    }

    @Test
    public void emptyKeywordFindsNothingAndBackLeavesSearchThenCloses() {
        Clips.add(0, "note", 1000);
        MainActivity activity = startSearching();
        GridView results = activity.findViewById(R.id.recyclerSearchResult);
        EditText edSearch = activity.findViewById(R.id.edSearch);
        type(activity, "note");
        assertEquals(1, results.getCount());
        type(activity, "");
        // An empty keyword lists no clips rather than all of them.
        assertEquals(0, results.getCount());

        type(activity, "note");
        activity.findViewById(R.id.viewBtnBack).performClick();
        assertEquals(View.GONE, results.getVisibility());
        assertEquals("", edSearch.getText().toString());

        // Search mode is entered again by focusing the field before the back key is tried.
        edSearch.requestFocus();
        type(activity, "note");
        activity.onBackPressed();
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fabAddClip).getVisibility());
        assertEquals("", edSearch.getText().toString());
        // The first back key only leaves search, and the activity stays open.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

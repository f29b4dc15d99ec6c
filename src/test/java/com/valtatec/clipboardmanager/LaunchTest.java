/*
 * Robolectric tests of app start and the history screen. The launcher intent opens SplashActivity,
 * which records app version 1 in AppPref and stores the current clipboard text when history is
 * empty. Within 800 ms the splash starts MainActivity and finishes. Further tests check the
 * history grid's columns, order and dates, the start of the monitor service, the settings menu
 * item, and how ClipHistoryManager picks ids.
 */
package com.valtatec.clipboardmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valtatec.clipboardmanager.model.ClipHistory;
import com.valtatec.clipboardmanager.service.ClipboardMonitorService;
import com.valtatec.clipboardmanager.view.MainActivity;
import com.valtatec.clipboardmanager.view.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Application mApp = RuntimeEnvironment.getApplication();
    private final ClipboardManager mClipboard = (ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE);

    /**
     * Checks that the package's launcher intent targets SplashActivity, then starts the splash
     * from that same intent.
     */
    private SplashActivity launch() {
        Intent launch = mApp.getPackageManager().getLaunchIntentForPackage(mApp.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    @Test
    public void launchStoresVersionAndFirstClipThenOpensHistory() {
        // Set before launch, so that the splash finds it on the clipboard.
        mClipboard.setPrimaryClip(ClipData.newPlainText("label", "copied before launch"));
        SplashActivity splash = launch();

        assertEquals(1, AppPref.getInstance().getInt(SplashActivity.PREF_APP_VERSION));
        assertEquals("copied before launch", ClipHistoryManager.find(0).getPlainText());

        // Advancing the main clock by 800 ms lets the splash's delayed start of MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        Intent next = shadowOf(mApp).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The history screen built from the splash's intent shows the stored clip first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("copied before launch", Clips.text(Clips.card(main, R.id.recyclerClipHistory, 0)));
    }

    @Test
    public void launchUpgradesVersionAndAddsOnlyATextClipToAnEmptyHistory() {
        // A stored version 0 stands for an older install; the launch overwrites it with 1.
        AppPref.getInstance().save(SplashActivity.PREF_APP_VERSION, 0);
        // A raw URI clip has no text, so nothing is added even though history is empty.
        mClipboard.setPrimaryClip(ClipData.newRawUri("image", Uri.parse("content://media/1")));
        launch();
        assertEquals(1, AppPref.getInstance().getInt(SplashActivity.PREF_APP_VERSION));
        assertEquals(0, ClipHistoryManager.getTotalCount());

        // With a clip already stored, the clipboard text is not added at launch.
        Clips.add(0, "kept", 1000);
        mClipboard.setPrimaryClip(ClipData.newPlainText("label", "not added"));
        launch();
        assertEquals(1, ClipHistoryManager.getTotalCount());
    }

    @Test
    public void historyScreenShowsEveryClipNewestFirst() {
        Clips.add(0, "old", 1000);
        // An empty text clip still gets a card, with its content view hidden.
        Clips.add(1, "", 2000);
        Clips.add(2, "new", 3000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Building MainActivity starts the monitor service.
        assertEquals(ClipboardMonitorService.class.getName(),
                shadowOf(mApp).getNextStartedService().getComponent().getClassName());
        assertEquals(2, ((GridView) main.findViewById(R.id.recyclerClipHistory)).getNumColumns());
        View newest = Clips.card(main, R.id.recyclerClipHistory, 0);
        assertEquals("new", Clips.text(newest));
        // Created dates are shown relative to the current time, here for the 3000 ms timestamp.
        assertEquals(DateUtils.getRelativeTimeSpanString(3000).toString(),
                ((TextView) newest.findViewById(R.id.tvCreatedDate)).getText().toString());
        // Position 1 is the empty clip (created at 2000 ms), whose text view is gone.
        assertEquals(View.GONE, Clips.card(main, R.id.recyclerClipHistory, 1).findViewById(R.id.tvContent).getVisibility());
        assertEquals("old", Clips.text(Clips.card(main, R.id.recyclerClipHistory, 2)));

        RoboMenu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertTrue(main.onOptionsItemSelected(settings));
    }

    @Test
    public void managerNumbersClipsAfterTheHighestIdAndListsNewestFirst() {
        // An empty history starts numbering at 0.
        assertEquals(0, ClipHistoryManager.getNextId());
        Clips.add(5, "older", 1000);
        Clips.add(2, "newer", 2000);
        // The next id follows the highest id, 5, not the id inserted last, 2.
        assertEquals(6, ClipHistoryManager.getNextId());

        // Stored as id 6 with the current time, so it is listed ahead of both seeded dates.
        ClipHistoryManager.insertNewClipboard("newest");
        assertEquals(3, ClipHistoryManager.getTotalCount());
        List<ClipHistory> all = ClipHistoryManager.loadAllClipHistory();
        assertEquals(6, all.get(0).getId());
        assertEquals("newer", all.get(1).getPlainText());
        assertEquals("older", all.get(2).getPlainText());
    }
}

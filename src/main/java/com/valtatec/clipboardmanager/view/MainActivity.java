/*
 * Main screen that shows all stored clip history in a two-column staggered grid, with a second
 * grid for search results shown over it while searching. Focus on the search box switches into
 * search mode, and losing focus leaves it. Each text change reschedules a lookup on a Handler, so
 * the search runs once, 300 ms after the last keystroke, against the text present at that moment.
 * OnClipUpdated events reload the history grid and scroll it to the top. The back view and the
 * Back key both leave search mode through clearSearch.
 */
package com.valtatec.clipboardmanager.view;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.valtatec.clipboardmanager.ClipHistoryManager;
import com.valtatec.clipboardmanager.R;
import com.valtatec.clipboardmanager.base.ButterActivity;
import com.valtatec.clipboardmanager.event.OnClipUpdated;
import com.valtatec.clipboardmanager.model.ClipHistory;
import com.valtatec.clipboardmanager.service.ClipboardMonitorService;
import com.valtatec.clipboardmanager.util.ExceptionHandler;
import com.valtatec.clipboardmanager.util.KeyboardHelper;
import com.valtatec.clipboardmanager.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends ButterActivity {
    /**
     * Debounce delay in milliseconds, passed to postDelayed.
     */
    private static final int SEARCH_DELAY = 300;
    @Bind(R.id.edSearch)
    EditText edSearch;
    @Bind(R.id.recyclerClipHistory)
    RecyclerView recyclerClipHistory;
    @Bind(R.id.recyclerSearchResult)
    RecyclerView recyclerSearchResult;
    @Bind(R.id.viewBtnBack)
    View viewBtnBack;
    @Bind(R.id.imgIconSearch)
    View imgIconSearch;
    @Bind(R.id.fabAddClip)
    FloatingActionButton fabAddClip;

    /**
     * True between showSearching and hideSearching; onBackPressed uses it to decide whether Back
     * only leaves search mode or closes the screen.
     */
    private boolean mIsSearching;
    private View.OnFocusChangeListener mSearchFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if(hasFocus) {
                showSearching();
            } else {
                hideSearching();
            }
        }
    };

    /**
     * Reads the box text when it runs, not when it is scheduled. An empty keyword yields an empty
     * list, so clearing the box empties the results grid instead of running a query.
     */
    private Runnable mSearchRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                String keyword = edSearch.getText().toString();
                List<ClipHistory> clipHistoryList;
                if(TextUtils.isEmpty(keyword)) {
                    clipHistoryList = new ArrayList<>();
                } else {
                    clipHistoryList = ClipHistoryManager.findContent(keyword);
                }
                mSearchAdapter.setData(clipHistoryList);
                mSearchAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                ExceptionHandler.onException(e);
            }
        }
    };

    /**
     * Shared by both grids. Each item gets halfSpace on every side, so neighbours sit 2 ×
     * halfSpace apart. The parent's halfSpace padding plus the item's own halfSpace offset gives
     * the outer edges the same 2 × halfSpace gap.
     */
    private RecyclerView.ItemDecoration mGridDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 5 dp converted to pixels; at a density of 2 this gives 10 px.
            int halfSpace = (int) Utils.convertDpToPixel(5, getBaseContext());
            // Padding is applied only while it differs, so it is not reset on every item layout.
            // Turning off clip-to-padding lets items scroll through the padded edge.
            if (parent.getPaddingLeft() != halfSpace) {
                parent.setPadding(halfSpace, halfSpace, halfSpace, halfSpace);
                parent.setClipToPadding(false);
            }

            outRect.top = halfSpace;
            outRect.bottom = halfSpace;
            outRect.left = halfSpace;
            outRect.right = halfSpace;
        }
    };

    private ClipGridAdapter mClipAdapter;
    private ClipGridAdapter mSearchAdapter;

    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity,
     * and mSearchRunnable runs on that thread.
     */
    private Handler mSearchHandler = new Handler();
    private TextWatcher mSearchListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            try {
                // Removing the pending run before posting is what debounces. Typing "abc" quickly
                // leaves one run, which searches "abc" 300 ms after the last letter.
                mSearchHandler.removeCallbacks(mSearchRunnable);
                mSearchHandler.postDelayed(mSearchRunnable, SEARCH_DELAY);
            } catch (Exception e) {
                ExceptionHandler.onException(e);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void initialize() {
        // Called on every initialize. Starting an already running service delivers another start
        // request; it does not create a second instance.
        startService(new Intent(getBaseContext(), ClipboardMonitorService.class));
        edSearch.setOnFocusChangeListener(mSearchFocusChangeListener);
        edSearch.addTextChangedListener(mSearchListener);
        // Sets the non-search layout before the box has ever had focus.
        hideSearching();

        recyclerClipHistory.setHasFixedSize(true);
        recyclerClipHistory.addItemDecoration(mGridDecoration);
        recyclerClipHistory.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is kept in mClipAdapter so that loadData can refresh it later.
        recyclerClipHistory.setAdapter(mClipAdapter = new ClipGridAdapter(this));

        recyclerSearchResult.setHasFixedSize(true);
        recyclerSearchResult.addItemDecoration(mGridDecoration);
        recyclerSearchResult.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is kept in mSearchAdapter so that mSearchRunnable can fill it.
        recyclerSearchResult.setAdapter(mSearchAdapter = new ClipGridAdapter(this));

        loadData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed and does nothing.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fabAddClip)
    void clickAddClip() {
        try {
            ClipboardDialog.newInstance().show(getSupportFragmentManager(), ClipboardDialog.TAG);
        } catch (Exception e) {
            ExceptionHandler.onException(e);
        }
    }

    @OnClick(R.id.viewBtnBack)
    void clickBack() {
        try {
            clearSearch();
        } catch (Exception e) {
            ExceptionHandler.onException(e);
        }
    }

    private void showSearching() {
        // Only the results grid uses GONE. The back view, search icon and FAB use INVISIBLE, so
        // they keep their layout space while hidden.
        viewBtnBack.setVisibility(View.VISIBLE);
        imgIconSearch.setVisibility(View.INVISIBLE);
        recyclerSearchResult.setVisibility(View.VISIBLE);
        fabAddClip.setVisibility(View.INVISIBLE);
        mIsSearching = true;
    }

    private void hideSearching() {
        viewBtnBack.setVisibility(View.INVISIBLE);
        imgIconSearch.setVisibility(View.VISIBLE);
        recyclerSearchResult.setVisibility(View.GONE);
        fabAddClip.setVisibility(View.VISIBLE);
        mIsSearching = false;
    }

    private void loadData() {
        // Replaces the whole adapter data set with a fresh load each time; there is no incremental
        // update.
        List<ClipHistory> clipHistoryList = ClipHistoryManager.loadAllClipHistory();
        mClipAdapter.setData(clipHistoryList);
        mClipAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on each OnClipUpdated event. It reloads all history, then jumps to the first position
     * so the grid starts at the top.
     */
    public void onEvent(OnClipUpdated event) {
        try {
            loadData();
            recyclerClipHistory.scrollToPosition(0);
        } catch (Exception e) {
            ExceptionHandler.onException(e);
        }
    }

    /**
     * Clearing focus fires the focus listener, which already calls hideSearching; the explicit
     * call also covers the case where the box had no focus. The setText("") at the end triggers
     * onTextChanged, which schedules an empty search and so empties the results grid.
     */
    private void clearSearch() {
        KeyboardHelper.hideSoftKeyboardDelayed(this, edSearch);
        edSearch.clearFocus();
        hideSearching();
        edSearch.setText("");
    }

    @Override
    public void onBackPressed() {
        // In search mode Back only leaves the search, and the activity stays open.
        if(mIsSearching) {
            clearSearch();
        } else {
            super.onBackPressed();
        }
    }
}

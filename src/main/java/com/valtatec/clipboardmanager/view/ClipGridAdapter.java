/*
 * Feeds a RecyclerView grid from an in-memory list of clip history entries, newest first. Each
 * cell gets a ClipViewHolder built from the item layout and given the shared activity.
 */
package com.valtatec.clipboardmanager.view;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.valtatec.clipboardmanager.R;
import com.valtatec.clipboardmanager.base.BaseActivity;
import com.valtatec.clipboardmanager.model.ClipHistory;

import java.util.ArrayList;
import java.util.List;

public class ClipGridAdapter extends RecyclerView.Adapter<ClipViewHolder> {

    private BaseActivity mActivity;

    private List<ClipHistory> mClipHistoryList;

    public ClipGridAdapter(BaseActivity activity) {
        mClipHistoryList = new ArrayList<>();
        mActivity = activity;
    }

    @Override
    public ClipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClipViewHolder(mActivity, mActivity.getLayoutInflater().inflate(R.layout.item_vh_clip_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ClipViewHolder holder, int position) {
        holder.bindData(mClipHistoryList.get(position));
    }

    @Override
    public int getItemCount() {
        return mClipHistoryList.size();
    }

    public void addNewClip(ClipHistory clipHistory) {
        // Inserting at index 0 and reporting that position lets the new clip animate in at the top
        // while the others shift down.
        mClipHistoryList.add(0, clipHistory);
        notifyItemInserted(0);
    }

    public void setData(List<ClipHistory> data) {
        // Copies the given entries into the adapter's own list but sends no change notification,
        // so the grid redraws only when the caller triggers it; an empty list clears every item.
        mClipHistoryList.clear();
        mClipHistoryList.addAll(data);
    }
}

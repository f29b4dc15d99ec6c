/*
 * Stand-in for the Android support library's RecyclerView (not served by the registries here): a working list over
 * the framework's GridView. An adapter bridge creates and binds a holder per shown item, the layout manager's span
 * count gives the columns, and each item sits in a frame padded by the offsets of the item decorations.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends GridView {
    private final List<ItemDecoration> mItemDecorations = new ArrayList<>();
    private final State mState = new State();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // only a hint for RecyclerView's own layout; the grid measures itself
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
    }

    /**
     * Only the span count is used: rows stay aligned, without the staggered placement of the
     * library's layout manager.
     */
    public void setLayoutManager(LayoutManager layout) {
        setNumColumns(layout.mSpanCount);
    }

    public void setAdapter(final Adapter<?> adapter) {
        adapter.mBridge = new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return bindItem(adapter, position, (FrameLayout) convertView);
            }
        };
        setAdapter(adapter.mBridge);
    }

    public void scrollToPosition(int position) {
        setSelection(position);
    }

    @SuppressWarnings("unchecked")
    private <VH extends ViewHolder> View bindItem(Adapter<VH> adapter, int position, FrameLayout frame) {
        VH holder;
        if (frame == null) {
            holder = adapter.onCreateViewHolder(this, 0);
            frame = new FrameLayout(getContext());
            // Each itemView is wrapped in an extra FrameLayout that becomes the grid's child,
            // whereas the support library's RecyclerView holds itemView directly; here getChildAt
            // and itemView.getParent give the frame.
            frame.addView(holder.itemView);
            frame.setTag(holder);
        } else {
            holder = (VH) frame.getTag();
        }
        adapter.onBindViewHolder(holder, position);

        Rect offsets = new Rect();
        Rect itemOffsets = new Rect();
        for (ItemDecoration decoration : mItemDecorations) {
            decoration.getItemOffsets(itemOffsets, holder.itemView, this, mState);
            offsets.set(offsets.left + itemOffsets.left, offsets.top + itemOffsets.top,
                    offsets.right + itemOffsets.right, offsets.bottom + itemOffsets.bottom);
        }
        frame.setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
        return frame;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private BaseAdapter mBridge;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (mBridge != null) {
                mBridge.notifyDataSetChanged();
            }
        }

        /**
         * Rebinds the whole list and ignores the position, unlike the support library, which
         * updates and animates only the inserted item.
         */
        public final void notifyItemInserted(int position) {
            notifyDataSetChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
        int mSpanCount = 1;
    }
}

/*
 * Stand-in for the Android support library's StaggeredGridLayoutManager (see RecyclerView.java): its span count
 * is the grid's number of columns; the grid scrolls vertically.
 */
package android.support.v7.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        mSpanCount = spanCount;
    }
}

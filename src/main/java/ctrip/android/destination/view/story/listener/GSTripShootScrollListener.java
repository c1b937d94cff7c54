/*
 * Triggers a one-shot load-more when a RecyclerView's scroll state changes while the last visible
 * item is within two positions of the adapter's end. A flag is raised before the callbacks run and
 * blocks any further trigger. The subclass must clear it with setLoadingMoreState(false) before
 * the next load can fire. Visible ranges come from the static range finders in
 * GsRecycleViewExposureUtil.
 */
package ctrip.android.destination.view.story.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ctrip.android.destination.view.story.util.GsRecycleViewExposureUtil;

public abstract class GSTripShootScrollListener extends RecyclerView.OnScrollListener{
    private boolean isLoadingMore = false;

    public boolean isLoadingMore(){
        return isLoadingMore;
    }

    public void setLoadingMoreState(boolean loadingMoreState){
        isLoadingMore = loadingMoreState;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        try {
            int[] lastVisibleItems = null;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // With no layout manager or no attached children this is 0, which blocks a trigger on
            // an empty or detached list.
            int childCount = layoutManager != null ? layoutManager.getChildCount() : 0;
            // GridLayoutManager extends LinearLayoutManager, so it must be tested first to reach
            // its own branch.
            if (layoutManager instanceof GridLayoutManager) {
                lastVisibleItems = GsRecycleViewExposureUtil.findRangeGrid((GridLayoutManager) layoutManager);
            } else if (layoutManager instanceof LinearLayoutManager) {
                lastVisibleItems = GsRecycleViewExposureUtil.findRangeLinear((LinearLayoutManager) layoutManager);
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                lastVisibleItems = GsRecycleViewExposureUtil.findRangeStaggeredGrid((StaggeredGridLayoutManager) layoutManager);
            }
            if (lastVisibleItems == null || lastVisibleItems.length < 2) {
                return;
            }
            int maxElem = getMaxElem(lastVisibleItems);
            // Example: with 20 items and last visible position 18, 18 + 2 >= 20 triggers; at
            // position 17 it does not.
            if ((childCount > 0) && (maxElem + 2 >= layoutManager.getItemCount()) && !isLoadingMore()) {
                // The flag is raised before the callbacks so a state change while they run cannot
                // start a second load.
                isLoadingMore = true;
                // onScrollStartLoad always runs before onScrollLoadMore.
                onScrollStartLoad();
                onScrollLoadMore();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 找到数组中的最大值
     * */
    private int getMaxElem(int[] arr) {
        // Callers pass at least two elements, so the Integer.MIN_VALUE start is always replaced.
        final int size   = arr.length;
        int       maxVal = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++)
            if (arr[i] > maxVal) maxVal = arr[i];
        return maxVal;
    }

    /**
     * load more
     */
    public abstract void onScrollLoadMore();

    /**
     * start load
     */
    public abstract void onScrollStartLoad();
}

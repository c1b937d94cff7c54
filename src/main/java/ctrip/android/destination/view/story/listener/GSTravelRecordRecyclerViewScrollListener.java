package ctrip.android.destination.view.story.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Base scroll listener that tracks the last visible adapter position and asks its subclass to load
 * more when the list nears its end. onScrolled records the last visible position for linear, grid
 * or staggered layouts, and onScrollStateChanged reads it to decide whether to start a load. The
 * isLoadingMore flag blocks repeated triggers until a subclass clears it with
 * setLoadingMoreState(false). Subclasses supply onStartLoad, onLoadMore and onFinish.
 */
public abstract class GSTravelRecordRecyclerViewScrollListener extends RecyclerView.OnScrollListener implements GSTravelRecordCardLoadMoreListener{

    enum layoutManagerType{
        LINEAR_LAYOUT,
        GRID_LAYOUT,
        STAGGERED_GRID_LAYOUT
    }
    /**
     * Resolved from the first onScrolled call and never re-resolved, so swapping the layout
     * manager later keeps the old type.
     */
    protected layoutManagerType mLayoutManagerType;
    private int lastVisibleItemPosition;
    /**
     * Per-span buffer for staggered layouts, sized from the span count on first use.
     */
    private int[] lastPositions;

    /**
     * Set true here when a load starts; nothing in this class clears it, so a subclass must call
     * setLoadingMoreState(false) or no further loads trigger.
     */
    private boolean isLoadingMore = false;

    public boolean isLoadingMore() { return isLoadingMore; }

    public void setLoadingMoreState(boolean loading) { this.isLoadingMore = loading; }

    private int currentScrollState = 0;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(mLayoutManagerType == null){
            // GridLayoutManager extends LinearLayoutManager, so a grid manager also matches this
            // first branch; both expose findLastVisibleItemPosition.
            if(layoutManager instanceof LinearLayoutManager){
                mLayoutManagerType = layoutManagerType.LINEAR_LAYOUT;
            }else if(layoutManager instanceof GridLayoutManager){
                mLayoutManagerType = layoutManagerType.GRID_LAYOUT;
            }else if(layoutManager instanceof StaggeredGridLayoutManager){
                mLayoutManagerType = layoutManagerType.STAGGERED_GRID_LAYOUT;
            }else{
                throw new RuntimeException("Unsupported this type LayoutManager");
            }
        }
        switch (mLayoutManagerType) {
            case LINEAR_LAYOUT:
                lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID_LAYOUT:
                lastVisibleItemPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID_LAYOUT:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if(lastPositions == null) {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                // Each span reports its own last visible position, so the largest of them is the
                // lowest item on screen.
                lastVisibleItemPosition = findMax(lastPositions);
                break;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        this.currentScrollState = newState;

        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if(layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) layoutManager).invalidateSpanAssignments();
        }

        int visibleCount = layoutManager.getChildCount();

        int totalItemCount = layoutManager.getItemCount();

        // Trigger load more
        if (visibleCount > 0 && lastVisibleItemPosition >= totalItemCount - 5 && !isLoadingMore()) {
            isLoadingMore = true;

            int nextPage = lastVisibleItemPosition;

            // The pre-decrement turns the item count into the index of the final item. With 20
            // items lastPage is 19, so isLastPage is true only when position 19 is the last
            // visible one.
            int lastPage = -- totalItemCount;

            onStartLoad(nextPage == lastPage);

            onLoadMore();
        }
    }

    /**
     * Expects a non-empty array; it reads index 0 before the loop.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
}

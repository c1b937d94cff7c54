/*
 * Attaches a scroll listener to a RecyclerView that runs a visibility pass on every scroll step
 * and on the configured scroll-state changes. Each pass walks the visible position range and
 * measures how much of each item view is on screen against Config.percent. Every measured item is
 * reported to the two item listeners, and the lowest passing position goes to the first-visible
 * listener. initVisibleItems runs the same pass before any scroll. The static range finders are
 * shared with the load-more scroll listener.
 */
package ctrip.android.destination.view.story.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import ctrip.android.destination.library.utils.GSLogUtil;

import java.util.Arrays;
import java.util.List;

public class GsRecycleViewExposureUtil {
    private RecyclerView recyclerView;
    private static final String TAG      = "RecycleViewExposure";
    /**
     * Direction codes chosen in onScrolled. They decide both the walk order and whether item
     * height or width is measured.
     */
    private static final int    UP       = 1;
    private static final int    DOWN     = 2;
    private static final int    LEFT     = 3;
    private static final int    RIGHT    = 4;
    /**
     * Never null: the constructor replaces a null config with the defaults.
     */
    @NonNull
    private Config config;

    /**
     * Receives one position per pass: the lowest item that passed the visibility threshold, or 0
     * if none did.
     */
    public GsTsRecycleFirstVisibleListener visibleListener;

    public void setVisibleListener(GsTsRecycleFirstVisibleListener visibleListener) {
        this.visibleListener = visibleListener;
    }

    /**
     * Both item listeners are called once for each measured item in every pass. listenerScroll
     * also receives the scroll direction.
     */
    public GsTsOnItemExposeListener listener;
    public GsTsOnItemExposeScrollOrientListener listenerScroll;

    public void setListener(GsTsOnItemExposeListener listener) {
        this.listener = listener;
    }

    public void setListenerScroll(GsTsOnItemExposeScrollOrientListener listenerScroll) {
        this.listenerScroll = listenerScroll;
    }

    public GsRecycleViewExposureUtil(RecyclerView recyclerView) {
        this(recyclerView, Config.create());
    }

    public GsRecycleViewExposureUtil(final RecyclerView recyclerView, @Nullable Config config) {
        this.recyclerView = recyclerView;
        this.config = config == null ? Config.create() : config;
        // Each constructed instance adds its own listener, so two instances on one RecyclerView
        // each run their own passes.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Starts at 0, which matches no direction code. A state change before any onScrolled
            // therefore walks in ascending order and reports every item as not visible.
            int scrollOrientation;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The default config contains all three scroll states, so every state change runs
                // a pass unless the list is narrowed.
                if (GsRecycleViewExposureUtil.this.config.newState.contains(newState)) {
                    handleCurrentVisibleItems(scrollOrientation,newState);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The axis with the larger movement wins. Example: dx=3 and dy=-10 is vertical,
                // and negative dy gives DOWN.
                if (Math.abs(dx) > Math.abs(dy)) {
                    scrollOrientation = dx >= 0 ? RIGHT : LEFT;
                } else {
                    scrollOrientation = dy >= 0 ? UP : DOWN;
                }
                GSLogUtil.d(TAG, "x:" + dx + " - y: " + dy);
                handleCurrentVisibleItems(scrollOrientation,LEFT);
            }
        });
    }

    public void initVisibleItems(){
        // 0 is the value of SCROLL_STATE_IDLE, so listeners see an idle-state pass.
        handleCurrentVisibleItems(UP,0);
    }

    private void handleCurrentVisibleItems(int scrollOrientation,int newState) {
        // If the list is hidden, detached or fully off screen, no pass runs and no listener is
        // called.
        if (recyclerView != null && recyclerView.getVisibility()==View.VISIBLE && recyclerView.isShown()&&recyclerView.getGlobalVisibleRect(new Rect())) {
            try {
                int[] lastVisibleItems = null;
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                int orientation = RecyclerView.VERTICAL;
                // GridLayoutManager is a subclass of LinearLayoutManager, so it is checked first.
                if (manager instanceof GridLayoutManager) {
                    lastVisibleItems = findRangeGrid((GridLayoutManager) manager);
                    orientation = ((GridLayoutManager) manager).getOrientation();
                } else if (manager instanceof LinearLayoutManager) {
                    lastVisibleItems = findRangeLinear((LinearLayoutManager) manager);
                    orientation = ((LinearLayoutManager) manager).getOrientation();
                } else if (manager instanceof StaggeredGridLayoutManager) {
                    lastVisibleItems = findRangeStaggeredGrid((StaggeredGridLayoutManager) manager);
                    orientation = ((StaggeredGridLayoutManager) manager).getOrientation();
                }
                // The range stays null for unrecognised or missing layout managers, and the pass
                // ends quietly.
                if (lastVisibleItems == null || lastVisibleItems.length < 2) {
                    return;
                }
                GSLogUtil.d(TAG, "屏幕内可见条目的起始位置：" + lastVisibleItems[0] + "---" + lastVisibleItems[1]);
                boolean contain = false;
                int itemViewPos = 0;
                // The descending walk keeps overwriting the result and ends on the lowest passing
                // position. The ascending walk keeps only the first hit. Both report the same
                // item. Example: range 4..7 with items 5 and 6 passing gives 5 either way.
                if (scrollOrientation == DOWN || scrollOrientation == RIGHT) {
                    for (int i = lastVisibleItems[1]; i >= lastVisibleItems[0]; i--) {
                        // Positions that are not laid out give null, which logicVisibleView
                        // reports as not visible without calling the listeners.
                        View v = manager.findViewByPosition(i);
                        boolean k = logicVisibleView(v, i, scrollOrientation, lastVisibleItems[0], lastVisibleItems[1],newState);
                        if (k) {
                            itemViewPos = i;
                        }
                    }
                } else {
                    for (int i = lastVisibleItems[0]; i <= lastVisibleItems[1]; i++) {
                        View v = manager.findViewByPosition(i);
                        boolean k = logicVisibleView(v, i, scrollOrientation, lastVisibleItems[0], lastVisibleItems[1],newState);
                        if (k && !contain) {
                            itemViewPos = i;
                            contain = true;
                        }
                    }
                }
                GSLogUtil.d(TAG, "屏幕内第一条可见条目的条目：" + itemViewPos);
                if (visibleListener != null) {
                    visibleListener.onItemFirstVisiblePosition(itemViewPos,newState);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean logicVisibleView(View v, int position, int scrollOrientation, int first, int last,int newState) {
        boolean isVisible = false;
        // The first getGlobalVisibleRect call only tests that some part is on screen. The second
        // fills the rect that is measured.
        if (v != null && v.getVisibility()==View.VISIBLE&& v.isShown()&&v.getGlobalVisibleRect(new Rect())) {
            Rect rect = new Rect();
            boolean locationOnScreen  = v.getGlobalVisibleRect(rect);
            if (locationOnScreen) {
                switch (scrollOrientation) {
                    case UP:
                    case DOWN:
                        // The comparison is strict. With a measured height of 400 and percent 0.5,
                        // more than 200 visible pixels are needed.
                        if (rect.height() > v.getMeasuredHeight() * config.percent) {
                            isVisible = true;
                        }
                        break;
                    case LEFT:
                    case RIGHT:
                        if (rect.width() > v.getMeasuredWidth() * config.percent) {
                            isVisible = true;
                        }
                        break;
                }
                // Listeners hear about every partly on-screen item, passing or not, so they can
                // see an item drop below the threshold.
                if (listener != null) {
                    listener.onItemViewVisible(isVisible, position,newState);
                }
                if (listenerScroll != null){
                    listenerScroll.onItemViewVisible(isVisible,position,newState,scrollOrientation);
                }
            }
        }
        return isVisible;
    }

    /**
     * Defaults are all three scroll states and a threshold of 0.5. The fields are package-private
     * and read directly by the enclosing class.
     */
    public static class Config {
        List<Integer> newState = Arrays.asList(RecyclerView.SCROLL_STATE_IDLE,
                RecyclerView.SCROLL_STATE_SETTLING,
                RecyclerView.SCROLL_STATE_DRAGGING);
        double        percent = 0.5;


        public Config setNewState(@Nullable List<Integer> scrollState) {
            // null leaves the current state list unchanged.
            if (scrollState != null) this.newState = scrollState;
            return this;
        }

        public Config setPercent(double percent) {
            // Fraction of the item's measured size along the scroll axis that must be strictly
            // exceeded on screen. No range check is applied.
            this.percent = percent;
            return this;
        }

        public static Config create() {
            return new Config();
        }

    }

    /**
     * Returns the first and last visible adapter positions as a two-element array.
     */
    public static int[] findRangeLinear(LinearLayoutManager layoutManager) {
        int[] range = new int[2];
        range[0] = layoutManager.findFirstVisibleItemPosition();
        range[1] = layoutManager.findLastVisibleItemPosition();
        return range;
    }

    public static int[] findRangeGrid(GridLayoutManager layoutManager) {
        int[] range = new int[2];
        range[0] = layoutManager.findFirstVisibleItemPosition();
        range[1] = layoutManager.findLastVisibleItemPosition();
        return range;
    }

    public static int[] findRangeStaggeredGrid(StaggeredGridLayoutManager layoutManager) {
        // One slot per span, filled by the manager, then merged into a single range by findRange.
        int[] findFirstVisibleItemPositions = new int[layoutManager.getSpanCount()];
        int[] findLastVisibleItemPositions = new int[layoutManager.getSpanCount()];
        layoutManager.findFirstVisibleItemPositions(findFirstVisibleItemPositions);
        layoutManager.findLastVisibleItemPositions(findLastVisibleItemPositions);
        return findRange(findFirstVisibleItemPositions, findLastVisibleItemPositions);
    }

    /**
     * 获取第一条和倒数第一条条目的position
     *
     * @param topPositions
     * @param bottomPositions
     * @return
     */
    private static int[] findRange(int[] topPositions, int[] bottomPositions) {
        // Lowest top and highest bottom across spans. Example: tops {3,2} and bottoms {8,9} give
        // {2,9}. Both arrays must be non-empty.
        int topMin = topPositions[0];
        for (int i = 1; i < topPositions.length; i++) {
            if (topMin > topPositions[i]) {
                topMin = topPositions[i];
            }
        }
        int bottomMax = bottomPositions[0];
        for (int i = 1; i < bottomPositions.length; i++) {
            if (bottomMax < bottomPositions[i]) {
                bottomMax = bottomPositions[i];
            }
        }
        return new int[]{topMin, bottomMax};
    }
}

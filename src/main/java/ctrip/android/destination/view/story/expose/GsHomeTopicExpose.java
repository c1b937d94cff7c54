/*
 * A caller makes one instance and hands it a list and a listener. A scroll listener and a posted
 * task both call report, which reads the visible range from the LinearLayoutManager and sends each
 * position not yet in the exposed set. That set is the only state kept between reports.
 */
package ctrip.android.destination.view.story.expose;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Reports the items of a linear list that come into view: once laid out and each time scrolling
 * stops. An item is reported once; with exposeAgain, what was seen is forgotten at each stop, so
 * items still in view are reported again.
 */
public class GsHomeTopicExpose {
    private final boolean exposeAgain;
    private final Set<Integer> exposed = new HashSet<>();

    public GsHomeTopicExpose(boolean exposeAgain) {
        this.exposeAgain = exposeAgain;
    }

    /**
     * Each call adds another scroll listener and posts another report, and all of them share one
     * exposed set.
     */
    public void setRecyclerItemExposeListener(final RecyclerView recyclerView, final GsRecyclerViewExposeListener listener) {
        if (recyclerView == null || listener == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    report(rv, listener);
                }
            }
        });
        // Runs on a later pass of the main thread, after the layout already queued, so the first
        // report can see laid-out items.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                report(recyclerView, listener);
            }
        });
    }

    private void report(RecyclerView recyclerView, GsRecyclerViewExposeListener listener) {
        // GridLayoutManager is a LinearLayoutManager, so it passes too.
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        int last = manager.findLastVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // With exposeAgain, a first report of positions 0 to 3 sends clean false because the set
        // starts empty; after a scroll to 2 to 5, all four are sent with clean true. Without
        // exposeAgain, that second report sends only 4 and 5, with clean false.
        boolean clean = exposeAgain && !exposed.isEmpty();
        if (exposeAgain) {
            exposed.clear();
        }
        for (int position = first; position <= last; position++) {
            if (exposed.add(position)) {
                listener.onItemViewVisible(true, position, clean);
            }
        }
    }
}

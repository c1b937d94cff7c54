/*
 * Moves one content view up or down by a third of the finger's vertical travel, with a header
 * above it and a footer below it, and turns a pull past an edge's height into a refresh or
 * load-more call. Touches enter through dispatchTouchEvent, which updates pullY and state. setPull
 * stores the offset and asks for a new layout, and onLayout then places the header, content and
 * footer from that offset. The state runs from INIT to RELEASE_TO_REFRESH or RELEASE_TO_LOAD while
 * dragging, to REFRESHING or LOADING on release, to DONE after a finish call, and back to INIT
 * once the result has shown for 800 ms. While the state is busy, moves are ignored.
 */
package ctrip.android.destination.view.widget.overscrollview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Pull-to-refresh around one content view that is {@link Pullable}: pulled down at its top past
 * the header's height and let go, it refreshes; pulled up at its bottom past the footer's height,
 * it loads more. The listener is told, and the page ends each with refreshFinish or
 * loadmoreFinish. The header and footer are made here, above and below the content.
 */
public class PullToRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    /** Results for refreshFinish and loadmoreFinish. */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * The gesture states: RELEASE_TO_REFRESH and RELEASE_TO_LOAD mean the edge is fully out;
     * REFRESHING, LOADING and DONE are busy states in which moves leave the pull alone.
     */
    private static final int INIT = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int RELEASE_TO_LOAD = 3;
    private static final int LOADING = 4;
    private static final int DONE = 5;

    /** A finger's travel moves the content by a third of it. */
    private static final float DRAG_RATIO = 3f;
    /**
     * How long the result text stays before finish springs the content back and allows pulling
     * again.
     */
    private static final long RESULT_SHOWN_MS = 800;

    private final TextView header;
    private final TextView footer;
    /**
     * Main-looper handler, so the delayed reset in finish runs on the thread that lays out the
     * views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRefreshListener listener;
    private int state = INIT;
    /** How far the content is pulled: down (positive) or up (negative). */
    private float pullY;
    private float lastY;
    /**
     * Set once a move pulls the content in this gesture; from then on every move passed to the
     * children becomes a cancel, until up or cancel clears it.
     */
    private boolean dragging;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 56 dp in pixels: at density 3 the edges are 168 px tall, which is also how far the
        // content must travel to arm a refresh or load.
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        header = makeEdge(context, height);
        footer = makeEdge(context, height);
        // The header and footer are the first two children; content() skips them, so the page may
        // be any child added later.
        addView(header);
        addView(footer);
    }

    private static TextView makeEdge(Context context, int height) {
        TextView edge = new TextView(context);
        edge.setGravity(Gravity.CENTER);
        edge.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return edge;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void refreshFinish(int result) {
        finish(result == SUCCEED ? "刷新成功" : "刷新失败");
    }

    public void loadmoreFinish(int result) {
        finish(result == SUCCEED ? "加载成功" : "加载失败");
    }

    /**
     * Shared by both results: both edges get the text, so whichever one is pulled out shows it,
     * and DONE blocks pulling until the delayed runnable puts the content back at rest and the
     * state at INIT.
     */
    private void finish(String text) {
        header.setText(text);
        footer.setText(text);
        state = DONE;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setPull(0);
                state = INIT;
            }
        }, RESULT_SHOWN_MS);
    }

    /** The page: the first child that is not the header or footer. */
    private View content() {
        // Returns the first child other than the edges, or null when none has been added;
        // pullable() then also gives null and all pulling is off.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private Pullable pullable() {
        View content = content();
        return content instanceof Pullable ? (Pullable) content : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Looked up on every event, so a content view added or replaced later is used.
        Pullable pullable = pullable();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds a third of the finger's step since the last event: a 90 px drag
                // moves the content 30 px, so a 168 px header needs about 504 px of finger travel.
                float dy = (ev.getY() - lastY) / DRAG_RATIO;
                lastY = ev.getY();
                boolean busy = state == REFRESHING || state == LOADING || state == DONE;
                // A pull down goes on while the content is already pulled down, and it starts only
                // from rest, on a downward step, with the content at its top. Math.max stops a
                // pull down from crossing below 0, so reversing stops at 0 and a pull up needs a
                // further move.
                if (pullable != null && !busy && (pullY > 0 || pullY == 0 && dy > 0 && pullable.canPullDown())) {
                    setPull(Math.max(0, pullY + dy));
                    // Recomputed on each move, so pushing back under the header height disarms the
                    // refresh again.
                    state = pullY >= header.getHeight() ? RELEASE_TO_REFRESH : INIT;
                    header.setText(state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
                    dragging = true;
                } else if (pullable != null && !busy && (pullY < 0 || pullY == 0 && dy < 0 && pullable.canPullUp())) {
                    // The mirror of the pull down: pullY only rises to 0 here, and the load arms
                    // once the footer is fully in view.
                    setPull(Math.min(0, pullY + dy));
                    state = -pullY >= footer.getHeight() ? RELEASE_TO_LOAD : INIT;
                    footer.setText(state == RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多");
                    dragging = true;
                }
                if (dragging) {
                    // The content must not scroll while it is pulled.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The release decides the outcome: an armed state becomes busy and holds its edge
                // in view, and INIT springs back to rest. Busy and DONE states keep the pull where
                // it is, so a touch during a refresh doesn't hide the header.
                if (state == RELEASE_TO_REFRESH) {
                    state = REFRESHING;
                    header.setText("正在刷新...");
                    // Holds the content exactly one header height down, so the whole header stays
                    // visible while the page refreshes.
                    setPull(header.getHeight());
                    if (listener != null) {
                        // Called synchronously; the page must later call refreshFinish, or the
                        // layout stays REFRESHING and ignores pulls.
                        listener.onRefresh(this);
                    }
                } else if (state == RELEASE_TO_LOAD) {
                    state = LOADING;
                    footer.setText("正在加载...");
                    setPull(-footer.getHeight());
                    if (listener != null) {
                        listener.onLoadMore(this);
                    }
                } else if (state == INIT) {
                    setPull(0);
                }
                dragging = false;
                break;
            default:
                break;
        }
        // The event, possibly turned into a cancel, still reaches the children, and returning true
        // keeps the whole gesture here even when no child takes the down.
        super.dispatchTouchEvent(ev);
        return true;
    }

    private void setPull(float y) {
        pullY = y;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The layout sizes itself first; then the edges get their fixed height and the content
        // gets the layout's full height, all at full width.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int height = child == header || child == footer
                    ? MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            child.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: pullY 100 with a 168 px header places the header at -68..100 and the content
        // from 100 down; with pullY -168 the content ends 168 px above the layout's bottom and the
        // footer fills that gap.
        int offset = (int) pullY;
        int width = r - l;
        View content = content();
        header.layout(0, offset - header.getMeasuredHeight(), width, offset);
        if (content != null) {
            content.layout(0, offset, width, offset + content.getMeasuredHeight());
        }
        // With no content the footer sits at the top, moved by the pull.
        int bottom = (content == null ? 0 : content.getMeasuredHeight()) + offset;
        footer.layout(0, bottom, width, bottom + footer.getMeasuredHeight());
    }
}

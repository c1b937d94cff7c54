/*
 * Gives a plain ListView the same pinned section rows, but chooses the rows by view type. Each
 * list position is turned into an adapter row by subtracting the header count, and the adapter is
 * asked whether that row's view type pins. The shared PinnedSection finds, draws and takes taps on
 * the copy, driven from the scroll, layout, draw and touch callbacks.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose section rows stay drawn at its top while their section is in view. The adapter
 * marks section rows by view type through {@link Pinnable}.
 */
public class PinnedSectionListView extends ListView {

    public interface Pinnable {
        boolean isItemViewTypePinned(int viewType);
    }

    private final PinnedSection section;

    public PinnedSectionListView(Context context) {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        section = new PinnedSection(this, new PinnedSection.Rows() {
            @Override
            public boolean isPinned(int position) {
                ListAdapter adapter = getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                int row = position - getHeaderViewsCount();
                return adapter instanceof Pinnable && row >= 0 && row < adapter.getCount()
                        && ((Pinnable) adapter).isItemViewTypePinned(adapter.getItemViewType(row));
            }
        });
    }

    public void setShadowVisible(boolean visible) {
        section.setShadowVisible(visible);
    }

    /** A list calls this on each scroll of its rows. */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        section.update();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout can move rows without a scroll, so the pinned row is found again.
        section.update();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The pinned copy and its shadow are painted over the rows just drawn.
        section.draw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The pinned copy gets each touch first. A touch it claims never reaches the rows beneath
        // it.
        return section.onTouch(ev) || super.dispatchTouchEvent(ev);
    }
}

/*
 * Wires a PinnedSection into a list that inherits its behaviour from the superclass. Scroll and
 * layout callbacks recompute the pinned row, and dispatchDraw paints it after the regular rows.
 * dispatchTouchEvent offers each touch to the section before the list sees it. Whether a row pins
 * is asked of the wrapped adapter, after converting the list position to an adapter row by
 * subtracting the header count.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import ctrip.base.logical.component.widget.CtripBottomRefreshListView;

/**
 * The host's load-more list with section rows that stay drawn at its top. The adapter marks
 * section rows by their position in it through {@link Pinnable}.
 */
public class PinnableListView extends CtripBottomRefreshListView {

    public interface Pinnable {
        boolean isPinnable(int position);
    }

    private final PinnedSection section;

    public PinnableListView(Context context) {
        this(context, null);
    }

    public PinnableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Rows callback receives list positions that count header rows.
        section = new PinnedSection(this, new PinnedSection.Rows() {
            @Override
            public boolean isPinned(int position) {
                ListAdapter adapter = getAdapter();
                // With header or footer views the list's adapter is a wrapper, so the Pinnable
                // check is made on the wrapped one. Header rows and positions past the adapter's
                // rows never pin. Example: with two headers, position 5 asks isPinnable(3).
                if (adapter instanceof HeaderViewListAdapter) {
                    adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                }
                int row = position - getHeaderViewsCount();
                return adapter instanceof Pinnable && row >= 0 && row < adapter.getCount()
                        && ((Pinnable) adapter).isPinnable(row);
            }
        });
    }

    public void setShadowVisible(boolean visible) {
        section.setShadowVisible(visible);
    }

    /** The shadow under the pinned row shows. */
    public void enableAlphaShadow() {
        section.setShadowVisible(true);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The host list reports a scroll from its own constructor, before the section exists.
        if (section != null) {
            section.update();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Layout can move rows or change the first visible one without a scroll callback, so the
        // pinned row is found again here.
        section.update();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the rows, so the pinned copy covers them.
        section.draw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // When the section claims a touch, the list never sees it, so a tap on the pinned copy
        // does not also reach the row drawn beneath it.
        return section.onTouch(ev) || super.dispatchTouchEvent(ev);
    }
}

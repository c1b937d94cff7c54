/*
 * Acts as a sideways AdapterView that keeps no scroll offset of its own. Its only position state
 * is firstPosition and firstLeft, and every layout or scroll recycles all children into scrap and
 * rebuilds them through fill. Drags arrive from the GestureDetector's onScroll and flings from an
 * OverScroller stepped in computeScroll, and both go through scrollRowsBy. Row widths come from
 * measuring a view from the adapter and returning it to scrap, so getView may run several times
 * per position in one pass. The data observer keeps the window unless its first position falls
 * past the new end.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import java.util.ArrayDeque;

/**
 * A list that lays its rows out side by side and scrolls sideways: dragged or flung, it shows the
 * rows that come into view and keeps the ones that leave for reuse by view type. A tap on a row
 * clicks it.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /** Layout parameters of a row. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private ListAdapter adapter;
    /**
     * One deque per view type, holding rows ready to be passed to getView as the convertView.
     * Negative types are never stored.
     */
    private final SparseArray<ArrayDeque<View>> scrap = new SparseArray<>();
    private final OverScroller scroller;
    private final GestureDetector gestures;
    private int firstPosition;
    /** Left edge of the first row shown, relative to the list's content area. */
    private int firstLeft;
    /**
     * The scroller's previous x, used to turn its absolute offset into a per-frame delta.
     */
    private int lastFlingX;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // On a change, the children are dropped without being recycled. The position is kept
            // unless it is past the new end: for example, first 7 with a new count of 5 resets to
            // 0.
            removeAllViewsInLayout();
            if (adapter == null || firstPosition >= adapter.getCount()) {
                firstPosition = 0;
                firstLeft = 0;
            }
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch down stops a running fling, so touching holds the list still.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Once a drag starts, the parent may no longer intercept. dx is the previous x
                // minus the current x, so it is positive when the finger moves left.
                getParent().requestDisallowInterceptTouchEvent(true);
                scrollRowsBy((int) dx);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                lastFlingX = 0;
                // The velocity is negated so that a finger flung right yields negative deltas,
                // which move the rows right. The bounds are unlimited; fill keeps the ends in
                // place.
                scroller.fling(0, 0, (int) -vx, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // A tap is matched by x alone. Child i is position firstPosition + i, since
                    // fill adds rows in position order.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        int position = firstPosition + i;
                        performItemClick(child, position, adapter.getItemId(position));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter stops notifying this list.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        firstPosition = 0;
        firstLeft = 0;
        // Rows from the previous adapter are removed and the scrap is emptied, so none of them is
        // handed to the new adapter's getView.
        recycleAll();
        scrap.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Out-of-range positions are ignored. A valid one becomes the first row at the left edge,
        // and fill may shift rows back in when it is near the end.
        if (adapter != null && position >= 0 && position < adapter.getCount()) {
            recycleAll();
            firstPosition = position;
            firstLeft = 0;
            requestLayout();
        }
    }

    @Override
    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts only on a MOVE that the detector handled as a scroll, which happens only past
        // its touch slop. Taps still reach the rows, and drags are taken over.
        return gestures.onTouchEvent(ev) && ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            // Applies only the change since the last frame: currX going from 120 to 150 scrolls by
            // 30 px.
            scrollRowsBy(x - lastFlingX);
            lastFlingX = x;
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // An exact height is kept. Otherwise, with rows present, the list is as tall as row 0 plus
        // padding: a 100 px row with 8 px padding on each side gives 116, capped to 110 under an
        // AT_MOST of 110. With no rows the spec size stays.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && adapter != null && adapter.getCount() > 0) {
            // Without a fixed height the list is as tall as its first row.
            View first = obtainView(0);
            measureRow(first, heightMeasureSpec);
            height = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            // The measured row goes back to scrap, so layout can reuse it.
            recycle(0, first);
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        // The width is always the spec size.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Every layout pass rebuilds the rows from scratch out of firstPosition and firstLeft.
        recycleAll();
        fill();
    }

    /** Moves the rows left by dx (right for a negative dx), stopping at either end. */
    private void scrollRowsBy(int dx) {
        // With no rows laid out yet, the scroll is ignored.
        if (adapter == null || getChildCount() == 0) {
            return;
        }
        // A positive dx moves content left: firstLeft 0 with dx 30 becomes −30.
        firstLeft -= dx;
        recycleAll();
        fill();
        invalidate();
    }

    /** Lays out rows from firstPosition at firstLeft until the width is covered, keeping the ends in bounds. */
    private void fill() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = adapter.getCount();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        bringInFromLeft();
        // Rows that have gone past the left edge leave; the last row always stays.
        int w;
        // For example, with firstLeft −130 and row 0 being 100 px wide, firstLeft becomes −30 at
        // position 1. Row 1, also 100 px, ends at 70 > 0, so the loop stops.
        while (firstPosition < count - 1 && firstLeft + (w = rowWidth(firstPosition)) <= 0) {
            firstLeft += w;
            firstPosition++;
        }
        // At the end the last row sits at the right edge rather than leave a gap.
        int right = firstLeft;
        // Sums the widths from the first row until the width is covered or the rows run out.
        for (int p = firstPosition; p < count && right < width; p++) {
            right += rowWidth(p);
        }
        if (right < width) {
            // With width 400 and rows reaching only 350, firstLeft grows by 50 and earlier rows
            // come back in. If all rows together are narrower than the list, bringInFromLeft pins
            // row 0 at 0 and the gap stays at the right.
            firstLeft += width - right;
            bringInFromLeft();
        }
        int x = firstLeft;
        for (int position = firstPosition; position < count && x < width; position++) {
            View row = obtainView(position);
            // Rows are measured against the list's height; measureRow subtracts the padding.
            measureRow(row, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            // Adding in layout does not request another layout. Index −1 appends, so child order
            // matches position order.
            addViewInLayout(row, -1, row.getLayoutParams(), true);
            int left = getPaddingLeft() + x;
            row.layout(left, getPaddingTop(), left + row.getMeasuredWidth(), getPaddingTop() + row.getMeasuredHeight());
            x += row.getMeasuredWidth();
        }
    }

    /** Rows before the first come in while there is room left of it; the first row never starts right of the edge. */
    private void bringInFromLeft() {
        // For example, firstLeft 40 at position 3 with row 2 being 100 px wide becomes −60 at
        // position 2.
        while (firstLeft > 0 && firstPosition > 0) {
            firstPosition--;
            firstLeft -= rowWidth(firstPosition);
        }
        if (firstPosition == 0 && firstLeft > 0) {
            firstLeft = 0;
        }
    }

    /**
     * Measures a row from the adapter and returns it to scrap at once, so the next obtainView of
     * that type can take it back. Each call costs one getView.
     */
    private int rowWidth(int position) {
        View row = obtainView(position);
        measureRow(row, MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        recycle(position, row);
        return row.getMeasuredWidth();
    }

    private void measureRow(View row, int heightSpec) {
        ViewGroup.LayoutParams lp = row.getLayoutParams();
        // A positive fixed width is exact. WRAP_CONTENT and MATCH_PARENT are both left
        // unconstrained, so rows take their own width.
        int widthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        // A fixed height is exact. MATCH_PARENT under an exact spec gets the list height minus
        // padding, floored at 0: 200 px with 10 px padding on each side gives 180. Anything else
        // is unconstrained.
        int rowHeightSpec = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.getMode(heightSpec) == MeasureSpec.EXACTLY && lp.height == LayoutParams.MATCH_PARENT
                ? MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        row.measure(widthSpec, rowHeightSpec);
    }

    private View obtainView(int position) {
        ArrayDeque<View> kept = scrap.get(adapter.getItemViewType(position));
        // poll returns null on an empty deque, and the adapter then builds a new row.
        View row = adapter.getView(position, kept == null ? null : kept.poll(), this);
        if (row.getLayoutParams() == null) {
            // Rows without parameters default to their own width and the full height.
            row.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        return row;
    }

    private void recycle(int position, View row) {
        int type = adapter.getItemViewType(position);
        // Negative view types, such as the adapter's ignore type, are not kept for reuse.
        if (type < 0) {
            return;
        }
        ArrayDeque<View> kept = scrap.get(type);
        if (kept == null) {
            kept = new ArrayDeque<>();
            scrap.put(type, kept);
        }
        kept.add(row);
    }

    private void recycleAll() {
        for (int i = 0; i < getChildCount(); i++) {
            // Skips children whose position is past the current count after the data shrank.
            if (adapter != null && firstPosition + i < adapter.getCount()) {
                recycle(firstPosition + i, getChildAt(i));
            }
        }
        // Removed without requesting a layout; callers then refill or request one.
        removeAllViewsInLayout();
    }
}

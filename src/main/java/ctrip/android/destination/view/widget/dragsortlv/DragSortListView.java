/*
 * Runs at most one drag, held as state on the list. startDrag makes and lays out the float view,
 * moveFloat repositions it, dispatchDraw paints it over the rows, and stopDrag picks the landing
 * row and tells the drop listener. Positions passed to and from the public methods count header
 * rows. Those given to DropListener, RemoveListener and the float view manager leave them out. The
 * adapter is wrapped so each row sits in its own frame, and an adapter that implements the
 * listener interfaces serves as those listeners.
 */
package ctrip.android.destination.view.widget.dragsortlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list whose rows can be dragged to another place. The touch listener (a DragSortController)
 * starts a drag on a row; the row's float view (made by the float view manager) then follows the
 * finger, and where it is let go the adapter is told to move the row (DropListener) or to remove it
 * (RemoveListener). Positions given to the adapter leave out the header rows.
 */
public class DragSortListView extends ListView {

    /** Moves a row: from and to are rows of the adapter, to counted in the list after the removal. */
    public interface DropListener {
        void drop(int from, int to);
    }

    public interface RemoveListener {
        void remove(int which);
    }

    /** Makes the view that floats under the finger during a drag and may hold it in place. */
    public interface FloatViewManager {
        View onCreateFloatView(int position);

        /**
         * Called on every move. The manager may change floatPoint to place the view elsewhere;
         * touchPoint is the finger.
         */
        void onDragFloatView(View floatView, Point floatPoint, Point touchPoint);

        /**
         * Called once when the drag ends, after the list has stopped drawing the view.
         */
        void onDestroyFloatView(View floatView);
    }

    private DropListener dropListener;
    private RemoveListener removeListener;
    private FloatViewManager floatViewManager;
    /**
     * Non-null exactly while a drag runs. isDragging reads it.
     */
    private View floatView;
    /**
     * Top-left of the float view in list coordinates.
     */
    private final Point floatPoint = new Point();
    private final Point touchPoint = new Point();
    private int dragStartPos = -1;
    /**
     * Landing position. stopDrag sets it before onDrop, so a setDragEndPos call from onDrop
     * replaces it.
     */
    private int dragEndPos = -1;

    public DragSortListView(Context context) {
        super(context);
    }

    public DragSortListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An adapter that is a DropListener or RemoveListener is told of drops and removals. Each row
     * is shown inside a frame of its own (the row is the frame's only child).
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowFrames(adapter));
        // Listeners come from the unwrapped adapter. Setting an adapter replaces listeners set
        // earlier, even with null.
        dropListener = adapter instanceof DropListener ? (DropListener) adapter : null;
        removeListener = adapter instanceof RemoveListener ? (RemoveListener) adapter : null;
    }

    public void setDropListener(DropListener listener) {
        dropListener = listener;
    }

    public void setRemoveListener(RemoveListener listener) {
        removeListener = listener;
    }

    public void setFloatViewManager(FloatViewManager manager) {
        floatViewManager = manager;
    }

    public boolean isDragging() {
        return floatView != null;
    }

    /** The list position (headers counted) the drag started at, -1 when none runs. */
    public int getDragStartPos() {
        return dragStartPos;
    }

    /** Where the running drag ends: the drop's own place unless the controller sets another. */
    public void setDragEndPos(int position) {
        dragEndPos = position;
    }

    /** Starts dragging the row at position (headers counted) with the finger at (x, y). */
    public boolean startDrag(int position, int x, int y) {
        // Refuses when there is no manager, when a drag already runs, and for header and footer
        // rows. Example: with 1 header, 10 rows and 1 footer (count 12), only positions 1 to 10
        // can be dragged.
        if (floatViewManager == null || isDragging() || position < getHeaderViewsCount()
                || position >= getCount() - getFooterViewsCount()) {
            return false;
        }
        View view = floatViewManager.onCreateFloatView(position - getHeaderViewsCount());
        if (view == null) {
            return false;
        }
        // The float view is sized to the list's full width and its own natural height, then laid
        // out, so it can be drawn without being attached.
        view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        floatView = view;
        dragStartPos = position;
        // The end starts equal to the start, so a drop back on the same row reaches no listener.
        dragEndPos = position;
        // Places the float view at once, so the first frame already shows it under the finger.
        moveFloat(x, y);
        return true;
    }

    /** The finger moved to (x, y): the float view follows, as the manager allows. */
    public void moveFloat(int x, int y) {
        if (!isDragging()) {
            return;
        }
        touchPoint.set(x, y);
        // Centred vertically on the finger, with x reset to 0 on every move before the manager is
        // called. Example: a float view 80 px tall with the finger at y 300 gets its top at 260.
        floatPoint.set(0, y - floatView.getMeasuredHeight() / 2);
        floatViewManager.onDragFloatView(floatView, floatPoint, touchPoint);
        invalidate();
    }

    /**
     * The finger was lifted: the row under the float view's middle is where it lands; the controller
     * hears of the drop first (it may set another end), then the adapter moves the row. Returns the
     * list position it landed at.
     */
    public int stopDrag(DragSortController controller) {
        if (!isDragging()) {
            return -1;
        }
        // The landing row is the one under the float view's vertical middle, at the list's
        // horizontal centre. That middle is the finger's y unless the manager moved the view.
        int drop = pointToPosition(getWidth() / 2, floatPoint.y + floatView.getMeasuredHeight() / 2);
        if (drop == INVALID_POSITION) {
            // Off the rows (in a gap or past either end), a float view above the top maps to the
            // first visible row, otherwise to the last.
            drop = floatPoint.y < 0 ? getFirstVisiblePosition() : getLastVisiblePosition();
        }
        // Clamped to the real rows. Example: with 1 header, 10 rows and 1 footer, a drop on the
        // footer at 11 becomes 10.
        drop = Math.max(getHeaderViewsCount(), Math.min(drop, getCount() - getFooterViewsCount() - 1));
        dragEndPos = drop;
        View view = floatView;
        int start = dragStartPos;
        if (controller != null) {
            // The controller hears of the drop before the drag state is cleared, and may set
            // another end.
            controller.onDrop(drop, start);
        }
        // The drag state is cleared before the manager's destroy and the listener's drop, so
        // isDragging is already false in both.
        floatView = null;
        dragStartPos = -1;
        floatViewManager.onDestroyFloatView(view);
        int end = dragEndPos;
        if (end != start && dropListener != null) {
            // Example: with 1 header, a row moved from position 2 to 5 gives drop(1, 4).
            dropListener.drop(start - getHeaderViewsCount(), end - getHeaderViewsCount());
        }
        invalidate();
        // The end is returned even when no move happened or no listener was set.
        return end;
    }

    /** Removes the row at position (headers counted) through the adapter. */
    public void removeItem(int position) {
        // Without a RemoveListener nothing is removed.
        if (removeListener != null) {
            removeListener.remove(position - getHeaderViewsCount());
        }
    }

    /** The given adapter's rows, each in a frame. */
    private static final class RowFrames extends BaseAdapter {
        private final ListAdapter rows;

        RowFrames(ListAdapter rows) {
            this.rows = rows;
            // Forwards the wrapped adapter's change notices, so the list refreshes when the real
            // data changes.
            rows.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        /**
         * Count, items, ids, view types and enabled rows are passed through unchanged, so the
         * frames do not alter what the list sees.
         */
        @Override
        public int getCount() {
            return rows.getCount();
        }

        @Override
        public Object getItem(int position) {
            return rows.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return rows.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return rows.getViewTypeCount();
        }

        @Override
        public boolean isEnabled(int position) {
            return rows.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled frame is reused, and its only child goes back to the wrapped adapter as
            // convertView.
            FrameLayout frame = convertView instanceof FrameLayout ? (FrameLayout) convertView : new FrameLayout(parent.getContext());
            View old = frame.getChildCount() == 1 ? frame.getChildAt(0) : null;
            View row = rows.getView(position, old, frame);
            // The frame's child is swapped only when the adapter returned a different view. A
            // rebound view stays in place.
            if (row != old) {
                frame.removeAllViews();
                frame.addView(row);
            }
            return frame;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Painted after the rows, at floatPoint, so the float view lies over them.
        if (floatView != null) {
            canvas.save();
            canvas.translate(floatPoint.x, floatPoint.y);
            floatView.draw(canvas);
            canvas.restore();
        }
    }
}

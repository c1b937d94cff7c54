/*
 * Listens to touches and keeps the state of one gesture: the down point, the row under it, whether
 * it moved, and any pending long press. It turns that state into calls on the list: startDrag on
 * the down, the long press or the first move past the slop (depending on the mode), moveFloat
 * while dragging, and stopDrag on up or cancel. It also makes the float view and offers hooks for
 * drag start, drop, removal and background taps. The long-press callback runs on the main looper,
 * the thread touches arrive on.
 */
package ctrip.android.destination.view.widget.dragsortlv;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Turns touches on a DragSortListView into drags, and is the list's float view manager (the float
 * view is the row as the adapter draws it). A drag starts on the row startDragPosition names, at
 * the touch (ON_DOWN) or after a long press (ON_LONG_PRESS); a long press on a row that gives no
 * drag asks for its removal when removal is on. Subclasses hear of the drag's start and drop.
 */
public class DragSortController implements View.OnTouchListener, DragSortListView.FloatViewManager {

    public static final int ON_DOWN = 0;
    public static final int ON_DRAG = 1;
    public static final int ON_LONG_PRESS = 2;

    private final DragSortListView listView;
    private final int touchSlop;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * By default a row starts dragging after a long press.
     */
    private int dragInitMode = ON_LONG_PRESS;
    private boolean removeEnabled = true;
    private int downX;
    private int downY;
    /**
     * Row under the last down, or -1 when the down was off the rows. It feeds removal and
     * background-tap detection.
     */
    private int downPosition = -1;
    /**
     * Set once the finger passes the touch slop. A moved gesture is never a background tap.
     */
    private boolean moved;
    /**
     * Pending long-press callback, or null when none is waiting.
     */
    private Runnable longPress;

    public DragSortController(DragSortListView listView) {
        this.listView = listView;
        this.touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    public void setDragInitMode(int mode) {
        dragInitMode = mode;
    }

    public void setRemoveEnabled(boolean enabled) {
        removeEnabled = enabled;
    }

    /** The list position (headers counted) under the touch, -1 when it is on no row. */
    public int hitPosition(MotionEvent event) {
        int position = listView.pointToPosition((int) event.getX(), (int) event.getY());
        return position == DragSortListView.INVALID_POSITION ? -1 : position;
    }

    /** The row a touch may drag; every row by default, -1 for none. */
    public int startDragPosition(MotionEvent event) {
        return hitPosition(event);
    }

    /** Whether a finger movement (pixels) is more than a tap's. */
    public boolean isBeyondTouchSlop(int distance) {
        // Strictly greater, so a move of exactly the slop still counts as a tap.
        return distance > touchSlop;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                // downPosition and dragPosition differ only when a subclass narrows
                // startDragPosition.
                downPosition = hitPosition(event);
                final int dragPosition = startDragPosition(event);
                if (dragPosition >= 0 && dragInitMode == ON_DOWN) {
                    // A successful start consumes the down. If the list refuses, false is returned
                    // and the list handles the touch as usual.
                    return startDrag(dragPosition, x, y);
                }
                // The long press is timed from the down and is cancelled by moving past the slop
                // or by lifting. When it fires, a draggable row starts dragging at the down point.
                // A row that startDragPosition refused is offered for removal instead, if removal
                // is on.
                if (downPosition >= 0 && dragInitMode == ON_LONG_PRESS) {
                    final int pressX = x;
                    final int pressY = y;
                    longPress = new Runnable() {
                        @Override
                        public void run() {
                            longPress = null;
                            if (dragPosition >= 0) {
                                startDrag(dragPosition, pressX, pressY);
                            } else if (removeEnabled) {
                                onRemoveRequest(downPosition);
                            }
                        }
                    };
                    handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                }
                // Returning false lets the list see the down, so taps and scrolling work as usual.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Each axis is tested on its own. Example: with a slop of 12, a move of 10 px
                // across and 10 px down is still a tap, though its diagonal is about 14.
                if (isBeyondTouchSlop(Math.abs(x - downX)) || isBeyondTouchSlop(Math.abs(y - downY))) {
                    moved = true;
                    cancelLongPress();
                    // In ON_DRAG mode the drag starts at the first move past the slop, using the
                    // current point and the row under it now, not the down row.
                    if (!listView.isDragging() && dragInitMode == ON_DRAG) {
                        int dragPosition1 = startDragPosition(event);
                        if (dragPosition1 >= 0) {
                            startDrag(dragPosition1, x, y);
                        }
                    }
                }
                // While dragging, every move is consumed, so the list does not scroll under the
                // float view.
                if (listView.isDragging()) {
                    listView.moveFloat(x, y);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                cancelLongPress();
                if (listView.isDragging()) {
                    // A cancel drops the row too, wherever the float view is.
                    listView.stopDrag(this);
                    return true;
                }
                // A background tap needs an up, no move past the slop, and a down that hit no row.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !moved && downPosition < 0) {
                    onBackgroundTap();
                }
                return false;
            default:
                return false;
        }
    }

    private boolean startDrag(int position, int x, int y) {
        // onDragStart runs only when the list accepted the drag.
        if (listView.startDrag(position, x, y)) {
            onDragStart(position);
            return true;
        }
        return false;
    }

    private void cancelLongPress() {
        if (longPress != null) {
            handler.removeCallbacks(longPress);
            longPress = null;
        }
    }

    /** A drag started at this list position. */
    public void onDragStart(int position) {
    }

    /** A drag ended over dropPosition (it started at startPosition); the list may be told another end. */
    public void onDrop(int dropPosition, int startPosition) {
    }

    /** A long press on a row that is not dragged, with removal on. */
    public void onRemoveRequest(int position) {
        // By default removal goes straight to the list, which passes it to its RemoveListener.
        listView.removeItem(position);
    }

    /** A tap on the list where there is no row. */
    public void onBackgroundTap() {
    }

    /** The row (position leaves out the headers) as the adapter draws it. */
    @Override
    public View onCreateFloatView(int position) {
        // Converted back to a list position for the list's own adapter, which wraps each row in a
        // frame. No convertView is passed, so the view is separate from the rows on screen.
        return listView.getAdapter().getView(position + listView.getHeaderViewsCount(), null, listView);
    }

    /**
     * Does nothing, so the float view stays where the list puts it: at the left edge, its middle
     * on the finger.
     */
    @Override
    public void onDragFloatView(View floatView, Point floatPoint, Point touchPoint) {
    }

    @Override
    public void onDestroyFloatView(View floatView) {
    }
}

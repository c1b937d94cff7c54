/*
 * Claims every touch for itself from its first event. It hands the gesture back to its parent when
 * the finger has moved mostly up or down beyond the touch slop, and always on lift or cancel. Only
 * the direct parent is told.
 */
package ctrip.android.destination.view.story.v2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A sideways list inside the vertical feed: once a drag turns out to be more sideways than
 * up-and-down, the list keeps it and the feed does not take it over.
 */
public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Distance in pixels, scaled for the screen, that a vertical move must pass before the parent
     * gets the gesture back.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Stops the parent intercepting from the very start, so the feed cannot take a
                // sideways drag before it is recognised.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // With a slop of 16, moving 5 sideways and 30 down gives the gesture back. Moving
                // 30 sideways and 20 down keeps it.
                if (dy > touchSlop && dy > dx) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        // Every event still reaches the list's own handling, whatever the parent was told.
        return super.dispatchTouchEvent(ev);
    }
}

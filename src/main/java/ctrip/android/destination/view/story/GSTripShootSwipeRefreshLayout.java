/*
 * Listeners join through addOnScollListener, and dispatchTouchEvent calls them before the layout
 * handles each event.
 */
package ctrip.android.destination.view.story;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The travel-shoot home's pull-to-refresh container. Besides refreshing it tells its scroll
 * listeners, on each drag, whether the content stands at its top.
 */
public class GSTripShootSwipeRefreshLayout extends SwipeRefreshLayout {

    public interface ISwipeScollListener {
        void onSwipeScolled(boolean isTop);
    }

    private final List<ISwipeScollListener> scollListeners = new ArrayList<>();

    public GSTripShootSwipeRefreshLayout(Context context) {
        super(context);
    }

    public GSTripShootSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnScollListener(ISwipeScollListener listener) {
        // Null and already-added listeners are ignored, so each one is called once per event.
        if (listener != null && !scollListeners.contains(listener)) {
            scollListeners.add(listener);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // canChildScrollUp is false when the content cannot scroll further up, so isTop is
            // true at the top.
            boolean isTop = !canChildScrollUp();
            // Listeners are called on every move, not only when isTop changes: a drag of 20 moves
            // gives 20 calls.
            for (ISwipeScollListener listener : scollListeners) {
                listener.onSwipeScolled(isTop);
            }
        }
        // The event always continues to SwipeRefreshLayout, so refreshing works as usual.
        return super.dispatchTouchEvent(ev);
    }
}

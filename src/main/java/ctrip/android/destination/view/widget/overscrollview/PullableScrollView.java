/*
 * Reports its vertical scrolling to an optional listener and tells PullToRefreshLayout when it
 * sits at its top or bottom.
 */
package ctrip.android.destination.view.widget.overscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView for PullToRefreshLayout that also reports its vertical scrolling.
 */
public class PullableScrollView extends ScrollView implements Pullable {

    public interface OnYScrollChangeListener {
        void onScrollChanged(int x, int y, int oldx, int oldy);
    }

    private OnYScrollChangeListener yScrollListener;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setYScrollListener(OnYScrollChangeListener listener) {
        yScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // The listener is optional; scrolling works the same without one.
        if (yScrollListener != null) {
            yScrollListener.onScrollChanged(x, y, oldx, oldy);
        }
    }

    @Override
    public boolean canPullDown() {
        // A pull down may start only at scroll position 0.
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        // Bottom reached once the scroll covers the child's overflow: with a 2000 px child in an
        // 800 px view, that is scrollY 1200. A child shorter than the view, or no child at all,
        // always allows a pull up.
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}

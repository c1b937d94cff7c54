/*
 * Wraps a scrolling root view, made by the subclass, in a horizontal LinearLayout, and takes over
 * the gesture once that root can't scroll further toward the pulled side. onInterceptTouchEvent
 * records where the touch began and starts a pull once the finger passes the touch slop in the
 * direction mModel picks. After that it returns true, so the rest of the gesture reaches
 * onTouchEvent, which sets the zoom width on each move and restores it on release. A zoom view
 * must be set before a pull can start.
 */
package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A horizontal list that can be pulled on past its end (model 1) or its start (model 0): the zoom
 * view widens by half the pull, and the listener hears the pull start, grow and end.
 */
public abstract class GsPullZoomBaseView<T extends View> extends LinearLayout {
    public interface OnPullZoomListener {
        void onPullStart();

        void onPullZooming(float newScrollValue);

        void onPullZoomEnd(float scrollValue);
    }

    protected final T mRootView;
    protected View mZoomView;
    protected ViewGroup mHeaderContainer;
    protected int mModel;
    private OnPullZoomListener onPullZoomListener;
    private final int touchSlop;
    private float startX;
    private boolean pulling;
    private float scrollValue;
    /**
     * The zoom view's width when the pull started; every move sizes from it and the release
     * returns to it.
     */
    private int zoomWidth;

    public GsPullZoomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mRootView = createRootView(context, attrs);
        addView(mRootView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    protected abstract T createRootView(Context context, AttributeSet attrs);

    /** Whether the list can't scroll on toward the side that is pulled. */
    protected abstract boolean isReadyForPullZoom();

    public void setZoomView(View zoomView) {
        mZoomView = zoomView;
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        mHeaderContainer = headerContainer;
    }

    public void setModel(int model) {
        mModel = model;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        onPullZoomListener = listener;
    }

    /**
     * Finger travel toward the pulled side: leftward for model 1, rightward for any other value,
     * and negative when the finger moves the other way.
     */
    private float pulled(MotionEvent ev) {
        return mModel == 1 ? startX - ev.getX() : ev.getX() - startX;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Each gesture starts unpulled, with distances measured from this down position.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            pulling = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulling && mZoomView != null
                && isReadyForPullZoom() && pulled(ev) > touchSlop) {
            // Once started, interception stays on for the rest of the gesture, so the list gets a
            // cancel and sees no more moves.
            pulling = true;
            scrollValue = 0;
            zoomWidth = mZoomView.getWidth();
            if (onPullZoomListener != null) {
                onPullZoomListener.onPullStart();
            }
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the travel from the down point, slop included, and never below 0: a 116 px
                // pull widens the zoom view by 58 px, and moving back past the start leaves it at
                // its first width.
                scrollValue = Math.max(0, pulled(ev) / 2);
                ViewGroup.LayoutParams params = mZoomView.getLayoutParams();
                params.width = zoomWidth + (int) scrollValue;
                mZoomView.setLayoutParams(params);
                if (onPullZoomListener != null) {
                    onPullZoomListener.onPullZooming(scrollValue);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The width snaps back at once, and the listener gets the last widening, which is
                // 0 if no move came after the pull started.
                pulling = false;
                ViewGroup.LayoutParams reset = mZoomView.getLayoutParams();
                reset.width = zoomWidth;
                mZoomView.setLayoutParams(reset);
                if (onPullZoomListener != null) {
                    onPullZoomListener.onPullZoomEnd(scrollValue);
                }
                return true;
        }
        return true;
    }
}

package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A list that can be pulled past its end: the pull stretches the zoom view (the footer's) and the
 * listener hears the pull's start, its distance and its end.
 */
public abstract class GsPullZoomBaseView extends LinearLayout {

    public interface OnPullZoomListener {
        void onPullStart();

        void onPullZooming(float newScrollValue);

        void onPullZoomEnd(float scrollValue);
    }

    protected View zoomView;
    protected ViewGroup headerContainer;
    protected int model;
    protected OnPullZoomListener onPullZoomListener;

    public GsPullZoomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setHeaderContainer(ViewGroup headerContainer) {
        this.headerContainer = headerContainer;
    }

    /** The pull's direction form (1: the footer is pulled). */
    public void setModel(int model) {
        this.model = model;
    }

    public void setOnPullZoomListener(OnPullZoomListener listener) {
        this.onPullZoomListener = listener;
    }
}

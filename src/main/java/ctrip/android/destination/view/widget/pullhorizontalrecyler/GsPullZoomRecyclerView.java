package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that can be pulled past its last row: while the list sits at its end, a drag
 * further left widens the zoom view by the distance, and letting go reports the distance and
 * shrinks it back.
 */
public class GsPullZoomRecyclerView extends GsPullZoomBaseView {
    private final RecyclerView recyclerView;
    private float startX = -1;
    private int zoomWidth = -1;

    public GsPullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (zoomView != null) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (startX < 0 && !recyclerView.canScrollHorizontally(1)) {
                        startX = event.getX();
                        zoomWidth = zoomView.getWidth();
                        if (onPullZoomListener != null) onPullZoomListener.onPullStart();
                    }
                    if (startX >= 0) {
                        float pulled = Math.max(0, startX - event.getX());
                        zoomView.getLayoutParams().width = zoomWidth + (int) pulled;
                        zoomView.requestLayout();
                        if (onPullZoomListener != null) onPullZoomListener.onPullZooming(pulled);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (startX >= 0) {
                        float pulled = Math.max(0, startX - event.getX());
                        zoomView.getLayoutParams().width = zoomWidth;
                        zoomView.requestLayout();
                        startX = -1;
                        if (onPullZoomListener != null) onPullZoomListener.onPullZoomEnd(pulled);
                    }
                    break;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}

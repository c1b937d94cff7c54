/*
 * Supplies a plain RecyclerView as the root of the pull-to-zoom list and exposes its layout
 * manager and adapter setters.
 */
package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** The pull-to-zoom list over a RecyclerView. */
public class GsPullZoomRecyclerView extends GsPullZoomBaseView<RecyclerView> {
    public GsPullZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRootView(Context context, AttributeSet attrs) {
        return new RecyclerView(context);
    }

    @Override
    protected boolean isReadyForPullZoom() {
        // Direction 1 checks scrolling toward the end and -1 toward the start, so model 1 is ready
        // once the list is scrolled fully to its end, and any other model once it is at its start;
        // a list that can't scroll is always ready.
        return !mRootView.canScrollHorizontally(mModel == 1 ? 1 : -1);
    }

    public RecyclerView getRecyclerView() {
        return mRootView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRootView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRootView.setAdapter(adapter);
    }
}

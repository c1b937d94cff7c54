/*
 * Holds the views of one child row, looked up once from the row's root view so binding code can
 * reuse them without searching the view tree again. The image strip and the user line go to
 * ImagesViewHolder and UserViewHolder, which search the same root view.
 */
package ctrip.android.destination.view.strategy.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.comment.subviews.GSListView;
import ctrip.android.destination.view.common.flow.FlowLayout;

class ChildViewHolder {
    TextView titleTV, descTV;
    public ImagesViewHolder imagesHolder;
    public UserViewHolder userHolder;
    public FlowLayout flowLayout;
    public LinearLayout relatedLayout;
    public GSListView relatedListView;
    public View topDivider, bottomDivider;

    /**
     * Keeps a holder from being built without a root view to search.
     */
    @SuppressWarnings("unused")
    private ChildViewHolder() {
    }

    /**
     * Every lookup runs against the same root view, so each ID must be in that row layout; a
     * missing ID leaves its field null instead of failing here.
     */
    public ChildViewHolder(View v) {
        titleTV = (TextView) v.findViewById(R.id.mChildTitleTV);
        descTV = (TextView) v.findViewById(R.id.mChildDescTV);
        imagesHolder = new ImagesViewHolder(v);
        userHolder = new UserViewHolder(v);
        flowLayout = (FlowLayout) v.findViewById(R.id.mChildFlowView);
        relatedLayout = (LinearLayout) v.findViewById(R.id.mChildRelatedLayout);
        relatedListView = (GSListView) v.findViewById(R.id.mChildRelatedListView);
        bottomDivider = v.findViewById(R.id.mBootomDivider);
        topDivider = v.findViewById(R.id.mTopDivider);
    }

}

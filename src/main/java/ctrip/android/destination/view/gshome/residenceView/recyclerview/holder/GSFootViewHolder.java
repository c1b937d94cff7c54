/*
 * Shows the list footer as either a loading view or a no-more view, depending on the state of a
 * Foot item. bindFoot looks up the two views and must run before showState, which changeView
 * reaches through refreshFoot. Both views are hidden first, so at most one shows at a time.
 */
package ctrip.android.destination.view.gshome.residenceView.recyclerview.holder;

import ctrip.android.destination.R;

import android.view.View;

import ctrip.android.destination.view.gshome.residenceView.recyclerview.MultiRecyclerAdapter;
import ctrip.android.destination.view.gshome.residenceView.recyclerview.model.Foot;

public class GSFootViewHolder extends GSBaseViewHolder {

    private View loadingView;
    private View noMoreView;

    public GSFootViewHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void setUpView(Object model,int index,MultiRecyclerAdapter adapter) {
        bindFoot((Foot) model,index,adapter);
    }


    /**
     * Any state other than Loading shows the no-more view.
     */
    public void bindFoot(Foot disCardItem,int index,MultiRecyclerAdapter adapter){
        loadingView = getView(R.id.view_loading);
        noMoreView = getView(R.id.nomore_layout);
        hideViews();
        if(disCardItem.getState().equals(Foot.State.Loading)){
            loadingView.setVisibility(View.VISIBLE);
        } else {
            noMoreView.setVisibility(View.VISIBLE);
        }
    }
    public void refreshFoot(Foot disCardItem){
        showState(disCardItem.getState());
    }

    @Override
    public void changeView(Object model) {
        refreshFoot((Foot) model);
    }

    /**
     * States other than Loading and NoMore leave both views hidden. loadingView and noMoreView are
     * null until bindFoot has run, so calling this first with either of those states throws
     * NullPointerException.
     */
    public void showState(Foot.State state) {
        hideViews();
        switch (state) {
            case Loading:
                loadingView.setVisibility(View.VISIBLE);
                break;
            case NoMore:
                noMoreView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The null checks let this run before bindFoot has set the views.
     */
    void hideViews() {
        if (loadingView != null)
            loadingView.setVisibility(View.GONE);
        if (noMoreView != null)
            noMoreView.setVisibility(View.GONE);
    }

}

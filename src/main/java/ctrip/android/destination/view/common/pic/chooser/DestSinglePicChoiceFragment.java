/*
 * Single-picture variant: the count is hidden, the title button starts disabled and the subclass
 * wires up the title and hint views.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.view.View;
import android.widget.TextView;

import ctrip.base.logical.component.widget.CtripTitleView;

public abstract class DestSinglePicChoiceFragment extends  DestBasePicChoiceFragment{


    @Override
    public void setupHeader(
        ChoiceViewHolder mTitleInfoView) {
        mTitleInfoView.countView.setVisibility(View.GONE);
        mTitleInfoView.titleView.setTitleButtonEnable(false);
        setupViews(mTitleInfoView.titleView,mTitleInfoView.hintView);
    }

    /**
     * Receives the holder's hintView as mSideButton.
     */
    public abstract void setupViews(CtripTitleView titleView,TextView mSideButton);

}

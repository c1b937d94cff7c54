/*
 * Supplies share content on demand. It returns null when the application's resources are
 * unavailable; otherwise the fragment's static getShareContent builds the model for the requested
 * share type.
 */
package ctrip.android.destination.view.strategy;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

class GSStrategyContentsFragmentClosure13 implements CTShare.CTShareDataSourceListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure13(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ctrip.business.share.CTShare.CTShareDataSourceListener
    public CTShareModel getShareModel(CTShare.CTShareType shareType) {
        // A null return here means no model is given to the share component for this share type.
        if (CtripBaseApplication.getInstance().getResources() == null) {
            return null;
        }
        return GSStrategyContentsFragment.getShareContent(this.fragment, shareType);
    }
}

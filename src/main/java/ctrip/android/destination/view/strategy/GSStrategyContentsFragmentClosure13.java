package ctrip.android.destination.view.strategy;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

/**
 * Supplies share content on demand for the requested share type.
 */
class GSStrategyContentsFragmentClosure13 implements CTShare.CTShareDataSourceListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure13(GSStrategyContentsFragment gSStrategyContentsFragment) {
        this.fragment = gSStrategyContentsFragment;
    }

    @Override // ctrip.business.share.CTShare.CTShareDataSourceListener
    public CTShareModel getShareModel(CTShare.CTShareType cTShareType) {
        // With no application resources available, null is returned and no share model is built.
        if (CtripBaseApplication.getInstance().getResources() == null) {
            return null;
        }
        return GSStrategyContentsFragment.getShareContent(this.fragment, cTShareType);
    }
}

/*
 * Builds share content when asked. For each requested share type it delegates to the fragment's
 * buildShareModel, but returns null when the application's resources are not available.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.share.CTShare;
import ctrip.business.share.CTShareModel;

class GSTravelBeforeFragment$13 implements CTShare.CTShareDataSourceListener
{
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$13(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    public CTShareModel getShareModel(final CTShare.CTShareType ctShareType) {
        if (CtripBaseApplication.getInstance().getResources() == null) {
            return null;
        }
        return this.fragment.buildShareModel(ctShareType);
    }
}

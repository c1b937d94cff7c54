/*
 * Share result listener whose callback is empty, so the result, share type and message of every
 * share attempt are ignored.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import ctrip.business.share.CTShare;

class GSTravelBeforeFragment$8 implements CTShare.CTShareResultListener
{
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$8(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onShareResultBlock(final CTShare.CTShareResult ctShareResult, final CTShare.CTShareType ctShareType, final String message) {
    }
}

/*
 * Click listener for the play entry that logs c_play_entrance. It then opens the play H5 page,
 * formatted with the index captured at creation followed by three empty strings.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$5 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    final int index;
    
    GSTravelBeforeFragment$5(final GSTravelBeforeFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public void onClick(final View view) {
        TraceUtil.logCode("c_play_entrance");
        GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.PLAY_URL, this.index, "", "", "");
    }
}

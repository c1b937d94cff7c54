/*
 * Click listener for the attractions entry that logs c_attractions_entrance. It then opens the
 * attractions H5 page, formatted with the index captured at creation followed by three empty
 * strings.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$21 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    final int index;
    
    GSTravelBeforeFragment$21(final GSTravelBeforeFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public void onClick(final View view) {
        TraceUtil.logCode("c_attractions_entrance");
        GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.ATTRACTIONS_URL, this.index, "", "", "");
    }
}

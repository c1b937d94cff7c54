/*
 * Click listener that opens the community-ask web page through GSH5Util.openFormattedUrl, passing
 * the fragment's activity, an empty string and no format arguments, then records a trace code.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$5 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$5(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.COMMUNITY_ASK, new Object[0]);
        TraceUtil.logCode("c_community_ask");
    }
}

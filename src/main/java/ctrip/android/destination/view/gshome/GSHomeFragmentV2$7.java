/*
 * Click listener that opens the local-guide web page with GSH5Util.openUrl, using the fragment's
 * activity and an empty third argument, then logs a trace code for the tap.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$7 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$7(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        GSH5Util.openUrl(this.fragment.getActivity(), GSH5Url.LOCAL_GUIDE, "");
        TraceUtil.logCode("c_community_local_guide");
    }
}

/*
 * Click listener that opens the events page by its path, with an empty string and no format
 * arguments, using the fragment's activity as context, then logs a trace code.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$6 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$6(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", "destination/events/index.html#/", new Object[0]);
        TraceUtil.logCode("c_community_company");
    }
}

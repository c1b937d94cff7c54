/*
 * Click listener for the link to all classic trips. It opens the classic trip H5 page with the
 * fragment's district ID passed as a string, and then logs c_classic_trip_all.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$6 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$6(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.CLASSIC_TRIP_URL, String.valueOf(this.fragment.cityModel.districtID));
        // Logging comes after the open call, so the trace code is recorded only when that call
        // returns normally.
        TraceUtil.logCode("c_classic_trip_all");
    }
}

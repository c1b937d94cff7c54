/*
 * Click handler that opens the classic trips web page for the located city and logs a trace code.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$18 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$18(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The district ID is converted to a String before it is passed as the only format
        // argument.
        GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.CLASSIC_TRIP_URL, new Object[]{String.valueOf(fragment.presenter.getLocatedCity().districtID)});
        TraceUtil.logCode("c_classic_trip_all");
    }
}

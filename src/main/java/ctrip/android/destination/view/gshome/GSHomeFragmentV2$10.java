/*
 * Click handler that opens the hotel reservation web page for the presenter's located city, then
 * logs a trace code.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$10 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$10(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Fills HOTEL_RESERVE_URL with the URI-encoded, lowercased English city name, then the
        // district ID. A null located city would throw here.
        String strUrl = String.format(GSH5Url.HOTEL_RESERVE_URL, new Object[]{Uri.encode(fragment.presenter.getLocatedCity().cityNameEn).toLowerCase(), Integer.valueOf(fragment.presenter.getLocatedCity().districtID)});
        GSH5Util.openUrl(fragment.getActivity(), strUrl, "");
        TraceUtil.logCode("c_reserve_hotel");
    }
}

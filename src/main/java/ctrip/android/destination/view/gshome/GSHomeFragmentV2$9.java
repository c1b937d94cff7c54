/*
 * Click listener that opens the attractions web page for the presenter's located city, then logs a
 * trace code. The district ID is always the first format value. When a cached formatted address
 * exists, latitude, longitude and the address fill the next three values; otherwise those three
 * get empty strings, so the template receives four values either way.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

class GSHomeFragmentV2$9 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$9(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        if (StringUtil.emptyOrNull(CTLocationUtil.getCachedFormattedAddress())) {
            GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.ATTRACTIONS, Integer.valueOf(this.fragment.presenter.getLocatedCity().districtID), "", "", "");
        } else {
            // Uri.encode escapes the address so spaces and reserved characters survive inside the
            // formatted URL.
            GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.ATTRACTIONS, Integer.valueOf(this.fragment.presenter.getLocatedCity().districtID), this.fragment.presenter.getLat(), this.fragment.presenter.getLng(), Uri.encode(CTLocationUtil.getCachedFormattedAddress()));
        }
        TraceUtil.logCode("c_attractions_entrance");
    }
}

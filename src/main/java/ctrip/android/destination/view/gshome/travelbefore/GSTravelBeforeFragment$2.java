/*
 * Click listener for the hotel entry with an index fixed when it is created. It logs
 * c_reserve_hotel, formats the hotel URL with the URI-encoded, lower-cased English city name and
 * that index, and opens the result.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$2 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    final int index;
    
    GSTravelBeforeFragment$2(final GSTravelBeforeFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public void onClick(final View view) {
        TraceUtil.logCode("c_reserve_hotel");
        // Lower-casing runs after encoding, so the hex digits in percent escapes also become
        // lowercase.
        final String format = String.format(GSH5Url.HOTEL_URL, Uri.encode(this.fragment.cityModel.cityNameEn).toLowerCase(), this.index);
        GSH5Util.openUrl(this.fragment.getActivity(), format, "");
    }
}

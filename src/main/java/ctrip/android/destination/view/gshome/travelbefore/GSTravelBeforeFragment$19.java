/*
 * Click listener for the guide book entry. It logs c_guide_book and then opens the summary H5
 * page, formatted with the URI-encoded English city name and the district ID from the fragment's
 * cityModel.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.app.Activity;
import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$19 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$19(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        TraceUtil.logCode("c_guide_book");
        final Activity activity = this.fragment.getActivity();
        final String empty = "";
        final String s = "destination/destination/index.html#summary/%s%d/0.html";
        // The array must keep this order because the template puts the encoded name first and the
        // ID straight after it in the same path segment.
        final Object[] array = { null, null };
        array[0] = Uri.encode(this.fragment.cityModel.cityNameEn);
        array[1] = this.fragment.cityModel.districtID;
        GSH5Util.openFormattedUrl(activity, empty, s, array);
    }
}

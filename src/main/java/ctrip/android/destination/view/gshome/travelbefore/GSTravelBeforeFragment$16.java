/*
 * Click listener for the top weather entry. It builds the weather page URL from the English city
 * name and district ID in the fragment's cityModel, opens it as an H5 page and then logs
 * c_top_weather.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$16 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$16(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        GSH5Util.openUrl(this.fragment.getActivity(), GSH5Url.getWeatherUrl(this.fragment.cityModel.cityNameEn, this.fragment.cityModel.districtID), "");
        TraceUtil.logCode("c_top_weather");
    }
}

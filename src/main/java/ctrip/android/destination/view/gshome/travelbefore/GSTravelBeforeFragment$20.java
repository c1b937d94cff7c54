package ctrip.android.destination.view.gshome.travelbefore;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.CityModel;

class GSTravelBeforeFragment$20 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    final CityModel model;
    
    GSTravelBeforeFragment$20(final GSTravelBeforeFragment fragment, final CityModel model) {
        this.fragment = fragment;
        this.model = model;
    }
    
    @Override
    public void onClick(final View view) {
        // The URL template and its arguments are passed separately for formatting. It uses the
        // captured model rather than fragment.cityModel.
        GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", "destination/destination/index.html#place/play/%s%d.html", new Object[] { Uri.encode(this.model.cityNameEn), this.model.districtID });
        TraceUtil.logCode("c_more_depth_play");
    }
}

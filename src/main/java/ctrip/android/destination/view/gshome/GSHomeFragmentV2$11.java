/*
 * Click handler that opens the food entrance web page for the located city and logs a trace code.
 * It adds the user's coordinates and cached address only when an address is cached.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

class GSHomeFragmentV2$11 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$11(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The cached address is read twice, once for this check and once for encoding. With no
        // address cached, latitude, longitude and address are sent as empty strings, so the
        // argument count and order stay the same.
        if(!StringUtil.emptyOrNull(CTLocationUtil.getCachedFormattedAddress())){
            GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.FOOD_ENTRANCE_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID)
                    , Integer.valueOf(2), fragment.presenter.getLat(), fragment.presenter.getLng(), Uri.encode(CTLocationUtil.getCachedFormattedAddress()));
        }else{
            GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.FOOD_ENTRANCE_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID)
                    , Integer.valueOf(2), "", "", "");
        }
        // Runs after either branch, so the code is logged whether or not an address was available.
        TraceUtil.logCode("c_food_entrance");
    }
}

/*
 * Click handler that opens the shopping entrance web page for the located city and logs a trace
 * code.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

class GSHomeFragmentV2$14 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$14(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Unlike the food and play handlers, no fixed value 2 follows the district ID. The
        // arguments are district ID, latitude, longitude, then the encoded address.
        if(!StringUtil.emptyOrNull(CTLocationUtil.getCachedFormattedAddress())){
            GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.SHOPPING_ENTRANCE_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID)
                    , fragment.presenter.getLat(), fragment.presenter.getLng(),Uri.encode(CTLocationUtil.getCachedFormattedAddress()));
        }else{
            // Without a cached address, the three location arguments are empty strings, keeping
            // four arguments in the same positions.
            GSH5Util.openFormattedUrl(fragment.getActivity(), "", GSH5Url.SHOPPING_ENTRANCE_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID)
                    , "", "", "");
        }

        TraceUtil.logCode("c_shopping_entrance");
    }
}

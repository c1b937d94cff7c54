/*
 * Click handler that opens the play entrance web page for the located city and logs a trace code.
 * It builds the URL itself with String.format and passes the result to openUrl.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.location.CTLocationUtil;
import ctrip.foundation.util.StringUtil;

class GSHomeFragmentV2$13 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$13(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With a cached address, the URL gets the district ID, the fixed value 2, latitude,
        // longitude and the encoded address. Without one, the last three are empty strings in the
        // same positions.
        if(!StringUtil.emptyOrNull(CTLocationUtil.getCachedFormattedAddress())){
            GSH5Util.openUrl(fragment.getActivity(), String.format(GSH5Url.PLAY_ENTRANCE_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID), Integer.valueOf(2)
                    , fragment.presenter.getLat(), fragment.presenter.getLng(), Uri.encode(CTLocationUtil.getCachedFormattedAddress())), "");
        }else{
            GSH5Util.openUrl(fragment.getActivity(), String.format(GSH5Url.PLAY_ENTRANCE_URL, Integer.valueOf(fragment.presenter.getLocatedCity().districtID), Integer.valueOf(2)
                    , "", "", ""), "");
        }
        // Logged after either branch.
        TraceUtil.logCode("c_play_entrance");
    }
}

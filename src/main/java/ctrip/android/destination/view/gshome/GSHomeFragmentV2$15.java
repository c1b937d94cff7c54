/*
 * Click handler that jumps to the travel-notes screen for the located city through an in-app URL,
 * then logs a trace code.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;

class GSHomeFragmentV2$15 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$15(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The district ID fills %d and the city name goes into %s unencoded. The boolean returned
        // by isJumpByUrl is ignored.
        IntentHandlerUtil.isJumpByUrl(String.format("ctrip://wireless/destination/toIteMain?districtId=%d&districtName=%s", Integer.valueOf(fragment.presenter.getLocatedCity().districtID),
                fragment.presenter.getLocatedCity().cityName));
        TraceUtil.logCode("c_more_travelnotes");
    }
}

/*
 * Click listener for the link to more travel notes. It formats an app URL carrying the district ID
 * and city name from the fragment's cityModel, hands it to IntentHandlerUtil.isJumpByUrl, and then
 * logs c_more_travelnotes.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.urihandle.IntentHandlerUtil;

class GSTravelBeforeFragment$9 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    
    GSTravelBeforeFragment$9(final GSTravelBeforeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(final View view) {
        IntentHandlerUtil.isJumpByUrl(String.format("exampleapp://wireless/destination/toIteMain?districtId=%d&districtName=%s", this.fragment.cityModel.districtID, this.fragment.cityModel.cityName));
        TraceUtil.logCode("c_more_travelnotes");
    }
}

/*
 * Click listener for the food entry that logs c_food_entrance. It then opens the food H5 page,
 * letting openFormattedUrl fill the template with the captured index, the constant 1 and three
 * empty strings.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.view.View;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSTravelBeforeFragment$3 implements View.OnClickListener {
    final GSTravelBeforeFragment fragment;
    final int index;
    
    GSTravelBeforeFragment$3(final GSTravelBeforeFragment fragment, final int index) {
        this.fragment = fragment;
        this.index = index;
    }
    
    @Override
    public void onClick(final View view) {
        TraceUtil.logCode("c_food_entrance");
        GSH5Util.openFormattedUrl(this.fragment.getActivity(), "", GSH5Url.FOOD_URL, this.index, 1, "", "", "");
    }
}

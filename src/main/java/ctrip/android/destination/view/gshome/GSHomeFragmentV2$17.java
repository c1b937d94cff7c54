/*
 * Click handler that opens the guide-book summary web page for the located city and logs a trace
 * code.
 */
package ctrip.android.destination.view.gshome;

import android.net.Uri;
import android.view.View;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$17 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$17(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Joins the encoded English name directly to the district ID: a name of paris and ID 308
        // give summary/paris308/0.html. The name is not lowercased here.
        GSH5Util.openFormattedUrl(fragment.getActivity(), "", "destination/destination/index.html#summary/%s%d/0.html", new Object[]{Uri.encode(fragment.presenter.getLocatedCity().cityNameEn), Integer.valueOf(fragment.presenter.getLocatedCity().districtID)});
        TraceUtil.logCode("c_guide_book");
    }
}

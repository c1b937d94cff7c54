/*
 * Click handler that opens the presenter's search page with arguments 2 and false, then logs a
 * trace code.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$2 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$2(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.presenter.goToSearchPage(2, false);
        TraceUtil.logCode("c_change_destination");
    }
}

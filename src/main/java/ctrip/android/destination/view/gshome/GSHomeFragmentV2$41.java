/*
 * Click listener that asks the owning fragment's presenter to open the search page with arguments
 * 4 and false, then logs a trace code for the tap.
 */
package ctrip.android.destination.view.gshome;

import android.view.View;

import ctrip.android.destination.view.util.TraceUtil;

class GSHomeFragmentV2$41 implements View.OnClickListener {
    final GSHomeFragmentV2 fragment;

    GSHomeFragmentV2$41(GSHomeFragmentV2 fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.presenter.goToSearchPage(4, false);
        TraceUtil.logCode("c_top_inentrance");
    }
}

/*
 * Footer button handler that hides the history panel, deletes the stored keywords of type 8 and
 * logs the clear.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.view.util.TraceUtil;

class GSStrategySearchFragment$4 implements android.view.View.OnClickListener {
	final GSStrategySearchFragment fragment;

	GSStrategySearchFragment$4(GSStrategySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// The history adapter is not rebuilt here, so hiding the panel keeps the old rows out of
		// sight.
		fragment.mHistoryLayout.setVisibility(View.GONE);
		DestinationDBUtils.clearSearchHistory(8);
		TraceUtil.logAction("c_clearhistory");
	}
}

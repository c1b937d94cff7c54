/*
 * Search callback bound to one input string: on success it stores the results on the fragment,
 * redraws the list, and then either shows a no-data status or saves the keyword to history.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.R;
import ctrip.android.destination.view.strategy.model.entity.OnePageItemParentEntity;
import ctrip.android.destination.view.strategy.util.GSStrategySearchUtil;
import ctrip.android.destination.view.widget.FrameLayout4Loading;

import java.util.ArrayList;

class GSStrategySearchFragment$5 implements
		GSStrategySearchUtil.GSSearchCallback {

	final String input;
	final GSStrategySearchFragment fragment;

	@Override
	public void onSuccess(ArrayList<OnePageItemParentEntity> arraylist,
			ArrayList<String> arraylist1) {
		fragment.booksLayout.hideStatusView();
		// Both lists must be set before refresh, because refresh reads result to choose between
		// binding and clearing the adapter.
		fragment.result = arraylist;
		fragment.words = arraylist1;
		fragment.refresh();
		if (fragment.result.size() == 0) {
			fragment.booksLayout.showStatusView(
					100,
					R.layout.gs_strategy_noload_layout,
					"\u6ca1\u6709\u627e\u5230\u7b26\u5408\u6761\u4ef6\u7684\u7ed3\u679c",
					false, FrameLayout4Loading.Emoji.NODATA);
			// An empty search returns before setHistory, so a keyword with no hits is not saved
			// here.
			return;
		}

		fragment.setHistory(input);
	}

	GSStrategySearchFragment$5(GSStrategySearchFragment fragment, String s) {
		this.fragment = fragment;
		input = s;
	}
}

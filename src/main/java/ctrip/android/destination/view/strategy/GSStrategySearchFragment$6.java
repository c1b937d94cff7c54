/*
 * Handles a tap on a result row by opening the detail page for that entry, then logging the
 * keyword, the guide's district name and the row position.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.strategy.detail.GSStrategyDetailActivity;
import ctrip.android.destination.view.strategy.GSStrategyBus;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.HashMap;
import java.util.Map;

class GSStrategySearchFragment$6 implements android.widget.AdapterView.OnItemClickListener {
	final GSStrategySearchFragment fragment;

	GSStrategySearchFragment$6(GSStrategySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		// The row position i indexes result directly; the entry's page index, title and child
		// position, plus the words list, go to the detail page.
		GSStrategyDetailActivity.goToFromSearch(fragment.getActivity(),
				fragment.result.get(i).parentPageIndex,
				fragment.result.get(i).title,
				fragment.result.get(i).childPosition, fragment.words);
		Map<String, Object> map = new HashMap<String, Object>();
		// The keyword is read from the input now, so it can differ from the searched one if the
		// user has edited the field since.
		map.put("c_search_keyword", fragment.mInput.getText().toString());
		map.put("c_search_wikiname", GSStrategyBus.getInstance().getDistrictName());
		map.put("c_search_position", i);
		TraceUtil.logAction("c_search_item",map);
	}
}

/*
 * Handles a tap on a history row: logs it, copies the row's keyword into the input and searches
 * for it.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import ctrip.android.destination.view.util.TraceUtil;

class GSStrategySearchFragment$3 implements android.widget.AdapterView.OnItemClickListener {
	final GSStrategySearchFragment fragment;

	GSStrategySearchFragment$3(GSStrategySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		TraceUtil.logAction("c_history");
		// Setting the text fires the fragment's text watcher, which shows the clear button and
		// updates mLastInput.
		fragment.mInput.setText(((ListView) adapterview)
				.getAdapter().getItem(i).toString());
		fragment.searching(((ListView) adapterview)
				.getAdapter().getItem(i).toString());
	}
}

/*
 * Key listener on the input field that runs the same search as the search button when the enter
 * key arrives.
 */
package ctrip.android.destination.view.strategy;

import android.view.KeyEvent;
import android.view.View;

import ctrip.android.activity.manager.CtripInputMethodManager;

class GSStrategySearchFragment$2 implements android.view.View.OnKeyListener {

	final GSStrategySearchFragment fragment;

	GSStrategySearchFragment$2(GSStrategySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onKey(View view, int i, KeyEvent keyevent) {
		// 66 is the enter key
		if (i == 66) {
			CtripInputMethodManager.hideSoftInput(fragment.mInput);
			fragment.searching(fragment.mInput.getText().toString());
		}
		// Returning false leaves the event unconsumed, so the field still handles every key
		// itself.
		return false;
	}
}

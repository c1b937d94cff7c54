/*
 * Handles a tap on the search button by hiding the soft keyboard and then searching for the
 * current input text.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

import ctrip.android.activity.manager.CtripInputMethodManager;

class GSStrategySearchFragment$1 implements android.view.View.OnClickListener {
	final GSStrategySearchFragment fragment;
	
	GSStrategySearchFragment$1(GSStrategySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view)
	{
		CtripInputMethodManager.hideSoftInput(fragment.mInput);
		// searching returns at once on an empty string, so a tap with a blank field only closes
		// the keyboard.
		fragment.searching(fragment.mInput.getText().toString());
	}
}

/*
 * Clear-button handler that empties the input, resets mLastInput and hides the clear button.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

class GSStrategySearchFragment$7 implements android.view.View.OnClickListener {
	final GSStrategySearchFragment fragment;

	GSStrategySearchFragment$7(GSStrategySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Emptying the text also fires the fragment's text watcher.
		fragment.mInput.setText("");
		fragment.mLastInput = "";
		fragment.hideClearBtn();
	}
}

/*
 * Text watcher on the input that shows the clear button while there is text and keeps mLastInput
 * equal to the current text.
 */
package ctrip.android.destination.view.strategy;

import android.text.Editable;
import android.text.TextUtils;

class GSStrategySearchFragment$8 implements android.text.TextWatcher {

	final GSStrategySearchFragment fragment;

	GSStrategySearchFragment$8(GSStrategySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// Empty means zero length here, so a single space still shows the button.
		if (TextUtils.isEmpty(editable.toString()))
			fragment.hideClearBtn();
		else
			fragment.showClearBtn();
		// A null or different mLastInput is replaced, so after each change it holds the same text
		// as the field.
		if (fragment.mLastInput == null || !fragment.mLastInput.equals(editable.toString()))
			fragment.mLastInput = editable.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	@Override
	public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}
}

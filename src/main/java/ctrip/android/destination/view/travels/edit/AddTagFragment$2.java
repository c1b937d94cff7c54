/*
 * Confirm action of the leave-without-saving dialog: it pops the tag page, and the selection is
 * never copied to the model.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

class AddTagFragment$2 implements View.OnClickListener {
	final AddTagFragment fragment;

	AddTagFragment$2(AddTagFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.removeTopFragment();
	}
}

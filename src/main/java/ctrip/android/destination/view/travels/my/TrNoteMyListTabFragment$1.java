/*
 * Closes the notes tab screen through FragmentUtil.goBack when the title bar's left button is
 * tapped.
 */
package ctrip.android.destination.view.travels.my;

import android.view.View;

import ctrip.android.destination.view.util.FragmentUtil;

class TrNoteMyListTabFragment$1 implements android.view.View.OnClickListener {
	TrNoteMyListTabFragment$1(TrNoteMyListTabFragment fragment) {
		this.fragment = fragment;
	}

	final TrNoteMyListTabFragment fragment;

	@Override
	public void onClick(View view) {
		FragmentUtil.goBack(fragment);
	}
}

/*
 * Shows a delete confirmation dialog for the long-pressed note. Confirming runs
 * TrNoteMyLocalListFragment$2$1 with that note; the cancel button has no listener.
 */
package ctrip.android.destination.view.travels.my;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.view.support.DialogHelper;
import ctrip.android.destination.view.travels.model.LocalNoteModel;

class TrNoteMyLocalListFragment$2 implements android.widget.AdapterView.OnItemLongClickListener {

	TrNoteMyLocalListFragment$2(TrNoteMyLocalListFragment fragment) {
		this.fragment = fragment;
	}

	final TrNoteMyLocalListFragment fragment;

	@Override
	public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		final LocalNoteModel note = fragment.adapter.getNote(position);
		DialogHelper.showDialog(fragment.getActivity(), "删除游记\n您确定要删除这篇游记吗？", "确定", "取消", new TrNoteMyLocalListFragment$2$1(this, note), null);
		// Returning true consumes the long press, so the regular item click does not also open the
		// editor.
		return true;
	}
}

/*
 * Handles the result of a draft delete. It removes the progress view that deleteNote showed and
 * toasts failure or success. On success it reloads the notes with fromNetwork true, so the list is
 * rebuilt from a fresh fetch.
 */
package ctrip.android.destination.view.travels.my;

import android.widget.Toast;

import ctrip.android.destination.sender.destination.core.ProcessCallback;

class TrNoteMyLocalListFragment$3 implements ProcessCallback {

	TrNoteMyLocalListFragment$3(TrNoteMyLocalListFragment fragment) {
		this.fragment = fragment;
	}

	final TrNoteMyLocalListFragment fragment;

	@Override
	public void onProcessFinish(int requestType, Object result) {
		handleDeleteResult(requestType, (Boolean) result);
	}

	public void handleDeleteResult(int requestType, Boolean result) {
		fragment.removeProcessView();
		if (!result) {
			Toast.makeText(fragment.getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(fragment.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
			fragment.loadNotes(true);
		}
	}
}

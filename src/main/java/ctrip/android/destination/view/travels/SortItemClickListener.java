/*
 * Handles a tap on a sort row only while the popup is showing: the sort type at the tapped
 * position is passed to the popup's listener if one is set, and then the popup is dismissed. Taps
 * while the popup is absent or hidden do nothing.
 */
package ctrip.android.destination.view.travels;

import android.view.View;
import android.widget.AdapterView;

class SortItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final TrNoteListSortPopWindow window;

	SortItemClickListener(TrNoteListSortPopWindow window) {
		this.window = window;
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, final View view, final int position,
	                        long arg3) {
		if(window.popupWindow != null && window.popupWindow.isShowing()) {
			if(window.itemClickListener != null) {
				window.itemClickListener.onSortSelected(window.sortTypes.get(position));
			}
			window.popupWindow.dismiss();
		}
	}
}

/*
 * Holds the views of one sort row and restyles them for a given sort type, comparing it by
 * reference with the popup's selected type. SortAdapter fills the three view fields before bind is
 * first called.
 */
package ctrip.android.destination.view.travels;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.base.logical.component.CtripBaseApplication;

class SortViewHolder {


	final TrNoteListSortPopWindow window;

	SortViewHolder(TrNoteListSortPopWindow window) {
		this.window = window;
	}

	TextView nameView;
	ImageView tagView;
	View itemView;

	public void bind(TrNoteListFragment.SortType sortType) {
		nameView.setText("按" + sortType.label + "排序");
		// The selected row gets a plain white background while other rows use the state-list
		// drawable; the tag icon is hidden in both branches.
		if(window.selectedSortType == sortType) {
			nameView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(2131558768));
			itemView.setBackgroundColor(Color.WHITE);
			tagView.setVisibility(View.GONE);
		} else {
			tagView.setVisibility(View.GONE);
			nameView.setTextColor(CtripBaseApplication.getInstance().getResources().getColor(2131558721));
			itemView.setBackgroundResource(R.drawable.dest_gs_itelist_light_gray_bg_state);
		}
	}
}

/*
 * Shows a full-width popup that lists sort options under an anchor view and reports the user's
 * choice. The constructor builds the popup and adapter and stores the list and current selection,
 * which SortAdapter and SortViewHolder read back through package fields. showAtView then wires the
 * list, places the popup below the anchor, stretches it to the bottom of the screen and installs
 * the dismiss handlers, while SortItemClickListener reports the chosen type and closes the popup.
 */
package ctrip.android.destination.view.travels;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import ctrip.android.destination.R;
import ctrip.android.destination.view.travels.TrNoteListFragment.SortType;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.base.logical.component.controler.CtripAppController;

import java.util.ArrayList;
import java.util.List;

public class TrNoteListSortPopWindow {
	private View contentView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.dest_gs_ite_list_sort_pop_list, null);
	PopupWindow popupWindow;
	/**
	 * The constructor replaces this empty list with the caller's list, which the adapter then
	 * reads directly; a null list would make getCount throw.
	 */
	List<SortType> sortTypes = new ArrayList<>();
	private ListView listView;
	private SortAdapter adapter;
	OnItemClickListener itemClickListener;
	/**
	 * Compared by reference in SortViewHolder.bind to decide which row is highlighted.
	 */
	SortType selectedSortType;

	public interface OnItemClickListener {
		void onSortSelected(SortType sortType);
	}

	public TrNoteListSortPopWindow(List<SortType> sortTypes, SortType select) {
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity=Gravity.TOP;
        contentView.setLayoutParams(params);
        popupWindow=new PopupWindow(contentView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b0000000")));
        adapter = new SortAdapter(this);
		this.sortTypes = sortTypes;
		this.selectedSortType = select;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public void showAtView(View view) {
		int[] location = new int[2];
		view.getLocationOnScreen(location);
        // The adapter and item listener are set on every call, so showing the same popup again
        // rebinds its rows.
        listView = (ListView) contentView.findViewById(R.id.poplist);
        listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SortItemClickListener(this));
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(2131165424);
		// Screen y of the anchor's bottom edge: an anchor at y=200 with height 100 gives 300.
		int bottom = location[1] + view.getHeight();
		popupWindow.setWindowLayoutMode(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		if(popupWindow != null && !popupWindow.isShowing()) {
			popupWindow.showAtLocation(view, Gravity.TOP, 0, bottom);
		}

		// the popup fills the screen below the anchor view
		ViewGroup.LayoutParams pa = popupWindow.getContentView().getLayoutParams();
		// Continuing the example, a window height of 1920 leaves 1620 pixels for the content.
		pa.height = CtripAppController.getWindowHeight() - bottom;
		popupWindow.getContentView().setLayoutParams(pa);


		setDismissListeners();
	}


	private void setDismissListeners() {
		// Clicks that land on the content view itself rather than on a list row close the popup.
		contentView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
		});

		contentView.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean consumed = false;
				// Back is consumed only when it actually closed the popup; otherwise it is passed
				// on.
				if(keyCode == KeyEvent.KEYCODE_BACK) {
					if(popupWindow != null && popupWindow.isShowing()) {
						popupWindow.dismiss();
						consumed = true;
					}
				}
				return consumed;
			}
		});
	}

}

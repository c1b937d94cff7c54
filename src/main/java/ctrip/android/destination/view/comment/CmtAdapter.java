/*
 * Feeds the fragment's itemList to a list view, reading that list on every call, and hands row
 * building to the fragment's handleViews along with that same list.
 */
package ctrip.android.destination.view.comment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

class CmtAdapter extends BaseAdapter {
	final GSPoiCommentListFragment fragment;
	CmtAdapter(GSPoiCommentListFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public int getCount() {
		return fragment.itemList.size();
	}
	
	@Override
	public Object getItem(int position) {
		return fragment.itemList.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// The row position serves as the id, so ids are not stable when items are inserted or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return fragment.handleViews(position,convertView,parent,fragment.itemList);
	}
}

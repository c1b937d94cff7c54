/*
 * Supplies the rows of the sort popup's list from the popup's sortTypes field, reading that field
 * on every call so the rows follow whatever list the popup currently holds. Each row is bound
 * through a SortViewHolder that is created once per inflated view and kept in the view's tag for
 * reuse.
 */
package ctrip.android.destination.view.travels;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.base.logical.component.CtripBaseApplication;

class SortAdapter extends BaseAdapter {
	final TrNoteListSortPopWindow window;

	SortAdapter(TrNoteListSortPopWindow window) {
		this.window = window;
	}

	@Override
	public int getCount() {
		return window.sortTypes.size();
	}

	@Override
	public Object getItem(int position) {
		return window.sortTypes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SortViewHolder holder = null;
		// Recycled rows arrive with their holder already in the tag, so inflation and the
		// findViewById lookups happen only for new rows.
		if(convertView == null) {
			holder = new SortViewHolder(window);
			convertView = LayoutInflater.from(CtripBaseApplication.getInstance()).inflate(R.layout.dest_gs_ite_list_sort_pop_list_item, null);
			holder.nameView = (TextView) convertView.findViewById(R.id.sort_name);
			holder.tagView = (ImageView) convertView.findViewById(R.id.sorted_tag);
			holder.itemView = convertView;
			convertView.setTag(holder);
		} else {
			holder = (SortViewHolder) convertView.getTag();
		}
		holder.bind(window.sortTypes.get(position));
		return convertView;
	}

}

/*
 * Adapter that shows each string in the dialog fragment's items array as one row, creating rows
 * from a layout and reusing them through a holder kept in the view tag.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;

class TelephoneAdapter extends BaseAdapter {

	final MiddleDialogFragment fragment;
	public int getCount() {
		return fragment.items.length;
	}

	/**
	 * Returns the position itself, boxed, not the string.
	 */
	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TelephoneViewHolder holder = null;
		// A new row is inflated only when no view is offered for reuse; the text view is looked up
		// once and cached in the holder.
		if (convertView == null) {
			holder = new TelephoneViewHolder(fragment);
			LayoutInflater mInflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.dest_gs_alter_telephone_item,
					parent, false);
			holder.telephoneText = (TextView) convertView
					.findViewById(R.id.item_textView_telephone);
			convertView.setTag(holder);
		} else
			holder = (TelephoneViewHolder) convertView.getTag();
		holder.telephoneText.setText(fragment.items[position]);
		return convertView;
	}
	
	TelephoneAdapter(MiddleDialogFragment fragment) {
	    super();
	    this.fragment = fragment;
	}
}

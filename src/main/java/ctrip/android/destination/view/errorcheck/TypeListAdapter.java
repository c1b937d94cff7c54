/*
 * Adapter backed directly by the fragment's typeList. Counts, items and check states are all read
 * from and written to that list, with no copy of its own.
 */
package ctrip.android.destination.view.errorcheck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The picker's candidate types, one check box each; checking a box marks its entry in the
 * fragment's typeList, which submit then reads.
 */
class TypeListAdapter extends BaseAdapter {
	private final ECPoiInfoModifyTypeFragment fragment;

	TypeListAdapter(ECPoiInfoModifyTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.typeList.size();
	}

	@Override
	public ECTypeEntity getItem(int position) {
		return fragment.typeList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckBox box = convertView == null ? new CheckBox(parent.getContext()) : (CheckBox) convertView;
		final ECTypeEntity entity = getItem(position);
		// The old listener is removed first because a recycled box still carries the previous
		// row's listener, which setChecked would fire, overwriting that row's entity.
		box.setOnCheckedChangeListener(null);
		box.setText(entity.desc);
		box.setChecked(entity.isChecked);
		box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Each listener captures its own row's entity, so a toggle changes only that
				// entry.
				entity.isChecked = isChecked;
			}
		});
		return box;
	}
}

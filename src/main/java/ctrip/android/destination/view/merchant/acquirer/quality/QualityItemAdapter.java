/*
 * Adapts the fragment's items list to list rows, reading the list through the fragment on each
 * call, so in-place edits show after notifyDataSetChanged. getView reuses rows through a
 * QualityViewHolder stored as the row's tag. It fills in the title and status text, then sets the
 * status colour and arrow by status. The arrow is visible only for status 0, the one state the
 * fragment lets the user tap through.
 */
package ctrip.android.destination.view.merchant.acquirer.quality;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;

/**
 * 资质认证列表的Adapter类
 */
class QualityItemAdapter extends BaseAdapter {

	final QualityCertificationFragment fragment;

	QualityItemAdapter(QualityCertificationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return fragment.items.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QualityCertificationFragment.ItemModel item = (QualityCertificationFragment.ItemModel) getItem(position);
		QualityViewHolder cache;
		// Only a fresh row is inflated and has its child views looked up; a recycled row gets them
		// back from its tag.
		if (convertView == null) {
			convertView =
					LayoutInflater.from(parent.getContext()).inflate(R.layout.dest_gs_merchant_quality_submit_list_item,
							null);
			cache = new QualityViewHolder();
			cache.nameView = (TextView) convertView.findViewById(R.id.tv_merchant_quality_submit_name);
			cache.stateView = (TextView) convertView.findViewById(R.id.tv_merchant_quality_submit_state);
			cache.arrowView = (ImageView) convertView.findViewById(R.id.iv_merchant_quality_submit_arrow);
			convertView.setTag(cache);
		} else {
			cache = (QualityViewHolder) convertView.getTag();
		}

		cache.nameView.setText(item.title);
		cache.stateView.setText(item.statusText);
		// Each of the three known statuses sets both the colour and the arrow visibility, so a
		// recycled row never keeps values from the row it showed before.
		switch (item.status) {
			case 0:
				cache.stateView.setTextColor(Color.parseColor("#1491c5"));
				cache.arrowView.setVisibility(View.VISIBLE);
				break;
			case 1:
				cache.stateView.setTextColor(Color.parseColor("#999999"));
				cache.arrowView.setVisibility(View.GONE);
				break;
			case 2:
				cache.stateView.setTextColor(Color.parseColor("#4cd864"));
				cache.arrowView.setVisibility(View.GONE);
				break;
		}

		return convertView;
	}
}

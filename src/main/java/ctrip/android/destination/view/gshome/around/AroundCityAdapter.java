/*
 * Renders nearby cities as rows showing "district, parent" and an approximate distance in
 * kilometres. Rows are recycled through a ViewHolder kept in the view's tag. The owning fragment
 * fills and clears the items.
 */
package ctrip.android.destination.view.gshome.around;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.model.CityItemModel;

/**
 * 附近城市列表适配器
 */

public class AroundCityAdapter extends ArrayAdapter<CityItemModel> {
	private Context context;

	public AroundCityAdapter(Context context) {
		super(context, 0);
		this.context = context;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			// Rows are inflated without a parent, so layout params from the root element are not
			// applied.
			view = LayoutInflater.from(context).inflate(R.layout.dest_gs_around_city_item, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.distanceView = (TextView) view.findViewById(R.id.distance);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		CityItemModel item = getItem(position);
		if (item != null) {
			holder.nameView.setText(buildTitle(item));
			// For example, distance 35 gives "约35公里".
			holder.distanceView.setText("约" + item.distance + "公里");
		}
		// The background is set on every call, including recycled rows.
		view.setBackgroundResource(2130838791);
		return view;
	}

	private CharSequence buildTitle(CityItemModel item) {
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(item.districtName);
		builder.append(", ");
		builder.append(item.parentName);
		// The span runs from the end of the district name to the end of the text, so only ",
		// parent" is grey. For example, "A, B" colours ", B".
		builder.setSpan(new ForegroundColorSpan(0xff999999), item.districtName.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return builder;
	}

	private static class ViewHolder {
		TextView nameView;
		TextView distanceView;
	}
}

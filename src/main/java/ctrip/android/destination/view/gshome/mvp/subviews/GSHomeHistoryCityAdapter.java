/*
 * Supplies one text cell per CityModel, showing its city name, for a list view, and reuses cell
 * views through a Holder kept in each view's tag.
 */
package ctrip.android.destination.view.gshome.mvp.subviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.gshome.view.GSImageItem;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.business.viewmodel.CityModel;

public class GSHomeHistoryCityAdapter extends CompatArrayAdapter<CityModel> {

	Context mContext;

	/**
	 * Holds the looked-up name TextView so that reused cells skip findViewById.
	 */
	static class Holder{
		TextView cityName;
	}

	public GSHomeHistoryCityAdapter(Context context) {
		super(context, 0);
		this.mContext = context;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		Holder holder;

		if (convertView == null) {

			convertView = LayoutInflater.from(mContext).inflate(R.layout.gs_home_history_city_list_item, parent,
					false);
			holder = new Holder();
			holder.cityName = (TextView) convertView.findViewById(R.id.history_city_item);
			//width: 4 items share the screen width minus the margin
			ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
			// Integer division truncates: on a 1080 px screen where 8 dp is 24 px at density 3,
			// each cell gets (1080 − 24) / 4 = 264 px. Only newly inflated cells are sized here;
			// reused cells keep that width.
			layoutParams.width = (GSImageItem.getScreenWidth() -GSDeviceHelper.getPixelFromDip(8))/4;
			convertView.setLayoutParams(layoutParams);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		CityModel item = getItem(position);
		holder.cityName.setText(item.cityName);
		return convertView;
	}
}

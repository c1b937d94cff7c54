/*
 * Destination filter for the travel notes list. A chosen district is traced, returned to the
 * caller with RESULT_OK, and the activity closes. The district's resourceId is returned, not its
 * districtId.
 */
package ctrip.android.destination.view.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.common.Wrapper;
import ctrip.android.destination.view.util.TraceUtil;

/**
 * 目的地搜索的游记专用Fragment
 */
public class DistrictSearchFragment4ItineraryList extends
		AbsDistrictSearchFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		PageCode = "travelnotes_destination_filter_search";
	}

	@Override
	public void onSuggestionSelected(
			Wrapper<DistrictSuggestSearchItemModel> wrapper) {
		if (wrapper.hasValue()) {

			// 用户统计点击联想的代码
			TraceUtil.trace("c_association_entry");

			DistrictSuggestSearchItemModel district = wrapper.getValue();
			Intent data = new Intent();
			// KEY_DISTRICT_ID holds resourceId here, unlike the destination-home variant, which
			// puts districtId under this key.
			data.putExtra("KEY_DISTRICT_ID",
					district.resourceId);
			// KEY_CITY_NAME is added, with the value of name, only when districtName is non-empty.
			if (!TextUtils.isEmpty(district.districtName)) {
				data.putExtra("KEY_CITY_NAME", district.name);
			}
			// KEY_IS_GLOBAL is the inverse of isInChina, so a district in China sends false.
			data.putExtra("KEY_IS_GLOBAL", !district.isInChina);
			getActivity().setResult(Activity.RESULT_OK, data);
			getActivity().finish();
		}
	}

}

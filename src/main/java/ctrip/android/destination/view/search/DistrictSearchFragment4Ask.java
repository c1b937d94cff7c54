/*
 * Search screen opened for a result. Choosing a district whose id is not negative returns it as
 * the "districtID" extra with RESULT_OK and closes the activity. The search button closes it with
 * no result.
 */
package ctrip.android.destination.view.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.common.Wrapper;

/**
 * 目的地搜索的问问专用Fragment
 */
public class DistrictSearchFragment4Ask extends AbsDistrictSearchFragment {

	public static void startForResult(Fragment fragment) {
		// Request code 5050 is the value the caller's onActivityResult sees for this screen.
		GSGenericFragmentActivity.startForResultFromActivity(fragment, 5050,
				DistrictSearchFragment4Ask.class, new Bundle());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// PageCode is assigned after super.onCreate.
		PageCode = "ask_search";
	}

	@Override
	public void onSuggestionSelected(Wrapper<DistrictSuggestSearchItemModel> wrapper) {
		// Wrappers without a value are ignored here.
		if (wrapper.hasValue()) {
			DistrictSuggestSearchItemModel district = wrapper.getValue();
			boolean isValidate = true;
			if (null != district && district.districtId < 0) {
				isValidate = false;
			}
			// A negative districtId is rejected, and the screen stays open with no result set.
			if (isValidate) {
				Intent data = new Intent();
				data.putExtra("districtID", district.districtId);
				// 由于是Fragment，需要通过 Activity setResult 方法
				getActivity().setResult(Activity.RESULT_OK, data);
				getActivity().finish();
			}
		}
	}

	@Override
	public void onSearchBtnClick(View view) {
		// Finishing without setResult delivers RESULT_CANCELED to the caller.
		getActivity().finish();
	}
}

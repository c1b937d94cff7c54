/*
 * Destination search with two modes. When started plainly, a chosen district opens its destination
 * page through DestJumper. When started for a result, the KEY_VALUE argument is true, and the
 * district's id, name and resource id are returned with RESULT_OK before the activity closes. Each
 * district selection is traced first.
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
import ctrip.android.destination.view.dest.DestJumper;
import ctrip.android.destination.view.util.TraceUtil;

public class DistrictSearchFragment4DestHome extends
		AbsDistrictSearchFragment {
	/**
	 * Stays false unless onCreate reads a true KEY_VALUE from the arguments.
	 */
	boolean returnResult = false;// 是否应该回调
	
	public static void startFromActivity(Activity activity) {
		// Passes null arguments, so returnResult stays false and selections jump to the
		// destination page.
		GSGenericFragmentActivity.start(activity, DistrictSearchFragment4DestHome.class,
				null);
	}
	
	public static void startForResult(Fragment fragment){
	    Bundle args = new Bundle();
	    // onCreate reads this flag, which switches selection into result mode.
	    args.putBoolean("KEY_VALUE",true);
	    // The caller receives the result under request code 120.
	    GSGenericFragmentActivity.startForResult(fragment, 120, DistrictSearchFragment4DestHome.class, args);
	}

	@Override
	public void onSuggestionSelected(Wrapper<DistrictSuggestSearchItemModel> wrapper) {
		if (wrapper.hasValue()) {
			// 用户统计点击联想的代码
			TraceUtil.trace("c_association_entry");

			if(returnResult){
				if (null != wrapper) {
	                Intent data = new Intent();
	                // KEY_DISTRICT_ID carries districtId while KEY_ID carries resourceId, so
	                // callers get both ids.
	                data.putExtra("KEY_DISTRICT_ID", wrapper.getValue().districtId);
	                data.putExtra("KEY_CITY_NAME", wrapper.getValue().name);
	                data.putExtra("KEY_ID", wrapper.getValue().resourceId);
	                getActivity().setResult(Activity.RESULT_OK, data);
	                getActivity().finish();
	            }
			}else{
				DistrictSuggestSearchItemModel district = wrapper.getValue();
				// The jump is keyed by resourceId, with the name and the isInChina flag.
				DestJumper.jump(getActivity(), district.resourceId,
						district.name, district.isInChina);
			}
		}
	}

	@Override
	public void onSearchBtnClick(View view) {
		// The search button only closes the activity, leaving any earlier result unchanged.
		getActivity().finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    PageCode = "destination_search";
	    Bundle args = getArguments();
	    if(args != null){
	        // Missing arguments leave returnResult false.
	        returnResult = args.getBoolean("KEY_VALUE");
	    }
	}

}

/*
 * Adds the subject tab fragment for the district in the parameters to the current activity.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.dest.subject.SubjectTabFragment;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

import java.util.Map;

/**
 * 打开主题频道
 */
public class SubjectAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		int cityId = 0;
		try {
			// A missing or bad districtId leaves cityId 0, and the page still opens.
			cityId = Integer.parseInt(params.get("districtId"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		SubjectTabFragment sub = SubjectTabFragment.newInstance(cityId);
		// The activity must be a FragmentActivity; this cast is outside the try, so a failed cast
		// is not caught here.
		CtripFragmentExchangeController.addFragment(((FragmentActivity) activity).getSupportFragmentManager(), sub,
				"SubjectTabFragment");
	}

}

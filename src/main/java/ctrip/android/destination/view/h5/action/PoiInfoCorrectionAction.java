/*
 * Opens the POI info-correction page for a business and POI. All three ids default to 0 when
 * missing or unusable, and exceptions are caught and printed.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.errorcheck.ECPoiInfoFragment;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * 打开纠错主页面
 */
public class PoiInfoCorrectionAction implements ActionHolder {

	final static public int RESTAURANT_TYPE_H5 = 1;
	final static public int SIGHT_TYPE_H5 = 11;
	
	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		try {
			// An absent key gives 0 through the ternary, and a present value that toInt cannot use
			// gives its fallback of 0.
			int bussinessId = params.containsKey("bussinessId") ? StringUtil.toInt(params.get("bussinessId"), 0) : 0;
			int bussinessType = params.containsKey("bussinessType") ? StringUtil.toInt(params.get("bussinessType"), 0) : 0;
			int poiId = params.containsKey("poiId") ? StringUtil.toInt(params.get("poiId"), 0) : 0;		
			ECPoiInfoFragment.start(activity, bussinessId, bussinessType, poiId);
		} catch (Exception e) {
			e.printStackTrace();		
		}
	}

}

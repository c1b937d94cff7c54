/*
 * Opens the permanently-closed report page for a business and POI. Each id is parsed with a
 * fallback of 0, so missing keys become 0.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.errorcheck.ECShutdownPoiFragment;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * 打开POI永久闭店
 */
public class PoiClosedAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		try {
			// The containsKey check returns 0 for an absent key, and the toInt fallback of 0
			// covers a present but unusable value.
			int bussinessId = params.containsKey("bussinessId") ? StringUtil.toInt(params.get("bussinessId"), 0) : 0;
			int bussinessType = params.containsKey("bussinessType") ? StringUtil.toInt(params.get("bussinessType"), 0) : 0;			
			int poiId = params.containsKey("poiId") ? StringUtil.toInt(params.get("poiId"), 0) : 0;
			ECShutdownPoiFragment.start(activity, bussinessId, bussinessType, poiId);
		} catch (Exception e) {
			e.printStackTrace();		
		}
	}

}

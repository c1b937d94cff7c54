/*
 * Opens the merchant-add page for a district and merchant type parsed from the parameters.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.merchant.GSMerchantAddFragment;

import java.util.Map;

public class MerchantAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		int cityId;
		int merchantType;
		try {
			cityId = Integer.parseInt(params.get("districtId"));
			merchantType = Integer.parseInt(params.get("poiType"));
		} catch (NumberFormatException e) {
			// If either number is missing or not numeric, nothing opens.
			return;
		}
		// The type is passed before the city id, the reverse of the parse order.
		GSMerchantAddFragment.launch(activity, "",  merchantType, cityId);
	}

}

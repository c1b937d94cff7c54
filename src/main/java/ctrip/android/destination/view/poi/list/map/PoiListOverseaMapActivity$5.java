/*
 * Receives the has-car search response and, when it applies, shows the car entry and the bottom
 * plugin layout and wires the entry's click to the response's link. A failed request changes
 * nothing.
 */
package ctrip.android.destination.view.poi.list.map;

import android.view.View;

import ctrip.android.destination.business.districtEx.DistrictHasCarSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.business.viewmodel.ResponseModel;

class PoiListOverseaMapActivity$5 implements ResponseCallback {
    final PoiListOverseaMapActivity activity;
    final View carView;

    PoiListOverseaMapActivity$5(PoiListOverseaMapActivity activity, View carView) {
        this.activity = activity;
        this.carView = carView;
    }

    @Override // ctrip.android.destination.sender.destination.core.ResponseCallback
    public void onSuccess(Object model) {
        showCarEntry((DistrictHasCarSearchResponse) model);
    }

    @Override // ctrip.android.destination.sender.destination.core.ResponseCallback
    public void onFail(int ErrorCode, ResponseModel model) {
    }

    public void showCarEntry(DistrictHasCarSearchResponse model) {
        int localDistrictId = CityModelHelper.getLocalDistrictId();
        // Every check must pass: a non-null response with hasCar set, an activity that
        // Checker.needBreak does not stop, and a non-zero local district equal to the activity's
        // districtId. For example, local 2 and page 2 shows the entry, while 0 and 0 does not,
        // even though they are equal.
        if (model != null && model.hasCar && !Checker.needBreak(this.activity) && localDistrictId != 0 && this.activity.districtId != 0 && localDistrictId == this.activity.districtId) {
            if (PreferencesHelper.getInstance(this.activity.getBaseContext()).getInt("sp_destination_key_car_new_point_show", 0) == 0) {
                // The red dot appears only until the entry has been clicked once.
                this.activity.redPoint.setVisibility(View.VISIBLE);
            }
            this.carView.setVisibility(View.VISIBLE);
            this.activity.bottomPluginLayout.setVisibility(View.VISIBLE);
            String linkUrl = model.linkUrl;
            this.carView.setOnClickListener(new PoiListOverseaMapActivity$5$1(this, linkUrl));
        }
    }
}

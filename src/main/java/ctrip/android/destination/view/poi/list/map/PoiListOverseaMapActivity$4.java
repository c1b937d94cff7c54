/*
 * Reacts to the outcome of a location lookup, and both paths remove the progress dialog tagged
 * location_dialog. A successful fix opens the navigation dialog when the activity's isDetail flag
 * is set, and otherwise moves the map to the user's location.
 */
package ctrip.android.destination.view.poi.list.map;

import ctrip.android.destination.R;

import ctrip.android.activity.manager.CtripDialogManager;
import ctrip.android.activity.model.CtripDialogType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.base.logical.model.exchangeModel.CtripDialogExchangeModel;
import ctrip.business.viewmodel.CityModel;

class PoiListOverseaMapActivity$4 implements IGSLocalCallBack {
    final PoiListOverseaMapActivity activity;

    PoiListOverseaMapActivity$4(PoiListOverseaMapActivity activity) {
        this.activity = activity;
    }

    @Override // ctrip.android.destination.view.support.IGSLocalCallBack
    public void onSucess(CityModel nearlyCity, CTGeoAddress address) {
        // This is skipped when Checker.needBreak(activity) is true, and the progress dialog is
        // then left in place.
        if (!Checker.needBreak(this.activity)) {
            this.activity.removeProcessDialog("location_dialog");
            if (this.activity.isDetail) {
                this.activity.showNavigationDialog();
            } else {
                this.activity.moveToMyLocation();
            }
        }
    }

    @Override // ctrip.android.destination.view.support.IGSLocalCallBack
    public void onFail(CTLocation.CTLocationFailType failType) {
        if (!Checker.needBreak(this.activity)) {
            // A failed lookup shows a dialog tagged location_fail_dialog with settings and cancel
            // buttons that can be dismissed with back, and the activity is passed to
            // showDialogFragment as the target for its events. The progress dialog is removed only
            // after this dialog is shown.
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.EXCUTE, "location_fail_dialog");
            builder.setDialogTitle("");
            builder.setDialogContext(this.activity.getString(R.string.location_not_open_status));
            builder.setPostiveText(this.activity.getString(R.string.dialog_settings));
            builder.setNegativeText(this.activity.getString(R.string.dialog_cancel));
            builder.setBackable(true);
            builder.setSpaceable(true);
            CtripDialogManager.showDialogFragment(this.activity.getSupportFragmentManager(), builder.creat(), null, this.activity);
            this.activity.removeProcessDialog("location_dialog");
        }
    }
}

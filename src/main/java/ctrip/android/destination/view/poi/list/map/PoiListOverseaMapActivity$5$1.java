/*
 * Click handler for the car entry that opens the link from the has-car response and ignores fast
 * double taps.
 */
package ctrip.android.destination.view.poi.list.map;

import android.view.View;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

class PoiListOverseaMapActivity$5$1 implements View.OnClickListener {
    final PoiListOverseaMapActivity$5 callback;
    final String linkUrl;

    PoiListOverseaMapActivity$5$1(PoiListOverseaMapActivity$5 callback, String linkUrl) {
        this.callback = callback;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(View view) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            TraceUtil.logCode("c_map_taxi");
            this.callback.activity.redPoint.setVisibility(View.GONE);
            // Storing 1 under this key hides the red dot for good, because showCarEntry only shows
            // it while the stored value is still the default 0.
            PreferencesHelper.getInstance(this.callback.activity.getBaseContext()).putInt("sp_destination_key_car_new_point_show", 1);
            GSH5Util.openUrl(this.callback.activity, this.linkUrl, "");
        }
    }
}

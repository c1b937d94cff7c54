/*
 * Opens the destination home React Native page for the districtId in the map, building its CRN URL
 * and handing it to GSCRNUtil.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.h5.GSCRNUtil;

import java.util.Map;

public class DestinationPageAction implements ActionHolder {
    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        String districtId = "";
        if (map.containsKey("districtId")) {
            districtId = map.get("districtId");
        }
        GSCRNUtil.openCRNUrl(activity, constructRNUrl(districtId), "");
    }

    /**
     * Inserts ids unencoded: "2" gives "...&districtId=2&hideDefaultLoading=true", and a missing
     * id leaves "districtId=&".
     */
    private static String constructRNUrl(String ids) {
        return String.format("/rn_destination_home/main.js?CRNModuleName=rnDestinationHome" +
                "&CRNType=1&initialPage=CTDestDestinationPage&districtId=%s&hideDefaultLoading=true", ids);
    }
}

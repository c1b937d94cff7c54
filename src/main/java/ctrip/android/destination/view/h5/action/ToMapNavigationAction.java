/*
 * Opens a navigation dialog between two named points taken straight from the web-page parameters.
 * Only the overseas flag is interpreted here. Names and coordinates are passed on as raw strings
 * without checks.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.map.plugins.location.GSNavigationUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * 地图导航
 *
 * 必传参数：
 * startName: 起点名字
 * startLat: 起点lat
 * startLon: 起点lon
 * terminalName: 终点名字
 * terminalLat: 终点lat
 * terminalLon: 终点lon
 *'isOversea': '1', // 是否海外 1： 海外，0 ： 国内
 * isOversea : 参数，1为海外
 */
public class ToMapNavigationAction implements ActionHolder {

    @Override
    public void doAction(Activity activity, Map<String, String> params) {
        // 是否海外，默认海外
        boolean isOversea = true;
        if (params.containsKey("isOversea")) {
            // A missing key keeps the overseas default. A non-numeric value falls back to 1 and
            // also counts as overseas. Only a number other than 1, such as "0", selects domestic.
            isOversea = StringUtil.toInt(params.get("isOversea"), 1) == 1;
        }
        GSNavigationUtil.showNavigationDialogSameCoordinates(
                activity,
                isOversea,
                params.get("startName"),
                params.get("startLat"),
                params.get("startLon"),
                params.get("terminalName"),
                params.get("terminalLat"),
                params.get("terminalLon")
        );
    }
}

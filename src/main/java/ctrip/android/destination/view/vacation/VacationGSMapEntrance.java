/*
 * Opens the travel-mate map with an empty POI list, a fixed set of display flags and the local
 * district id. The caller's city id and URL are passed through from the arguments.
 */
package ctrip.android.destination.view.vacation;

import android.app.Activity;

import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GSMapEntrance;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

public class VacationGSMapEntrance extends GSMapEntrance {
    public static void launch(Activity from, Object... params) {
        if (Checker.needBreak(from)) {
            LogUtil.e("HSQ_VacationGSMapEntrance", "goTo()中，请务必设置 正确的数据，否则不接受请求");
            return;
        }

        ArrayList<GlobalPoiEntity> listData = new ArrayList<>();
        PoiType.parsePoiType(0);
        // params must hold at least two entries: an Integer city id and a String URL; fewer
        // entries, other types or a null first entry make this line throw.
        VacationGSGlobalMapActivity.launch(from, listData, false, CityModelHelper.getLocalDistrictId(), true, "sight", false, false, (Integer) params[0], (String)params[1]);
    }

    public static void launchWithArgs(Activity activity,Object ... params){
        launch(activity,params);
    }
}

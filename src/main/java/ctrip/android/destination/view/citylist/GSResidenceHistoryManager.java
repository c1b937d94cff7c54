/*
 * Keeps a short history of residence cities as a JSON array in preferences, and stores the latest
 * chosen city separately as an object. getResidenceHistoryCities parses the array back, while
 * saveCity reads the array, updates it and rewrites it.
 */
package ctrip.android.destination.view.citylist;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;
import java.util.List;

public class GSResidenceHistoryManager {
    public static List<CityModel> getResidenceHistoryCities() {
        List<CityModel> residenceHistoryCirties = new ArrayList<>();
        try {
            String s = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getString("GS_RESIDENCE_HISTORY_CITY");
            // A parse exception is printed, and the empty list created above is returned instead.
            residenceHistoryCirties = JSON.parseArray(s, CityModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return residenceHistoryCirties;
    }

    /**
     * A null cityModel changes nothing. The history keeps at most two cities, newest first, with no
     * duplicate districtID.
     */
    public static void saveCity(CityModel cityModel) {
        if (cityModel != null) {
            // The separate RESIDENCE_CITY entry is written before the duplicate check, so it
            // changes even when the history list is left as it is.
            PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putObject("RESIDENCE_CITY", cityModel);
        } else {
            return;
        }
        List<CityModel> residenceHistoryCirties = new ArrayList<>();
        String s = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getString("GS_RESIDENCE_HISTORY_CITY");
        try {
            residenceHistoryCirties = JSON.parseArray(s, CityModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 尚无历史记录时解析结果为null
        if (residenceHistoryCirties == null) {
            residenceHistoryCirties = new ArrayList<>();
        }
        boolean isSame = false;
        for (CityModel cityModel1 : residenceHistoryCirties) {
            // Cities match by districtID only, so a city already present is not moved to the
            // front. With [A, B], saving B keeps [A, B], not [B, A].
            if (cityModel.districtID == cityModel1.districtID) {
                isSame = true;
                break;
            }
        }
        if (isSame) {
            return;
        }
        // Removing index 1 before inserting at index 0 caps the list at two. For example, [A, B]
        // plus C becomes [C, A].
        if (residenceHistoryCirties.size() >= 2) {
            residenceHistoryCirties.remove(1);
        }
        residenceHistoryCirties.add(0, cityModel);
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).putString("GS_RESIDENCE_HISTORY_CITY", JSON.toJSONString(residenceHistoryCirties));
    }

}

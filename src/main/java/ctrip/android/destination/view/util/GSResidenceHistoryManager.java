/*
 * Keeps the user's residence city in PreferencesHelper. saveCity stores the city as the current
 * one under RESIDENCE_CITY and prepends it to a JSON history list under GS_RESIDENCE_HISTORY_CITY,
 * which this code caps at two entries, newest first. getCity reads only the current city, never
 * the history.
 */
package ctrip.android.destination.view.util;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;

import java.util.ArrayList;
import java.util.List;

public class GSResidenceHistoryManager {
    /**
     * 居住城市历史记录缓存
     */
    public static void saveCity(CityModel cityModel) {
        // 保存当前城市
        if (cityModel!=null) {
            // A null city returns early and touches neither the current city nor the history.
            PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putObject("RESIDENCE_CITY", cityModel);
        } else {
            return;
        }
        // 保存最近居住地
        List<CityModel> historyList = new ArrayList<>();
        String historyCityList = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getString("GS_RESIDENCE_HISTORY_CITY");
        try {
            // An empty or unparseable stored string may yield null or throw. Both cases fall back
            // to an empty list below.
            historyList = JSON.parseArray(historyCityList, CityModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        for (CityModel city : historyList) {
            // A city whose districtID is already in the history is not added again and keeps its
            // old position.
            if (cityModel.districtID == city.districtID) {
                return;
            }
        }
        // Trace: history [A, B] and a new city C. Index 1 (B, the older entry) is removed, then C
        // goes to the front, giving [C, A].
        if (historyList.size() >= 2) {
            historyList.remove(1);
        }
        historyList.add(0, cityModel);
        // The history is written back only when it changed, because the duplicate path above
        // returns before reaching this point.
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                .putString("GS_RESIDENCE_HISTORY_CITY", JSON.toJSONString(historyList));
    }

    /**
     * 当前城市
     */
    public static CityModel getCity() {
        CityModel city = new CityModel();
        try {
            // The current city saveCity keeps under RESIDENCE_CITY; a failed parse leaves the empty
            // CityModel created above.
            city = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext()).getObject("RESIDENCE_CITY", CityModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }
}

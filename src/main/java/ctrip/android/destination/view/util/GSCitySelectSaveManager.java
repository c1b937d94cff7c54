/*
 * Saves a CityModel as a fastjson string in app-wide preferences and reads it back, using the
 * application context, so callers pass no Context.
 */
package ctrip.android.destination.view.util;

import com.alibaba.fastjson.JSON;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.component.CtripBaseApplication;
import ctrip.business.citylist.CityModel;

/**
 * Residence and street city each keep their own preference key, so saving one leaves the other.
 */
public class GSCitySelectSaveManager {

    /**
     * 保存常驻城市
     *
     * @param city cityModel
     */
    public static void saveResidenceCity(CityModel city) {
        // The whole model is serialized, and a later save overwrites the earlier value under this
        // key.
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                         .putString("GS_RESIDENCE_HISTORY_CITY", JSON.toJSONString(city));
    }

    public static CityModel getResidenceCity() {
        // This blank model is returned only when parseObject throws; otherwise parseObject's
        // result replaces it, whatever that result is.
        CityModel cityModel = new CityModel();
        String json = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                                          .getString("GS_RESIDENCE_HISTORY_CITY");
        try {
            cityModel = JSON.parseObject(json, CityModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }

    public static void saveStreetCity(CityModel city) {
        PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                         .putString("GS_STREET_HISTORY_CITY", JSON.toJSONString(city));
    }

    public static CityModel getStreetCity() {
        CityModel cityModel = new CityModel();
        String json = PreferencesHelper.getInstance(CtripBaseApplication.getInstance().getApplicationContext())
                                       .getString("GS_STREET_HISTORY_CITY");
        // Same fallback as getResidenceCity: a parse failure is printed and yields an empty
        // CityModel.
        try {
            cityModel = JSON.parseObject(json, CityModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityModel;
    }
}

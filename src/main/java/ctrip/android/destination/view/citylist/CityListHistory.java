/*
 * Records and reads the cities a user picked in a city list, kept apart by list type and by
 * domestic or overseas tab in tables reached through OtherDBUtil. The public addHistory looks up
 * the district in DestinationDBUtils, or builds a model from the given name if that lookup fails.
 * The private overload then decides which tab's table gets the entry, possibly both. getHistory
 * reads back through the same getHistoryKey mapping, so writes and reads always agree on the
 * table.
 */
package ctrip.android.destination.view.citylist;

import android.text.TextUtils;

import java.util.ArrayList;

import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.business.database.OtherDBUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.util.StringUtil;

public class CityListHistory {
    private CityListType mHistoryType;

    public CityListHistory(CityListType mHistoryType) {
        this.mHistoryType = mHistoryType;
    }

    public void addHistory(int districtID,String districtName,boolean isGlobal) {
        // Non-positive IDs are dropped before any database lookup.
        if (districtID <= 0) {
            return;
        }
        CityModel cityModel = DestinationDBUtils.getCityByDistrictId(districtID);
        if (cityModel == null) {
            // An unknown ID with an empty name records nothing.
            if (!StringUtil.emptyOrNull(districtName)) {
                CityModelForCityList item = CityModelForCityListUtil.createModel(districtID, districtName, isGlobal);
                addHistory(mHistoryType, item);
            }
        } else {
            CityModelForCityList item = CityModelForCityListUtil.fromCityModel(cityModel);
            addHistory(mHistoryType, item);
        }
    }


    /** The cities picked before in this kind of list, on its domestic or overseas tab, the latest first. */
    public ArrayList<CityModelForCityList> getHistory(boolean isDomestic) {
        return OtherDBUtil.getQueryHistoryOfCity(getHistoryKey(mHistoryType, isDomestic));
    }

    // isDomestic selects the domestic (true) or overseas (false) history table
    private static final int getHistoryKey(CityListType type, boolean isDomestic) {
        final int key;
        switch (type) {
            case District:
                key = isDomestic ? 4134 : 4135;
                break;
            case Ask:
            case Itinerary:
                key = isDomestic ? 4180 : 4181;
                break;
            case LocalCity:
            case Base:
            case Common:
            case Local:
                key = isDomestic ? 4182 : 4183;
                break;
            case Phone:
                key = 0;
                break;
            default:
                throw new RuntimeException(type + " has no key?");
        }
        return key;
    }

    /**
     * An empty name gives false even when the model is marked SpecialRegion.
     */
    private boolean isSpecial(CityModel cityModel) {
        boolean result = false;
        String name = cityModel.cityName;
        if (!TextUtils.isEmpty(name)) {
            if ("香港".equals(name) || "澳门".equals(name) || "台北".equals(name)) {
                result = true;
            } else if (cityModel.countryEnum == CityModel.CountryEnum.SpecialRegion) {
                result = true;
            }
        }
        return result;
    }

    private void addHistory(CityListType type, CityModelForCityList history) {
        CityModel cityModel = history.cityModel;
        // A model without a positive district ID, or a Phone list, is never stored.
        if (cityModel == null || cityModel.districtID <= 0 || type == CityListType.Phone) {
            return;
        }

        if (cityModel.countryEnum == CityModel.CountryEnum.Domestic
                || isSpecial(cityModel)
                || "中国".equals(cityModel.cityName)) {
            OtherDBUtil.insertQueryHistoryOfCity(getHistoryKey(type, true), history);
        }

        // A special city that is not the country literal passes both checks, so it is inserted
        // twice, once under each tab's key.
        if (cityModel.countryEnum == CityModel.CountryEnum.Global
                || (isSpecial(cityModel) && !"中国".equals(cityModel.cityName))) {
            OtherDBUtil.insertQueryHistoryOfCity(getHistoryKey(type, false), history);
        }
    }
}

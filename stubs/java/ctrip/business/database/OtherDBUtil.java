/* Host stand-in: the host's user database (DbManage.DBType.ctripUserInfo): user settings and the cities
   picked in city lists. */
package ctrip.business.database;

import android.database.Cursor;

import java.util.ArrayList;

import ctrip.business.orm.DBHelper;
import ctrip.business.orm.DbManage;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DateUtil;

public class OtherDBUtil {
    static android.database.sqlite.SQLiteDatabase userDatabase() {
        return DBHelper.getInstant(FoundationContextHolder.getContext(), DbManage.DBType.ctripUserInfo)
                .getSQLiteDatabase();
    }

    /** The stored value of a user setting, or "" when there is none. */
    public static String getUserSetting(String key) {
        try (Cursor cursor = userDatabase().rawQuery(
                "SELECT setting_value FROM user_setting WHERE setting_key = ?", new String[]{key})) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getString(0) : "";
        }
    }

    /** Records a picked city under the list's history key, replacing an earlier entry of that city. */
    public static void insertQueryHistoryOfCity(int key, CityModelForCityList item) {
        CityModel city = item.cityModel;
        String type = String.valueOf(key);
        String districtId = String.valueOf(city.districtID);
        android.database.sqlite.SQLiteDatabase db = userDatabase();
        db.execSQL("DELETE FROM city_query_history WHERE business_type = ? AND districtId = ?",
                new Object[]{type, districtId});
        db.execSQL("INSERT INTO city_query_history (business_type, cityId, cityName, districtId, countryEnum,"
                + " cityNameEn, date) VALUES (?, ?, ?, ?, ?, ?, ?)", new Object[]{type, String.valueOf(city.cityID),
                city.cityName, districtId, String.valueOf(city.countryEnum), city.cityNameEn, DateUtil.getCurrentTime()});
    }

    /** The cities picked under the list's history key, the latest first. */
    public static ArrayList<CityModelForCityList> getQueryHistoryOfCity(int key) {
        ArrayList<CityModelForCityList> list = new ArrayList<>();
        try (Cursor cursor = userDatabase().rawQuery("SELECT cityId, cityName, districtId, countryEnum, cityNameEn"
                + " FROM city_query_history WHERE business_type = ? ORDER BY date DESC, rowid DESC",
                new String[]{String.valueOf(key)})) {
            while (cursor.moveToNext()) {
                CityModel city = new CityModel();
                city.cityID = Integer.parseInt(cursor.getString(0));
                city.cityName = cursor.getString(1);
                city.districtID = Integer.parseInt(cursor.getString(2));
                city.countryEnum = CityModel.CountryEnum.valueOf(cursor.getString(3));
                city.cityNameEn = cursor.getString(4);
                CityModelForCityList item = new CityModelForCityList();
                item.cityModel = city;
                list.add(item);
            }
        }
        return list;
    }
}

/* Host stand-in: the host's vacation city lists, in its user database (table vacation_city, which this
   stand-in ships empty). A city that is not on the list comes back as an empty model (cityID 0). */
package ctrip.business.database;

import android.database.Cursor;

import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.viewmodel.CityModel;

public class VacationDBUtils {
    public static CityModel getVacationCitiesByName(String cityName, VacationDBTypeEnum list) {
        CityModel city = new CityModel();
        try (Cursor cursor = OtherDBUtil.userDatabase().rawQuery("SELECT cityId, cityName, districtId, countryID"
                + " FROM vacation_city WHERE list_type = ? AND cityName = ?", new String[]{list.name(), cityName})) {
            if (cursor.moveToFirst()) {
                city.cityID = Integer.parseInt(cursor.getString(0));
                city.cityName = cursor.getString(1);
                city.districtID = Integer.parseInt(cursor.getString(2));
                city.countryEnum = "1".equals(cursor.getString(3)) ? CityModel.CountryEnum.Domestic
                        : CityModel.CountryEnum.Global;
            }
        }
        return city;
    }
}

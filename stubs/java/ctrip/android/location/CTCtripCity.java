/* Host stand-in: the host's city for a located address. The host resolves it on its servers; this stand-in
   asks the destination bundle's city database (bus action destination/getCityByName), so a city that
   bundle does not know (or a bundle that is not registered) resolves to none. */
package ctrip.android.location;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import ctrip.android.bus.Bus;
import ctrip.business.viewmodel.CityModel;

public class CTCtripCity implements Serializable {
    public static class CityEntity implements Serializable {
        public String CityID = "";
        public String CityName = "";
        public String destinationID = "";
    }

    public static class RecommendPosition implements Serializable {
        public int geoID;
        public String geoCName = "";
        public String geoEName = "";
        public int geoCategoryID;
    }

    public ArrayList<CityEntity> CityEntities = new ArrayList<>();
    public CTCountryType LBSType = CTCountryType.UNKNOWN;
    public RecommendPosition GsCurrentCity;

    static CTCtripCity resolve(Context context, String cityName) {
        Object found = Bus.callData(context, "destination/getCityByName", cityName);
        if (!(found instanceof CityModel)) {
            return null;
        }
        CityModel model = (CityModel) found;
        CTCtripCity city = new CTCtripCity();
        CityEntity entity = new CityEntity();
        entity.CityID = String.valueOf(model.cityID);
        entity.CityName = model.cityName;
        entity.destinationID = String.valueOf(model.districtID);
        city.CityEntities.add(entity);
        city.LBSType = model.countryEnum == CityModel.CountryEnum.Domestic ? CTCountryType.Domestic
                : CTCountryType.Overseas;
        city.GsCurrentCity = new RecommendPosition();
        city.GsCurrentCity.geoID = model.districtID;
        city.GsCurrentCity.geoCName = model.cityName;
        city.GsCurrentCity.geoEName = model.cityNameEn;
        return city;
    }
}

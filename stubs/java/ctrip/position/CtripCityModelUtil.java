/* Host stand-in: the host's city for a place, from the city data of the bundle the location type names
   ("destinationLocation": the destination bundle, bus action destination/getCityByName); other types
   belong to bundles that are not here and find nothing. */
package ctrip.position;

import ctrip.android.bus.Bus;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.FoundationContextHolder;

public class CtripCityModelUtil {
    /** The city of the place last located, or null. */
    public static CityModel getLocationCityModel(String locationType) {
        return getCityModelFromAddress(CTLocationUtil.getCachedGeoAddress(), locationType);
    }

    public static CityModel getLocationCityModel(String locationType, String cityName) {
        if (cityName == null || !"destinationLocation".equals(locationType)) {
            return null;
        }
        Object city = Bus.callData(FoundationContextHolder.getContext(), "destination/getCityByName", cityName);
        return city instanceof CityModel ? (CityModel) city : null;
    }

    public static CityModel getCityModelFromAddress(CTGeoAddress address, String locationType) {
        return address == null ? null : getLocationCityModel(locationType, address.city);
    }
}

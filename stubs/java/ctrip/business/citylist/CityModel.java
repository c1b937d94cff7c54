/* Host stand-in: the city model of the host's newer city list. */
package ctrip.business.citylist;

import java.io.Serializable;

public class CityModel implements Serializable {
    public enum CountryEnum {
        Domestic, Global
    }

    public int cityID;
    public String cityName = "";
    public String cityNameEn = "";
    public CountryEnum countryEnum;
    public int districtID;
}

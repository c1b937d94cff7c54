/* Host stand-in: the host's city model, as its city lists and city database hand it out. */
package ctrip.business.viewmodel;

import java.io.Serializable;

public class CityModel implements Serializable, Cloneable {
    public enum CountryEnum {
        Domestic, Global, SpecialRegion
    }

    public int cityID;
    public String cityName = "";
    public String cityCode = "";
    public CountryEnum countryEnum;
    public int districtID;
    public String cityNameEn = "";
    public String cityName_Combine = "";

    public int getDistrictID() {
        return districtID;
    }

    @Override
    public CityModel clone() {
        try {
            return (CityModel) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}

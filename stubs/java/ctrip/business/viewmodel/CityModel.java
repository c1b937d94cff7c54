/* Host stand-in: the host's city, as its city list and city database hand it out. */
package ctrip.business.viewmodel;

import java.io.Serializable;

public class CityModel implements Cloneable, Serializable {

    public enum CountryEnum {
        Domestic, Global, SpecialRegion
    }

    public int cityID;
    public String cityName = "";
    public String cityNameEn = "";
    public String cityName_Combine = "";
    public String cityCode = "";
    public int districtID;
    public CountryEnum countryEnum = CountryEnum.Domestic;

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

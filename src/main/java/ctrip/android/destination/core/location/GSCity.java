/*
 * Serializable holder for one district: its id, districtName, districtEName, coordinates and
 * whether it lies in China. toCityModel converts it into the CityModel type from the city list
 * package, and toString prints every field for logs.
 */
package ctrip.android.destination.core.location;

import ctrip.android.destination.core.location.latlng.LatLng;
import ctrip.business.citylist.CityModel;

import java.io.Serializable;

public class GSCity implements Serializable {
    protected int districtID = 0;
    protected String districtName = null;
    protected String districtEName = null;
    /**
     * Defaults to true, but the only constructor always overwrites it with the caller's value.
     */
    protected boolean isInChina = true;
    protected LatLng latLng = null;


    public GSCity(int districtID, String districtName, String districtEName, LatLng latLng, boolean isInChina) {
        this.districtID = districtID;
        this.districtName = districtName;
        this.districtEName = districtEName;
        this.latLng = latLng;
        this.isInChina = isInChina;
    }

    public boolean isInChina() {
        return isInChina;
    }

    public void setInChina(boolean inChina) {
        isInChina = inChina;
    }

    public int getDistrictID() {
        return districtID;
    }

    public void setDistrictID(int districtID) {
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getDistrictEName() {
        return districtEName;
    }

    public void setDistrictEName(String districtEName) {
        this.districtEName = districtEName;
    }

    /**
     * Returns null for null input. Otherwise the district id fills both cityID and districtID, and
     * latLng is not carried over. isInChina picks the country enum, so a city built with
     * isInChina=false becomes Global and one with true becomes Domestic.
     */
    public static CityModel toCityModel(GSCity gsCity) {
        CityModel cityModel = null;
        if (gsCity != null) {
            cityModel = new CityModel();
            cityModel.cityID = gsCity.getDistrictID();
            cityModel.cityName = gsCity.getDistrictName();
            cityModel.cityNameEn = gsCity.getDistrictEName();
            cityModel.districtID = gsCity.getDistrictID();
            cityModel.countryEnum = gsCity.isInChina() ? CityModel.CountryEnum.Domestic
                    : CityModel.CountryEnum.Global;
        }

        return cityModel;
    }

    @Override
    public String toString() {
        // Produces text like "GSCity[districtID=2 , districtName=X , districtEName=Y , latLng=...
        // , isInChina=true]". The cast gives the conditional an Object type, so append(Object) is
        // chosen and prints latLng's own toString when it is non-null.
        return new StringBuilder("GSCity[").append("districtID=").append(districtID)
                .append(" , districtName=").append(districtName)
                .append(" , districtEName=").append(districtEName)
                .append(" , latLng=").append(latLng == null ? "null" : (Object) latLng)
                .append(" , isInChina=").append(isInChina)
                .append(']').toString();
    }
}

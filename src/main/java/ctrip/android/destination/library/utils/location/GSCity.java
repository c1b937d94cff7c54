/*
 * Serializable holder for a district: its id, Chinese and English names, coordinate and whether it
 * is in China, all mutable through setters. A static converter maps it onto CityModel for code
 * that expects that type, and toString prints every field on one line.
 */
package ctrip.android.destination.library.utils.location;

import ctrip.android.destination.library.utils.location.latlng.LatLng;
import ctrip.business.citylist.CityModel;

import java.io.Serializable;

public class GSCity implements Serializable {
    protected int districtID = 0;
    protected String districtName = null;
    protected String districtEName = null;
    /**
     * Defaults to true, though the only constructor always overwrites it.
     */
    protected boolean isInChina = true;

    protected LatLng latLng = null;

    public GSCity(int districtID, String districtName, String districtEName, LatLng latLng, boolean isInChina){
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
     * Returns null for a null city; otherwise districtID fills both cityID and districtID, e.g. 2
     * gives cityID 2 and districtID 2, and isInChina picks Domestic or Global. The coordinate is
     * not carried over.
     */
    public static CityModel toCityModel(GSCity city){
        CityModel cityModel = null;
        if(city != null){
            cityModel = new CityModel();
            cityModel.cityID = city.getDistrictID();
            cityModel.cityName = city.getDistrictName();
            cityModel.cityNameEn = city.getDistrictEName();
            cityModel.districtID= city.getDistrictID();
            cityModel.countryEnum = city.isInChina() ? CityModel.CountryEnum.Domestic : CityModel.CountryEnum.Global;
        }

        return cityModel;

    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Produces text like "GSCity[districtID=2 , districtName=... , latLng=null ,
        // isInChina=true]".
        sb.append("GSCity[")
                .append("districtID=")
                .append(districtID)

                .append(" , districtName=")
                .append(districtName)

                .append(" , districtEName=")
                .append(districtEName)

                .append(" , latLng=")
                .append(latLng == null ? "null" : latLng)

                .append(" , isInChina=")
                .append(isInChina)
                .append(']');

        return sb.toString();
    }
}

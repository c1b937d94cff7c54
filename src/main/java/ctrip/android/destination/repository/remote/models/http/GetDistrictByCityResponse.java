/*
 * Holds one district lookup result as two parallel sets of values (a district id, two names and an
 * in-China flag), plus a second gs-prefixed set and a useGsGps flag. Every field is public and has
 * a matching getter and setter, so callers can fill it either way. toString prints all nine fields
 * for logging.
 */
package ctrip.android.destination.repository.remote.models.http;

/**
 * 根据CityId获取所属District信息
 */
public class GetDistrictByCityResponse {

    /**
     * String fields start as empty strings, so readers get "" rather than null unless a setter or
     * direct assignment stores null; ints start at 0 and booleans at false.
     */
    public String districtEName = "";
    public int districtId;
    public String districtName = "";
    public String gsDistrictEName = "";
    public int gsDistrictId;
    public String gsDistrictName = "";
    public boolean gsIsInChina;
    public boolean isInChina;
    public boolean useGsGps;

    public String getDistrictEName() {
        return this.districtEName;
    }

    public int getDistrictId() {
        return this.districtId;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public String getGsDistrictEName() {
        return this.gsDistrictEName;
    }

    public int getGsDistrictId() {
        return this.gsDistrictId;
    }

    public String getGsDistrictName() {
        return this.gsDistrictName;
    }

    /**
     * The is prefix is added on top of the field's own is, so gsIsInChina is read through
     * isGsIsInChina and isInChina through isIsInChina.
     */
    public boolean isGsIsInChina() {
        return this.gsIsInChina;
    }

    public boolean isIsInChina() {
        return this.isInChina;
    }

    public boolean isUseGsGps() {
        return this.useGsGps;
    }

    public void setDistrictEName(String districtEName) {
        this.districtEName = districtEName;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setGsDistrictEName(String gsDistrictEName) {
        this.gsDistrictEName = gsDistrictEName;
    }

    public void setGsDistrictId(int gsDistrictId) {
        this.gsDistrictId = gsDistrictId;
    }

    public void setGsDistrictName(String gsDistrictName) {
        this.gsDistrictName = gsDistrictName;
    }

    public void setGsIsInChina(boolean gsIsInChina) {
        this.gsIsInChina = gsIsInChina;
    }

    public void setIsInChina(boolean isInChina) {
        this.isInChina = isInChina;
    }

    public void setUseGsGps(boolean useGsGps) {
        this.useGsGps = useGsGps;
    }

    @Override
    public String toString() {
        // String values are printed inside single quotes and numbers and flags bare, so an unset
        // instance shows districtEName='' and districtId=0.
        return "GetDistrictByCityResponse{" +
                "districtEName='" + districtEName + '\'' +
                ", districtId=" + districtId +
                ", districtName='" + districtName + '\'' +
                ", gsDistrictEName='" + gsDistrictEName + '\'' +
                ", gsDistrictId=" + gsDistrictId +
                ", gsDistrictName='" + gsDistrictName + '\'' +
                ", gsIsInChina=" + gsIsInChina +
                ", isInChina=" + isInChina +
                ", useGsGps=" + useGsGps +
                '}';
    }
}

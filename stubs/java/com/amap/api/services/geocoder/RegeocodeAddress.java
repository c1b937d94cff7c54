/* Vendor stand-in (AMap search SDK): the address found for a point. */
package com.amap.api.services.geocoder;

/**
 * Every getter gives null here; AMap fills these from its service.
 */
public class RegeocodeAddress {
    private String province;
    private String city;
    private String district;
    private String formatAddress;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}

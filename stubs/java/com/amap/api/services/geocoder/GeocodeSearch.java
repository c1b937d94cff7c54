/* Vendor stand-in (AMap search SDK): reverse geocoding is the vendor's online service, which is not
   to be had here, so no address is found for any point. */
package com.amap.api.services.geocoder;

import android.content.Context;

public class GeocodeSearch {
    public GeocodeSearch(Context context) {
    }

    /**
     * Always null; the AMap SDK asks its online service instead.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        return null;
    }
}

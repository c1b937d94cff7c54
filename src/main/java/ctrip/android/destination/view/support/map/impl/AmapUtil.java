/*
 * Turns a latitude and longitude into an android Address by asking the AMap GeocodeSearch service,
 * and blocks until it answers. It prepares a Looper on the calling thread before the search and
 * quits the thread's looper on every exit path. Any exception is logged and gives a null result.
 */
package ctrip.android.destination.view.support.map.impl;

import android.location.Address;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;

import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.LogUtil;

import java.util.Locale;

public class AmapUtil {
    public static Address getLocation(double latitude, double longitude) {
        // Zero or negative coordinates skip the lookup and return null; for example (31.2, -121.5)
        // returns null at once.
        if (latitude<= 0 ||longitude<=0) {
            if (Looper.myLooper()!=null) {
                Looper.myLooper().quit();
            }
            return null;
        }
        try {
            // Looper.prepare throws if this thread already has a looper; the catch below logs that
            // and the method returns null.
            Looper.prepare();
            GeocodeSearch geocodeSearch = new GeocodeSearch(BusinessController.getApplication());
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            // Per the RegeocodeQuery constructor, 200.0F is the search radius and "autonavi" names
            // the coordinate type of the point.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200.0F,
                    "autonavi");
            // getFromLocation is the synchronous call, so the result or its exception arrives here
            // on the calling thread.
            RegeocodeAddress address = geocodeSearch.getFromLocation(query);
            if (address==null) {
                return null;
            }
            // Province, city and district map to the admin area, locality and sub-locality; the
            // formatted address becomes the feature name.
            Address location = new Address(new Locale("zh_CN"));
            location.setAdminArea(address.getProvince());
            location.setLocality(address.getCity());
            location.setSubLocality(address.getDistrict());
            location.setFeatureName(address.getFormatAddress());
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            return location;
        } catch (Exception e) {
            LogUtil.d("Exception", e);
        } finally {
            if (Looper.myLooper()!=null) {
                Looper.myLooper().quit();
            }

        }

        return null;
    }

}

/*
 * Exposes the activity to the map page in its WebView. The page reads state such as the POI list,
 * the map type, the detail flag, the menu selection and the login status, and it reports clicks
 * and search requests back. Marker clicks are only logged, info-window clicks open a hotel or POI
 * detail, and doRequest hands the search to the main thread.
 */
package ctrip.android.destination.view.poi.list.map;

import android.os.Handler;
import android.webkit.JavascriptInterface;

import ctrip.android.destination.view.external.HotelDetailJumper;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.poi.list.map.helper.GSMapType;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.cache.ApplicationCache;

import java.util.Date;

public final class PoiListOverseaMapActivity$GSGoogleMapJsInterface {
    final PoiListOverseaMapActivity activity;

    public PoiListOverseaMapActivity$GSGoogleMapJsInterface(PoiListOverseaMapActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getPoiList() {
        return PoiListOverseaMapActivity.toJson3(this.activity.dataList);
    }

    @JavascriptInterface
    public int getCurrentMapType() {
        // Returns the enum ordinal, which is the same number GSMapTypeEnumSerializer writes for a
        // GSMapType.
        return this.activity.mapType.ordinal();
    }

    @JavascriptInterface
    public boolean isCurrentMapTypeHotel() {
        return this.activity.mapType.equals(GSMapType.HOTEL);
    }

    @JavascriptInterface
    public boolean isDetail() {
        return this.activity.isDetail;
    }

    @JavascriptInterface
    public boolean isRightMenuClicked() {
        return this.activity.hasAnyMenuSelected();
    }

    @JavascriptInterface
    public boolean isLogin() {
        return ApplicationCache.getInstance().getLoginStatus() == ApplicationCache.LoginStatusEnum.MemberLogin;
    }

    @JavascriptInterface
    public void onInfoWindowClicked(int poiId, String poiName, boolean isRightMenuClicked, int zIndex, int poiType, boolean noLimit) {
        // poiType is a GSMapType ordinal, and an out-of-range value throws here, before
        // isRightMenuClicked is checked. The ordinal of the mapped type is then used as an index
        // into PoiType.values().
        int poiTypeOrdinal = GSMapType.getRightPoiTypeByMapType(GSMapType.values()[poiType]).ordinal();
        if (!isRightMenuClicked) {
            TraceUtil.logCode("c_map_around_card");
            long mills = System.currentTimeMillis();
            // The hotel stay dates depend on the district. In the user's own district the stay is
            // today to tomorrow, since 86400000 ms is one day; elsewhere it is 14 to 15 days from
            // now. noLimit sends 1, otherwise 2.
            if (GSMapType.HOTEL.ordinal() == poiType) {
                if (CityModelHelper.getLocalDistrictId() == this.activity.districtId) {
                    Date checkinDate = new Date(mills);
                    Date checkoutDate = new Date(86400000L + mills);
                    HotelDetailJumper.goToHotel(this.activity, poiId, HotelDetailJumper.formatT.format(checkinDate), HotelDetailJumper.formatT.format(checkoutDate), noLimit ? 1 : 2);
                } else {
                    Date checkinDate2 = new Date(86400000L * 14 + mills);
                    Date checkoutDate2 = new Date(86400000L * 15 + mills);
                    HotelDetailJumper.goToHotel(this.activity, poiId, HotelDetailJumper.formatT.format(checkinDate2), HotelDetailJumper.formatT.format(checkoutDate2), noLimit ? 1 : 2);
                }
            } else {
                PoiDetailActivity.openPoiDetail(this.activity, poiId, poiName, PoiType.values()[poiTypeOrdinal]);
            }
        }
    }

    @JavascriptInterface
    public void onMarkerClicked(boolean isRightMenuClicked, int poiId, String poiName, boolean noLimit, int zIndex, int poiType, int naviType) {
        TraceUtil.logCode("c_map_around_point");
    }

    @JavascriptInterface
    public void doRequest(final int mapType, final double latitude, final double longitude, final double radius) {
        // Methods called from the page do not run on the main thread, so the search is posted to
        // the main looper before loadPois touches the activity.
        new Handler(this.activity.getMainLooper()).post(new PoiListOverseaMapActivity$GSGoogleMapJsInterface$1(this, mapType, latitude, longitude, radius));
    }
}

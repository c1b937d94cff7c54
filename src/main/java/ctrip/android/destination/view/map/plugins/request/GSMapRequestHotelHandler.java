/*
 * Starts the two hotel map requests through the app's Bus, both keyed to the holder's main marker
 * for coordinates, city, item id and hotel data type. The facility request also sends the opened
 * type mask, while the hotel request needs the right-menu hotel item to be open. Each callback
 * treats an empty key with a String first argument as success, parses it into a
 * GSMapNormalResponse and hands it on with the holder's map processor; every other outcome calls
 * onFail. When a request is skipped, its branch calls onFail only in some cases and leaves the
 * sibling request to report in the others.
 */
package ctrip.android.destination.view.map.plugins.request;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import ctrip.android.destination.view.map.IMapHolder;
import ctrip.business.bus.Bus;
import ctrip.business.bus.BusObject;
import ctrip.foundation.util.LogUtil;

public class GSMapRequestHotelHandler {

    /**
     * This runs only with a non-zero type mask and a main marker. Without them it fails the
     * callback if the hotel menu is closed, or if the mask is set but no main marker exists;
     * otherwise the hotel request reports instead.
     */
    public static void doHotelNearbyFacilityPoiRequest(@NonNull final IMapHolder mapHolder, @NonNull final OnMapResponseCallback responseCallback) {
        // Read once so the check and the bus call use the same mask; the value is sent as a long
        // in the last argument.
        final long poiTypeFlag = mapHolder.getOpenedTypesFlags();
        if (poiTypeFlag != 0 && mapHolder.getMainMarkerEntity() != null) {
            mapHolder.showDebugToastAndLog("开始请求");
            // Arguments after the listener go in this order: longitude, latitude, city id, item
            // id, hotel data type, false, mask. The hotel request below uses a different order.
            Bus.asyncCallData(mapHolder.getContext(), "hotel_map/get_nearby_poi", new BusObject.AsyncCallResultListener() {
                @Override
                public void asyncCallResult(String key, Object... args) {
                    // An empty key marks success; a non-empty key, no arguments or a non-String
                    // first argument fall through to onFail.
                    if (TextUtils.isEmpty(key) && args != null && args.length > 0) {
                        Object obj = args[0];
                        if (obj instanceof String) {
                            try {
                                GSMapNormalResponse normalResponse = GSMapNormalResponse.parseFromHotelResponseJsonObject((String) obj);
                                mapHolder.showDebugToastAndLog("请求成功:原始数据:" + obj);
                                mapHolder.showDebugToastAndLog("请求成功:解析数据:" + GSMapNormalResponse.class.getName() + "\n" + (normalResponse == null ? "null" : normalResponse.toString()));
                                // The return keeps a success from also reaching onFail below. An
                                // exception thrown from onSuccess itself is caught by the same
                                // try, so onFail then runs as well.
                                responseCallback.onSuccess(mapHolder.getMapProcessor(), normalResponse);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                                mapHolder.showDebugToastAndLog(
                                        "请求成功:解析失败:");
                            }
                        }
                    }
                    // Also reached after a parse failure, since the catch only logs.
                    mapHolder.showDebugToastAndLog("请求失败");
                    responseCallback.onFail();
                }
            }, String.valueOf(mapHolder.getMainMarkerEntity().getMarsLon()),
                    String.valueOf(mapHolder.getMainMarkerEntity().getMarsLat()),
                    mapHolder.getMainMarkerEntity().getCityId(),
                    mapHolder.getMainMarkerEntity().getItemID(),
                    mapHolder.getMainMarkerEntity().getHotelDataType(),
                    false,
                    poiTypeFlag);

        } else {
            LogUtil.e("RequestHotelHandler", "doHotelNearbyFacilityPoiRequest flag must >0,current flag==" + poiTypeFlag);
            // For example, a zero mask with the hotel menu open calls nothing here, because the
            // hotel request reports for that case.
            if (!mapHolder.isRightMenuHotelOpened() || (poiTypeFlag != 0 && mapHolder.getMainMarkerEntity() == null)) {
                responseCallback.onFail();//当flag==0时, 需手动回调
            }
        }
    }

    /**
     * Sends longitude, latitude, hotel data type, city id and item id, in that order, and no mask;
     * the mask is read only to decide the skip branch.
     */
    public static void doHotelNearbyHotelPoiRequest(@NonNull final IMapHolder mapHolder, @NonNull final OnMapResponseCallback responseCallback) {
        final long poiTypeFlag = mapHolder.getOpenedTypesFlags();
        if (mapHolder.isRightMenuHotelOpened() && mapHolder.getMainMarkerEntity() != null) {
            Bus.asyncCallData(mapHolder.getContext(), "hotel_map/get_nearby_hotel", new BusObject.AsyncCallResultListener() {
                @Override
                public void asyncCallResult(String key, Object... args) {
                    if (TextUtils.isEmpty(key) && args != null && args.length > 0) {
                        Object obj = args[0];
                        if (obj instanceof String) {
                            try {
                                GSMapNormalResponse normalResponse = GSMapNormalResponse.parseFromHotelResponseJsonObject((String) obj);
                                responseCallback.onSuccess(mapHolder.getMapProcessor(), normalResponse);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Same fallthrough as the facility request, without the debug toasts.
                    responseCallback.onFail();
                }
            }, String.valueOf(mapHolder.getMainMarkerEntity().getMarsLon()),
                    String.valueOf(mapHolder.getMainMarkerEntity().getMarsLat()),
                    mapHolder.getMainMarkerEntity().getHotelDataType(),
                    mapHolder.getMainMarkerEntity().getCityId(),
                    mapHolder.getMainMarkerEntity().getItemID());
        } else {
            LogUtil.e("RequestHotelHandler", "doHotelNearbyHotelPoiRequest isAroundHotelOpened must be true,current isAroundHotelOpened==false");
            // With a non-zero mask the facility request either runs or calls onFail itself, so
            // this branch stays quiet.
            if (poiTypeFlag == 0) {
                responseCallback.onFail();
            }
        }
    }

}

/*
 * Routes map data requests to their handlers. The hotel path fires the facility and hotel requests
 * back to back with the same callback, so that callback can receive two results; other maps use
 * the district search.
 */
package ctrip.android.destination.view.map.plugins.request;

import androidx.annotation.NonNull;

import ctrip.android.destination.view.map.IMapHolder;

/**
 * 目的地新模版的, request 相关控制类
 */
public class GSMapRequestManager {

    public void requestHotelData(IMapHolder mapHolder, @NonNull OnMapResponseCallback responseCallback) {
        GSMapRequestHotelHandler.doHotelNearbyFacilityPoiRequest(mapHolder, responseCallback);//周边设施
        GSMapRequestHotelHandler.doHotelNearbyHotelPoiRequest(mapHolder, responseCallback);  //周边酒店
    }

    public void requestOldMapData(IMapHolder mapHolder, @NonNull OnMapResponseCallback responseCallback) {
        GSMapRequestOldMapHandler.doOldMapRequest(mapHolder, responseCallback);
    }

}

/*
 * Sends the district POI search for non-hotel maps through the module sender. It passes the opened
 * type mask, the map center, the screen radius divided by 1000, the district id and the latest
 * cached location. A zero mask fails at once without any request. A non-null reply is converted to
 * the shared response shape before onSuccess, and a null reply or a sender failure calls onFail.
 */
package ctrip.android.destination.view.map.plugins.request;

import androidx.annotation.NonNull;

import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;

public class GSMapRequestOldMapHandler {

    public static void doOldMapRequest(@NonNull final IMapHolder mapHolder, @NonNull final OnMapResponseCallback responseCallback) {
        // Read once; the same value decides the branch and is sent as the request's type mask.
        final int poiTypeFlag = mapHolder.getOpenedTypesFlags();
        if (poiTypeFlag != 0) {
            // Both are read before sending; a missing center or location becomes empty strings in
            // the request rather than a failure.
            final GSMapItemEntity mapCenterItemEntity = mapHolder.getMapCenterItemEntity();
            final GSMapItemEntity latestLocationCache = mapHolder.getLatestLocationCache();
            ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(
                    new DataEvent() {

                        @Override
                        public void onSuccess(Object result) {
                            // The cast assumes the sender delivers this reply type; any other
                            // object throws ClassCastException here.
                            handleResponse((DistrictPoiSearchForMapResponse) result);
                        }

                        public void handleResponse(DistrictPoiSearchForMapResponse districtPoiSearchForMapResponse) {

                            if (districtPoiSearchForMapResponse != null) {
                                responseCallback.onSuccess(mapHolder.getMapProcessor(),
                                        GSMapNormalResponse.parseFromOldMapResponse(districtPoiSearchForMapResponse));
                            } else
                                responseCallback.onFail();
                        }

                        @Override
                        public void onFail(int eventCode, ResponseModel result) {
                            responseCallback.onFail();
                        }

                    },
                    poiTypeFlag,
                    mapCenterItemEntity == null ? "" : String.valueOf(mapCenterItemEntity.getMarsLat()),
                    mapCenterItemEntity == null ? "" : String.valueOf(mapCenterItemEntity.getMarsLon()),
                    String.valueOf(mapHolder.getMapScreenRadius() / 1000d),
                    0,
                    "",
                    mapHolder.getDistrictId(),
                    latestLocationCache == null ? "" : String.valueOf(latestLocationCache.getMarsLat()),
                    latestLocationCache == null ? "" : String.valueOf(latestLocationCache.getMarsLon())
            );
        } else {
            LogUtil.e("GSMapRequestOldMapHandler", "doOldMapRequest flag must >0,current flag==" + poiTypeFlag);
            responseCallback.onFail();
        }
    }


}

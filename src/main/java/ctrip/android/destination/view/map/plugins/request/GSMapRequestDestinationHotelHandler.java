/*
 * Fetches hotel items near the map's main marker and passes them to a caller's callback, converted
 * to GSMapNormalResponse. requestHotelNearby checks the holder's open type flags and main marker,
 * builds the coordinate and sends one paged request. The request's DataEvent turns the result into
 * callback.onSuccess or callback.onFail. Debug toasts from the holder trace each stage.
 */
package ctrip.android.destination.view.map.plugins.request;

import androidx.annotation.NonNull;

import ctrip.business.viewmodel.ResponseModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LatLngCoordModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.foundation.util.LogUtil;

/**
 * 地图酒店请求分发
 */
public class GSMapRequestDestinationHotelHandler {

    public static void requestHotelNearby(final int pageIndex,
                                          final int pageSize,
                                          @NonNull final IMapHolder mapHolder,
                                          @NonNull final OnMapResponseCallback callback) {

        final int typeFlag = mapHolder.getOpenedTypesFlags();


        // With no type flags or no main marker, the request is not sent and onFail runs at once on
        // the calling thread.
        if (typeFlag == 0 || mapHolder.getMainMarkerEntity() == null) {
            LogUtil.e("RequestHotelHandler",
                    "doHotelNearbyFacilityPoiRequest flag must >0,current flag==" + typeFlag + ", mapHolder.getMainMarkerEntity() == null?" + (mapHolder.getMainMarkerEntity() == null));
            callback.onFail();
            return;
        }
        mapHolder.showDebugToastAndLog("开始请求");


        LatLngCoordModel latLngCoordModel = new LatLngCoordModel();

        // Overseas holders send the main marker's getGoogleLat/getGoogleLon values; other holders
        // send the getMarsLat/getMarsLon values. Both are sent as strings.
        latLngCoordModel.latitude = mapHolder.isOversea() ? String.valueOf(mapHolder.getMainMarkerEntity().getGoogleLat()) : String.valueOf(mapHolder.getMainMarkerEntity().getMarsLat());
        latLngCoordModel.longitude = mapHolder.isOversea() ? String.valueOf(mapHolder.getMainMarkerEntity().getGoogleLon()) : String.valueOf(mapHolder.getMainMarkerEntity().getMarsLon());


        DataEvent event = new DataEvent() {
            @Override
            public void onSuccess(Object data) {
                HotelMapResponse response = (HotelMapResponse) data;
                handleResponse(response);
            }

            public void handleResponse(HotelMapResponse resp) {
                // A null response, a null allTypeList or a conversion error each end in onFail
                // below. An exception thrown by callback.onSuccess is caught here too, so onFail
                // then follows the success call.
                if (resp != null) {
                    try {
                        mapHolder.showDebugToastAndLog("请求成功:原始数据:" + resp.allTypeList.size());

                        GSMapNormalResponse convertResp = GSMapNormalResponse.parseFromHotelMapResponse(resp);
                        mapHolder.showDebugToastAndLog("请求成功:解析数据:" + GSMapNormalResponse.class.getName() + "\n" + (convertResp == null ? "null" : convertResp.toString()));
                        callback.onSuccess(mapHolder.getMapProcessor(), convertResp);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        mapHolder.showDebugToastAndLog("请求成功:解析失败:");
                    }
                }
                mapHolder.showDebugToastAndLog("请求失败");
                callback.onFail();
            }

            @Override
            public void onFail(int failCode, ResponseModel responseModel) {
                mapHolder.showDebugToastAndLog("请求失败");
                callback.onFail();
            }
        };

        // Paging comes straight from the caller; the type flags read above are sent with the main
        // marker's city, item ID and hotel data type.
        ModuleManager.getMapSender().getHotelMapRequest(latLngCoordModel,
                mapHolder.getMainMarkerEntity().getCityId(),
                mapHolder.getMainMarkerEntity().getItemID(),
                mapHolder.getMainMarkerEntity().getHotelDataType(),
                false,
                typeFlag,
                pageIndex,
                pageSize,
                event);
    }
}

/*
 * Requests schedule places and recommendations for a district through the map sender, forwarding
 * each reply or failure to one of two callbacks given at construction, and removes the map markers
 * of a list of items. Each load registers its own anonymous listener, so replies arrive whenever
 * the sender delivers them and no order between the two loads is kept. Either callback may be
 * null, in which case that reply is dropped.
 */
package ctrip.android.destination.view.map.schedulemap.presenter;

import android.content.Context;

import ctrip.android.destination.business.districtEx.GetRecommendInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

/**
 * 地图页数据.
 */
public class GetMapInfoPresenterCompl implements IGetMapInfoPresenter {

    private Context context;

    private ICallBack<ResponseModel, GetSchedulePoiInfoForScheduleMapResponse> poiCallBack;
    private ICallBack<Object, GetRecommendInfoForScheduleMapResponse> recommendCallBack;

    public GetMapInfoPresenterCompl(Context context, ICallBack poiCallBack, ICallBack recommendCallBack) {
        this.context = context;
        this.poiCallBack = poiCallBack;
        this.recommendCallBack = recommendCallBack;
    }

    @Override
    public void loadSchedulePois(int districtId, int pageSize) {
        ModuleManager.getMapSender().getSchedulePoiInfoForScheduleMap(districtId, pageSize, new DataEvent() {
            @Override
            public void onSuccess(Object data) {
                // The reply is cast to the schedule response type, so any other object from the
                // sender throws ClassCastException here.
                handleSuccess((GetSchedulePoiInfoForScheduleMapResponse) data);
            }

            @Override
            public void onFail(int errorCode, ResponseModel model) {
                // errorCode is not passed on; the callback receives only the response model.
                handleFail(model);
            }

            public void handleSuccess(GetSchedulePoiInfoForScheduleMapResponse response) {
                if (poiCallBack != null) {
                    // Passes null as the first argument, so the response alone carries the data
                    // for the schedule load.
                    poiCallBack.success(null, response);
                }
            }

            public void handleFail(ResponseModel model) {
                if (poiCallBack != null) {
                    poiCallBack.fail(model);
                }
            }
        });
    }

    @Override
    public void loadRecommendations(final int districtId, int pageSize, int pageNo) {
        ModuleManager.getMapSender().getRecommendInfoForScheduleMap(districtId, pageSize, pageNo, new DataEvent() {
            @Override
            public void onSuccess(Object data) {
                handleSuccess((GetRecommendInfoForScheduleMapResponse) data);
            }

            @Override
            public void onFail(int errorCode, ResponseModel model) {
                handleFail(model);
            }

            public void handleSuccess(GetRecommendInfoForScheduleMapResponse response) {
                if (recommendCallBack != null) {
                    recommendCallBack.success(districtId, response);
                }
            }

            public void handleFail(ResponseModel model) {
                if (recommendCallBack != null) {
                    recommendCallBack.fail(model);
                }
            }
        });
    }

    @Override
    public void clearMarkers(ArrayList<ScheduleMapItemModel> pois) {
        // A null or empty list returns at once.
        if (pois == null || pois.size() == 0) {
            return;
        }
        // Each item that has a marker gets removeMarker called and its reference cleared, so a
        // second call on the same list finds no markers to remove.
        for (ScheduleMapItemModel item : pois) {
            if (item.getMarker() != null) {
                item.getMarker().removeMarker();
                item.setMarker(null);
            }
        }
    }

}

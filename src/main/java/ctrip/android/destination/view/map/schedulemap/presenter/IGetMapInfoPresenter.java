/*
 * Contract for loading a district's schedule places and paged recommendations, and for removing
 * the markers of given items from the map.
 */
package ctrip.android.destination.view.map.schedulemap.presenter;

import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;

import java.util.ArrayList;

/**
 * 处理请求地图数据.
 */
public interface IGetMapInfoPresenter {
    void loadSchedulePois(int districtId, int pageSize);

    void loadRecommendations(int districtId, int pageSize, int pageNo);

    /**
     * 清除页面上的所有marker
     */
    void clearMarkers(ArrayList<ScheduleMapItemModel> pois);
}

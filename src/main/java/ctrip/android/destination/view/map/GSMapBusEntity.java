/*
 * Holds the settings a map screen is opened with, filled from JSON by fastjson. It covers the
 * initial state of the right and bottom panels, the starting and fixed point lists, the type-code
 * lists, and flags for route planning, centering on click, marker animation and requests.
 */
package ctrip.android.destination.view.map;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

public class GSMapBusEntity {

    /**
     * The constructor starts this at SHRINK.
     */
    public String rightPluginState; //"SHOW","HIDE", "EXPAND", "SHRINK"
    public String bootomPluginState; //"SHOW","HIDE"
    public ArrayList<GSMapItemBIZEntity> initialDataList;
    public ArrayList<GSMapItemBIZEntity> fixedDataList;
    public ArrayList<Integer> hideTypes;
    public ArrayList<Integer> autoRequestTypes;
    public String mapType;
    public boolean isOversea;
    public boolean enableRoutePlanning; // 是否存在路线规划，false没有
    public boolean isRoutePlanningDefaultTypeDriving; // 路线规划默认类型：是否为驾车类型
    public boolean isSameCity;
    public String hotelStreetSceneUrl;
    public boolean showButtonToCenter; //点击按钮的时候，地图是否自动滑动到中心
    public boolean enableMultiTypeAround; // 是否显示多个周边button
    public boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked; // 点击周边buttons后,是否自动调整地图缩放
    public boolean enableOnlyOnceSuccessRequest;// 是否一次地图的onMapReady只成功回调一次
    public boolean enableClickBottomCardItemToMoveToMapCenter;// 点击Item滚动到地图中心
    public boolean enableClickMarkerToMoveToMapCenter;// 点击Marker滚动到地图中心
    public int districtId; // 城市id，0是附近模式
    /**
     * The constructor never sets these two, so they stay false unless the JSON supplies them.
     */
    public boolean enableMarkerAnimation, enableSetMainPoiCenterAfterTypeChecked;

    /**
     * These defaults differ from Java's zero values in several places, e.g. route planning,
     * driving mode and same city start true. fastjson builds the object through this constructor,
     * so any key missing from the JSON keeps the value set here.
     */
    public GSMapBusEntity() {
        this.rightPluginState = "SHRINK";
        this.bootomPluginState = "SHOW";
        this.initialDataList = new ArrayList<>();
        this.fixedDataList = new ArrayList<>();
        this.hideTypes = new ArrayList<>();
        this.autoRequestTypes = new ArrayList<>();
        this.isOversea = false;
        this.enableRoutePlanning = true;
        this.isRoutePlanningDefaultTypeDriving = true;
        this.isSameCity = true;
        this.showButtonToCenter = false;
        this.enableMultiTypeAround = false;
        this.enableAutoFitMapZoomLevelAfterAroundTypeClicked = true;
        this.enableOnlyOnceSuccessRequest = true;
        this.enableClickBottomCardItemToMoveToMapCenter = true;
        this.enableClickMarkerToMoveToMapCenter = false;
        this.districtId = 0;
    }

    /**
     * Returns null where fastjson yields no object. Keys in the JSON that match no field are not
     * mapped to anything.
     */
    @Nullable
    public static GSMapBusEntity parseFromHotelBus(String json) {
        return JSON.parseObject(json, GSMapBusEntity.class);
    }
}

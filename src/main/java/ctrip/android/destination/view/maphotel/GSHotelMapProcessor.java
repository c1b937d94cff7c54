/*
 * Builds and launches the hotel map screen, either from a JSON payload or from native arguments.
 * goToFromBus parses the payload and, for a lone point, fills in missing Mars coordinates from its
 * Google ones. It then hands every parsed field to goToFromNative. The shorter goToFromNative
 * passes a null extra bundle to the longer one, which calls getMapIntent and starts the intent
 * only when it is not null. getMapIntent picks the overseas or domestic activity by isOversea and
 * packs each argument under a fixed string key, so the screen that reads them must use the same
 * keys.
 */
package ctrip.android.destination.view.maphotel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.view.map.GSMapBusEntity;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.android.destination.view.maphotel.google.GSGoogleHotelMapActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static entry points and no fields, so each launch depends only on the arguments of
 * that call.
 */
public class GSHotelMapProcessor {

    /**
     * 初始化参数，以bus总线协议工作,详见GSMapBusEntity
     *
     * @param context           context
     * @param jsonStringFromBus 符合bus总线传入的 json String 可被GSMapBusEntity解析的 String
     */
    public static void goToFromBus(@NonNull Context context, String jsonStringFromBus) {
        // Any exception thrown while parsing, converting or starting the screen is caught below,
        // so a bad payload ends the call without navigating instead of propagating to the caller.
        try {
            GSMapBusEntity busEntity = GSMapBusEntity.parseFromHotelBus(jsonStringFromBus);
            // A null result means the JSON gave no entity; that branch only logs and opens
            // nothing.
            if (busEntity != null) {
                // 仅有一个点时，火星坐标缺失则由谷歌坐标转换
                if (busEntity.initialDataList != null && busEntity.initialDataList.size() == 1) {
                    // op is the stored list element itself, so the setters below change the entity
                    // that is later passed to the map.
                    GSMapItemBIZEntity op = busEntity.initialDataList.get(0);
                    {
                        // The four raw coordinates are traced before any conversion, so the record
                        // shows what the payload carried, zeros included.
                        Map<String, Object> params = new HashMap<>();
                        params.put("marsLat", op.getMarsLat());
                        params.put("marsLon", op.getMarsLon());
                        params.put("googleLat", op.getGoogleLat());
                        params.put("googleLon", op.getGoogleLon());
                        TraceUtil.write("c_ gzero", params);
                    }
                    // A coordinate of exactly 0 counts as missing, and either Mars value at 0
                    // triggers conversion; for example marsLat 31.2 with marsLon 0 still replaces
                    // both values.
                    if (op.getMarsLat() == 0 || op.getMarsLon() == 0) {
                        // If the Google pair also has a 0 there is nothing to convert from, so a
                        // toast is shown and the method returns before goToFromNative, opening no
                        // map.
                        if (op.getGoogleLat() == 0 || op.getGoogleLon() == 0) {
                            CommonUtil.showToast("经纬度不合法");
                            return;
                        }
                        // Both Mars fields are overwritten from the same converted point, so
                        // latitude and longitude stay a matching pair even when the payload
                        // supplied only Google values.
                        CtripLatLng marsPoint = op.getMarsLatLngFromGoogleSystem();
                        op.setMarsLat(marsPoint.latitude);
                        op.setMarsLon(marsPoint.longitude);
                    }
                }
                // The raw mapType and plugin-state values from the payload are turned into their
                // typed forms by their factory methods. The payload carries no extra bundle, so
                // this path always goes through the overload that passes null for extraData.
                goToFromNative(context,
                        GSMapProcessor.getMapProcessor(busEntity.mapType),
                        GSMapRightPluginState.getRightPluginState(busEntity.rightPluginState),
                        GSMapBootomPluginState.getBootomPluginState(busEntity.bootomPluginState),
                        busEntity.initialDataList, busEntity.fixedDataList, busEntity.hideTypes,
                        busEntity.autoRequestTypes, busEntity.hotelStreetSceneUrl,
                        busEntity.isOversea, busEntity.enableRoutePlanning,
                        busEntity.isRoutePlanningDefaultTypeDriving, busEntity.isSameCity,busEntity.showButtonToCenter,
                        busEntity.enableMultiTypeAround, busEntity.enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                        busEntity.enableOnlyOnceSuccessRequest,busEntity.enableClickBottomCardItemToMoveToMapCenter,
                        busEntity.enableClickMarkerToMoveToMapCenter,busEntity.districtId,busEntity.enableMarkerAnimation,
                        busEntity.enableSetMainPoiCenterAfterTypeChecked);
            } else {
                LogUtil.e(GSMapProcessor.class.getSimpleName(), "bus 总线跳转[攻略地图],busEntity为null,json String 解析结果为空,无法跳转");
            }
        } catch (Exception e) {
            // The stack trace is only printed; the caller gets no return value or exception
            // telling it the launch failed.
            e.printStackTrace();
        }
    }

    /**
     * 初始化参数，以原生注入跳转
     *
     * @param context                                        context
     * @param mapProcessor                                   GSMapProcessor
     * @param rightPluginState                               GSMapRightPluginState
     * @param bootomPluginState                              GSMapBootomPluginState
     * @param initialDataList                                ArrayList<GSMapItemBIZEntity>
     * @param fixedDataList                                  ArrayList<GSMapItemBIZEntity>
     * @param hideTypes                                      ArrayList<Integer>
     * @param autoRequestTypes                               ArrayList<Integer>
     * @param streetsceneUrl                                 街景地址
     * @param isOversea                                      是否是海外地图
     * @param shouldRoutePlanning                            是否启用地图内部的导航
     * @param routePlanningDefaultTypeIsDriving              导航默认类型是否为驾车
     * @param isSameCity                                     是否是同城
     * @param enableAutoFitMapZoomLevelAfterAroundTypeClicked 地图内部搜索之后是否自动缩放地图
     * @param enableOnlyOnceSuccessRequest                    是否只成功请求一次数据
     * @param enableClickBottomCardItemToMoveToMapCenter      点击列表后地图是否自动移动
     * @param enableMarkerAnimation                           是否启用marker打开和关闭的动画
     * @param enableSetMainPoiCenterAfterTypeChecked 是否在请求新类型后将 main poi 定位到中心位置，true：定位到中心，false：不定位到中心
     */
    public static void goToFromNative(@NonNull Context context,
                                      @NonNull GSMapProcessor mapProcessor,
                                      @NonNull GSMapRightPluginState rightPluginState,
                                      @NonNull GSMapBootomPluginState bootomPluginState,
                                      @NonNull ArrayList<GSMapItemBIZEntity> initialDataList,
                                      @Nullable ArrayList<GSMapItemBIZEntity> fixedDataList,
                                      @Nullable ArrayList<Integer> hideTypes,
                                      @Nullable ArrayList<Integer> autoRequestTypes,
                                      @Nullable String streetsceneUrl,
                                      boolean isOversea,
                                      boolean shouldRoutePlanning,
                                      boolean routePlanningDefaultTypeIsDriving,
                                      boolean isSameCity, boolean showButtonToCenter,
                                      boolean enableMultiTypeAround,
                                      boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                                      boolean enableOnlyOnceSuccessRequest,
                                      boolean enableClickBottomCardItemToMoveToMapCenter,
                                      boolean enableClickMarkerToMoveToMapCenter,
                                      int districtId, boolean enableMarkerAnimation, boolean enableSetMainPoiCenterAfterTypeChecked) {
        // Passing null for extraData makes getMapIntent leave KEY_MAP_EXTRA_DATA out of the intent
        // entirely.
        goToFromNative(context, mapProcessor, rightPluginState, bootomPluginState, initialDataList,
                fixedDataList, hideTypes, autoRequestTypes, streetsceneUrl, isOversea,
                shouldRoutePlanning, routePlanningDefaultTypeIsDriving, isSameCity,showButtonToCenter,enableMultiTypeAround,
                enableAutoFitMapZoomLevelAfterAroundTypeClicked,enableOnlyOnceSuccessRequest,
                enableClickBottomCardItemToMoveToMapCenter, enableClickMarkerToMoveToMapCenter, districtId,
                enableMarkerAnimation, enableSetMainPoiCenterAfterTypeChecked, null);
    }

    /**
     * 初始化参数，以原生注入跳转
     *
     * @param context                                        context
     * @param mapProcessor                                   GSMapProcessor
     * @param rightPluginState                               GSMapRightPluginState
     * @param bootomPluginState                              GSMapBootomPluginState
     * @param initialDataList                                ArrayList<GSMapItemBIZEntity>
     * @param fixedDataList                                  ArrayList<GSMapItemBIZEntity>
     * @param hideTypes                                      ArrayList<Integer>
     * @param autoRequestTypes                               ArrayList<Integer>
     * @param streetsceneUrl                                 街景地址
     * @param isOversea                                      是否是海外地图
     * @param shouldRoutePlanning                            是否启用地图内部的导航
     * @param routePlanningDefaultTypeIsDriving              导航默认类型是否为驾车
     * @param isSameCity                                     是否是同城
     * @param enableAutoFitMapZoomLevelAfterAroundTypeClicked 地图内部搜索之后是否自动缩放地图
     * @param enableOnlyOnceSuccessRequest                    是否只成功请求一次数据
     * @param enableClickBottomCardItemToMoveToMapCenter      点击列表后地图是否自动移动
     * @param enableMarkerAnimation                           是否启用marker打开和关闭的动画
     * @param enableSetMainPoiCenterAfterTypeChecked 是否在请求新类型后将 main poi 定位到中心位置，true：定位到中心，false：不定位到中心
     * @param extraData                                      额外的扩展字段
     */
    public static void goToFromNative(@NonNull Context context,
                                      @NonNull GSMapProcessor mapProcessor,
                                      @NonNull GSMapRightPluginState rightPluginState,
                                      @NonNull GSMapBootomPluginState bootomPluginState,
                                      @NonNull ArrayList<GSMapItemBIZEntity> initialDataList,
                                      @Nullable ArrayList<GSMapItemBIZEntity> fixedDataList,
                                      @Nullable ArrayList<Integer> hideTypes,
                                      @Nullable ArrayList<Integer> autoRequestTypes,
                                      @Nullable String streetsceneUrl,
                                      boolean isOversea,
                                      boolean shouldRoutePlanning,
                                      boolean routePlanningDefaultTypeIsDriving,
                                      boolean isSameCity, boolean showButtonToCenter,
                                      boolean enableMultiTypeAround,
                                      boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                                      boolean enableOnlyOnceSuccessRequest,
                                      boolean enableClickBottomCardItemToMoveToMapCenter,
                                      boolean enableClickMarkerToMoveToMapCenter,
                                      int districtId, boolean enableMarkerAnimation, boolean enableSetMainPoiCenterAfterTypeChecked,
                                      Bundle extraData) {
        // getMapIntent is public, so callers can also obtain this same intent without starting it,
        // for example to add flags first.
        Intent intent = getMapIntent(context, mapProcessor, rightPluginState, bootomPluginState,
                initialDataList, fixedDataList, hideTypes, autoRequestTypes, streetsceneUrl,
                isOversea, shouldRoutePlanning, routePlanningDefaultTypeIsDriving, isSameCity,showButtonToCenter,enableMultiTypeAround,
                enableAutoFitMapZoomLevelAfterAroundTypeClicked,enableOnlyOnceSuccessRequest,
                enableClickBottomCardItemToMoveToMapCenter, enableClickMarkerToMoveToMapCenter, districtId,
                enableMarkerAnimation, enableSetMainPoiCenterAfterTypeChecked, extraData);
        // getMapIntent returns null when Checker.needBreak rejects the context; then nothing is
        // started and the caller is not told.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * @param context                                        context
     * @param mapProcessor                                   GSMapProcessor
     * @param rightPluginState                               GSMapRightPluginState
     * @param bootomPluginState                              GSMapBootomPluginState
     * @param initialDataList                                ArrayList<? extends GSMapItemEntity>
     * @param fixedDataList                                  ArrayList<? extends GSMapItemEntity>
     * @param hideTypes                                      ArrayList<Integer>
     * @param autoRequestTypes                               ArrayList<Integer>
     * @param streetsceneUrl                                 街景地址
     * @param isOversea                                      是否是海外地图
     * @param shouldRoutePlanning                            是否启用地图内部的导航
     * @param routePlanningDefaultTypeIsDriving              导航默认类型是否为驾车
     * @param isSameCity                                     是否是同城
     * @param enableAutoFitMapZoomLevelAfterAroundTypeClicked 地图内部搜索之后是否自动缩放地图
     * @param enableOnlyOnceSuccessRequest                    是否只成功请求一次数据
     * @param enableClickBottomCardItemToMoveToMapCenter      点击列表后地图是否自动移动
     * @param enableMarkerAnimation                           是否启用marker打开和关闭的动画
     * @param enableSetMainPoiCenterAfterTypeChecked 是否在请求新类型后将 main poi 定位到中心位置，true：定位到中心，false：不定位到中心
     * @param extraData                                      额外的扩展字段
     * @return 海外时跳转到GSGoogleHotelMapActivity、否则跳转到GSHotelMapActivity的intent，参数不符合标准时为null
     */
    public static Intent getMapIntent(@NonNull Context context,
                                      @NonNull GSMapProcessor mapProcessor,
                                      @NonNull GSMapRightPluginState rightPluginState,
                                      @NonNull GSMapBootomPluginState bootomPluginState,
                                      @NonNull ArrayList<? extends GSMapItemEntity> initialDataList,
                                      @Nullable ArrayList<? extends GSMapItemEntity> fixedDataList,
                                      @Nullable ArrayList<Integer> hideTypes,
                                      @Nullable ArrayList<Integer> autoRequestTypes,
                                      @Nullable String streetsceneUrl,
                                      boolean isOversea,
                                      boolean shouldRoutePlanning,
                                      boolean routePlanningDefaultTypeIsDriving,
                                      boolean isSameCity, boolean showButtonToCenter,
                                      boolean enableMultiTypeAround,
                                      boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                                      boolean enableOnlyOnceSuccessRequest,
                                      boolean enableClickBottomCardItemToMoveToMapCenter,
                                      boolean enableClickMarkerToMoveToMapCenter,
                                      int districtId, boolean enableMarkerAnimation, boolean enableSetMainPoiCenterAfterTypeChecked,
                                      Bundle extraData) {
        // The check runs first, so a rejected context yields null before any intent is built; why
        // it was rejected is decided inside Checker and only logged here.
        if (Checker.needBreak(context)){
            LogUtil.e(GSMapProcessor.class.getSimpleName(), "参数不符合标准: Checker.needBreak(context)==true");
            return null;
        }
        // isOversea chooses the target: true opens GSGoogleHotelMapActivity and false opens
        // GSHotelMapActivity. The same flag is also stored below under KEY_MAP_IS_OVERSEA.
        Intent mapIntent = new Intent(context, isOversea ? GSGoogleHotelMapActivity.class : GSHotelMapActivity.class);
        // The processor and both plugin states are stored as single extras, and the receiving
        // screen must read them back under these exact keys.
        mapIntent.putExtra("KEY_MAP_PROCESSOR", mapProcessor);
        mapIntent.putExtra("KEY_MAP_RIGHT_PLUGIN_STATE", rightPluginState);
        mapIntent.putExtra("KEY_MAP_BOOTOM_PLUGIN_STATE", bootomPluginState);
        // The initial list is always stored, even when empty. Its element type must be Parcelable
        // for this call to compile, which lets the bounded wildcard list be passed directly.
        mapIntent.putParcelableArrayListExtra("KEY_MAP_INITIAL_DATA_LIST", initialDataList);
        // Null optional values are left out instead of stored, so the receiver sees an absent key;
        // for example a null hideTypes makes getIntegerArrayListExtra on that key return null.
        if (fixedDataList!=null){
            mapIntent.putParcelableArrayListExtra("KEY_MAP_FIXED_DATA_LIST", fixedDataList);
        }
        if (hideTypes != null) {
            mapIntent.putIntegerArrayListExtra("KEY_MAP_HIDE_TYPES", hideTypes);
        }
        if (autoRequestTypes != null) {
            mapIntent.putIntegerArrayListExtra("KEY_MAP_AUTO_REQUEST_TYPES", autoRequestTypes);
        }
        // Only null is skipped here, so an empty URL string is still stored.
        if (streetsceneUrl != null) {
            mapIntent.putExtra("KEY_MAP_STREET_SCENE_URL", streetsceneUrl);
        }
        // Every boolean flag is written unconditionally, so the receiver gets the caller's
        // explicit value for each one and never falls back on its own default.
        mapIntent.putExtra("KEY_MAP_IS_OVERSEA", isOversea);
        mapIntent.putExtra("KEY_MAP_ENABLE_ROUTE_PLANNING", shouldRoutePlanning);
        mapIntent.putExtra("KEY_MAP_IS_ROUTE_PLANNING_DEFAULT_TYPE_DRIVING", routePlanningDefaultTypeIsDriving);
        mapIntent.putExtra("KEY_MAP_IS_SAME_CITY", isSameCity);
        mapIntent.putExtra("KEY_MAP_SHOW_BUTTON_TO_CENTER", showButtonToCenter);
        mapIntent.putExtra("KEY_MAP_ENABLE_MULTI_TYPE_AROUND", enableMultiTypeAround);
        mapIntent.putExtra("KEY_MAP_ENABLE_AUTO_FIT_MAP_ZOOM_LEVEL_AFTER_AROUND_TYPE_CLICKED", enableAutoFitMapZoomLevelAfterAroundTypeClicked);
        mapIntent.putExtra("KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST", enableOnlyOnceSuccessRequest);
        mapIntent.putExtra("KEY_MAP_ENABLE_CLICK_BOTTOM_CARD_ITEM_TO_MOVE_TO_MAP_CENTER", enableClickBottomCardItemToMoveToMapCenter);
        mapIntent.putExtra("KEY_MAP_ENABLE_CLICK_MARKER_TO_MOVE_TO_MAP_CENTER", enableClickMarkerToMoveToMapCenter);
        mapIntent.putExtra("KEY_MAP_ENABLE_MARKER_ANIMATION", enableMarkerAnimation);
        mapIntent.putExtra("KEY_MAP_ENABLE_SET_MAIN_POI_CENTER_AFTER_TYPE_CHECKED", enableSetMainPoiCenterAfterTypeChecked);
        // districtId is stored as an int with no range check, so zero or negative values pass
        // through unchanged.
        mapIntent.putExtra("KEY_MAP_DISTRICT_ID", districtId);

        // extraData is added only when present. The shorter overload and the bus path both pass
        // null, so only callers of the full overloads can supply it.
        if (extraData != null) {
            mapIntent.putExtra("KEY_MAP_EXTRA_DATA", extraData);
        }
        return mapIntent;
    }

}

/*
 * Starts the destination map screen and fixes the Intent contract it is started with. Callers go
 * through goToFromBus, which parses a JSON string and maps its text fields onto enums, or through
 * one of the goToFromNative overloads. Both paths end in getMapIntent, which picks the Google or
 * Baidu map activity from isOversea and writes every option under a KEY_MAP_* extra. The enum
 * constants name which kind of map the caller asks for, and a receiver must read everything back
 * with the same key constants. When the Checker rejects the context, no Intent is built and
 * nothing is started.
 */
package ctrip.android.destination.view.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ctrip.android.destination.view.map.googlemap.GSGoogleMapActivity;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.android.destination.view.support.Checker;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;

/**
 * desc:地图入口.
 */
public enum GSMapProcessor {
    /**
     * The constants carry no data; only their names matter, because getMapProcessor matches
     * incoming strings against name(), so renaming a constant changes which bus strings select it.
     */
    OLD(),
    TRAVEL_SCHEDULE(),
    LAND_TICKET(),
    HOTEL();
    /**
     * Log tag for the error messages written by goToFromBus and getMapIntent.
     */
    public static final String TAG = "GSMapProcessor";
    /*--------------------------下面定义控制地图的Key,统一的规定------------------------------*/
    public static final String KEY_MAP_PROCESSOR = "KEY_MAP_PROCESSOR";
    /**
     * Each key here names one Intent extra written by getMapIntent; each value equals its
     * constant's name, and a receiver must use these same constants, since a mismatched key reads
     * as absent.
     */
    public static final String KEY_MAP_RIGHT_PLUGIN_STATE = "KEY_MAP_RIGHT_PLUGIN_STATE";
    public static final String KEY_MAP_BOOTOM_PLUGIN_STATE = "KEY_MAP_BOOTOM_PLUGIN_STATE";
    public static final String KEY_MAP_INITIAL_DATA_LIST = "KEY_MAP_INITIAL_DATA_LIST";
    public static final String KEY_MAP_FIXED_DATA_LIST = "KEY_MAP_FIXED_DATA_LIST";
    public static final String KEY_MAP_HIDE_TYPES = "KEY_MAP_HIDE_TYPES";
    public static final String KEY_MAP_AUTO_REQUEST_TYPES = "KEY_MAP_AUTO_REQUEST_TYPES";
    public static final String KEY_MAP_STREET_SCENE_URL = "KEY_MAP_STREET_SCENE_URL";
    public static final String KEY_MAP_DISTRICT_ID = "KEY_MAP_DISTRICT_ID";
    public static final String KEY_MAP_IS_OVERSEA = "KEY_MAP_IS_OVERSEA";
    public static final String KEY_MAP_ENABLE_ROUTE_PLANNING = "KEY_MAP_ENABLE_ROUTE_PLANNING";
    public static final String KEY_MAP_IS_ROUTE_PLANNING_DEFAULT_TYPE_DRIVING = "KEY_MAP_IS_ROUTE_PLANNING_DEFAULT_TYPE_DRIVING";
    public static final String KEY_MAP_IS_SAME_CITY = "KEY_MAP_IS_SAME_CITY";
    public static final String KEY_MAP_SHOW_BUTTON_TO_CENTER = "KEY_MAP_SHOW_BUTTON_TO_CENTER";
    public static final String KEY_MAP_ENABLE_MULTI_TYPE_AROUND = "KEY_MAP_ENABLE_MULTI_TYPE_AROUND";
    public static final String KEY_MAP_ENABLE_AUTO_FIT_MAP_ZOOM_LEVEL_AFTER_AROUND_TYPE_CLICKED = "KEY_MAP_ENABLE_AUTO_FIT_MAP_ZOOM_LEVEL_AFTER_AROUND_TYPE_CLICKED";
    public static final String KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST = "KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST";
    public static final String KEY_MAP_ENABLE_CLICK_BOTTOM_CARD_ITEM_TO_MOVE_TO_MAP_CENTER = "KEY_MAP_ENABLE_CLICK_BOTTOM_CARD_ITEM_TO_MOVE_TO_MAP_CENTER";
    public static final String KEY_MAP_ENABLE_CLICK_MARKER_TO_MOVE_TO_MAP_CENTER = "KEY_MAP_ENABLE_CLICK_MARKER_TO_MOVE_TO_MAP_CENTER";
    public static final String KEY_MAP_EXTRA_DATA = "KEY_MAP_EXTRA_DATA";

    /*--------------------------上面定义控制地图的Key,统一的规定------------------------------*/

    /**
     * desc:根据名字获取,找不到时返回 {@link #HOTEL}
     *
     * @param name the name
     * @return the map processor
     */
    public static GSMapProcessor getMapProcessor(String name) {
        // Exact, case-sensitive match on the constant name; a null name never matches because
        // equals(null) is false. Examples: "LAND_TICKET" gives LAND_TICKET, while "hotel",
        // "land_ticket" or null fall through to the default.
        for (GSMapProcessor processor : values()) {
            if (processor.name().equals(name)) {
                return processor;
            }
        }
        // Any unmatched name, including a misspelt or missing mapType, still opens a map, as
        // HOTEL.
        return HOTEL;//默认是酒店
    }

    /** desc:总线跳转 */
    public static void goToFromBus(@NonNull Context context, String jsonStr) {
        // Every failure is swallowed here: a null parse result is logged, and any exception from
        // parsing, enum lookup or the jump is printed, so the caller gets no signal that the map
        // did not open.
        try {
            // The bus JSON becomes a GSMapBusEntity; its mapType and the two plugin-state strings
            // are then turned into GSMapProcessor, GSMapRightPluginState and
            // GSMapBootomPluginState values by the lookups below.
            GSMapBusEntity busEntity = GSMapBusEntity.parseFromHotelBus(jsonStr);
            if (busEntity != null) {
                // The bus path has no Bundle, so this overload runs and passes a null extraBundle
                // on.
                goToFromNative(
                        context,
                        getMapProcessor(busEntity.mapType),
                        GSMapRightPluginState.getRightPluginState(busEntity.rightPluginState),
                        GSMapBootomPluginState.getBootomPluginState(busEntity.bootomPluginState),
                        busEntity.initialDataList,
                        busEntity.fixedDataList,
                        busEntity.hideTypes,
                        busEntity.autoRequestTypes,
                        busEntity.hotelStreetSceneUrl,
                        busEntity.isOversea,
                        busEntity.enableRoutePlanning,
                        busEntity.isRoutePlanningDefaultTypeDriving,
                        busEntity.isSameCity,
                        busEntity.showButtonToCenter,
                        busEntity.enableMultiTypeAround,
                        busEntity.enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                        busEntity.enableOnlyOnceSuccessRequest,
                        busEntity.enableClickBottomCardItemToMoveToMapCenter,
                        busEntity.enableClickMarkerToMoveToMapCenter,
                        busEntity.districtId
                );
            } else {
                LogUtil.e(TAG, "bus 总线跳转[攻略地图],busEntity为null,json String 解析结果为空,无法跳转");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** desc:native 跳转 */
    public static void goToFromNative(@NonNull Context context,
                                      @NonNull GSMapProcessor mapProcessor,
                                      @NonNull GSMapRightPluginState rightPluginState,
                                      @NonNull GSMapBootomPluginState bootomPluginState,
                                      @NonNull ArrayList<GSMapItemBIZEntity> initialDataList,
                                      @Nullable ArrayList<GSMapItemBIZEntity> fixedDataList,
                                      @Nullable ArrayList<Integer> hideTypes,
                                      @Nullable ArrayList<Integer> autoRequestTypes,
                                      @Nullable String hotelStreetSceneUrl,
                                      boolean isOversea,
                                      boolean enableRoutePlanning,
                                      boolean isRoutePlanningDefaultTypeDriving,
                                      boolean isSameCity,
                                      boolean showButtonToCenter,
                                      boolean enableMultiTypeAround,
                                      boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                                      boolean enableOnlyOnceSuccessRequest,
                                      boolean enableClickBottomCardItemToMoveToMapCenter,
                                      boolean enableClickMarkerToMoveToMapCenter,
                                      int districtId
    ) {
        // Delegates with a null extraBundle, so KEY_MAP_EXTRA_DATA is left out of the Intent.
        goToFromNative(
                context,
                mapProcessor,
                rightPluginState,
                bootomPluginState,
                initialDataList,
                fixedDataList,
                hideTypes,
                autoRequestTypes,
                hotelStreetSceneUrl,
                isOversea,
                enableRoutePlanning,
                isRoutePlanningDefaultTypeDriving,
                isSameCity,
                showButtonToCenter,
                enableMultiTypeAround,
                enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                enableOnlyOnceSuccessRequest,
                enableClickBottomCardItemToMoveToMapCenter,
                enableClickMarkerToMoveToMapCenter,
                districtId,
                null);

    }

    /** desc:native 跳转 */
    public static void goToFromNative(@NonNull Context context,
                                      @NonNull GSMapProcessor mapProcessor,
                                      @NonNull GSMapRightPluginState rightPluginState,
                                      @NonNull GSMapBootomPluginState bootomPluginState,
                                      @NonNull ArrayList<GSMapItemBIZEntity> initialDataList,
                                      @Nullable ArrayList<GSMapItemBIZEntity> fixedDataList,
                                      @Nullable ArrayList<Integer> hideTypes,
                                      @Nullable ArrayList<Integer> autoRequestTypes,
                                      @Nullable String hotelStreetSceneUrl,
                                      boolean isOversea,
                                      boolean enableRoutePlanning,
                                      boolean isRoutePlanningDefaultTypeDriving,
                                      boolean isSameCity,
                                      boolean showButtonToCenter,
                                      boolean enableMultiTypeAround,
                                      boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                                      boolean enableOnlyOnceSuccessRequest,
                                      boolean enableClickBottomCardItemToMoveToMapCenter,
                                      boolean enableClickMarkerToMoveToMapCenter,
                                      int districtId,
                                      Bundle extraBundle
    ) {
        // A null Intent here means the Checker rejected the context.
        Intent intent = getMapIntent(
                context,
                mapProcessor,
                rightPluginState,
                bootomPluginState,
                initialDataList,
                fixedDataList,
                hideTypes,
                autoRequestTypes,
                hotelStreetSceneUrl,
                isOversea,
                enableRoutePlanning,
                isRoutePlanningDefaultTypeDriving,
                isSameCity,
                showButtonToCenter,
                enableMultiTypeAround,
                enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                enableOnlyOnceSuccessRequest,
                enableClickBottomCardItemToMoveToMapCenter,
                enableClickMarkerToMoveToMapCenter,
                districtId,
                extraBundle
        );
        // startActivity is skipped on null, so a rejected context ends quietly with only the log
        // written by getMapIntent.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /** @desc:获取跳转地图的{@link Intent},参数不符合时返回 null */
    public static Intent getMapIntent(@NonNull Context context,
                                      @NonNull GSMapProcessor mapProcessor,
                                      @NonNull GSMapRightPluginState rightPluginState,
                                      @NonNull GSMapBootomPluginState bootomPluginState,
                                      @NonNull ArrayList<? extends GSMapItemEntity> initialDataList,
                                      @Nullable ArrayList<? extends GSMapItemEntity> fixedDataList,
                                      @Nullable ArrayList<Integer> hideTypes,
                                      @Nullable ArrayList<Integer> autoRequestTypes,
                                      @Nullable String hotelStreetSceneUrl,
                                      boolean isOversea,
                                      boolean enableRoutePlanning,
                                      boolean isRoutePlanningDefaultTypeDriving,
                                      boolean isSameCity,
                                      boolean showButtonToCenter,
                                      boolean enableMultiTypeAround,
                                      boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked,
                                      boolean enableOnlyOnceSuccessRequest,
                                      boolean enableClickBottomCardItemToMoveToMapCenter,
                                      boolean enableClickMarkerToMoveToMapCenter,
                                      int districtId,
                                      Bundle extraBundle) {
        // Starts as null, so a rejected context returns null rather than a half-filled Intent;
        // callers must check for null before starting it.
        Intent intent = null;
        if (!Checker.needBreak(context)) {
            // isOversea alone picks the target: true opens GSGoogleMapActivity, false opens
            // GSBaiduMapActivity; the same flag is also stored under KEY_MAP_IS_OVERSEA.
            intent = new Intent(context, isOversea ? GSGoogleMapActivity.class : GSBaiduMapActivity.class);
            // The enum values go in as Serializable extras, since every Java enum is Serializable.
            intent.putExtra(KEY_MAP_PROCESSOR, mapProcessor);
            intent.putExtra(KEY_MAP_RIGHT_PLUGIN_STATE, rightPluginState);
            intent.putExtra(KEY_MAP_BOOTOM_PLUGIN_STATE, bootomPluginState);
            // Written without a null check, matching its @NonNull contract; the wildcard type lets
            // lists of any GSMapItemEntity subclass, such as the GSMapItemBIZEntity lists from
            // goToFromNative, be passed, because each element is Parcelable.
            intent.putParcelableArrayListExtra(KEY_MAP_INITIAL_DATA_LIST, initialDataList);
            // The nullable inputs are written only when present, so a receiver sees the key
            // missing rather than a stored null and must handle that case.
            if (fixedDataList != null) {
                intent.putParcelableArrayListExtra(KEY_MAP_FIXED_DATA_LIST, fixedDataList);
            }
            if (hideTypes != null) {
                intent.putIntegerArrayListExtra(KEY_MAP_HIDE_TYPES, hideTypes);
            }
            if (autoRequestTypes != null) {
                intent.putIntegerArrayListExtra(KEY_MAP_AUTO_REQUEST_TYPES, autoRequestTypes);
            }
            if (hotelStreetSceneUrl != null) {
                intent.putExtra(KEY_MAP_STREET_SCENE_URL, hotelStreetSceneUrl);
            }
            // The booleans and districtId are written unconditionally, so each key is always
            // present and false or 0 are stored values, not defaults.
            intent.putExtra(KEY_MAP_IS_OVERSEA, isOversea);
            intent.putExtra(KEY_MAP_ENABLE_ROUTE_PLANNING, enableRoutePlanning);
            intent.putExtra(KEY_MAP_IS_ROUTE_PLANNING_DEFAULT_TYPE_DRIVING, isRoutePlanningDefaultTypeDriving);
            intent.putExtra(KEY_MAP_IS_SAME_CITY, isSameCity);
            intent.putExtra(KEY_MAP_SHOW_BUTTON_TO_CENTER, showButtonToCenter);
            intent.putExtra(KEY_MAP_ENABLE_MULTI_TYPE_AROUND, enableMultiTypeAround);
            intent.putExtra(KEY_MAP_ENABLE_AUTO_FIT_MAP_ZOOM_LEVEL_AFTER_AROUND_TYPE_CLICKED, enableAutoFitMapZoomLevelAfterAroundTypeClicked);
            intent.putExtra(KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST, enableOnlyOnceSuccessRequest);
            intent.putExtra(KEY_MAP_ENABLE_CLICK_BOTTOM_CARD_ITEM_TO_MOVE_TO_MAP_CENTER, enableClickBottomCardItemToMoveToMapCenter);
            intent.putExtra(KEY_MAP_ENABLE_CLICK_MARKER_TO_MOVE_TO_MAP_CENTER, enableClickMarkerToMoveToMapCenter);
            intent.putExtra(KEY_MAP_DISTRICT_ID, districtId);
            // The extra Bundle is stored under KEY_MAP_EXTRA_DATA only when one is supplied.
            if (extraBundle != null) {
                intent.putExtra(KEY_MAP_EXTRA_DATA, extraBundle);
            }
        } else {
            LogUtil.e(TAG, "参数不符合标准: Checker.needBreak(context)==true");
        }
        return intent;
    }
}

/*
 * Declares what a map screen exposes to the code that drives it: the launch options (oversea flag,
 * initial and fixed item lists, hidden and auto-requested type codes, plugin states, map kind,
 * district ID, street-scene URL and route-planning switches), marker and info-window drawing,
 * dialogs, route overlays, centering and navigation. Most getters correspond by name to the extras
 * GSMapProcessor.getMapIntent writes.
 */
package ctrip.android.destination.view.map;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;

import java.util.ArrayList;
import java.util.List;

public interface IMapHolder {

    Context getContext();

    boolean isOversea();

    /**
     * These getters correspond by name to extras written by getMapIntent, where the fixed list,
     * hidden types and auto-request types are optional extras.
     */
    ArrayList<GSMapItemBIZEntity> getInitialDataList();

    ArrayList<GSMapItemBIZEntity> getFixedDataList();

    ArrayList<Integer> getHideTypes();

    ArrayList<Integer> getAutoRequestTypes();

    GSMapRightPluginState getRightPluginState();

    GSMapBootomPluginState getBootomPluginState();

    GSMapProcessor getMapProcessor();

    boolean isRightMenuHotelOpened();

    ArrayList<GSMapItemBIZEntity> getBootomDataList();

    void setMarkerClicked(boolean markerIsClicked);

    boolean isMarkerClicked();

    void removeProgressDialog(String tag);

    void setTopTextViewVisible(boolean isAroundScenicLayoutShown);

    boolean isSameCity();

    int getDistrictId();

    float getMapScreenRadius();

    GSMapItemBIZEntity getMainMarkerEntity();

    void onCallbackAfterRightPluginTypeClicked(@NonNull GSMapRightPluginItem clikcedItem, boolean isClicked);

    String getHotelStreetSceneUrl();

    int getOpenedTypesFlags();


    void showProgressDialog(String title, String msg, String negativeBtnText, boolean isCancelable, boolean isTouchOutSideCancelable, boolean isNegativeCancel);

    void drawMarkers(Context context, List<GSMapItemBIZEntity> dataPointList);

    void clearMarks(GSMapRightPluginItem clickItem);

    GSMapItemEntity getLatestLocationCache();

    void showErrorInfoDialog(String title, String desc, String negativeBtnText, String positiveBtnText, boolean dialogCancelable, boolean touchOutSideCancelable);

    void showInfoDialog(String title, String desc, String negativeBtnText, boolean dialogCancelable, boolean touchOutSideCancelable, String desc2, String positiveBtnText);

    void hideInfoWindow();

    void clearRouteOverlay();

    void resetBottomDataList();

    void showDebugToastAndLog(String msg);

    void showInfoWindow(GSMapItemEntity data, String title);

    boolean isEnableRoutePlanning();

    boolean isRoutePlanningDefaultTypeDriving();

    /**
     * Receives a holder as an argument, so a bottom card view can call back into the map screen.
     */
    View createBottomPagerItemView(Context context, IMapHolder mapHolder, ViewGroup parent, int viewType);

    boolean isEnableClickBottomCardItemToMoveToMapCenter();

    GSMapItemBIZEntity getLatestClickedMarkerEntity();

    void setLatestClickedMarkerEntity(GSMapItemBIZEntity itemEntity);

    GSMapItemEntity getMapCenterItemEntity();

    void drawMarker(Context context, GSMapItemBIZEntity data);

    void drawMarker(GSMapItemEntity data, @DrawableRes int iconResId, Bundle arguments);


    /**
     * Both route methods take the start item first and the end item second.
     */
    void addDrivingRoute(GSMapItemEntity fromData, GSMapItemEntity toData);

    void addWalkingRoute(GSMapItemEntity fromData, GSMapItemEntity toData);

    /**
     * Varargs, so one or several items can be passed in a single call.
     */
    void setMapItemsCenter(GSMapItemEntity... mapItems);

    void startNavigation(GSMapItemBIZEntity endData);
}

/*
 * Drives the current-location marker, in-map route drawing, external navigation and street view
 * for one map screen reached through IMapHolder. The bind methods attach click listeners and cache
 * the context and holder. bindLocateButton must run before bindRouteButtons, which reads mapHolder
 * at once, and the route buttons must be bound before any path reaches updateRouteButtons. Every
 * location-dependent action goes through requestLocation, whose callback then draws the location
 * marker, draws a route on the map or opens the navigation dialog. The route flags and the reused
 * locationEntity are shared by all these paths.
 */
package ctrip.android.destination.view.map.plugins.location;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.support.handler.WeakHandler;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.business.bus.Bus;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.NetworkStateUtil;

import java.math.BigDecimal;

/**
 * 封装地图的定位管理相关功能
 */
public class GSMapLocationManager{

    protected String streetViewKey;//Google街景key
    protected Context context;
    protected IMapHolder mapHolder;
    protected ImageView routeToggleView;//用于开始/关闭导航切换
    protected ImageView routeTypeView;//用于驾车/步行切换
    protected boolean routePlanningOpen;//导航是否打开
    protected boolean drivingMode;//是否是驾车导航
    protected boolean routeEnabled;//是否允许导航
    protected boolean infoWindowShown;//气泡是否显示

    /**
     * Set only by startRoute; showInfoText anchors the info window to it, so it stays null until a
     * route has been drawn.
     */
    protected GSMapItemBIZEntity routeDestination = null;
    protected GSMapItemBIZEntity routeOrigin = null;
    /**
     * One entity reused for the location marker and for every route or navigation start at the
     * current position; getCurrentLocationEntity refreshes and returns this same instance.
     */
    protected GSMapItemBIZEntity locationEntity;
    /**
     * Used only for the 300 ms delayed route planning in bindRouteButtons.
     */
    protected WeakHandler handler = new WeakHandler();
    /**
     * Last summary text, kept even while the window is hidden so refreshInfoWindow can show it
     * again.
     */
    protected String infoText = null;

    public GSMapLocationManager(){
        // Seeds the entity with the cached coordinates, which are refreshed again before each
        // drawing or route.
        locationEntity = new GSMapItemBIZEntity(GSMapItemBIZEntity.POI_TYPE_LOCATION,
            CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude());
    }

    /**
     * 绑定点击定位按钮，绑定一次即可，实现了按钮的点击事件，使用时直接调用即可
     */
    public void bindLocateButton(@NonNull final IMapHolder mapHolder, @NonNull final View button, @NonNull final String tag){
        // The button's context is later used for dialogs, the Checker guard and navigation; this
        // binding overwrites any context set earlier.
        this.context = button.getContext();
        this.mapHolder = mapHolder;
        button.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view){
                TraceUtil.write(tag);
                // Passing true recenters the map on the location once it is found.
                locateCurrentPosition(true);
            }
        });
    }
    /**
     * 绑定路线规划的按钮，绑定一次即可，实现了按钮的点击事件，使用时直接调用即可
     */
    public void bindRouteButtons(@NonNull ImageView routeBtn, @NonNull ImageView stepBtn, @NonNull final String tag){
        // The route button's context is used only if no earlier binding set one.
        if(context == null){
            this.context = routeBtn.getContext();
        }
        this.routeToggleView = routeBtn;
        this.routeTypeView= stepBtn;
        // mapHolder is read here without a null check, so bindLocateButton must have run first.
        this.drivingMode = mapHolder.isRoutePlanningDefaultTypeDriving();
        this.routePlanningOpen = mapHolder.isEnableRoutePlanning();
        this.routeEnabled = mapHolder.isEnableRoutePlanning();
        // The info window starts shown exactly when planning starts open.
        this.infoWindowShown = routePlanningOpen;

        routeBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Clicks do nothing unless the holder allows planning and routing has not been
                // disabled, for example by planRouteTo finding no usable start in another city.
                if(mapHolder.isEnableRoutePlanning() && routeEnabled){
                    TraceUtil.write(tag);
                    // planRouteTo may finish later through an asynchronous location callback, so
                    // the button shows open before the route is drawn.
                    if(routePlanningOpen){
                        clearRoute();
                        routePlanningOpen = false;
                    }else{
                        planRouteTo(mapHolder.getMainMarkerEntity());
                        routePlanningOpen = true;
                    }
                    updateRouteButtons(routePlanningOpen);
                }
            }
        });
        stepBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                // Toggling the mode replans to the main marker; startRoute clears the previous
                // overlay first, so the new driving or walking route replaces the old one.
                drivingMode = !drivingMode;
                TraceUtil.write(drivingMode ? "map_route_car" : "map_route_walk");
                planRouteTo(mapHolder.getMainMarkerEntity());
            }
        });
        // This also sets routePlanningOpen to the same value through updateRouteButtons.
        setRouteEnabled(mapHolder.isEnableRoutePlanning());

        // 延时进行路径规划
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 300 ms after binding on the weak handler and draws the initial route to the
                // main marker without a click whenever planning is enabled.
                planRouteTo(mapHolder.getMainMarkerEntity());
            }
        }, 300);
    }



    /**
     * Enabling also marks planning open and disabling closes it, because updateRouteButtons stores
     * its argument into routePlanningOpen.
     */
    public void setRouteEnabled(boolean enabled){
        routeEnabled = enabled;
        updateRouteButtons(routeEnabled);
    }

    /**
     * 更新路线规划图标
     *
     * @param open 是否展开
     */
    public void updateRouteButtons(boolean open){
        routePlanningOpen = open;
        routeTypeView.setVisibility(open ? View.VISIBLE : View.GONE);
        routeTypeView.setImageResource(drivingMode ?
            R.drawable.gs_map_route_planning_type_driving : R.drawable.gs_map_route_planning_type_walking);
        int btnRes = open ? R.drawable.gs_map_route_planning_opened : R.drawable.gs_map_route_planning_closed;
        // A disabled route overrides both the open and closed icons.
        btnRes = routeEnabled ? btnRes : R.drawable.gs_map_route_planning_disabled;
        routeToggleView.setImageResource(btnRes);
        // On hotel maps the toggle's visibility is left as it is; elsewhere it is hidden whenever
        // routing is disabled.
        if(mapHolder.getMapProcessor() != GSMapProcessor.HOTEL){
            routeToggleView.setVisibility(routeEnabled ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 绑定Street View按钮
     */
    public void bindStreetViewButton(@NonNull final ImageView streetButton, @NonNull final String tag, @Nullable String key){
        this.context = streetButton.getContext();
        this.streetViewKey = key;

        // With a null or empty key the button is hidden and no listener is attached.
        if(TextUtils.isEmpty(key)){
            streetButton.setVisibility(View.GONE);
        }else{
            streetButton.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View view){
                    TraceUtil.write(tag);
                    openStreetView();
                }
            });
        }
    }

    // ------------------ 以下是本类实现的功能 ------------------------------------------------------

    /**
     * 定位当前位置
     *
     * @param needShow 定位后是否需要把地图重定位到当前位置
     */
    public void locateCurrentPosition(final boolean needShow){

        // The progress dialog tagged tag-dialog is removed on both success and failure, matching
        // the one requestLocation shows while locating.
        requestLocation(new IGSLocalCallBack() {
            @Override
            public void onSucess(CityModel cityModel, CTGeoAddress ctGeoAddress) {
                // Stops without drawing if Checker.needBreak reports true for the context.
                if (Checker.needBreak(context)) {
                    return;
                }
                drawCurrentLocationMarker();
                if (needShow) {
                    mapHolder.setMapItemsCenter(getCurrentLocationEntity());
                }
                mapHolder.removeProgressDialog("tag-dialog");
            }

            @Override
            public void onFail(CTLocation.CTLocationFailType ctLocationFailType) {
                mapHolder.removeProgressDialog("tag-dialog");
            }
        });
    }

    /**
     * 请求定位
     *
     * @param callback
     */
    protected void requestLocation(@NonNull final IGSLocalCallBack callback){
        // Three outcomes: a usable cache answers the callback at once, synchronously; otherwise,
        // if locating is allowed and the network is up, a progress dialog is shown and locating
        // starts; in the no-network and location-disabled cases a dialog is shown and the callback
        // is never called.
        if(CityModelHelper.isLocationCacheAvailable()){
            callback.onSucess(CityModelHelper.getCahcheLocationCity(),
                CityModelHelper.getCacheAddress());
        }else if(CityModelHelper.isGetLocationEnable()){
            if(!NetworkStateUtil.checkNetworkState()){
                mapHolder.showInfoDialog(context.getString(2131296705),
                    context.getString(2131296704),
                    "net_connected_dialog", false, true,
                    context.getString(2131298162),
                    context.getString(2131300156));
                return;
            }
            mapHolder.showProgressDialog(null,
                "正在定位...",
                "tag-dialog", false, false, false);

            // The callback passed in is responsible for removing the tag-dialog progress dialog on
            // success and on failure.
            CityModelHelper.startLocating(callback);

        }else{
            mapHolder.showErrorInfoDialog("enable_location_dialog",
                context.getString(2131298613),
                context.getString(2131298616),
                context.getString(2131298173), true, true);
        }
    }



    /**
     * 展示定位后结果到地图
     */
    private void drawCurrentLocationMarker(){
        // Removing the old marker first keeps at most one location marker on the map.
        if(locationEntity.getMarker() != null){
            locationEntity.getMarker().removeMarker();
            locationEntity.setMarker(null);
        }

        locationEntity.setMarsLat(CityModelHelper.getCachedLatitude());
        locationEntity.setMarsLon(CityModelHelper.getCachedLongitude());

        // Nothing is drawn when the cached coordinates are not available.
        if(locationEntity.isMarsLatLonAvailable()){
            Bundle data = new Bundle();
            // The bundle carries the entity itself under KEY_MARKER_PARAM and is also stored on
            // the entity.
            data.putParcelable("KEY_MARKER_PARAM", locationEntity);
            locationEntity.setExtraBundle(data);
            if(mapHolder != null){
                mapHolder.drawMarker(locationEntity, R.drawable.gs_map_location, data);
            }
        }
    }

    public GSMapItemBIZEntity getCurrentLocationEntity(){
        // Mutates and returns the shared locationEntity, so every caller holds the same object and
        // later calls change it.
        locationEntity.setOversea(mapHolder.isOversea());
        locationEntity.setMarsLat(CityModelHelper.getCachedLatitude());
        locationEntity.setMarsLon(CityModelHelper.getCachedLongitude());
        locationEntity.setItemName("当前位置");
        return locationEntity;
    }


    /**
     * 在地图上规划到指定点的路线
     *
     * @param entity
     */
    public void planRouteTo(@NonNull final GSMapItemBIZEntity entity){
        // Does nothing when the holder disables planning, leaving the button state unchanged.
        if(!mapHolder.isEnableRoutePlanning()){
            return;
        }
        // In the same city the route starts at the freshly located current position.
        if(mapHolder.isSameCity()){
            requestLocation(new IGSLocalCallBack() {
                @Override
                public void onSucess(CityModel cityModel, CTGeoAddress ctGeoAddress) {
                    if (Checker.needBreak(context)) {
                        return;
                    }
                    GSMapItemBIZEntity currentLocationEntity = getCurrentLocationEntity();
                    startRoute(currentLocationEntity, entity);
                    mapHolder.removeProgressDialog("tag-dialog");
                }

                @Override
                public void onFail(CTLocation.CTLocationFailType ctLocationFailType) {
                    mapHolder.removeProgressDialog("tag-dialog");
                }
            });
        }else{ // 不同城
            // In another city the current position is not used; with no fixed items there is no
            // start, so routing is disabled.
            if(mapHolder.getFixedDataList()==null||mapHolder.getFixedDataList().size() == 0){
                setRouteEnabled(false);
                return;
            }

            // Only a main POI with exactly one fixed item gets a route, from that item to the main
            // marker rather than to entity; any other case disables routing.
            if(entity.isMainPoi() && mapHolder.getFixedDataList()!=null && mapHolder.getFixedDataList().size() == 1){
                startRoute(mapHolder.getFixedDataList().get(0), mapHolder.getMainMarkerEntity());
            }else{
                setRouteEnabled(false);
            }
        }
    }

    // 支持路线规划时才执行
    protected void startRoute(GSMapItemBIZEntity startEntity, GSMapItemBIZEntity destinationEntity){
        // The old overlay and info window are cleared before the checks, so a call with a null
        // endpoint still removes the previous route.
        clearRoute();
        if(mapHolder==null||!mapHolder.isEnableRoutePlanning()){
            return;
        }
        if(startEntity==null||destinationEntity==null){
            return;
        }
        this.routeOrigin = startEntity;
        this.routeDestination = destinationEntity;
        // Also marks planning open through updateRouteButtons and lets the next showInfoText
        // display the summary.
        setRouteEnabled(true);
        infoWindowShown = true;
        if(drivingMode){
            mapHolder.addDrivingRoute(startEntity, destinationEntity);
        }else{
            mapHolder.addWalkingRoute(startEntity, destinationEntity);
        }

    }

    public void setDrivingMode(boolean drivingMode){
        this.drivingMode = drivingMode;
    }

    public boolean isRoutePlanningOpen(){
        return routePlanningOpen;
    }

    public GSMapItemBIZEntity getRouteDestination(){
        return routeDestination;
    }

    public GSMapItemBIZEntity getRouteOrigin(){
        return routeOrigin;
    }

    public void clearRoute(){
        // hideInfoWindow needs mapHolder, so both steps sit inside the null check.
        if(mapHolder != null){
            hideInfoWindow();
            mapHolder.clearRouteOverlay();
        }
    }
    //------------实现打开外部导航应用------------------
    public void planRoute(@NonNull final GSMapItemBIZEntity entity){
        // Chooses the ends for the external navigation dialog. In the same city it goes from the
        // current position to entity. In another city with no fixed items, the main marker goes
        // from the current position and any other entity from the main marker. With fixed items, a
        // main POI goes from the single fixed item to the main marker, or from the current
        // position to the main marker when there are several. A non-main entity goes from the main
        // marker.
        if(mapHolder.isSameCity()){
            planRouteFromCurrent(entity);
        }else{ // 不同城
            if(mapHolder.getFixedDataList()==null||mapHolder.getFixedDataList().size() == 0){
                if(entity.equals(mapHolder.getMainMarkerEntity())){
                    planRouteFromCurrent(entity);
                }else{
                    openNavigationApp(mapHolder.getMainMarkerEntity(), entity);
                }
                return;
            }

            if(entity.isMainPoi()){
                // The list is non-empty here, so one of these two branches always runs.
                if(mapHolder.getFixedDataList().size() == 1){
                    openNavigationApp(mapHolder.getFixedDataList().get(0), mapHolder.getMainMarkerEntity());
                }else if(mapHolder.getFixedDataList().size() > 1){
                    planRouteFromCurrent(mapHolder.getMainMarkerEntity());
                }
            }else{
                openNavigationApp(mapHolder.getMainMarkerEntity(), entity);
            }
        }
    }
    public void planRouteFromCurrent(@NonNull final GSMapItemBIZEntity entity){
        requestLocation(new IGSLocalCallBack() {
            @Override
            public void onSucess(CityModel cityModel, CTGeoAddress ctGeoAddress) {
                if (Checker.needBreak(context)) {
                    return;
                }
                GSMapItemBIZEntity currentLocationEntity = getCurrentLocationEntity();
                openNavigationApp(currentLocationEntity, entity);
                mapHolder.removeProgressDialog("tag-dialog");
            }

            @Override
            public void onFail(CTLocation.CTLocationFailType ctLocationFailType) {
                mapHolder.removeProgressDialog("tag-dialog");
            }
        });
    }
    /**
     * 导航开始
     *
     * @param startEntity 起点
     * @param destinationEntity 终点
     */
    protected void openNavigationApp(@NonNull GSMapItemBIZEntity startEntity, @NonNull  GSMapItemBIZEntity destinationEntity){
        // Both the Mars and Google pairs are passed, and GSNavigationUtil picks one by the start
        // entity's isOversea flag.
        String strStartName = startEntity.getItemName();
        String strStartMarsLat = String.valueOf(startEntity.getMarsLat());
        String strStartMarsLon = String.valueOf(startEntity.getMarsLon());
        String strStartGoogleLat = String.valueOf(startEntity.getGoogleLat());
        String strStartGoogleLon = String.valueOf(startEntity.getGoogleLon());
        String strEndName = destinationEntity.getItemName();
        String strEndMarsLat = String.valueOf(destinationEntity.getMarsLat());
        String strEndMarsLon = String.valueOf(destinationEntity.getMarsLon());
        String strEndGoogleLat = String.valueOf(destinationEntity.getGoogleLat());
        String strEndGoogleLon = String.valueOf(destinationEntity.getGoogleLon());

        GSNavigationUtil.showNavigationDialog(context, startEntity.isOversea,
            strStartName, strStartMarsLat, strStartMarsLon, strStartGoogleLat,
            strStartGoogleLon, strEndName, strEndMarsLat, strEndMarsLon,
            strEndGoogleLat, strEndGoogleLon);
    }
    /**
     * 跳转到谷歌街景
     */
    public void openStreetView(){
        if(context == null || TextUtils.isEmpty(streetViewKey)){
            return;
        }
        // The key is handed with the context to the hotel_map/go_street_view bus entry.
        Bus.callData(context, "hotel_map/go_street_view", streetViewKey);
    }

    // 用于显示气泡中的信息
    public void showInfoText(String info){
        // The text is stored even when it is not shown, so refreshInfoWindow can display it later.
        infoText = info;
        if(!TextUtils.isEmpty(info) && infoWindowShown){
            // The window is anchored to the route destination, which is null before any
            // startRoute.
            mapHolder.showInfoWindow(getRouteDestination(), info);
        }
    }

    public void refreshInfoWindow(){
        // Redisplays only while route planning is open, and forces the window flag back on first.
        if(routePlanningOpen){
            infoWindowShown = true;
            showInfoText(infoText);
        }
    }
    public void hideInfoWindow(){
        infoWindowShown = false;
        mapHolder.hideInfoWindow();
    }
    public void showRouteSummary(boolean walking, int totalDistance, int totalDuration){
        // A summary is built only when walking is true; otherwise nothing happens.
        if(walking){
            // Durations are in seconds, truncated to whole minutes: 4500 gives 75 minutes, so
            // hours 1 and minutes 15, shown as 1小时15分钟; under an hour the hour part is omitted.
            int totalMinutes = totalDuration / 60;//总共时间（分钟）
            int hours = totalMinutes >= 60 ? totalMinutes / 60 : 0;
            int minutes = totalMinutes - hours * 60;
            String timeStr = (hours > 0 ? hours + "小时" : "") + minutes + "分钟";
            // Distances of 1000 or more become kilometres rounded half up to one decimal with k
            // appended, so 1549 gives 1.5k and reads 1.5km; below 1000 the integer stays, so 800
            // reads 800m.
            Object distanceStr = totalDistance >= 1000 ? (new BigDecimal((double) totalDistance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "k") : Integer.valueOf(totalDistance);

            // The mode word comes from drivingMode, not from the walking argument.
            String summary = "距离" + distanceStr + "m，" + (drivingMode ? "驾车" : "步行") + "约" + timeStr;
            showInfoText(summary);
        }
    }
}

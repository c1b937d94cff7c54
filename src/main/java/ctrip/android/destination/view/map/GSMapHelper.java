/*
 * Gives a map screen one object that draws markers through its IMapHolder and forwards most other
 * calls to four plugin managers. Those managers handle the right panel, the bottom ViewPager, data
 * requests and location or route work. The holder is both the data source and the sink. The helper
 * reads the map processor, the hotel street-scene URL, the last clicked entity and the main marker
 * from it. It calls back into it to draw markers and show the top text view. Each helper owns its
 * four managers, so their state belongs to that helper alone.
 */
package ctrip.android.destination.view.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginManager;
import ctrip.android.destination.view.map.plugins.location.GSMapLocationManager;
import ctrip.android.destination.view.map.plugins.location.GSNavigationUtil;
import ctrip.android.destination.view.map.plugins.request.GSMapRequestManager;
import ctrip.android.destination.view.map.plugins.request.OnMapResponseCallback;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginManager;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.List;

public class GSMapHelper {

    protected GSMapRequestManager requestManager;
    protected GSMapLocationManager locationManager;
    protected GSMapRightPluginManager rightPluginManager;
    protected GSMapBootomPluginManager bootomPluginManager;
    protected IMapHolder mapHolder;
    protected Context context;

    /**
     * The holder is cast to Context, so it must itself be a Context subclass such as an Activity.
     * Otherwise construction throws ClassCastException.
     */
    public GSMapHelper(IMapHolder mapHolder) {
        this.requestManager = new GSMapRequestManager();
        this.locationManager = new GSMapLocationManager();
        this.rightPluginManager = new GSMapRightPluginManager();
        this.bootomPluginManager = new GSMapBootomPluginManager();
        this.mapHolder = mapHolder;
        this.context = (Context) mapHolder;
    }

    /**
     * A null or empty list does nothing. Each entry goes through addBizMarker, which skips entries
     * that are already drawn.
     */
    public void addBizMarkers(Context context, List<GSMapItemBIZEntity> list) {
        if (list != null && list.size() > 0) {
            for (GSMapItemBIZEntity each : list) {
                addBizMarker(context, each);
            }
        }
    }

    /**
     * Draws only entities that have no marker yet, so calling again with the same list does not
     * stack markers. The icon comes from getMarkerIcon. isSelected is true only when the entity
     * equals the holder's latest clicked entity, meaning the same positive id or the same
     * coordinates. A null context or entity draws nothing.
     */
    public void addBizMarker(Context context, GSMapItemBIZEntity entity) {
        if (context != null && entity != null) {
            CtripMarker marker = entity.getMarker();

            if (marker == null) {
                Bundle extraBundle = new Bundle();
                // The entity itself is attached to the marker's extra bundle under this key.
                extraBundle.putParcelable("KEY_MARKER_PARAM", entity);
                mapHolder.drawMarker(entity, GSMapItemBIZEntity.getMarkerIcon(entity.getPoiType(),
                        entity.isMainPoi(),
                        entity.equals(mapHolder.getLatestClickedMarkerEntity())), extraBundle);
            }
        }
    }

    /**
     * Accepts a list of any subtype. A null or empty list is ignored.
     */
    public void addMarkers(Context context, List<? extends GSMapItemEntity> list) {
        if (list != null && list.size() > 0) {
            for (GSMapItemEntity each : list) {
                addMarker(context, each);
            }
        }
    }

    /**
     * Unlike addBizMarker, every plain entity gets the same fixed-point icon whatever its type or
     * selection. No context check is made here.
     */
    public void addMarker(Context context, GSMapItemEntity entity) {
        if (entity != null && entity.getMarker() == null) {
            Bundle extraBundle = new Bundle();
            extraBundle.putParcelable("KEY_MARKER_PARAM", entity);
            mapHolder.drawMarker(entity, R.drawable.gs_map_fix_marker, extraBundle);
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    public static View createInfoWindow(Context context, String name) {
        // Returns null when there is no context or the name is null or empty, so callers must
        // handle a missing bubble.
        if (context == null || TextUtils.isEmpty(name)) {
            return null;
        }
        // Inflated with a null parent, so the layout attributes on the layout's root are not
        // applied. The lint warning for that is suppressed above.
        View infowindowContainer = LayoutInflater.from(context).inflate(R.layout.gs_map_infowindow, null);
        TextView infoWindowTv = (TextView) infowindowContainer.findViewById(R.id.bubblerName);
        infoWindowTv.setText(name);
        return infowindowContainer;
    }

    /**
     * Passes the holder, the container view, the starting state string (one of the values listed
     * on GSMapBusEntity.rightPluginState) and the items to the right-panel manager.
     */
    public void showRightPlugin(@NonNull View rightView, @NonNull String pluginState, @NonNull GSMapRightPluginItem... items) {
        rightPluginManager.init(mapHolder, rightView, pluginState, items);
    }

    @NonNull
    public List<GSMapRightPluginItem> getRightPluginItems() {
        return rightPluginManager.getSelectedItems();
    }

    /**
     * The count is whatever the right-panel manager reports from getFlags.
     */
    public int getRightPluginCount() {
        return rightPluginManager.getFlags();
    }

    public void showBootomPlugin(@NonNull ViewPager bootomView) {
        bootomPluginManager.bindViewPager(mapHolder, bootomView);
    }

    public void addBootomPluginItems(GSMapRightPluginItem... items) {
        bootomPluginManager.refreshData(items);
    }

    public void setBootomPluginEntity(GSMapItemBIZEntity entity) {
        bootomPluginManager.scrollToEntity(entity);
    }

    public void requestMapData(@NonNull OnMapResponseCallback callback) {
        // Without network a toast is shown and the callback is never invoked, so callers must not
        // wait on it.
        if (!NetworkStateUtil.checkNetworkState()) {
            CommonUtil.showToast("地图加载失败");
            return;
        }

        mapHolder.setTopTextViewVisible(true);

        // The holder's processor picks the request. HOTEL goes to requestHotelData and every other
        // processor goes to requestOldMapData.
        switch (mapHolder.getMapProcessor()) {
            case HOTEL:
                requestManager.requestHotelData(mapHolder, callback);
                break;
            default:
                requestManager.requestOldMapData(mapHolder, callback);
                break;
        }
    }

    /******************************* 定位组件 *******************************/

    public boolean isLocationEnabled() {
        // Answers from the location manager's isRoutePlanningOpen flag.
        return locationManager.isRoutePlanningOpen();
    }

    /**
     * Binds the locate button using the holder passed in here, which shadows the field.
     */
    public void showLocationPlugin(@NonNull IMapHolder mapHolder, @NonNull View locationView, @NonNull String pagePath) {
        locationManager.bindLocateButton(mapHolder, locationView, pagePath);
    }

    public void showLocationImages(@NonNull ImageView routeLeftButton, @NonNull ImageView routeRightButton, @NonNull String pagePath) {
        locationManager.bindRouteButtons(routeLeftButton, routeRightButton, pagePath);
    }

    public void showStreetScene(@NonNull ImageView streetView, @NonNull String pagePath) {
        // The street-scene URL is read from the holder at the time of this call, so it should be
        // set on the holder first.
        String sceneUrl = mapHolder.getHotelStreetSceneUrl();
        locationManager.bindStreetViewButton(streetView, pagePath, sceneUrl);
    }

    public void stopLocation() {
        // Only asks the location manager to refresh its info window.
        locationManager.refreshInfoWindow();
    }

    public GSMapItemBIZEntity getLocationEntity() {
        // Destination of the current route, as held by the location manager.
        return locationManager.getRouteDestination();
    }

    public GSMapItemBIZEntity getLastLocationEntity() {
        // Origin of the current route, as held by the location manager.
        return locationManager.getRouteOrigin();
    }

    public void startLocation() {
        // Only asks the location manager to hide its info window.
        locationManager.hideInfoWindow();
    }

    public void updateLocation(boolean containerVisibility, int timeInSeconds, int distanceInMeters) {
        // Forwards visibility plus route time in seconds and distance in meters. For example,
        // (true, 600, 1500) describes a 10-minute, 1.5 km route.
        locationManager.showRouteSummary(containerVisibility, timeInSeconds, distanceInMeters);
    }

    public void setLocationVisible(boolean visible) {
        locationManager.locateCurrentPosition(visible);
    }

    public void focusEntity(@NonNull GSMapItemBIZEntity entity) {
        locationManager.planRoute(entity);
    }

    /** Offers the map apps on the phone that can take the user to the given place. */
    public void showOtherMapChooser(GSMapItemBIZEntity entity) {
        if (entity == null) return;
        // The holder supplies the context and the overseas flag. The five empty strings are passed
        // as they stand, and both coordinate pairs are sent as text.
        GSNavigationUtil.showNavigationDialog(mapHolder.getContext(), mapHolder.isOversea(), "", "", "", "", "",
                entity.getItemName(), String.valueOf(entity.getMarsLat()), String.valueOf(entity.getMarsLon()),
                String.valueOf(entity.getGoogleLat()), String.valueOf(entity.getGoogleLon()));
    }

    /** The drive/walk switch: shown only where route planning is on; a switch replans the route to the main place. */
    public void initRoutePlanning(@NonNull final IMapHolder holder, @NonNull RadioGroup group, @NonNull RadioButton drive, @NonNull RadioButton walk) {
        // Visibility is decided once, here. A later change to the holder's flag does not show or
        // hide the group.
        group.setVisibility(holder.isEnableRoutePlanning() ? View.VISIBLE : View.GONE);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Driving mode is on only when the drive button is the checked one. Any other
                // checked id, including walk, passes false. The route is replanned only if the
                // holder has a main marker entity; otherwise only the mode changes.
                locationManager.setDrivingMode(checkedId == drive.getId());
                if (holder.getMainMarkerEntity() != null) locationManager.planRouteTo(holder.getMainMarkerEntity());
            }
        });
    }

    public GSMapItemEntity getLocationItem() {
        // Current-position entity kept by the location manager.
        return locationManager.getCurrentLocationEntity();
    }
}

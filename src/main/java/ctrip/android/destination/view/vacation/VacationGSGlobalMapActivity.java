/*
 * Shows a map of nearby travel mates on top of the inherited global map screen, and adds a
 * travel-mate button that opens a page by URL. The city id and URL come from the launch intent.
 * onMapLoaded centres the map on the cached position. It and onMapStatusChangeFinish record the
 * visible centre and radius, then call loadTravelMates. Its async result is diffed against
 * travelMates on the UI thread: markers of mates that left are removed through markerEntities, and
 * markers of new mates are added through addTravelMateMarkers and addPoiMarker.
 */
package ctrip.android.destination.view.vacation;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.destination.R;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GSGlobalMapActivity;
import ctrip.android.destination.view.poi.list.globalmap.GlobalMapView;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.business.controller.BusinessController;
import ctrip.business.controller.CacheKeyEnum;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Map of nearby travel mates.
 */
public class VacationGSGlobalMapActivity extends GSGlobalMapActivity {
    
    /**
     * Mates whose markers are on the map now; replaced by the full filtered result after each
     * non-empty load.
     */
    private ArrayList<MapInfo> travelMates = new ArrayList<>();

    /**
     * Links each shown mate to the entity holding its marker, so removeTravelMateMarkers can find
     * the marker again; lookups use MapInfo's equals and hashCode.
     */
    private HashMap<MapInfo,GlobalPoiEntity> markerEntities = new HashMap<>();

    private RelativeLayout mapLayout;

    private ImageView travelMateButton;
    
    private String url = "";

    private Context context;

    /**
     * Used only when the activity has no intent; otherwise onCreate overwrites it with the
     * "destCityId" extra, which falls back to 0.
     */
    private int destCityId = 2;

    /**
     * Search radius sent with each request: fixed at 5667 on first load, then the on-screen radius
     * after each map move.
     */
    private float mapRadius;

    /**
     * Starts at the cached position; after the map is positioned it holds the Baidu map centre
     * that is sent to the server.
     */
    private double mapCenterLatitude = CityModelHelper.getCachedLatitude();

    private double mapCenterLongitude = CityModelHelper.getCachedLongitude();

    static void launch(@NonNull Activity from,
                       @NonNull ArrayList<GlobalPoiEntity> poiList,
                       boolean isNeedSelectLocation, int districtId, boolean justShowMap, String from2, boolean isHideBottomBar, boolean hideSearch, int cityId, String url) {
        // When Checker.needBreak accepts the caller, the request is logged and no activity is
        // started.
        if (Checker.needBreak(from)) {
            LogUtil.e("HSQ_VacationGSGlobalMapActivity", "goTo()中，请务必设置 正确的数据，否则不接受请求");
            return;
        }

        Bundle bundle = new Bundle();
        // Only "destCityId" and "url" are read back by this class; the other extras are packed
        // under the keys shown, for example justShowMap goes under "isDetail".
        bundle.putParcelableArrayList("dataList", poiList);
        bundle.putBoolean("isUseGoogleMap", isNeedSelectLocation);
        bundle.putInt("districtId", districtId);
        bundle.putBoolean("isDetail", justShowMap);
        bundle.putString("fromPage", from2);
        bundle.putBoolean("isHideBottomBar", isHideBottomBar);
        bundle.putBoolean("isDisableSearch", hideSearch);
        bundle.putInt("destCityId",cityId);
        bundle.putString("url",url);
        Intent intent = new Intent(from, VacationGSGlobalMapActivity.class);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before initTravelMateButton, which builds the button with this context.
        context = this;
        PageCode="wxg_nearby_tourpal_map";
        Intent intent = getIntent();
        if (intent != null){
            // With an intent present, a missing extra yields 0 for the city and null for the URL.
            destCityId = intent.getIntExtra("destCityId",0);
            url = intent.getStringExtra("url");
        }

        mapLayout = (RelativeLayout)findViewById(R.id.dest_gs_global_map);
        // The listener below is attached to travelMateButton, so the button has to be built first
        // or the call throws a NullPointerException.
        initTravelMateButton();
        initCardPositionButton();


        travelMateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusSender statusSender = new StatusSender();
                // The status callback may arrive off the UI thread, so the dialog or page opening
                // is posted with runOnUiThread.
                statusSender.requestStatus(new BaseSend.CallBackObject() {
                    @Override
                    public void onResult(boolean result, Object resultObj) {
                        if (result) {
                            StatusInfo response = (StatusInfo) resultObj;
                            final StatusInfo finalResponse = response;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Any status other than 1 shows a location notice first; only
                                    // its "确定" button goes on to open the URL. A status of 1 opens
                                    // it at once.
                                    if (1 != finalResponse.getLbsStatus()){
                                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                        builder.setTitle("提示").setMessage("使用该功能将获取你的位置信息，并且将被保留一段时间。通过列表右上角的清除功能可随时手动清除位置信息。")
                                                .setNegativeButton("确定",new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        CtripH5Manager.openUrl(context,url,null);
                                                    }
                                                }).setPositiveButton("取消",new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                                    } else {
                                        CtripH5Manager.openUrl(context,url,null);
                                    }
                                }
                            });
                        } else {

                            LogUtil.e("HSQ_VacationGSGlobalMapActivity", "onCreate()的onClick()中，处理跳转旅友列表请求接口错误");

                        }
                    }
                });
            }
        });
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();

        showScaleControl(true);
        // Centres on the cached coordinates at zoom 14.5, converted to Baidu coordinates because
        // the map is a Baidu map.
        mGlobalMapView.setMapCenter(GlobalMapView.convertAmapToBaidu(new CtripLatLng(mapCenterLatitude,mapCenterLongitude, CtripLatLng.CTLatLngType.COMMON)),14.5f);
        // A fixed radius is used for the first request instead of reading the screen radius.
        mapRadius = 5667f;

        //获取地图中心点坐标
        LatLng mapCenter = mGlobalMapView.getBaiduMapCenter();
        // Reads the centre back from the map so the request carries the map's own coordinates
        // rather than the cached ones.
        mapCenterLatitude = mapCenter.latitude;
        mapCenterLongitude = mapCenter.longitude;
        loadTravelMates();

        final Button btnLocation = (Button) findViewById(R.id.mBtnLocation);
        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the cached position but keeps the user's current zoom level.
                mGlobalMapView.setMapCenter(GlobalMapView.convertAmapToBaidu(new CtripLatLng(CityModelHelper.getCachedLatitude(),CityModelHelper.getCachedLongitude(), CtripLatLng.CTLatLngType.COMMON)),mGlobalMapView.getMapZoomLevel());

            }
        });

        mIsDetail = false;
    }

    private void addPoiMarker(GlobalPoiEntity data){
        // An entity that already has a marker is skipped, so calling this twice for one entity
        // adds only one marker.
        if (data.getMarker() == null){
            ImageView singleMarkerView = new ImageView(context);
            singleMarkerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            // A comment count of 1 selects the male_large drawable; any other count, including 0,
            // selects female_large.
            if (data.getCommentCount() == 1){
                singleMarkerView.setImageResource(R.drawable.male_large);
            } else {
                singleMarkerView.setImageResource(R.drawable.female_large);
            }
            Bundle marketBundle = new Bundle();
            marketBundle.putParcelable("model", data);
            // The bundle travels with the marker so the marker's data can be read back as "model".
            data.setMarker(mGlobalMapView.addMarker(data.getBaiduLatLngFromMarsSystem(),singleMarkerView,marketBundle));
        }
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        super.onMapStatusChangeFinish(mapStatus);
        // Each finished pan or zoom reloads mates for the new visible area; the requests are not
        // cancelled, so a late response can overwrite the result of a newer one.
        mapRadius = mGlobalMapView.getMapScreenRadius();

        //获取地图中心点坐标
        LatLng mapCenter = mGlobalMapView.getBaiduMapCenter();
        mapCenterLatitude = mapCenter.latitude;
        mapCenterLongitude = mapCenter.longitude;
        loadTravelMates();
    }

    private void loadTravelMates() {

        //从服务器获取坐标数据
        MapSender sender = new MapSender(destCityId, mapRadius, mapCenterLatitude, mapCenterLongitude);
        sender.requestNearbyUsers(new BaseSend.CallBackObject() {
            @Override
            public void onResult(boolean result, Object resultObj) {

                //处理从服务器获取的坐标数据
                if (result) {
                    final ArrayList<MapInfo> currentList = (ArrayList) resultObj;

                    // An empty or null result returns early, so markers from the previous load
                    // stay on the map.
                    if (currentList == null || currentList.size() == 0) {
                        return;
                    }

                    //从点位数据中抹除登录用户的信息
                    try {
                        // If no user id is cached, equals on null throws; the catch then leaves
                        // the list unfiltered.
                        String userID = BusinessController.getAttribute(CacheKeyEnum.user_id);
                        Iterator<MapInfo> iterator = currentList.iterator();
                        while (iterator.hasNext()) {
                            MapInfo travelMate = iterator.next();
                            if (userID.equals(travelMate.getUid())) {
                                iterator.remove();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Diff example: shown {A,B}, received {B,C}: A's marker is removed,
                            // C's is added, B is left alone, and travelMates becomes {B,C}.
                            if (travelMates.size() > 0) {
                                if (currentList.size() > 0) {
                                    ArrayList<MapInfo> lastList = new ArrayList<MapInfo>(travelMates);
                                    // Mutates travelMates into the set of departed mates; this is
                                    // safe only because the field is replaced by newList below.
                                    travelMates.removeAll(currentList);
                                    if (travelMates.size() > 0) {
                                        removeTravelMateMarkers(travelMates);
                                    }
                                    // Copies the full result before currentList is reduced to only
                                    // the newcomers.
                                    ArrayList<MapInfo> newList = new ArrayList<MapInfo>(currentList);
                                    currentList.removeAll(lastList);
                                    if (currentList.size() > 0) {
                                        addTravelMateMarkers(currentList);
                                    }
                                    travelMates = newList;
                                }
                            } else {
                                // Always true in this branch, since the outer check already found
                                // travelMates empty; on the first load every mate is added.
                                if (travelMates.size() == 0) {
                                    addTravelMateMarkers(currentList);
                                    travelMates = currentList;
                                }
                            }
                        }
                    });

                } else {

                    LogUtil.e("HSQ_VacationGSGlobalMapActivity", "getTravelMateInfoFromServer()CallbackFunction()中，从服务器请求坐标数据请求接口错误");

                }
            }
        });

    }

    private void addTravelMateMarkers(List<MapInfo> travelMates) {

        for (int i = 0 ;i < travelMates.size();i++){
            MapInfo travelMate = travelMates.get(i);

            // Null entries are skipped, so they get no marker and no entry in markerEntities.
            if (travelMate != null) {

                String latStr = travelMate.getLatitude();
                String lonStr = travelMate.getLongitude();
                double lat = 0;
                double lon = 0;
                // A coordinate that fails to parse leaves both values at 0 when the latitude
                // fails; if only the longitude fails, the parsed latitude is kept with a longitude
                // of 0.
                try {
                    lat = Double.parseDouble(latStr);
                    lon = Double.parseDouble(lonStr);
                } catch (Exception e) {
                }
                // The mate's sex value is passed into the entity built below.
                int photoTopicCount = travelMate.getSex();


                PoiType poiType = PoiType.parsePoiType(16);
                // The domestic check picks which two of the entity's flags are set; the two flags
                // are always opposite.
                boolean isDomesticPOI = CTLocationUtil.isDemosticLocation(new CTCoordinate2D(lat, lon));

                // The same coordinates fill both coordinate pairs of the entity; addPoiMarker then
                // converts them with getBaiduLatLngFromMarsSystem.
                GlobalPoiEntity tempData = new GlobalPoiEntity(0, "",
                        poiType, 0, photoTopicCount, 0, "", ""
                        , true,
                        isDomesticPOI,
                        !isDomesticPOI,
                        lat, lon, lat, lon);

                addPoiMarker(tempData);
                //把新增地点信息缓存起来，方便地图移动时候，更新
                markerEntities.put(travelMate,tempData);
            }
        }
    }

    private void removeTravelMateMarkers(List<MapInfo> travelMatesList) {

        for (int i = 0; i < travelMatesList.size(); i++) {
            MapInfo travelMate = travelMatesList.get(i);

            if (travelMate != null) {
                // Mates without a stored entity are ignored.
                GlobalPoiEntity result = markerEntities.get(travelMate);
                if (result != null) {
                    if (result.getMarker() != null){
                        // The marker is cleared after removal so the entity is not seen as still
                        // shown.
                        result.getMarker().removeMarker();
                        result.setMarker(null);
                    }
                    markerEntities.remove(travelMate);
                }
            }
        }
    }

    /**
     * 使查找按钮和旅友按钮向下移动
     */
    @Override
    protected void shrinkSearchAroundBtn() {
        super.shrinkSearchAroundBtn();
        // Animates back to translation 0, the position from initTravelMateButton, after a 400 ms
        // delay over 500 ms.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(travelMateButton, "translationY", 0);
        translationY.setDuration(500);

        translationY.setStartDelay(400);
        translationY.start();
    }

    @Override
    protected void expandedSearchAroundBtn() {
        super.expandedSearchAroundBtn();
        // Negative translationY moves the button upward by five times the 35-dip value, the same
        // distance as the bottom margin set in initTravelMateButton times five.
        float distance = GSDeviceHelper.getPixelFromDip(35) * -5;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(travelMateButton, "translationY", distance);
        translationY.setDuration(500);

        translationY.setStartDelay(400);
        translationY.start();
    }

    private void initTravelMateButton() {
        travelMateButton = new ImageView(context);
        // The button is 93 by 36 dip, aligned to the bottom right of the plugin layout and raised
        // 35 dip from its bottom edge.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(GSDeviceHelper.getPixelFromDip(93), GSDeviceHelper.getPixelFromDip(36));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        //调整位置，应该重新调整bottomMargin参数
        params.bottomMargin = GSDeviceHelper.getPixelFromDip(35);
        travelMateButton.setImageResource(R.drawable.travel_mate);
        ((RelativeLayout) findViewById(R.id.mLayoutPluginRight)).addView(travelMateButton, params);
    }

    private void initCardPositionButton() {
        Button button = (Button) findViewById(R.id.mBtnCardPosition);
        // Zero size, zero padding and no background make the card-position button take no visible
        // space while it stays in the layout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(0, 0);
        button.setLayoutParams(params);
        button.setPadding(0, 0, 0, 0);
        button.setBackgroundResource(0);
    }

}

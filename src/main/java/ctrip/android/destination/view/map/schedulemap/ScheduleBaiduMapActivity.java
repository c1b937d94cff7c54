/*
 * Shows a travel plan on a Baidu map, with a horizontal list of days, POIs and hotels under the
 * map, route markers and polylines, and optional hotel and restaurant recommendation markers.
 * start packs a plan id, a day and a pipe-separated type string into the intent. initObjects reads
 * them and builds the presenter with the two callbacks, initView wires the views and sets the
 * recommendation toggles, and onMapLoaded then sends the requests. The POI callback fills
 * dayPoiItems and routeItems and draws the route. List taps and the hotel/food toggles then swap
 * overlays by changing dayIndex, selectedItem and the two selection flags.
 */
package ctrip.android.destination.view.map.schedulemap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLngBounds;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.GetRecommendInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.view.common.GSImageLoadingListener;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.map.schedulemap.helper.ScheduleMapHelper;
import ctrip.android.destination.view.map.schedulemap.interfaces.OnRecyclerViewItemClickListener;
import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;
import ctrip.android.destination.view.map.schedulemap.presenter.GetMapInfoPresenterCompl;
import ctrip.android.destination.view.map.schedulemap.presenter.IGetMapInfoPresenter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.base.logical.util.map.CtripBaiduMapParamModel;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.business.viewmodel.ResponseModel;

import java.util.ArrayList;

public class ScheduleBaiduMapActivity extends CtripBaiduMapBaseActivity implements View.OnClickListener, OnRecyclerViewItemClickListener {
    /**
     * Sent with every presenter request; 0 when the extra is missing.
     */
    private int plantId;//计划ID
    /**
     * 0 means no specific day, which keeps the route over all POIs. handleSuccess may turn it into
     * 1, day-row taps overwrite it, and recommendation requests always send its current value.
     */
    private int dayIndex;//所在天数
    /**
     * Its length (0, 1 or 2) decides both the initial toggle state in initView and which
     * recommendations onMapLoaded requests.
     */
    private String[] recommendTypes = new String[0]; //推荐逗留筛选标识
    private IGetMapInfoPresenter presenter;
    /**
     * Full adapter list; positions from ScheduleMapHelper.indexOfItem on this list are used
     * directly as adapter positions in notifyItemChanged.
     */
    private ArrayList<ScheduleMapItemModel> dayPoiItems;//POI点列表
    /**
     * Points currently drawn as the route; recommendation zooms merge them with the recommended
     * points.
     */
    private ArrayList<ScheduleMapItemModel> routeItems;//路线点列表
    private ArrayList<ScheduleMapItemModel> hotelItems;//酒店的点列表
    private ArrayList<ScheduleMapItemModel> foodItems;//美食的点列表

    /**
     * Row currently highlighted; it is set to unselected before another row takes its place so
     * only one stays highlighted.
     */
    private ScheduleMapItemModel selectedItem;//已选中的Item条目
    /**
     * Marker last focused; its icon is switched back when a different marker is focused.
     */
    private ScheduleMapItemModel markerItem;//当前地图marker点击的item
    private String cityName;
    private double cityLatitude;
    private double cityLongitude;
    private View recommendView;
    private ImageView hotelImage;
    private ImageView foodImage;
    private ScheduleMapPoiAdapter poiAdapter;
    private RecyclerView recyclerView;
    private ScheduleEditMapHorizontalView mapHorizontalView;
    /**
     * Mirror the toggle images; requestRecommendations and the day-row handler read them to decide
     * what to request or draw.
     */
    private boolean hotelSelected = false;
    private boolean foodSelected = false;


    /**
     * Extra keys must match those read in initObjects; types is pipe-separated, e.g.
     * "hotel|restaurant" gives two entries. A null context silently does nothing.
     */
    public static void start(Context context, int planId, int day, String types) {
        if (context != null) {
            Intent intent = new Intent(context, ScheduleBaiduMapActivity.class);
            intent.putExtra("plantId", planId);
            intent.putExtra("dayIndex", day);
            intent.putExtra("recommendType", types);
            context.startActivity(intent);
        }
    }

    /**
     * Runs before the map loads. It needs the intent extras, creates the presenter that delivers
     * results to poiCallBack and recommendCallBack, and caches the located city for navigation.
     */
    public void initObjects() {
        Intent intent = getIntent();
        if (intent != null) {
            plantId = intent.getIntExtra("plantId", 0);
            dayIndex = intent.getIntExtra("dayIndex", 0);
            String types = intent.getStringExtra("recommendType");
            if (!TextUtils.isEmpty(types)) {
                // The split uses a regex, so the pipe has to be escaped. When the extra is missing
                // or empty, recommendTypes stays empty: nothing is recommended.
                recommendTypes = types.split("\\|");
            }
        }
        // Callbacks are passed as fields, so they must already be initialised, which holds because
        // field initialisers run before this method.
        presenter = new GetMapInfoPresenterCompl(this, poiCallBack, recommendCallBack);
        loadCityInfo();
        PageCode = "route_map";
    }

    public void initView() {

        // The layout must contain the map fragment; mMapView is the base class's map view and is
        // taken from it.
        setContentView(R.layout.gs_schedule_baidu_map_activity);
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.baiduMapFragment);
        mMapView = mapFragment.getMapView();
        recommendView = findViewById(R.id.recommend_view);
        mapHorizontalView = (ScheduleEditMapHorizontalView) findViewById(R.id.map_horizontal_view);
        hotelImage = (ImageView) findViewById(R.id.recommend_hotel);
        foodImage = (ImageView) findViewById(R.id.recommend_food);
        recyclerView = mapHorizontalView.mRecyclerView;
        poiAdapter = new ScheduleMapPoiAdapter(this, null);
        recyclerView.setAdapter(poiAdapter);
        hotelImage.setOnClickListener(this);
        foodImage.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        poiAdapter.setItemClickListener(this);

        // Each scroll dx is fed to the horizontal view so its drawn labels shift with the list;
        // invalidate forces a redraw on every scroll step.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                mapHorizontalView.updateScrollOffsetX(dx);
                mapHorizontalView.invalidate();
            }
        });

        // Example: "hotel|restaurant" gives length 2, so both toggles start on without checking
        // the strings. Lengths above 2 match no case and leave the panel as the layout defines it.
        switch (recommendTypes.length) {
            case 0://都不推荐
                recommendView.setVisibility(View.GONE);
                break;
            case 1://仅酒店或者美食推荐
                recommendView.setVisibility(View.VISIBLE);
                switch (recommendTypes[0]) {
                    case "hotel"://酒店
                        hotelSelected = true;
                        hotelImage.setImageResource(R.drawable.dest_schedule_map_select);
                        break;
                    case "restaurant"://美食
                        foodSelected = true;
                        foodImage.setImageResource(R.drawable.dest_schedule_map_select);
                        break;
                    default:
                        // An unknown single type hides the panel only when no day was given;
                        // otherwise it stays visible with both toggles off.
                        if (dayIndex == 0)
                            recommendView.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2://默认全部推荐
                recommendView.setVisibility(View.VISIBLE);
                hotelSelected = true;
                foodSelected = true;
                hotelImage.setImageResource(R.drawable.dest_schedule_map_select);
                foodImage.setImageResource(R.drawable.dest_schedule_map_select);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dayPoiItems = null;
        hotelItems = null;
        hotelItems = null;
        routeItems = null;
    }

    /**
     * Requests wait for the loaded map so their markers and zoom apply to it. Zoom 17 holds until
     * zoomToItems adjusts it. A single type that is neither "hotel" nor "restaurant" requests
     * nothing.
     */
    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        applyMapSettings();
        setMapZoom(17);
        presenter.loadSchedulePois(plantId, 0);

        // 2：酒店推荐，4：美食推荐
        if (recommendTypes.length == 2) {
            presenter.loadRecommendations(2, dayIndex, plantId);
            presenter.loadRecommendations(4, dayIndex, plantId);
        } else if (recommendTypes.length > 0) {
            if (recommendTypes[0].equals("hotel")) {
                presenter.loadRecommendations(2, dayIndex, plantId);
            } else if (recommendTypes[0].equals("restaurant")) {
                presenter.loadRecommendations(4, dayIndex, plantId);
            }
        }
    }

    /**
     * Also called from onItemClick with a list item's marker. The model is read back from the
     * marker's extras under "KEY_MARKER_PARAM", the previously focused marker's icon is reset if
     * it differs, then the info window is shown, the map recentred and the icon highlighted.
     */
    @Override
    public void onMarkerClick(CtripMarker marker) {
        super.onMarkerClick(marker);
        if (marker != null) {
            Bundle bundle = marker.getExtraInfo();
            if (bundle != null) {
                ScheduleMapItemModel tempItem = bundle.getParcelable("KEY_MARKER_PARAM");
                if (markerItem != null && !markerItem.equals(tempItem)) {
                    ScheduleMapHelper.updateMarkerIcon(this, markerItem, false);
                }
                showInfoWindow(tempItem);
                moveToItem(tempItem);
                ScheduleMapHelper.updateMarkerIcon(this, tempItem, true);
                markerItem = tempItem;
            }
        }
    }

    /**
     * 显示infowindow
     */
    private void showInfoWindow(ScheduleMapItemModel item) {
        if (item != null) {
            View infoWindowView = createInfoWindowView(this, item);
            // The view is anchored at the item's position from getCtripLatLngFromBaiduSystem,
            // shifted by -40dp.
            addInfoWindow(infoWindowView, item.getCtripLatLngFromBaiduSystem(), -GSDeviceHelper.getPixelFromDip(40), null);
        }
    }

    /**
     * Tapping empty map only hides an open info window; selection and markers stay.
     */
    public void onMapClick(CtripLatLng ctripLatLng) {
        if (isInfoWindowShown()) {
            hideInfoWindow();
        }
    }

    /**
     * 生成infowindow详情View
     */
    @SuppressLint("SetTextI18n")
    private View createInfoWindowView(Context context, final ScheduleMapItemModel item) {
        View view = null;
        if (context != null && item != null) {
            view = LayoutInflater.from(context).inflate(R.layout.gs_schedule_map_infowindow, null);
            RoundImageView headImage = (RoundImageView) view.findViewById(R.id.roundImageView);
            ImageLoaderHelper.displaySmallImage(headImage, item.getImageUrl(), new GSImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);

                }
            });
            View contentView = view.findViewById(R.id.poi_detail_view);
            TextView typeView = (TextView) view.findViewById(R.id.title);
            TextView nameView = (TextView) view.findViewById(R.id.poi_name);
            TextView priceView = (TextView) view.findViewById(R.id.price);
            TextView scoreDescription = (TextView) view.findViewById(R.id.comment);
            TextView score = (TextView) view.findViewById(R.id.score);
            typeView.setText(item.getTitle());
            nameView.setText(item.getName());
            scoreDescription.setText("(" + item.getCommentCount() + "点评)");
            score.setText(item.getCommentScore() + "分");
            // Only poiType 9 with a price other than "实时计价" gets the "起" suffix; e.g. "100"
            // becomes "100起", while "实时计价" is shown unchanged.
            if (item.getPoiType() == 9 && !item.getPriceDesc().equals("实时计价"))
                priceView.setText(item.getPriceDesc() + "起");
            else {
                priceView.setText(item.getPriceDesc());
            }
            // Visibility uses the raw priceDesc, so an empty price hides the row even where the
            // suffix was appended.
            priceView.setVisibility(TextUtils.isEmpty(item.getPriceDesc()) ? View.GONE : View.VISIBLE);
            typeView.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
            nameView.setVisibility(TextUtils.isEmpty(item.getName()) ? View.GONE : View.VISIBLE);
            // A score of "", "0" or "0.0" counts as no reviews, so the score is hidden and the
            // count text is replaced by "暂无点评".
            if (TextUtils.isEmpty(item.getCommentScore()) || item.getCommentScore().equals("0") || item.getCommentScore().equals("0.0"))
                score.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getCommentScore()) || item.getCommentScore().equals("0") || item.getCommentScore().equals("0.0")) {
                scoreDescription.setText("暂无点评");
            }
            // This screen never offers deleting the item from the window.
            view.findViewById(R.id.delete_btn).setVisibility(View.GONE);
            view.findViewById(R.id.narv_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("map_poi_navigation");
                    // If the cached city was empty at start, it is looked up again at tap time;
                    // the coordinates still come from loadCityInfo.
                    if (TextUtils.isEmpty(cityName)) {
                        cityName = CityModelHelper.getCahcheLocationCity() == null ? "" : CityModelHelper.getCahcheLocationCity().cityName;
                    }
                    ScheduleMapHelper.startNavigation(ScheduleBaiduMapActivity.this, cityName, cityLatitude, cityLongitude, item);
                }
            });
            view.findViewById(R.id.strategy_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("map_poi_guide");
                    ScheduleMapHelper.openItemDetail(ScheduleBaiduMapActivity.this, item);
                }
            });
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TraceUtil.write("map_poi_guide");
                    ScheduleMapHelper.openItemDetail(ScheduleBaiduMapActivity.this, item);
                }
            });
        }
        return view;
    }


    /**
     * 显示路线图
     */
    private void showRoute(ArrayList<ScheduleMapItemModel> poiItems) {
        // Markers are added and the camera is fitted first. A line needs two points, so a single
        // POI gets only a marker and an empty list draws nothing.
        ScheduleMapHelper.addMarkers(this, poiItems, false);// 添加Marker
        zoomToItems(poiItems);
        if (poiItems.size() > 1) {
            ScheduleMapHelper.addPolyLine(this, ScheduleMapHelper.toCtripLatLngs(poiItems));
        }
    }

    /**
     * Only the recommended markers are added, since the route is already on the map, but the zoom
     * covers the merged set so route and recommendations fit together.
     */
    private void showRouteAndRecommended(ArrayList<ScheduleMapItemModel> items, ArrayList<ScheduleMapItemModel> routeItems) {
        ScheduleMapHelper.addMarkers(this, items, false);// 添加Marker
        zoomToItems(routeItems);

    }

    /**
     * 缩放到一片区域
     */
    private void zoomToItems(ArrayList<ScheduleMapItemModel> items) {
        //检测Activity是否关闭了
        if (Checker.needBreak(this)) {
            return;
        }
        if (items == null || mBaiduMap == null) {
            return;
        }
        // Bounds grow over every item. More than one item fits the span; exactly one is centred at
        // the current zoom; none leaves the camera unchanged. Exceptions from building or zooming
        // are printed and swallowed.
        final LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (GSMapItemEntity entity : items) {
            builder.include(entity.getBaiduLatLngFromMarsSystem());
        }
        try {
            if (items.size() > 1) {
                autoZoomToSpan(builder.build(), true);
            } else if (items.size() == 1) {
                moveToItem(items.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recentres on the entity while keeping the current zoom level.
     */
    private void moveToItem(GSMapItemEntity entity) {
        if (mBaiduMap != null && entity != null) {
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(entity.getBaiduLatLngFromMarsSystem(), mBaiduMap.getMapStatus().zoom);
            mBaiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    /**
     * 应用地图设置
     */
    private void applyMapSettings() {
        // Falls back to a default parameter model when none is set; scale and zoom controls are
        // always hidden regardless of it.
        if (mMapProperties == null) {
            mMapProperties = new CtripBaiduMapParamModel();
        }
        setZoomGestureEnable(mMapProperties.mNeedZoomGestures);
        setScrollGesturesEnable(mMapProperties.mNeedScrollGestures);
        setCompassEnable(mMapProperties.mNeedCompass);
        setOverlookGesturesEnable(mMapProperties.mNeedOverlookGestures);
        setRotateGesturesEnable(mMapProperties.mNeedRotateGestures);
        setMapPoiEnable(mMapProperties.mNeedMapPoi);
        showScaleControl(false);
        showZoomControls(false);
    }

    /**
     * 读取缓存的定位城市及经纬度
     */
    private void loadCityInfo() {
        // Uses an empty name when no location city is cached.
        cityName = CityModelHelper.getCahcheLocationCity() == null ? "" : CityModelHelper.getCahcheLocationCity().cityName;
        cityLatitude = CityModelHelper.getCachedLatitude();
        cityLongitude = CityModelHelper.getCachedLongitude();
    }

    /**
     * POI点加载回调
     */
    private ICallBack<ResponseModel, GetSchedulePoiInfoForScheduleMapResponse> poiCallBack = new ICallBack<ResponseModel, GetSchedulePoiInfoForScheduleMapResponse>() {
        @Override
        public void success(ResponseModel responseModel, GetSchedulePoiInfoForScheduleMapResponse response) {
            handleSuccess(responseModel, response);

        }

        @Override
        public void fail(ResponseModel responseModel) {
            handleFail(responseModel);
        }

        public void handleSuccess(ResponseModel responseModel, GetSchedulePoiInfoForScheduleMapResponse response) {
            // A null response or an empty day list leaves everything untouched. Otherwise the
            // route starts as all POIs, and tempPoiItems holds the day rows.
            if (response != null && response.dayInfosList.size() > 0) {
                dayPoiItems = ScheduleMapHelper.createScheduleItems(response, -1);
                routeItems = ScheduleMapHelper.filterPois(dayPoiItems);
                ArrayList<ScheduleMapItemModel> tempPoiItems = ScheduleMapHelper.filterDayNodes(dayPoiItems);
                // Example: a one-day plan opened with day 0 switches to day 1 and shows the panel,
                // so later recommendation requests target day 1. In every dayIndex 0 case the
                // first row is selected.
                if (dayIndex == 0) {
                    if (tempPoiItems.size() == 1) {
                        dayIndex = 1;
                        recommendView.setVisibility(View.VISIBLE);
                    }
                    ScheduleMapItemModel tempItem = dayPoiItems.get(0);
                    tempItem.setSelected(true);
                    selectedItem = tempItem;
                } else {
                    // If no row matches dayIndex, nothing is selected and the route keeps all
                    // POIs.
                    ScheduleMapItemModel item = ScheduleMapHelper.findItemById(dayIndex, dayPoiItems);
                    if (item != null) {
                        item.setSelected(true);
                        selectedItem = item;
                        routeItems = ScheduleMapHelper.getPoisOfDay(item, dayPoiItems);
                    }
                }
                poiAdapter.setItems(dayPoiItems);
                poiAdapter.notifyDataSetChanged();
                // Posted to the list so it runs after the adapter change is queued; the labels are
                // set and the route is drawn together there.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        Pair<ArrayList<Float>, ArrayList<String>> data = ScheduleMapHelper.computeLabelLayout(dayPoiItems);
                        mapHorizontalView.setPoiDistanceData(data.first, data.second);
                        showRoute(routeItems);
                    }
                });

            }
        }

        public void handleFail(ResponseModel responseModel) {
        }

    };

    /**
     * 推荐点加载回调
     */
    private ICallBack<Object, GetRecommendInfoForScheduleMapResponse> recommendCallBack = new ICallBack<Object, GetRecommendInfoForScheduleMapResponse>() {


        @Override
        public void success(Object o, GetRecommendInfoForScheduleMapResponse response) {
            handleRecommend(o, response);
        }

        public void handleRecommend(Object o, GetRecommendInfoForScheduleMapResponse response) {
            int recommendType = (Integer) o;
            if (recommendType == 2) {
                hotelItems = ScheduleMapHelper.createRecommendItems(recommendType, response, -1);
                if (hotelItems.size() > 0) {
                    // The merged list only drives the zoom; the route itself is not redrawn.
                    showRouteAndRecommended(hotelItems, ScheduleMapHelper.mergeItems(hotelItems, routeItems));
                }
            } else if (recommendType == 4) {
                foodItems = ScheduleMapHelper.createRecommendItems(recommendType, response, -1);
                if (foodItems.size() > 0) {
                    showRouteAndRecommended(foodItems, ScheduleMapHelper.mergeItems(foodItems, routeItems));
                }
            }
        }

        @Override
        public void fail(Object o) {
        }
    };

    /**
     * 重新加载推荐点
     */
    private void requestRecommendations() {
        if (hotelSelected) {
            presenter.loadRecommendations(2, dayIndex, plantId);
        }
        if (foodSelected) {
            presenter.loadRecommendations(4, dayIndex, plantId);
        }
    }

    /**
     * Fast repeat taps are dropped. Switching a toggle on requests that category for the current
     * day; switching it off clears its markers through the presenter. An open info window is
     * hidden first in both cases.
     */
    @Override
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        if (view.getId() == R.id.recommend_hotel) {
            TraceUtil.write("c_hotel");
            if (isInfoWindowShown()) {
                hideInfoWindow();
            }
            if (!hotelSelected) {
                hotelSelected = true;
                hotelImage.setImageResource(R.drawable.dest_schedule_map_select);
                presenter.loadRecommendations(2, dayIndex, plantId);
            } else {
                hotelSelected = false;
                hotelImage.setImageResource(R.drawable.dest_schedule_map_unselect);
                presenter.clearMarkers(hotelItems);

            }
        } else if (view.getId() == R.id.recommend_food) {
            TraceUtil.write("c_food");
            if (isInfoWindowShown()) {
                hideInfoWindow();
            }
            if (!foodSelected) {
                foodSelected = true;
                foodImage.setImageResource(R.drawable.dest_schedule_map_select);
                presenter.loadRecommendations(4, dayIndex, plantId);
            } else {
                foodSelected = false;
                foodImage.setImageResource(R.drawable.dest_schedule_map_unselect);
                presenter.clearMarkers(foodItems);
            }
        } else if (view.getId() == R.id.back) {
            TraceUtil.write("c_back");
            finish();
        }

    }

    @Override
    public void onItemClick(View view, Object obj) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        ScheduleMapItemModel item = (ScheduleMapItemModel) obj;
        // 条目类型 1：POI，2：天，3：酒店
        if (item.getType() == 1) {
            // Example: viewing day 2 and tapping a day-3 POI triggers the reset below; tapping a
            // day-2 POI skips it and only focuses the marker.
            int index = ScheduleMapHelper.findDayIndex(item, dayPoiItems);
            // Tapping a POI from another day resets to the overview. Recommendations and overlays
            // are cleared, the whole route is redrawn, and item 0 is selected again. The marker is
            // then focused as if it had been tapped. This assumes index is valid.
            if (dayIndex != dayPoiItems.get(index).getDayIndex()) {
                if (recommendView.getVisibility() == View.VISIBLE) {
                    recommendView.setVisibility(View.GONE);
                }
                hotelSelected = false;
                foodSelected = false;
                clearAllOverlaysAndInfoWindow();
                presenter.clearMarkers(hotelItems);
                presenter.clearMarkers(foodItems);
                routeItems = ScheduleMapHelper.filterPois(dayPoiItems);
                showRoute(routeItems);
                if (selectedItem != null) {
                    selectedItem.setSelected(false);
                    poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(selectedItem, dayPoiItems));
                }
                dayPoiItems.get(0).setSelected(true);
                poiAdapter.notifyItemChanged(0);
                selectedItem = dayPoiItems.get(0);
            }
            onMarkerClick(item.getMarker());
        } else if (item.getType() == 2) {
            if (selectedItem != null && selectedItem.getDayIndex() != item.getDayIndex()) {
                selectedItem.setSelected(false);
                poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(selectedItem, dayPoiItems));
            }
            if (recommendView.getVisibility() == View.GONE) {
                recommendView.setVisibility(View.VISIBLE);
            }
            foodImage.setImageResource(foodSelected ? R.drawable.dest_schedule_map_select : R.drawable.dest_schedule_map_unselect);
            hotelImage.setImageResource(hotelSelected ? R.drawable.dest_schedule_map_select : R.drawable.dest_schedule_map_unselect);
            dayIndex = item.getDayIndex();
            requestRecommendations();

            clearAllOverlaysAndInfoWindow();
            routeItems = ScheduleMapHelper.getPoisOfDay(item, dayPoiItems);
            showRoute(routeItems);
            item.setSelected(true);
            poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(item, dayPoiItems));

            selectedItem = item;
        } else if (item.getType() == 3) {
            if (selectedItem != null && selectedItem.getDayIndex() != item.getDayIndex()) {
                selectedItem.setSelected(false);
                poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(selectedItem, dayPoiItems));
            }
            if (recommendView.getVisibility() == View.VISIBLE) {
                recommendView.setVisibility(View.GONE);
            }
            hotelSelected = false;
            foodSelected = false;
            clearAllOverlaysAndInfoWindow();
            item.setSelected(true);
            poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(item, dayPoiItems));
            routeItems = ScheduleMapHelper.filterPois(dayPoiItems);
            showRoute(routeItems);
            presenter.clearMarkers(hotelItems);
            presenter.clearMarkers(foodItems);
            selectedItem = item;
        }
    }

}

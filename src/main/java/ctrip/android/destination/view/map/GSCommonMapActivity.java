/*
 * Shows points of interest on a Baidu map as markers, together with a swipeable bottom card list
 * and a right-side column of category toggles (hotel, shopping, sight, entertainment, restaurant,
 * transport). initObjects reads configuration and data lists from the launching Intent and fills
 * in defaults, initView binds the layout and toggles through GSMapHelper, and once the map loads
 * onMapLoaded draws the initial and fixed markers, centers the map and may start a nearby request.
 * Requests go through GSMapRequestOldMapHandler, and their results are posted to a WeakHandler and
 * routed into the category matching each poiType. resetBottomList then rebuilds bottomDataList
 * from the opened categories before the map is refitted. Marker taps and bottom card swipes keep
 * latestClickedMarkerEntity and the selected marker icon in step.
 */
package ctrip.android.destination.view.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import ctrip.android.destination.R;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.view.GSHomeActivity;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBottomPluginState;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBottomViewPagerNormalItemViewCreator;
import ctrip.android.destination.view.map.plugins.request.GSMapNormalResponse;
import ctrip.android.destination.view.map.plugins.request.GSMapRequestOldMapHandler;
import ctrip.android.destination.view.map.plugins.request.OnMapResponseCallback;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginType;
import ctrip.android.destination.view.maphotel.GSHotelMapActivity;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.handler.GSResponseCallback;
import ctrip.android.destination.view.support.handler.WeakHandler;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.map.CtripBaiduMapBaseActivity;
import ctrip.business.map.CtripBaiduMapParamModel;
import ctrip.business.map.CtripBaiduMapUtil;
import ctrip.business.map.CtripLatLng;
import ctrip.business.map.CtripMarker;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class GSCommonMapActivity extends CtripBaiduMapBaseActivity implements IMapHolder {

    /**
     * Bundle key under which each marker's extra info carries its entity; processInfoWindow reads
     * it back to learn which entity a tapped marker belongs to.
     */
    public static final String KEY_MARKER_PARAM = "KEY_MARKER_PARAM";
    /**
     * Bundle key for the order number that drawMarker stores; getPosition reads this key from an
     * entity's extra bundle and returns -1 when it is absent.
     */
    public static final String KEY_MARKER_POSITION = "KEY_MARKER_POSITION";
    /**
     * These two keys are read from extraData in initObjects, and both default to an empty string
     * when missing. fromPage drives the page code, the hotel-detail checks and which categories
     * open by default.
     */
    public static final String KEY_REQUEST_EXTENSION = "KEY_REQUEST_EXTENSION";
    public static final String KEY_FROM_PAGE = "fromPage";
    /**
     * Uses the runtime class name, so log lines from a subclass carry the subclass's own name.
     */
    protected String TAG = getClass().getName();
    /**
     * Selects the request path, page code, marker icons and several click behaviours; initObjects
     * falls back to HOTEL when the Intent supplies none.
     */
    protected GSMapProcessor mapProcessor;
    /**
     * Gates showDebugToastAndLog and debugLog, which print nothing while this stays false.
     */
    protected boolean enableDebugModel = false;
    /**
     * Controls whether the navigation button mDaoHang is visible; initObjects turns it on for a
     * single-item non-hotel map.
     */
    protected boolean enableDaoHang = false;
    protected boolean enableMarkerAnimation = false;//配置项
    protected boolean enableSetMainPoiCenterAfterTypeChecked = false;//配置项
    protected boolean enableRequestAfterMovedMap = true;//配置项
    protected boolean enableHideInfoWindowAfterClickedMap = false;//配置项
    /**
     * True from onMapStatusChangeStart until onMapStatusChangeFinish, that is, while the map
     * camera is moving.
     */
    protected boolean isMovingMapNow = false;
    protected View mDaoHang;
    protected RadioGroup mRoutePlanningRadioGroup;
    protected RadioButton mDriveRadioButton;
    protected RadioButton mWalkRadioButton;
    protected TextView mTopTextTV;
    protected View mBtnBack;
    /**
     * When true, a category that already holds data is not requested again, and clearMarks keeps
     * that category's entities so reopening it can redraw them without a network call.
     */
    protected boolean enableOnlyOnceSuccessRequest;
    /**
     * Request callbacks post their UI work onto this handler instead of touching views from the
     * thread that delivered the response.
     */
    protected WeakHandler mHandler = new WeakHandler();
    /**
     * Set only at the very end of onMapLoaded. Auto-fit zooming and move-triggered requests wait
     * for it, so the setup steps inside onMapLoaded cannot fire them.
     */
    protected boolean isOnMapLoaded = false;
    /**
     * Set by the first real touch on the map. Until then onMapStatusChangeFinish starts no
     * request, so camera moves made by the code during loading do not trigger network calls.
     */
    protected boolean isMapHaveBeTouched = false;
    /**
     * Never null after initObjects, which substitutes an empty Bundle; the getString and getFloat
     * reads below rely on that.
     */
    protected Bundle extraData = null;

    /**
     * The image loader is set up before super.onCreate, so it is already in place when the base
     * activity's own setup runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        GSHomeActivity.initImageLoader(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Copies every setting and list from the Intent, then replaces each missing value with a
     * default so later code can iterate lists and compare enums without null checks. If the Intent
     * itself is null, every field keeps its declared or default value.
     */
    public void initObjects() {
        mapHelper = new GSMapHelper(this);
        Intent args = getIntent();
        if (args != null) {
            mapProcessor = (GSMapProcessor) args.getSerializableExtra("KEY_MAP_PROCESSOR");
            rightPluginState = (GSMapRightPluginState) args.getSerializableExtra("KEY_MAP_RIGHT_PLUGIN_STATE");
            bottomPluginState = (GSMapBottomPluginState) args.getSerializableExtra("KEY_MAP_BOTTOM_PLUGIN_STATE");
            initialDataList = args.getParcelableArrayListExtra("KEY_MAP_INITIAL_DATA_LIST");
            fixedDataList = args.getParcelableArrayListExtra("KEY_MAP_FIXED_DATA_LIST");
            hideTypes = args.getIntegerArrayListExtra("KEY_MAP_HIDE_TYPES");
            hideAndEnableRequestTypes = args.getIntegerArrayListExtra("KEY_MAP_HIDE_AND_ENABLE_REQUEST_TYPES");//隐藏开关，不自动请求的 Types，但是，又为后续点击做数据请求支持
            autoRequestTypes = args.getIntegerArrayListExtra("KEY_MAP_AUTO_REQUEST_TYPES");
            hotelStreetSceneUrl = args.getStringExtra("KEY_MAP_STREET_SCENE_URL");
            isOversea = args.getBooleanExtra("KEY_MAP_IS_OVERSEA", false);
            enableRoutePlanning = args.getBooleanExtra("KEY_MAP_ENABLE_ROUTE_PLANNING", false);
            isRoutePlanningDefaultTypeDriving = args.getBooleanExtra("KEY_MAP_IS_ROUTE_PLANNING_DEFAULT_TYPE_DRIVING", true);
            isSameCity = args.getBooleanExtra("KEY_MAP_IS_SAME_CITY", true);
            showButtonToCenter = args.getBooleanExtra("KEY_MAP_SHOW_BUTTON_TO_CENTER", false);
            enableMultiTypeAround = args.getBooleanExtra("KEY_MAP_ENABLE_MULTI_TYPE_AROUND", false);//是否启用页面上的多个附近开关，相互不干扰
            enableAutoFitMapZoomLevelAfterAroundTypeClicked = args.getBooleanExtra("KEY_MAP_ENABLE_AUTO_FIT_MAP_ZOOM_LEVEL_AFTER_AROUND_TYPE_CLICKED", true);//打开附近后，是否启用自动缩放
            enableOnlyOnceSuccessRequest = args.getBooleanExtra("KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST", true);//默认true成功一次就不再请求
            enableClickBottomCardItemToMoveToMapCenter = args.getBooleanExtra("KEY_MAP_ENABLE_CLICK_BOTTOM_CARD_ITEM_TO_MOVE_TO_MAP_CENTER", true);
            enableClickMarkerToMoveToMapCenter = args.getBooleanExtra("KEY_MAP_ENABLE_CLICK_MARKER_TO_MOVE_TO_MAP_CENTER", false);
            enableOnlyOnceSuccessRequest = args.getBooleanExtra("KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST", true);
            enableMarkerAnimation = args.getBooleanExtra("KEY_MAP_ENABLE_MARKER_ANIMATION", enableMarkerAnimation);
            enableSetMainPoiCenterAfterTypeChecked = args.getBooleanExtra("KEY_MAP_ENABLE_SET_MAIN_POI_CENTER_AFTER_TYPE_CHECKED", enableSetMainPoiCenterAfterTypeChecked);
            enableRequestAfterMovedMap = args.getBooleanExtra("KEY_MAP_ENABLE_REQUEST_AFTER_MOVED_MAP", enableRequestAfterMovedMap);
            districtId = args.getIntExtra("KEY_MAP_DISTRICT_ID", 0);
            extraData = args.getBundleExtra("KEY_MAP_EXTRA_DATA");
        }
        // Defaults for anything the Intent did not supply: HOTEL processor, shrunk right plugin,
        // visible bottom plugin, empty lists and an empty extra bundle.
        if (mapProcessor == null) {
            mapProcessor = GSMapProcessor.HOTEL;
        }
        if (rightPluginState == null) {
            rightPluginState = GSMapRightPluginState.SHRINK;
        }
        if (bottomPluginState == null) {
            bottomPluginState = GSMapBottomPluginState.SHOW;
        }
        if (initialDataList == null) {
            initialDataList = new ArrayList<>();
        }
        if (fixedDataList == null) {
            fixedDataList = new ArrayList<>();
        }
        if (hideTypes == null) {
            hideTypes = new ArrayList<>();
        }
        if (hideAndEnableRequestTypes == null) {
            hideAndEnableRequestTypes = new ArrayList<>();
        }
        if (autoRequestTypes == null) {
            autoRequestTypes = new ArrayList<>();
        }
        if (extraData == null) {
            extraData = new Bundle();
        }
        // A single-item, non-hotel map gets the navigation button. Route planning is forced on
        // only when the user's local district equals districtId and the map is domestic. For
        // example, with districtId 2 and local district 2 in a domestic map, planning is on and
        // isSameCity becomes true; with local district 1, planning is off and isSameCity keeps the
        // Intent value.
        if (isDestDetailPageNotFromHotel()) {
            enableDaoHang = true;
            if (LocationManager.getLocalDistrictId() == districtId && !isOversea()) {
                enableRoutePlanning = true;
                isSameCity = true;
            } else {
                enableRoutePlanning = false;
            }
        }
        fromPage = extraData.getString(KEY_FROM_PAGE, "");
        requestExtension = extraData.getString(KEY_REQUEST_EXTENSION, "");
        // Fixed points are retagged as travel-schedule or fixed types. processInfoWindow then
        // opens their dedicated info windows, and getPluginByPoiType maps them to no category, so
        // they never land in a category list.
        for (GSMapItemBIZEntity anItemList : fixedDataList) {
            anItemList.setPoiType(mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE ? GSMapItemBIZEntity.POI_TYPE_TRAVEL_SCHEDULE : GSMapItemBIZEntity.POI_TYPE_FIX);//默认值-3001
        }
        // Seeds the bottom cards with the initial items before any request, so cards exist as soon
        // as the pager is set up.
        bottomDataList.addAll(initialDataList);
        // Called for its side effect of caching the main entity from initialDataList.
        getMainMarkerEntity();
        showDebugToastAndLog("是否同城" + isSameCity() + "\n街景:" + hotelStreetSceneUrl);
        initPageCode();
        // Only non-hotel maps take a zoom level from the extra bundle; hotel maps always start at
        // defaultMapZoomLevel, 17.
        if (mapProcessor != GSMapProcessor.HOTEL) {
            defaultMapZoomLevel = extraData.getFloat("KEY_ZOOM_LEVEL", defaultMapZoomLevel);
        }
        // Initial camera parameters for the base activity: start at the cached user location and
        // default zoom, allow zoom and scroll gestures, and turn off rotation, overlook, compass,
        // zoom buttons and scale bar.
        mMapProperties = new CtripBaiduMapParamModel();
        mMapProperties.mTargetLatitude = LocationManager.getCachedLatitude();
        mMapProperties.mTargetLongitude = LocationManager.getCachedLongitude();
        mMapProperties.mZoom = defaultMapZoomLevel;
        mMapProperties.mNeedZoomGestures = true;
        mMapProperties.mNeedRotateGestures = false;//旋转
        mMapProperties.mNeedCompass = false;//指南针
        mMapProperties.mNeedOverlookGestures = false;//俯视
        mMapProperties.mNeedMapPoi = true;
        mMapProperties.mNeedScrollGestures = true;
        mMapProperties.mShowZoomControls = false;
        mMapProperties.mShowScale = false;
    }


    /**
     * extraData is non-null after initObjects, so in practice the result depends only on fromPage.
     */
    @Override
    public boolean isHotelDetail() {
        return extraData != null && "HOTEL_DETAIL".equals(fromPage);
    }

    @Override
    public boolean isHotelOrderDetail() {
        return extraData != null && "HOTEL_ORDER_DETAIL".equals(fromPage);
    }

    /**
     * True for any non-hotel processor with exactly one initial item. For example, OLD with one
     * sight gives true, and OLD with three items gives false.
     */
    protected boolean isDestDetailPageNotFromHotel() {
        return mapProcessor != GSMapProcessor.HOTEL && initialDataList.size() == 1;
    }

    /**
     * Picks the tracking page code from the processor and, for OLD, from fromPage and whether this
     * is a single-item page. For example, OLD with fromPage "sight" and one initial item gives
     * "sort_map", and with three items gives "attraction_list_map". An empty or unlisted fromPage
     * leaves PageCode unchanged.
     */
    protected void initPageCode() {
        switch (getMapProcessor()) {
            case OLD: {
                if (!TextUtils.isEmpty(fromPage)) {
                    if (fromPage.equals("funny")) {
                        PageCode = isDestDetailPageNotFromHotel() ? "entertainment_map" : "resort_list_map";
                    } else if (fromPage.equals("hotel")) {
                        PageCode = isDestDetailPageNotFromHotel() ? "" : "Hotel_recommend_list-map";
                    } else if (fromPage.equals("restaurant")) {
                        PageCode = isDestDetailPageNotFromHotel() ? "restaurant_map" : "restaurant_list_map";
                    } else if (fromPage.equals("shopping")) {
                        PageCode = isDestDetailPageNotFromHotel() ? "shopping_map" : "shopping_list_map";
                    } else if (fromPage.equals("sight")) {
                        PageCode = isDestDetailPageNotFromHotel() ? "sort_map" : "attraction_list_map";
                    } else if (fromPage.equals("transport")) {
                        PageCode = "traffic_map";
                    } else if (fromPage.equals("dest_travel_before") || fromPage.equals("dest_traveling")) {
                        PageCode = "destination_map";
                    } else if (fromPage.equals("financeDepartment")) {
                    }
                }
                break;
            }
            case TRAVEL_SCHEDULE: {
                PageCode = "schedule_map";
                break;
            }
            case LAND_TICKET: {
                PageCode = "ticket_map";
                break;
            }
            case HOTEL: {
                PageCode = isOversea() ? "hotel_oversea_map" : "hotel_inland_map";
                break;
            }
        }
    }

    /**
     * On KitKat and later the status bar becomes translucent so the map can draw under it;
     * initCommonView then pushes the top controls down by the status bar height.
     */
    protected void initBeforeSetContentView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Must run before anything that touches mMapView. The map fragment can only be found after
     * setContentView has inflated the layout.
     */
    protected void initLayout() {
        initBeforeSetContentView();
        setContentView(R.layout.gs_baidu_map_activity);
        mMapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.baiduMapFragment);
        mMapView = mMapFragment.getMapView();
    }

    /**
     * Binds the top bar controls. The back button finishes the activity, and the navigation button
     * navigates to the main entity, doing nothing when there is none.
     */
    public void initCommonView() {
        mTopTextTV = (TextView) findViewById(R.id.mTopTextTV);
        mBtnBack = findViewById(R.id.mBtnBack);
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_back");
                finish();
            }
        });
        mDaoHang = findViewById(R.id.mDaoHang);
        mDaoHang.setVisibility(enableDaoHang ? View.VISIBLE : View.GONE);
        mDaoHang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMapProcessor() == GSMapProcessor.HOTEL) {
                    TraceUtil.write("map_mainguide");
                } else {
                    TraceUtil.write("c_mainguide");
                }
                if (getMainMarkerEntity() != null) {
                    startNavigation(getMainMarkerEntity());
                }

            }
        });
        mRoutePlanningRadioGroup = (RadioGroup) findViewById(R.id.mRoutePlanningRadioGroup);
        mDriveRadioButton = (RadioButton) findViewById(R.id.mDriveRadioButton);
        mWalkRadioButton = (RadioButton) findViewById(R.id.mWalkRadioButton);
        // Preselects the route type radio button from the Intent flag, which defaults to driving.
        if (isRoutePlanningDefaultTypeDriving()) {
            mDriveRadioButton.setChecked(true);
        } else {
            mWalkRadioButton.setChecked(true);
        }
        rightTopLayout = (LinearLayout) findViewById(R.id.rightTopLayout);
        // Compensates for the translucent status bar set in initBeforeSetContentView by giving the
        // back button, route type group and top-right layout a top margin equal to the status bar
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = GSDeviceHelper.getStatusBarHeight();
            RelativeLayout.LayoutParams mBtnBackLayoutParams = (RelativeLayout.LayoutParams) mBtnBack.getLayoutParams();
            mBtnBackLayoutParams.topMargin = statusBarHeight;
            mBtnBack.setLayoutParams(mBtnBackLayoutParams);
            RelativeLayout.LayoutParams mRoutePlanningRadioGroupLayoutParams = (RelativeLayout.LayoutParams) mRoutePlanningRadioGroup.getLayoutParams();
            mRoutePlanningRadioGroupLayoutParams.topMargin = statusBarHeight;
            mRoutePlanningRadioGroup.setLayoutParams(mRoutePlanningRadioGroupLayoutParams);
            RelativeLayout.LayoutParams rightTopLayoutLayoutParams = (RelativeLayout.LayoutParams) rightTopLayout.getLayoutParams();
            rightTopLayoutLayoutParams.topMargin = statusBarHeight;
            rightTopLayout.setLayoutParams(rightTopLayoutLayoutParams);
        }
    }

    /**
     * Order matters: the layout and common views must exist before the toggles are bound to their
     * image views and before the helper wires the right plugin, pager and bottom buttons.
     */
    public void initView() {
        initLayout();
        initCommonView();

        //----rightMenu-----//
        rightMenuHotel.bindView(this, (ImageView) findViewById(R.id.mBtnHotel), R.drawable.dest_gs_nmap_menu_hotel_normal, R.drawable.dest_gs_nmap_menu_hotel_default, "map_around_hotel");
        rightMenuShopping.bindView(this, (ImageView) findViewById(R.id.mBtnShopping), R.drawable.dest_gs_nmap_menu_shopping_normal, R.drawable.dest_gs_nmap_menu_shopping_default, "map_around_shopping");
        rightMenuSight.bindView(this, (ImageView) findViewById(R.id.mBtnSight), R.drawable.dest_gs_nmap_menu_sight_normal, R.drawable.dest_gs_nmap_menu_sight_default, "map_around_attraction");
        rightMenuFunny.bindView(this, (ImageView) findViewById(R.id.mBtnFunny), GSMapProcessor.HOTEL == mapProcessor ? R.drawable.dest_gs_nmap_menu_funny_normal_hotel : R.drawable.dest_gs_nmap_menu_funny_normal, GSMapProcessor.HOTEL == mapProcessor ? R.drawable.dest_gs_nmap_menu_funny_default_hotel : R.drawable.dest_gs_nmap_menu_funny_default, "map_around_resort");
        rightMenuRestaurant.bindView(this, (ImageView) findViewById(R.id.mBtnRestaurant), GSMapProcessor.HOTEL == mapProcessor ? R.drawable.dest_gs_nmap_menu_restaurant_normal_hotel : R.drawable.dest_gs_nmap_menu_restaurant_normal, GSMapProcessor.HOTEL == mapProcessor ? R.drawable.dest_gs_nmap_menu_restaurant_default_hotel : R.drawable.dest_gs_nmap_menu_restaurant_default, "map_around_restaurant");
        rightMenuTransport.bindView(this, (ImageView) findViewById(R.id.mBtnTransport), R.drawable.gs_map_menu_transport_pressed, R.drawable.gs_map_menu_transport_unpressed, "map_around_traffic");
        // Maps opened from the travel-before and traveling pages start with sight, hotel and
        // restaurant marked as open by default.
        if ("dest_traveling".equals(fromPage) || "dest_travel_before".equals(fromPage)) {
            rightMenuSight.setDefaultOpen(true);
            rightMenuHotel.setDefaultOpen(true);
            rightMenuRestaurant.setDefaultOpen(true);
        }
        //如果有初始聚合数据，则根据列表的数据自行设置 MenuPlugin 的值
        switch (mapProcessor) {
            case HOTEL: {
                mapHelper.initRightPlugin(findViewById(R.id.mPluginRightLayout), "map_around", rightMenuHotel, rightMenuShopping, rightMenuSight, rightMenuFunny, rightMenuRestaurant, rightMenuTransport);
                break;
            }
            default: {
                mapHelper.initRightPlugin(findViewById(R.id.mPluginRightLayout), "map_around", rightMenuFunny, rightMenuShopping, rightMenuRestaurant, rightMenuHotel, rightMenuSight, rightMenuTransport);
                for (GSMapItemBIZEntity entity : initialDataList) {
                    if (entity != null && !entity.isMainPoi()) {
                        GSMapRightPluginItem item = getPluginByPoiType(entity.getPoiType());
                        if (item != null) {
                            item.getDataList().add(entity);
                        }
                    }
                }
                break;
            }
        }
        //----viewPager-----//
        mapHelper.initViewPager((ViewPager) findViewById(R.id.mViewPager));
        //----addBottons-----//
        mapHelper.initLocationButton(this, findViewById(R.id.mBtnLocation), "map_locate");
        mapHelper.initStreetSceneButton((ImageView) findViewById(R.id.mBtnStreetScene), "map_vista");
        // Recenters on the most recently selected entity and does nothing when nothing has been
        // selected; the button is shown only when the Intent asked for it.
        ImageView mBtnMoveMapToCenter = (ImageView) findViewById(R.id.mBtnMoveMapToCenter);
        mBtnMoveMapToCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_locatepoi");
                if (getLatestClickedMarkerEntity() != null) {
                    setMapCenterWithAnimate(getLatestClickedMarkerEntity());
                }
            }
        });
        mBtnMoveMapToCenter.setVisibility(showButtonToCenter ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs once the base map is ready. It installs the listeners, applies camera settings, draws
     * data and fits the camera, and only then sets isOnMapLoaded.
     */
    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        if (mBaiduMap != null) {
            mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    // Tapping empty map closes the info window only when that option is on; map
                    // POI taps are not consumed.
                    if (enableHideInfoWindowAfterClickedMap) {
                        hideInfoWindow();
                    }
                }

                @Override
                public boolean onMapPoiClick(MapPoi mapPoi) {
                    return false;
                }
            });
            mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
                @Override
                public void onTouch(MotionEvent motionEvent) {
                    // Any touch marks the map as user-touched, which lets later camera moves
                    // trigger requests; travel schedule maps also close the info window on every
                    // touch.
                    isMapHaveBeTouched = true;
                    if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                        hideInfoWindow();
                    }
                }
            });

            // The multi-event callback is attached here, before any camera move can call trigger
            // in onMapStatusChangeFinish.
            setAllProperties();
            setMapZoom(defaultMapZoomLevel);
            setMapPadding();
            mGSMultiEvent.setCallback(onMultiEventCallback);

            // Draws the initial items, makes the first one both the card to select and the
            // selected marker, and collects the points used to fit the camera.
            if (initialDataList != null && initialDataList.size() > 0) {
                drawMarkers(this, initialDataList);
                destCurrentItem = initialDataList.get(0);
                resetMarkerIcon(destCurrentItem, true);
                setLatestClickedMarkerEntity(destCurrentItem);
                ArrayList<GSMapItemEntity> mapPointList = new ArrayList<>();
                mapPointList.addAll(initialDataList);
                // On a single-item page, the user's cached location is added to the fit when
                // getDistance returns a value from 0 to 3, so both user and place stay in view; a
                // negative distance adds nothing.
                if (isDestDetailPageNotFromHotel()) {
                    double distance = GSMapBottomViewPagerNormalItemViewCreator.getDistance(initialDataList.get(0));
                    if (distance >= 0 && distance <= 3) {
                        mapPointList.add(getLatestLocationCache());
                    }
                }
                setMapItemsCenter(mapPointList.toArray(new GSMapItemEntity[mapPointList.size()]));
                showRoutePlanningInfoWindowImmediately(getMainMarkerEntity());
            }
            initRoutePlanning();
            // Fixed points are drawn with their own icons. A single travel-schedule point opens
            // its window at once, and fixed points decide the camera only when there are no
            // initial items.
            if (fixedDataList != null && fixedDataList.size() > 0) {
                drawFixedMarkers(this, fixedDataList);
                if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE && fixedDataList.size() == 1) {
                    showTravelScheduleInfoWindow(fixedDataList.get(0));
                }
                if (initialDataList == null || initialDataList.isEmpty()) {
                    setMapItemsCenter(fixedDataList.toArray(new GSMapItemBIZEntity[fixedDataList.size()]));
                }
            }

            // Tells the helper to move to the user's location only when both the initial and fixed
            // lists are empty.
            if ((initialDataList != null && !initialDataList.isEmpty()) || (fixedDataList != null && !fixedDataList.isEmpty())) {
                mapHelper.setMoveToLocation(false);
            } else {
                mapHelper.setMoveToLocation(true);
            }
            // isOnMapLoaded is still false at this point, so this call only rebuilds the bottom
            // list and skips the auto-fit branch.
            setCenterAndZoomLevelByResetBottomDataList();
            // Categories listed as auto-request start a request straight away without waiting for
            // a map move.
            if (getAutoRequestTypes().size() > 0) {
                processRequestOnMapMoved();
            }
            isOnMapLoaded = true;
        }
    }

    /**
     * Maps a poiType to its category toggle. Fixed, travel-schedule and location types fall
     * through to a shared break and return null. 1 is shopping, 2 entertainment, 3 restaurant, 4
     * to 7, 10 and 21 transport, and 8 and 9 hotel. Every other value, including 0, maps to sight.
     * For example, 9 gives the hotel toggle and 11 gives sight.
     */
    public GSMapRightPluginItem getPluginByPoiType(int poiType) {
        GSMapRightPluginItem result = null;
        switch (poiType) {
            case GSMapItemBIZEntity.POI_TYPE_FIX: {
            }
            case GSMapItemBIZEntity.POI_TYPE_TRAVEL_SCHEDULE: {
            }
            case GSMapItemBIZEntity.POI_TYPE_LOCATION: {
                break;
            }
            case 1: {
                result = rightMenuShopping;
                break;
            }
            case 2: {
                result = rightMenuFunny;
                break;
            }
            case 3: {
                result = rightMenuRestaurant;
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 21: {
                result = rightMenuTransport;
                break;
            }
            case 8:
            case 9: {
                result = rightMenuHotel;
                break;
            }
            default: {
                result = rightMenuSight;
                break;
            }
        }
        return result;
    }

    /**
     * Padding in dp, converted to pixels once when the class loads: 70 left and right, 50 top, 100
     * bottom. Fitting to bounds therefore keeps markers clear of the side menus and bottom cards.
     */
    protected static int BAIDU_MAP_PADDING_BOTTOM = GSDeviceHelper.getPixelFromDip(100.0F);
    protected static int BAIDU_MAP_PADDING_RIGHT = GSDeviceHelper.getPixelFromDip(70.0F);
    protected static int BAIDU_MAP_PADDING_LEFT = GSDeviceHelper.getPixelFromDip(70.0F);
    protected static int BAIDU_MAP_PADDING_TOP = GSDeviceHelper.getPixelFromDip(50.0F);

    public void setMapPadding() {
        mBaiduMap.setPadding(BAIDU_MAP_PADDING_LEFT, BAIDU_MAP_PADDING_TOP, BAIDU_MAP_PADDING_RIGHT, BAIDU_MAP_PADDING_BOTTOM);
    }


    /**
     * Route planning is wired only for domestic maps; for overseas maps the radio group is never
     * handed to the helper.
     */
    public void initRoutePlanning() {
        if (!isOversea()) {
            mapHelper.initRoutePlanning(this, mRoutePlanningRadioGroup, mDriveRadioButton, mWalkRadioButton);
        }
    }

    /**
     * Hotel maps start no request here. Every other processor shows the top loading text and sends
     * the request, whose result arrives in onMapResponseCallback.
     */
    public void onRequestStart() {
        Log.e(TAG, "onRequestStart");
        switch (getMapProcessor()) {
            case HOTEL: {
                break;
            }
            default: {
                setTopTextViewVisible(true);
                GSMapRequestOldMapHandler.request(this, onMapResponseCallback);
                break;
            }
        }
    }

    /**
     * Empty hooks in this class apart from logging; onMapResponseCallback calls them after each
     * response or failure.
     */
    public void onRequestSuccess() {
        Log.e(TAG, "onRequestSuccess");
    }

    public void onRequestFailure() {
        Log.e(TAG, "onRequestFailure");
    }

    /**
     * True when the hotel category has no cached entities yet.
     */
    public boolean isHotelDataIsEmpty() {
        return rightMenuHotel.getDataList().isEmpty();
    }

    /**
     * Entry point for every nearby request. Without network it shows a toast and reports failure
     * without sending anything.
     */
    public void processRequestOnMapMoved() {
        if (!NetworkStateUtil.checkNetworkState()) {
            CommonUtil.showToast("地图加载失败");
            onRequestFailure();
        } else {
            switch (mapProcessor) {
                case HOTEL: {
                    // Hotel maps request only when at least one category is open and a main entity
                    // exists to search around.
                    if (getOpenedTypesFlags() > 0 && getMainMarkerEntity() != null) {
                        if (enableOnlyOnceSuccessRequest) {
                            if (getOpenedTypesFlags() > 0 || (isHotelOpened() && isHotelDataIsEmpty())) {
                                onRequestStart();
                            }
                        } else {
                            onRequestStart();
                        }
                    }
                    break;
                }
                default: {
                    if (getOpenedTypesFlags() > 0) {
                        if (enableOnlyOnceSuccessRequest) {
                            // With only-once caching, the flags of opened categories whose lists
                            // are still empty are ORed together, and any non-zero result allows a
                            // request. For example, restaurant open with data plus shopping open
                            // and empty gives shopping's flag, so a request goes out; if every
                            // opened category already holds data, nothing is sent. The value only
                            // gates the call and is not passed on.
                            int realOpenedFlags = 0;
                            for (GSMapRightPluginItem item : getOpenedTypes()) {
                                realOpenedFlags = item.getDataList().size() > 0 ? realOpenedFlags : realOpenedFlags | item.getFlag();
                            }
                            if (realOpenedFlags > 0)
                                onRequestStart();
                        } else {
                            onRequestStart();
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Appends response items to the category for poiType: 0 sight, 1 shopping, 2 entertainment, 3
     * restaurant, 21 transport, 8 or 9 hotel. Any other poiType, such as 4 or 10, is dropped here
     * even though getPluginByPoiType maps it.
     */
    public void onReturnNewMarkers(int poiType, List<GSMapItemBIZEntity> newMarkerList) {
        switch (poiType) {
            case 0: {
                rightMenuSight.addDataList(newMarkerList);
                break;
            }
            case 1: {
                rightMenuShopping.addDataList(newMarkerList);
                break;
            }
            case 2: {
                rightMenuFunny.addDataList(newMarkerList);
                break;
            }
            case 3: {
                rightMenuRestaurant.addDataList(newMarkerList);
                break;
            }
            case 21: {
                rightMenuTransport.addDataList(newMarkerList);
                break;
            }
            case 8:
            case 9: {
                rightMenuHotel.addDataList(newMarkerList);
                break;
            }
        }
    }

    /**
     * Fits the camera to the given points. With two or more points it zooms to their bounds and,
     * if configured, then pans to the main entity. With one point it pans there at the current
     * zoom, and an empty array changes nothing. Exceptions thrown while applying the camera are
     * caught and only printed.
     */
    @Override
    public void setMapItemsCenter(GSMapItemEntity... points) {
        if (!Checker.needBreak(this) && points != null && mBaiduMap != null) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (GSMapItemEntity it : points) {
                builder.include(it.getBaiduLatLngFromMarsSystem());
            }
            try {
                if (points.length > 1) {
                    autoZoomToSpan(builder.build(), true);
                    if (enableSetMainPoiCenterAfterTypeChecked) {
                        setMapCenterWithAnimate(getMainMarkerEntity());
                    }
                } else if (points.length == 1) {
                    setMapCenterWithAnimate(points[0]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param entity 设置某个点为地图中心
     */
    public void setMapCenterWithAnimate(GSMapItemEntity entity) {
        // Keeps the current zoom and animates only the center; a null entity or a map that is not
        // ready is ignored.
        if (mBaiduMap != null && entity != null) {
            MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLngZoom(entity.getBaiduLatLngFromMarsSystem(), mBaiduMap.getMapStatus().zoom);
            mBaiduMap.animateMapStatus(mapStatus);
        }
    }

    /**
     * Categories whose opening triggered a request wait here. resetBottomList, called with a null
     * item, polls one, so the first card after a response can come from the category just opened.
     */
    protected Queue<GSMapRightPluginItem> openedTypeQueue = new ConcurrentLinkedQueue<>();

    /**
     * @param item             可能为空
     * @param updateBottomData
     */
    public synchronized void resetBottomList(@Nullable GSMapRightPluginItem item, boolean updateBottomData) {
        // Does nothing while the bottom plugin is hidden. With a toggled category and no data
        // update, a selection belonging to that category is cleared, and the card to select
        // becomes the first entity found in sight, hotel, restaurant, shopping or entertainment,
        // in that order, else the main entity. With no item, one queued category is polled, and
        // its first entity becomes the card only when data was updated.
        if (!GSMapBottomPluginState.HIDE.equals(getBottomPluginState())) {
            if (item != null) {
                if (!updateBottomData) {
                    if (getLatestClickedMarkerEntity() != null) {
                        GSMapRightPluginItem responsePlugin = getPluginByPoiType(getLatestClickedMarkerEntity().getPoiType());
                        if (responsePlugin != null && item.getType() == responsePlugin.getType()) {
                            setLatestClickedMarkerEntity(null);
                        }
                    }
                    destCurrentItem = rightMenuSight.getFirstEntity();//get destCurrentItem from map point
                    destCurrentItem = destCurrentItem == null ? rightMenuHotel.getFirstEntity() : destCurrentItem;
                    destCurrentItem = destCurrentItem == null ? rightMenuRestaurant.getFirstEntity() : destCurrentItem;
                    destCurrentItem = destCurrentItem == null ? rightMenuShopping.getFirstEntity() : destCurrentItem;
                    destCurrentItem = destCurrentItem == null ? rightMenuFunny.getFirstEntity() : destCurrentItem;
                    destCurrentItem = destCurrentItem == null ? getMainMarkerEntity() : destCurrentItem;
                }
            } else {
                GSMapRightPluginItem openedItem = openedTypeQueue.poll();
                if (openedItem != null && updateBottomData) {
                    destCurrentItem = openedItem.getFirstEntity();
                }
            }
            // The list is rebuilt from scratch, walking the opened categories in reverse: if
            // getOpenedTypes returns [A, B], B's entities come before A's. Seeded initial items
            // survive only through the main-entity and hidden-right-plugin steps below.
            getBottomDataList().clear();//底部列表内容会重新填充
            for (int i = mapHelper.getOpenedTypes().size() - 1; i >= 0; i--) {
                GSMapRightPluginItem it = (GSMapRightPluginItem) mapHelper.getOpenedTypes().get(i);
                getBottomDataList().addAll(it.getDataList());
            }

            // The main entity is always the first card when it is missing from the rebuilt list,
            // so the pager never loses it when categories close.
            if (getMainMarkerEntity() != null && !getBottomDataList().contains(getMainMarkerEntity())) {
                getBottomDataList().add(0, getMainMarkerEntity());
            }
            // When the right menu is hidden there are no toggles to bring the initial items back,
            // so they are appended, skipping any already present.
            if (rightPluginState == GSMapRightPluginState.HIDE && bottomPluginState == GSMapBottomPluginState.SHOW) {
                for (GSMapItemBIZEntity it : initialDataList) {
                    if (!getBottomDataList().contains(it)) {
                        getBottomDataList().add(it);
                    }
                }
            }
            // destCurrentItem is consumed and cleared only when the pager and its adapter exist;
            // otherwise it waits for the next rebuild.
            if (mapHelper.getBottomPlugin() != null && mapHelper.getBottomPlugin().getAdapter() != null) {
                mapHelper.getBottomPlugin().refresh();
                setCurrentItem(destCurrentItem);
                destCurrentItem = null;
            }
        }
    }

    /**
     * No-argument form: a queued category is still polled, but because no data update is flagged,
     * no card is chosen from it.
     */
    @Override
    public void setCenterAndZoomLevelByResetBottomDataList() {
        setCenterAndZoomLevelByResetBottomDataList(null, false);
    }

    /**
     * @param parent
     * @param fromClickAction
     */
    @Override
    public synchronized void setCenterAndZoomLevelByResetBottomDataList(@Nullable GSMapRightPluginItem parent, boolean fromClickAction) {
        // The bottom list is rebuilt first, and the camera is fitted to the new cards only once
        // the map has loaded.
        resetBottomList(parent, fromClickAction);
        if (enableAutoFitMapZoomLevelAfterAroundTypeClicked && isOnMapLoaded) {
            List<GSMapItemEntity> markers = new ArrayList<>();
            markers.addAll(getBottomDataList());
            // With no category open and a route shown, the route's start and end are added. If the
            // markers then number exactly two, the camera fits just those and stops, so the main
            // entity is not added twice.
            if (enableAutoFitMapZoomLevelAfterAroundTypeClicked && getOpenedTypes().size() <= 0 && enableRoutePlanning && mapHelper.isRoutePlanningShowing()) {
                if (mapHelper.getRoutePlanningStart() != null && !markers.contains(mapHelper.getRoutePlanningStart())) {
                    markers.add(mapHelper.getRoutePlanningStart());
                }
                if (mapHelper.getRoutePlanningEnd() != null && !markers.contains(mapHelper.getRoutePlanningEnd())) {
                    markers.add(mapHelper.getRoutePlanningEnd());
                }
                if (markers.size() == 2) {
                    setMapItemsCenter(markers.toArray(new GSMapItemEntity[markers.size()]));
                    return;
                }
            }
            // Otherwise the main entity joins the points. If fewer than two points remain, for
            // example only the main card, the map simply returns to the default zoom.
            if (getMainMarkerEntity() != null && !markers.contains(getMainMarkerEntity())) {
                markers.add(getMainMarkerEntity());
            }
            if (markers.size() > 1) {
                setMapItemsCenter(markers.toArray(new GSMapItemEntity[markers.size()]));
            } else {
                setMapZoom(defaultMapZoomLevel);
            }
        }
    }

    /**
     * Hides the loading text as soon as the camera starts moving.
     */
    @Override
    public void onMapStatusChangeStart() {
        super.onMapStatusChangeStart();
        isMovingMapNow = true;
        setTopTextViewVisible(false);
    }

    /**
     * On non-hotel maps a finished camera move fires the multi-event only when move-requests are
     * enabled, the map has loaded and the user has touched it; the event's callback then calls
     * processRequestOnMapMoved.
     */
    @Override
    public void onMapStatusChangeFinish() {
        super.onMapStatusChangeFinish();
        isMovingMapNow = false;
        if (getMapProcessor() != GSMapProcessor.HOTEL) {
            if (enableRequestAfterMovedMap && isOnMapLoaded && isMapHaveBeTouched) {
                mGSMultiEvent.trigger();
            }
        }
    }

    /**
     * Card to select on the next bottom list rebuild; resetBottomList sets it and clears it after
     * use.
     */
    protected GSMapItemBIZEntity destCurrentItem = null;
    /**
     * Receives the multi-event result and starts a request only when it carries a non-null object.
     */
    protected GSResponseCallback onMultiEventCallback = new GSResponseCallback() {
        @Override
        protected void onResponse(Object object) {
            if (object != null) {
                processRequestOnMapMoved();
            }
        }
    };

    /**
     * Handles request results. Activity state is checked before posting and again inside the
     * runnable, because the activity can finish between the two.
     */
    protected OnMapResponseCallback onMapResponseCallback = new OnMapResponseCallback() {
        @Override
        public void onMapResponse(final GSMapProcessor requestProcessor, final GSMapNormalResponse response) {
            if (!Checker.needBreak(GSCommonMapActivity.this)) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!Checker.needBreak(GSCommonMapActivity.this)) {
                            setTopTextViewVisible(false);
                            // count sums the items of every returned type while each type list is
                            // routed to its category. The bottom list is then rebuilt with the
                            // data-update flag, so the queued category's first entity becomes the
                            // current card. For example, two types with 3 and 0 items give a count
                            // of 3 and no toast.
                            int count = 0;
                            if (requestProcessor != null) {
                                if (response != null && response.allTypeList != null && response.allTypeList.size() > 0) {
                                    for (GSMapNormalResponse.OneTypeData entity : response.allTypeList) {
                                        count += entity.itemList.size();
                                        onReturnNewMarkers(entity.poiType, entity.itemList);
                                    }
                                    showDebugToastAndLog("[调试]请求成功,返回数量:" + count);
                                    setCenterAndZoomLevelByResetBottomDataList(null, true);
                                } else {
                                    showDebugToastAndLog("[返回数据处理]请求成功\nrequestMapProcessor:" + requestProcessor + "\nmapHotelResponse:" + response + "\nmapHotelResponse.allTypeList:" + (response == null ? null : response.allTypeList) + "\nmapHotelResponse.allTypeList.size():" + ((response == null || response.allTypeList == null) ? null : response.allTypeList.size()));
                                }
                                // A total of zero items shows a hotel-specific or a general
                                // empty-result toast depending on the processor that made the
                                // request.
                                switch (requestProcessor) {
                                    case HOTEL: {
                                        if (count == 0) {
                                            CommonUtil.showToast("暂无周边信息");
                                        }
                                        break;
                                    }
                                    default: {
                                        if (count == 0) {
                                            CommonUtil.showToast("当前范围内没有结果，可以尝试移动或缩放地图");
                                        }
                                        break;
                                    }
                                }
                            }
                            // Any non-null response counts as success even when it holds no items;
                            // a null requestProcessor skips processing but still reports success
                            // or failure.
                            if (response != null) {
                                onRequestSuccess();
                            } else {
                                onRequestFailure();
                            }
                        }
                    }
                });
            }
        }

        // Failure handling is posted to the front of the handler queue, so it runs ahead of any
        // runnables already waiting there.
        @Override
        public void onMapRequestFailed() {
            if (!Checker.needBreak(GSCommonMapActivity.this)) {
                mHandler.postAtFrontOfQueue(new Runnable() {
                    @Override
                    public void run() {
                        if (!Checker.needBreak(GSCommonMapActivity.this)) {
                            setTopTextViewVisible(false);
                            showDebugToastAndLog("[调试]请求失败");
                            onRequestFailure();
                        }
                    }
                });
            }
        }
    };


    /**
     * Opening a category closes all others unless multiple categories may be open together. It
     * then either reuses cached data or queues the category and requests. When the last category
     * closes on a single-item page, the main entity's info window is shown again.
     */
    @Override
    public void onCallbackAfterRightPluginTypeClicked(@NonNull GSMapRightPluginItem parent, boolean isOpened) {
        if (isOpened) {
            if (!enableMultiTypeAround) {
                for (GSMapRightPluginItem item : getOpenedTypes()) {
                    if (!item.equals(parent)) {
                        item.setOpen(false);
                    }
                }
            }
            if (enableOnlyOnceSuccessRequest && !parent.getDataList().isEmpty()) {
                LogUtil.d(TAG, "GSMapRightPluginItem.setOpen(true)会自动绘制老的数据,所以这里不用重新请求绘制");
                showDebugToastAndLog("已启用单次缓存");
            } else {
                try {
                    openedTypeQueue.add(parent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                processRequestOnMapMoved();
            }
        } else {
            if (getOpenedTypes().isEmpty() && isDestDetailPageNotFromHotel() && getMainMarkerEntity() != null) {
                showRoutePlanningInfoWindowImmediately(getMainMarkerEntity());
            }
        }
    }

    /**
     * @param marker 地图Marker点击回调函数
     */
    @Override
    public void onMarkerClick(final CtripMarker marker) {
        // Logs the tap and runs the shared selection path that bottom card taps also use.
        super.onMarkerClick(marker);
        TraceUtil.write("map_poi");
        processInfoWindow(marker);
    }

    /**
     * Resolves the tapped marker back to its entity through the KEY_MARKER_PARAM bundle entry;
     * markers without extra info or an entity are ignored.
     */
    protected void processInfoWindow(CtripMarker marker) {
        if (marker != null) {
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                //先处理原有的marker的状态
                GSMapItemBIZEntity entity = extraInfo.getParcelable(KEY_MARKER_PARAM);
                if (entity != null) {
                    // Flags the tap so that a following card change in resetDestSelectedMarker
                    // does not recenter the map a second time.
                    isMarkerClicked = true;
                    // The previous selection's icon is reset only when the new entity differs and
                    // is not a fixed or travel-schedule point, so tapping such a point keeps the
                    // current category marker highlighted.
                    if (getLatestClickedMarkerEntity() != null && !getLatestClickedMarkerEntity().equals(entity) && entity.getPoiType() != GSMapItemBIZEntity.POI_TYPE_FIX && entity.getPoiType() != GSMapItemBIZEntity.POI_TYPE_TRAVEL_SCHEDULE) {
                        resetMarkerIcon(getLatestClickedMarkerEntity(), false);
                    }


                    // The route end keeps the route window. On a single-item page it syncs the
                    // card; on other pages it highlights the icon.
                    if (entity.equals(mapHelper.getRoutePlanningEnd())) {//路线规划的终点信息窗口
                        if (isDestDetailPageNotFromHotel()) {
                            setCurrentItem(entity);
                        } else {
                            resetMarkerIcon(entity, true);
                        }
                        showRoutePlanningInfoWindowImmediately(entity);
                    } else if (entity.getPoiType() == GSMapItemBIZEntity.POI_TYPE_FIX) {//固定点
                        showFixInfoWindow(entity);
                    } else if (entity.getPoiType() == GSMapItemBIZEntity.POI_TYPE_TRAVEL_SCHEDULE) {
                        showTravelScheduleInfoWindow(entity);
                    } else {
                        // A normal category marker is highlighted, any route is cleared, its card
                        // is selected and showPoiInfoWindow is called. Every branch records the
                        // entity as the latest selection, fixed points included.
                        if (isEnableClickMarkerToMoveToMapCenter()) {
                            setMapCenterWithAnimate(entity);
                        }

                        resetMarkerIcon(entity, true);
                        mapHelper.clearRoutePlanning();
                        setCurrentItem(entity);//当前打开的卡片是点击的marker对应的卡片
                        showPoiInfoWindow(entity);
                    }
                    setLatestClickedMarkerEntity(entity);
                }
            }
        }
    }

    /**
     * @param entity
     * @param isSelected true为选中,false为重置
     */
    public void resetMarkerIcon(GSMapItemBIZEntity entity, boolean isSelected) {
        // Delegates to the entity, so entity must not be null.
        entity.resetMarkerIcon(isSelected);
    }

    /**
     * 从底部列表的移动和滚动切换marker
     *
     * @param realPosition
     */
    @Override
    public void resetDestSelectedMarker(int realPosition) {
        // Positions outside bottomDataList are ignored. Reselecting the entity that is already
        // selected changes nothing.
        GSMapItemBIZEntity currentCacheBizEntity = null;
        if (realPosition >= 0 && realPosition < getBottomDataList().size()) {
            currentCacheBizEntity = getBottomDataList().get(realPosition);
        }
        // Icons are swapped before latestClickedMarkerEntity changes, because
        // resetCurrentMarkerIcon needs the old selection to clear it. The map recenters only when
        // card clicks may move it and no marker tap started this change.
        if (currentCacheBizEntity != null && !currentCacheBizEntity.equals(getLatestClickedMarkerEntity())) {
            resetCurrentMarkerIcon(currentCacheBizEntity);
            setLatestClickedMarkerEntity(currentCacheBizEntity);
            if (isEnableClickBottomCardItemToMoveToMapCenter() && !isMarkerClicked()) {
                setMapCenterWithAnimate(currentCacheBizEntity);
            }
            // On non-hotel maps the main card shows its route or main info window, and any other
            // card hides the window.
            if (getMapProcessor() != GSMapProcessor.HOTEL) {
                //路线规划的多个卡片的主点卡片显示
                if (getMainMarkerEntity() != null) {
                    if (getMainMarkerEntity().equals(currentCacheBizEntity)) {
                        showRoutePlanningInfoWindowImmediately(currentCacheBizEntity);
                    } else {
                        hideInfoWindow();//其他的卡片
                    }
                }
            }
        }
        // Cleared unconditionally, so a marker tap suppresses recentering for only one card
        // change.
        setMarkerClicked(false);
    }

    public void setCurrentItem(GSMapItemBIZEntity currentCacheBizEntity) {
        mapHelper.setCurrentItem(currentCacheBizEntity);
    }

    /**
     * Clears the old selection's icon, then highlights the new one; the caller updates
     * latestClickedMarkerEntity afterwards.
     */
    public void resetCurrentMarkerIcon(GSMapItemBIZEntity currentCacheBizEntity) {
        if (currentCacheBizEntity != null) {
            if (getLatestClickedMarkerEntity() != null) {
                getLatestClickedMarkerEntity().resetMarkerIcon(false);
            }
            currentCacheBizEntity.resetMarkerIcon(true);
        }
    }

    /**
     * Walking and driving results go to the same helper method, which receives only success,
     * distance and duration.
     */
    public void onGetWalkingRouteResult(final boolean isSuccess, final int totalDistance, final int totalDuration) {
        mapHelper.onGetRouteResult(isSuccess, totalDistance, totalDuration);
    }


    public void onGetDrivingRouteResult(final boolean isSuccess, final int totalDistance, final int totalDuration) {
        mapHelper.onGetRouteResult(isSuccess, totalDistance, totalDuration);
    }

    @Override
    public void startNavigation(GSMapItemBIZEntity entity) {
        mapHelper.startNavigation(entity);
    }

    @Override
    public void startNavigationWithLocationToCurrentSelected(GSMapItemBIZEntity entity) {
        mapHelper.startNavigationWithLocationToCurrentSelected(entity);
    }

    @Override
    public ArrayList<Integer> getHideTypes() {
        return hideTypes;
    }

    @Override
    public ArrayList<Integer> getHideAndEnableRequestTypes() {
        return hideAndEnableRequestTypes;
    }

    @Override
    public ArrayList<Integer> getAutoRequestTypes() {
        return autoRequestTypes;
    }

    /**
     * Currently selected entity. drawMarker uses it to pick the selected icon, and the center
     * button pans to it.
     */
    protected GSMapItemBIZEntity latestClickedMarkerEntity;

    @Override
    @Nullable
    public GSMapItemBIZEntity getLatestClickedMarkerEntity() {
        LogUtil.e("map_dev", "getLatestClickedMarkerEntity:" + (latestClickedMarkerEntity == null ? "null" : latestClickedMarkerEntity.getItemName()));
        return latestClickedMarkerEntity;
    }

    /**
     * Logs each change under the map_dev tag; null clears the selection.
     */
    public void setLatestClickedMarkerEntity(GSMapItemBIZEntity latestClickedMarkerEntity) {
        LogUtil.e("map_dev", "setLatestClickedMarkerEntity:" + (latestClickedMarkerEntity == null ? "null" : latestClickedMarkerEntity.getItemName()));
        this.latestClickedMarkerEntity = latestClickedMarkerEntity;
    }

    protected GSMapItemBIZEntity mainMarkerEntity;

    /**
     * Lazily caches the first entity in initialDataList that is marked as the main POI. When none
     * is marked it returns null and rescans on every call.
     */
    @Override
    @Nullable
    public GSMapItemBIZEntity getMainMarkerEntity() {
        if (mainMarkerEntity == null) {
            for (GSMapItemBIZEntity entity : initialDataList) {
                if (entity != null && entity.isMainPoi()) {
                    mainMarkerEntity = entity;
                    break;
                }
            }
        }
        return mainMarkerEntity;
    }

    @Override
    public GSMapProcessor getMapProcessor() {
        return mapProcessor;
    }

    /**
     * These three dialog methods pass their arguments straight to the base activity's dialog
     * helpers.
     */
    @Override
    public void showInfoDialog(String notice, String title, String content, boolean canCancel, boolean needWarningInfo, String okString, String cancelString) {
        showExecuteInfoDialog(notice, title, content, canCancel, needWarningInfo, okString, cancelString);
    }

    @Override
    public void showProgressDialog(String notice, String title, String content, boolean canCancel, boolean needWarningInfo, boolean needDialogBackground) {
        showProcessDialog(notice, title, content, canCancel, needWarningInfo, needDialogBackground);
    }

    @Override
    public void showErrorInfoDialog(String notice, String title, String content, String buttonText, boolean canCancel, boolean needWarningInfo) {
        showErrorInfo(notice, title, content, buttonText, canCancel, needWarningInfo);
    }

    /**
     * The notice string is the fragment tag; when no fragment carries that tag, nothing happens.
     */
    @Override
    public void removeProgressDialog(String notice) {
        Fragment dialogFragment = getSupportFragmentManager().findFragmentByTag(notice);
        if (null != dialogFragment) {
            CtripFragmentExchangeController.removeFragment(getSupportFragmentManager(), dialogFragment);
        }
    }


    /**
     * Converts both ends to the base activity's coordinate type. Null ends or a Checker.needBreak
     * result skip drawing, and exceptions from the base call are caught and printed.
     */
    @Override
    public void addDrivingRoute(GSMapItemEntity start, GSMapItemEntity end) {
        if (start != null && end != null && !Checker.needBreak(this)) {
            try {
                super.addDrivingRoute(start.getCtripLatLngFromBaiduSystem(),end.getCtripLatLngFromBaiduSystem());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as the driving case, apart from the Checker.needBreak guard and the exception handling.
     */
    @Override
    public void addWalkingRoute(GSMapItemEntity start, GSMapItemEntity end) {
        if (start != null && end != null) {
            super.addWalkingRoute(start.getCtripLatLngFromBaiduSystem(),end.getCtripLatLngFromBaiduSystem());
        }
    }


    @Override
    public void clearRouteOverlay() {
        super.clearRouteOverlay();
    }


    /**
     * Each entity is drawn through the context overload, which uses order number 0.
     */
    @Override
    public void drawMarkers(Context context, List<GSMapItemBIZEntity> entityList) {
        if (entityList != null && entityList.size() > 0) {
            for (GSMapItemBIZEntity entity : entityList) {
                drawMarker(context, entity);
            }
        }
    }

    /**
     * Always passes order number 0; the context argument is not used for drawing.
     */
    public void drawMarker(Context context, GSMapItemBIZEntity entity) {
        drawMarker(entity, 0);
    }

    /**
     * Entities that already own a marker are skipped, so redrawing a category does not stack
     * duplicates. The icon depends on poiType, the main flag and whether the entity is the current
     * selection.
     */
    @Override
    public void drawMarker(GSMapItemBIZEntity entity, int orderNumber) {
        if (entity != null && entity.getMarker() == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_MARKER_PARAM, entity);
            bundle.putInt(KEY_MARKER_POSITION, orderNumber);
            debugLog("position:" + orderNumber);
            drawMarker(entity, GSMapItemBIZEntity.getMarkerIcon(entity.getPoiType(),entity.isMainPoi(), entity.equals(getLatestClickedMarkerEntity())), bundle);
        }
    }

    /**
     * Draws each fixed point; null entries and points that already own a marker are skipped by
     * drawFixedMarker.
     */
    public void drawFixedMarkers(Context context, List<? extends GSMapItemEntity> entityList) {
        if (entityList != null && entityList.size() > 0) {
            for (GSMapItemEntity entity : entityList) {
                drawFixedMarker(context, entity);
            }
        }
    }


    /**
     * Fixed points use the travel-schedule main icon or the generic fixed icon; their bundle
     * carries no KEY_MARKER_POSITION.
     */
    public void drawFixedMarker(Context context, GSMapItemEntity entity) {
        if (entity != null && entity.getMarker() == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_MARKER_PARAM, entity);
            drawMarker(entity, mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE ? R.drawable.dest_gs_nmap_marker_point_main_travel_schedule : R.drawable.gs_map_fix_marker, bundle);
        }
    }

    /**
     * 根据图片(View)绘制Marker(Icon)
     *
     * @param point
     * @param view   Marker的备选view
     * @param anchor 覆盖物的锚点，比如施放一个定位图标，使中心点与地理坐标点重合。
     * @param extra  Marker的附加信息
     */
    public CtripMarker drawSpecialMarkerByAnchor(CtripLatLng point, View view, float anchor, float anchor1, Bundle extra) {
        // Callers pass an anchor of 0.5 and 1.0, which puts the bottom center of the icon on the
        // coordinate. Returns null when the point or the map is missing; when animation is enabled
        // the marker grows in.
        CtripMarker marker = null;
        if (point != null && mBaiduMap != null) {
            LatLng position = CtripBaiduMapUtil.convertCtripLatLngToBaidu(point);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
            MarkerOptions options = new MarkerOptions().position(position).icon(bitmap).anchor(anchor, anchor1);
            if (extra != null) {
                options.extraInfo(extra);
            }
            if (enableMarkerAnimation) {
                options.animateType(MarkerOptions.MarkerAnimateType.grow);
            }
            Marker ctripMarker = (Marker) mBaiduMap.addOverlay(options);
            marker = new CtripMarker(ctripMarker);
        }
        return marker;
    }

    /**
     * 根据图片(drawable)绘制Marker(Icon)
     *
     * @param point
     * @param id     Marker的备选drawable
     * @param anchor 覆盖物的锚点，比如施放一个定位图标，使中心点与地理坐标点重合。
     * @param extra  Marker的附加信息
     */
    public CtripMarker drawNormalMarkerByAnchor(CtripLatLng point, @DrawableRes int id, float anchor, float anchor1, Bundle extra) {
        // Same as the view variant, but the bitmap comes from a drawable resource id.
        CtripMarker marker = null;
        if (point != null && mBaiduMap != null) {
            LatLng position = CtripBaiduMapUtil.convertCtripLatLngToBaidu(point);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(id);
            MarkerOptions options = new MarkerOptions().position(position).icon(bitmap).anchor(anchor, anchor1);
            if (extra != null) {
                options.extraInfo(extra);
            }
            if (enableMarkerAnimation) {
                options.animateType(MarkerOptions.MarkerAnimateType.grow);
            }
            Marker ctripMarker = (Marker) mBaiduMap.addOverlay(options);
            marker = new CtripMarker(ctripMarker);
        }
        return marker;
    }

    /**
     * 根据图片(View)绘制Marker(Icon)
     *
     * @param entity
     * @param view   Marker的备选View
     * @param extra  Marker的附加信息
     */

    public void drawMarker(GSMapItemEntity entity, View view, Bundle extra) {
        // The returned marker wrapper is stored on the entity, which is how the later null checks
        // on getMarker detect that it is already drawn.
        if (entity != null && view != null) {
            entity.setMarker(drawSpecialMarkerByAnchor(entity.getCtripLatLngFromBaiduSystem(), view, 0.5F, 1.0F, extra));
        }
    }

    /**
     * 根据图片(drawable)绘制Marker(Icon)
     *
     * @param entity
     * @param id
     * @param extra
     */
    @Override
    public void drawMarker(GSMapItemEntity entity, @DrawableRes int id, Bundle extra) {
        // An id of 0 or less draws nothing and leaves the entity's marker unchanged.
        if (entity != null && id > 0) {
            entity.setMarker(drawNormalMarkerByAnchor(entity.getCtripLatLngFromBaiduSystem(), id, 0.5F, 1.0F, extra));
        }
    }

    /**
     * Applies the zoom at once without animation, keeping the current center.
     */
    public void setMapZoom(final float zoom) {
        if (mBaiduMap != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoom));
        }
    }

    @Override
    public float getMapZoomLevel() {
        return super.getMapZoomLevel();
    }

    /**
     * While a route is shown, the helper's start and end window replaces the main window;
     * otherwise the main window opens without route text.
     */
    public void showRoutePlanningInfoWindowImmediately(GSMapItemBIZEntity entity) {
        if (entity != null) {
            if (mapHelper.isRoutePlanningShowing()) {
                mapHelper.showRoutePlanningInfoWindow();//调用后立即显示 信息窗口 (起点终点信息窗口)
            } else {
                showMainPoiInfoWindow(entity, null);
            }
        }
    }

    /**
     * The window shows the point's name, and its navigation button routes from the user's location
     * to this point; it sits 95 units above the coordinate.
     */
    protected void showTravelScheduleInfoWindow(@NonNull final GSMapItemBIZEntity bizEntity) {
        if (mBaiduMap != null) {
            View button = LayoutInflater.from(this).inflate(R.layout.dest_gs_map_infowindow, null);
            ((TextView) button.findViewById(R.id.text)).setText(bizEntity.getItemName());
            button.findViewById(R.id.nav).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mapHelper.startNavigationWithLocationToCurrentSelected(bizEntity);
                }
            });
            addInfoWindow(button, bizEntity.getCtripLatLngFromBaiduSystem(), -95, null);
        }
    }


    /**
     * 固定Marker打开InfoWindow
     *
     * @param entity
     */
    public void showFixInfoWindow(GSMapItemEntity entity) {
        // Fixed points get a name-only window placed 146 units above the coordinate.
        if (entity != null) {
            addInfoWindow(GSMapHelper.createFixInfoWindowView(this, entity.getItemName()), entity.getCtripLatLngFromBaiduSystem(), -146, null);
        }
    }

    /**
     * 根据不同的地图需求，弹出Marker的InfoWindow，默认不弹出
     *
     * @param markers
     */
    public void showPoiInfoWindow(GSMapItemBIZEntity markers) {
    }

    /**
     * The inflated view has no parent. The distance line shows routePlanningEntry and is hidden
     * when that text is null or empty.
     */
    @SuppressLint("InflateParams")
    @Nullable
    public View getMainPoiInfoWindowView(Context context, GSMapItemBIZEntity entity, String routePlanningEntry) {
        View button = LayoutInflater.from(context).inflate(R.layout.gs_map_infowindow_destination, null);
        ((TextView) button.findViewById(R.id.title)).setText(entity.getItemName());
        TextView distance = (TextView) button.findViewById(R.id.distance);
        distance.setText(routePlanningEntry);
        distance.setVisibility(TextUtils.isEmpty(routePlanningEntry) ? View.GONE : View.VISIBLE);
        return button;
    }

    /**
     * Logs the bubble, then places the window at the same vertical offset the hotel map uses.
     */
    @Override
    public void showMainPoiInfoWindow(GSMapItemBIZEntity entity, String routePlanningEntry) {
        if (entity != null) {
            TraceUtil.write("map_mainbubble");
            View button = getMainPoiInfoWindowView(this, entity, routePlanningEntry);
            if (button != null) {
                addInfoWindow(button, entity.getCtripLatLngFromBaiduSystem(), GSHotelMapActivity.INFO_WINDOW_OFFSET_Y, null);
            }
        }
    }

    @Override
    public void hideInfoWindow() {
        super.hideInfoWindow();
    }

    public ArrayList<GSMapItemBIZEntity> getInitialDataList() {
        return initialDataList;
    }

    @Override
    public ArrayList<GSMapItemBIZEntity> getFixedDataList() {
        return fixedDataList;
    }

    @Override
    public boolean isEnableOnlyOnceSuccessRequest() {
        return enableOnlyOnceSuccessRequest;
    }

    @Override
    public boolean isRoutePlanningDefaultTypeDriving() {
        return isRoutePlanningDefaultTypeDriving;
    }

    @Override
    public boolean isEnableRoutePlanning() {
        return enableRoutePlanning;
    }

    public boolean isEnableClickBottomCardItemToMoveToMapCenter() {
        return enableClickBottomCardItemToMoveToMapCenter;
    }

    public boolean isEnableClickMarkerToMoveToMapCenter() {
        return enableClickMarkerToMoveToMapCenter;
    }

    public boolean isMarkerClicked() {
        return isMarkerClicked;
    }

    @Override
    public void setMarkerClicked(boolean markerClicked) {
        isMarkerClicked = markerClicked;
    }

    @Override
    public boolean isSameCity() {
        return isSameCity;
    }

    @Override
    public GSMapRightPluginState getRightPluginState() {
        return rightPluginState;
    }

    @Override
    public GSMapBottomPluginState getBottomPluginState() {
        return bottomPluginState;
    }

    @Override
    public ArrayList<GSMapItemBIZEntity> getBottomDataList() {
        return bottomDataList;
    }

    @Override
    public String getHotelStreetSceneUrl() {
        return hotelStreetSceneUrl;
    }

    /**
     * @return 酒店开关是否打开
     */
    public boolean isHotelOpened() {
        // False when the hotel toggle is missing or closed.
        return rightMenuHotel != null && rightMenuHotel.isOpen();
    }

    /**
     * Wraps the base map center as a plain entity, or returns null when the base returns none.
     */
    @Override
    public GSMapItemEntity getMapCenterItemEntity() {
        CtripLatLng it = super.getMapCenter();
        return it != null ? new GSMapItemEntity(it.latitude, it.longitude) : null;
    }

    @Override
    public GSMapItemEntity getLatestLocationCache() {
        return mapHelper.getLatestLocationCache();
    }


    /**
     * Shows or hides the loading text; safe to call before the view is bound, because a null view
     * is skipped.
     */
    @Override
    public void setTopTextViewVisible(boolean visible) {
        if (mTopTextTV != null) {
            mTopTextTV.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public float getMapScreenRadius() {
        return super.getMapScreenRadius();
    }

    /**
     * Starting zoom and the fallback whenever fewer than two points can be fitted; non-hotel maps
     * may override it from the extra bundle.
     */
    protected float defaultMapZoomLevel = 17f;

    /**
     * 0 when the Intent omits it; initObjects compares it with the local district to decide route
     * planning.
     */
    protected int districtId;

    @Override
    public int getDistrictId() {
        return districtId;
    }

    /**
     * Removes the map markers of a category's non-main entities, leaving the main entity on the
     * map. Entities are collected first and removed from the list afterwards, so the list is not
     * changed while it is being iterated, and they are removed only when only-once caching is off.
     */
    @Override
    public void clearMarks(GSMapRightPluginItem item) {
        if (item != null) {
            List<GSMapItemBIZEntity> removedList = new ArrayList<>();
            for (GSMapItemBIZEntity entity : item.getDataList()) {
                if (entity != null && !entity.isMainPoi() && entity.getMarker() != null) {
                    entity.getMarker().removeMarker();
                    entity.setMarker(null);
                    removedList.add(entity);
                }
            }
            if (!isEnableOnlyOnceSuccessRequest()) {
                for (GSMapItemBIZEntity removeEntity : removedList) {
                    item.getDataList().remove(removeEntity);
                }
            }
        }
    }

    /**
     * Unlike clearMarks, this also removes the main entity's marker and never edits the list.
     */
    @Override
    public void removeMarks(List<GSMapItemBIZEntity> entityList) {
        if (entityList != null && !entityList.isEmpty()) {
            for (GSMapItemBIZEntity entity : entityList) {
                if (entity != null && entity.getMarker() != null) {
                    entity.getMarker().removeMarker();
                    entity.setMarker(null);
                }
            }
        }
    }


    /**
     * Filled from the Intent in initObjects and never null afterwards.
     */
    protected ArrayList<GSMapItemBIZEntity> initialDataList;
    protected ArrayList<GSMapItemBIZEntity> fixedDataList;
    protected ArrayList<Integer> hideTypes;
    protected ArrayList<Integer> hideAndEnableRequestTypes;
    protected ArrayList<Integer> autoRequestTypes;
    protected boolean isSameCity;
    protected boolean isRoutePlanningDefaultTypeDriving;
    protected boolean enableRoutePlanning;
    protected boolean isOversea;
    protected String hotelStreetSceneUrl;
    protected GSMapHelper mapHelper;
    protected boolean showButtonToCenter;
    /**
     * Backing list for the bottom pager. resetBottomList rebuilds it, and the realPosition values
     * in resetDestSelectedMarker index into it.
     */
    protected ArrayList<GSMapItemBIZEntity> bottomDataList = new ArrayList<>();
    protected boolean isMarkerClicked = false;
    /**
     * Paused and resumed with the activity; onMapStatusChangeFinish triggers it, and it reports to
     * onMultiEventCallback.
     */
    protected GSMultiEvent mGSMultiEvent = new GSMultiEvent();
    protected boolean enableMultiTypeAround;
    protected boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked;
    protected boolean enableClickBottomCardItemToMoveToMapCenter;
    protected boolean enableClickMarkerToMoveToMapCenter;
    protected LinearLayout rightTopLayout;
    protected String requestExtension = "";

    protected GSMapRightPluginState rightPluginState;
    protected GSMapBottomPluginState bottomPluginState;

    @Override
    public boolean isOversea() {
        return isOversea;
    }

    public boolean isMapHaveBeTouched() {
        return isMapHaveBeTouched;
    }

    protected String fromPage = "";

    @Override
    public void showDebugToastAndLog(String msg) {
        if (enableDebugModel) {
            CommonUtil.showMoreToast(msg);
            LogUtil.d(TAG, msg);
        }
    }

    public void debugLog(String msg) {
        if (enableDebugModel) {
            LogUtil.d(TAG, msg);
        }
    }

    public boolean isEnableDebugModel() {
        return enableDebugModel;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Combined flags of the open categories, as computed by the helper; processRequestOnMapMoved
     * treats any value above zero as something open.
     */
    @Override
    public int getOpenedTypesFlags() {
        return mapHelper.getOpenedTypesFlags();
    }

    public int getOpenedTypesFlagsExceptHotel() {
        return mapHelper.getOpenedTypesFlagsExceptHotel();
    }

    /**
     * Open categories in the helper's order, which resetBottomList walks in reverse.
     */
    @Override
    public List<GSMapRightPluginItem> getOpenedTypes() {
        return mapHelper.getOpenedTypes();
    }

    public GSMapRightPluginItem getRightMenuTransport() {
        return rightMenuTransport;
    }

    public GSMapRightPluginItem getRightMenuRestaurant() {
        return rightMenuRestaurant;
    }

    public GSMapRightPluginItem getRightMenuFunny() {
        return rightMenuFunny;
    }

    public GSMapRightPluginItem getRightMenuSight() {
        return rightMenuSight;
    }

    public GSMapRightPluginItem getRightMenuShopping() {
        return rightMenuShopping;
    }

    public GSMapRightPluginItem getRightMenuHotel() {
        return rightMenuHotel;
    }

    /**
     * The numbers given to the six categories match the poiType cases in onReturnNewMarkers: 21,
     * 3, 2, 0, 1 and 8. The hotel category also receives type 9.
     */
    protected GSMapRightPluginItem rightMenuTransport = new GSMapRightPluginItem(21, GSMapRightPluginType.TRANSPORT);
    protected GSMapRightPluginItem rightMenuRestaurant = new GSMapRightPluginItem(3, GSMapRightPluginType.RESTAURANT);
    protected GSMapRightPluginItem rightMenuFunny = new GSMapRightPluginItem(2, GSMapRightPluginType.FUNNY);
    protected GSMapRightPluginItem rightMenuSight = new GSMapRightPluginItem(0, GSMapRightPluginType.SIGHT);
    protected GSMapRightPluginItem rightMenuShopping = new GSMapRightPluginItem(1, GSMapRightPluginType.SHOPPING);
    protected GSMapRightPluginItem rightMenuHotel = new GSMapRightPluginItem(8, GSMapRightPluginType.HOTEL);


    /**
     * Every bottom card view is built by the shared normal item creator.
     */
    @Override
    public View createBottomPagerItemView(Context context, IMapHolder iMapHolder, ViewGroup viewGroup, int realPosition) {
        return GSMapBottomViewPagerNormalItemViewCreator.createView(context, iMapHolder, viewGroup, realPosition);
    }

    public Bundle getExtraData() {
        return extraData;
    }

    @Override
    public String getRequestExtension() {
        return requestExtension;
    }

    /**
     * Logs the card type, then reuses the marker tap path through the entity's marker. If the
     * entity has no marker, processInfoWindow does nothing, though the map can still recenter on
     * the entity.
     */
    @Override
    public void onBottomItemClick(GSMapItemBIZEntity entity) {
        LogUtil.logTrace("c_poicard_" + PoiType.parseCommentPoiType(entity.getPoiType()), Collections.EMPTY_MAP);
        processInfoWindow(entity.getMarker());
        if (isEnableClickBottomCardItemToMoveToMapCenter()) {
            setMapItemsCenter(entity);
        }
    }

    /**
     * Returns -1 for a null entity, a missing extra bundle or a missing position key.
     */
    public int getPosition(GSMapItemBIZEntity entity) {
        int position = -1;
        if (entity != null) {
            Bundle extraBundle = entity.getExtraBundle();
            if (extraBundle != null) {
                position = extraBundle.getInt(KEY_MARKER_POSITION, -1);
            }
        }
        return position;
    }

    /**
     * Both hot-POI lookups return a new empty list in this class.
     */
    @Override
    public List<GSMapItemBIZEntity> getHotPoiList(int poiType) {
        ArrayList<GSMapItemBIZEntity> hotMapPointList = new ArrayList<>();
        return hotMapPointList;
    }

    @Override
    public List<GSMapItemBIZEntity> getHotPoiList() {
        ArrayList<GSMapItemBIZEntity> hotMapPointList = new ArrayList<>();
        return hotMapPointList;
    }

    @Override
    public boolean isEnableMultiTypeAround() {
        return enableMultiTypeAround;
    }

    public boolean isEnableRequestAfterMovedMap() {
        return enableRequestAfterMovedMap;
    }

    @Override
    public WeakHandler getHandler() {
        return mHandler;
    }

    /**
     * Opens the dialer with the number filled in rather than placing the call, and returns false
     * when startActivity throws, for example when no app handles the dial intent.
     */
    @Override
    public boolean openPhone(String phoneNumber) {
        boolean result = true;
        try {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Pauses the multi-event before the base pause and resumes it before the base resume, matching
     * the activity's visible lifetime.
     */
    @Override
    protected void onPause() {
        mGSMultiEvent.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mGSMultiEvent.resume();
        super.onResume();
    }
}

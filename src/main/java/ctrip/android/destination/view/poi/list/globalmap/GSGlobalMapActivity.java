/*
 * Displays a list of points of interest on a Baidu map, with a swipeable card pager along the
 * bottom and a fan of category buttons that fetch nearby points around the visible map area. goTo
 * packs the launch extras, onCreate reads them and decides which categories start lit,
 * initGlobalMap registers the map and pager listeners, and onMapLoaded draws the first markers and
 * builds the pager. Each finished pan or zoom calls signal() on a GSMultiEvent, whose callback
 * combines the lit categories into a bit flag for doRequest. onSuccess then merges the returned
 * points into per-category lists, which resetMapData flattens into the list behind the pager. The
 * selected point in mSelectPoi is kept in step between pager page and highlighted marker, while
 * locating and navigation go through startLocationOrNavigation and the location callbacks.
 */
package ctrip.android.destination.view.poi.list.globalmap;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import ctrip.android.destination.R;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapResultModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.IGSLocalCallBack;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.support.handler.GSResponseCallback;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocation;
import ctrip.base.core.util.CallUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.core.util.MapNavigationUtil;
import ctrip.base.logical.util.ChannelManageUtil;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

/**
 * Acts as its own listener for clicks, marker taps, map movement, map load, pager paging, the POI
 * search reply (DataEvent) and location results (IGSLocalCallBack), so all state lives in the
 * fields below and is changed only from those callbacks.
 */
public class GSGlobalMapActivity extends CtripBaiduMapBaseActivity implements View.OnClickListener, BaiduMap.OnMarkerClickListener, BaiduMap.OnMapStatusChangeListener,
        DataEvent<DistrictPoiSearchForMapResponse>, IGSLocalCallBack, ViewPager.OnPageChangeListener, BaiduMap.OnMapLoadedCallback {

    /**
     * Log tag used when goTo or goToGoogleMap reject their arguments.
     */
    public static final String TAG = "GSGlobalMapActivity";

    /**
     * Category toggle buttons whose image shows lit or unlit; those not forced lit by the launch
     * page are collected in imageViews for the fan animation.
     */
    private ImageView mBtnSight;
    private ImageView mBtnHotel;
    private ImageView mBtnFunny;
    /**
     * Top banner that shows the loading text while a nearby search runs, and hides when the map
     * starts moving or a reply arrives.
     */
    private TextView mTopTextTV;
    private ImageView mBtnShopping;
    private ImageView mBtnRestaurant;
    /**
     * Toggles the category buttons between fanned out and stacked, with the state tracked in
     * mStatus.
     */
    protected Button mBtnSearchAround;
    /**
     * Recentres the map on the selected card's point, or fits all points for schedule launches;
     * hidden when there are no cards or the page is the finance page.
     */
    private Button mBtnCardPosition;
    /**
     * Bottom card pager; its page changes drive updateCurrentMarker through onPageSelected.
     */
    private ViewPager mHotPoiPager;
    /**
     * Map container; getBaiDuMapView gives the Baidu map, and it is used here to add markers,
     * center, zoom and read the visible center and radius.
     */
    protected GlobalMapView mGlobalMapView;

    /**
     * Filled from the "dataList" extra in onCreate and never null after it; onMapLoaded reads it
     * to frame the map and draw the first markers, and it can be the same object as
     * mHotDestDataList.
     */
    private ArrayList<GlobalPoiEntity> mPrimaryList = new ArrayList<>();// 原始数据集列表

    /**
     * Whether each category is lit, meaning its points are fetched and drawn; onClick toggles them
     * and the GSMultiEvent callback turns them into the request bit flag (sight 1, shopping 2,
     * funny 4, restaurant 8, hotel 0x20).
     */
    private boolean isSigntLight = false;
    private boolean isRestaurantLight = false;
    private boolean isHotelLight = false;
    private boolean isShoppingLight = false;
    private boolean isFunnyLight = false;

    /**
     * True when the map shows one main point rather than a list; then the first data item gets the
     * special marker and map moves trigger searches only when some category is lit.
     */
    protected boolean mIsDetail = false;
    private boolean isHideBottomBar = false;
    /**
     * When true the right-side category panel is hidden and doRequest returns at once, so no
     * nearby search is sent.
     */
    private boolean isDisableSearch = false;
    /**
     * Sent with every nearby search; 0 when the extra is absent.
     */
    private int mDistrictId = 0; // 区域ID
    /**
     * Launch page type, one of the MAP_TYPE_ values; it picks the page code, which button starts
     * lit, which list the data joins and how the map is framed.
     */
    private String mFromPage = MAP_TYPE_UNKNOWN;
    /**
     * Two states of the button fan; mStatus starts EXPANDED and onMapLoaded then runs the expand
     * or shrink animation that matches the page.
     */
    private static final int EXPANDED = 101;
    private static final int SHRINKED = 100;
    protected int mStatus = EXPANDED;
    /**
     * Launch page types passed as the fromPage extra and compared by string equality throughout.
     */
    public static final String MAP_TYPE_DEST_TRAVEL_BEFORE = "dest_travel_before";
    public static final String MAP_TYPE_DEST_TRAVELING = "dest_traveling";
    public static final String MAP_TYPE_SIGHT = "sight";
    public static final String MAP_TYPE_HOTEL = "hotel";
    public static final String MAP_TYPE_FUNNY = "funny";
    public static final String MAP_TYPE_RESTAURANT = "restaurant";
    public static final String MAP_TYPE_SHOPPING = "shopping";
    public static final String MAP_TYPE_TRANSPORT = "transport"; //交通
    public static final String MAP_TYPE_STRATEGY = "strategy"; //锦囊
    public static final String MAP_TYPE_TRAVEL_SCHEDULE = "schedule"; //行程单
    public static final String MAP_TYPE_FINANCE = "financeDepartment";


    /**
     * Default when the intent carries no fromPage; it matches no page-specific branch and its
     * points join oldSightList.
     */
    public static final String MAP_TYPE_UNKNOWN = "unknown"; //未知的
    /**
     * Buttons that take part in the fan animation, in the order added in onCreate; each button's
     * index decides its offset and start delay.
     */
    protected ArrayList<ImageView> imageViews = new ArrayList<>();
    /**
     * Points behind the bottom pager; resetMapData rebuilds it in place from the main point and
     * the category lists, and the adapter is told through notifyDataSetChanged.
     */
    private ArrayList<GlobalPoiEntity> mHotDestDataList = new ArrayList<>();
    /**
     * Vertical step of the fan animation, 35dp converted to pixels once when the class loads.
     */
    private static float dp35 = GSDeviceHelper.getPixelFromDip(35);
    /**
     * Read from the launch extras and handed to mGlobalMapView before it binds to this activity.
     */
    private boolean mIsUseGoogleMap = false;
    private GlobalBootomPagerAdapter mHotDestAdapter;
    /**
     * Point whose marker is highlighted and whose card is shown; it may be a different object from
     * the list entry with the same item id, so drawMarkers and drawMainMarker copy the current
     * marker onto it.
     */
    private GlobalPoiEntity mSelectPoi;
    /**
     * User position from the cached coordinates in COMMON type; refreshed by drawLocationMarker
     * and sent with each search, as empty strings when null.
     */
    private CtripLatLng mAmapLocationLatLng;
    /**
     * Main point of detail mode; resetMapData puts it first in the pager when its item id is
     * non-zero, and onSuccess skips any returned point with the same id.
     */
    private GlobalPoiEntity mMainPoi = null;
    /**
     * Points already shown per category; onSuccess appends only points not yet contained and draws
     * each one, and switching a category off removes its markers and replaces its list with a new
     * empty one.
     */
    private ArrayList<GlobalPoiEntity> oldTransportList = new ArrayList<>();//交通
    private ArrayList<GlobalPoiEntity> oldSightList = new ArrayList<>();
    private ArrayList<GlobalPoiEntity> oldRestaurantList = new ArrayList<>();
    private ArrayList<GlobalPoiEntity> oldShoppingList = new ArrayList<>();
    private ArrayList<GlobalPoiEntity> oldHotelList = new ArrayList<>();
    private ArrayList<GlobalPoiEntity> oldFunnyList = new ArrayList<>();
    /**
     * Target list for schedule launches in onMapLoaded; resetMapData does not read it.
     */
    private ArrayList<GlobalPoiEntity> travelScheduleList = new ArrayList<>();
    /**
     * The one marker for the user's position, replaced on each drawLocationMarker call.
     */
    private CtripMarker mLocationMarker = null;
    private View mLayoutPluginRight;

    /**
     * Its callback, set in onCreate, builds the search flag; onMapStatusChangeFinish calls
     * signal() on it, onResume calls start() and onPause calls stop().
     */
    private GSMultiEvent mGSMultiEvent = null;
    /**
     * Stored by initGlobalMap; when true and the location cache is available, onMapLoaded moves
     * the map to the user after framing the data.
     */
    private boolean isSetLocationCenterImmediately = false;
    private boolean isMovingMapNow = false; //地图滑动中不发起请求
    /**
     * Set in onPause and onDestroy, cleared in onResume; doRequest and both search callbacks
     * return early while it is true.
     */
    private boolean isStopped = false; //界面是否处于停止状态
    /**
     * Only the first tap on a schedule marker recenters the map; later taps just show the info
     * window.
     */
    private boolean isTravelScheduleListFirstClick = true; //是否第一次点击行程单的poi

    private LatLng latLngStart; //记录请求周边poi时的中心点位
    /**
     * Compared with == against the current radius in onSuccess and onFail, together with
     * latLngStart, so a reply for an earlier view is dropped.
     */
    private float radius = 0f; //记录请求周边poi时屏幕地图的半径

    /**
     * Set by startLocationOrNavigation and read in onSucess once locating finishes.
     */
    private boolean isOnlyNeedLocation;//判断是定位还是导航
    /**
     * Its name labels the navigation dialog; null gives an empty label.
     */
    private GlobalPoiEntity destinationOverLay; //导航时的目的地
    /**
     * Reused across calls; startLocationOrNavigation overwrites its four coordinate strings when
     * given a point and leaves the previous ones otherwise.
     */
    private Bundle coordsBundle = new Bundle();

    /**
     * Assigns the inherited mBaiduMap field, which showBaiduInfoWindow and onMarkerClick use to
     * show and hide info windows.
     */
    public void setBaiduMap(BaiduMap mBaiduMap) {
        this.mBaiduMap = mBaiduMap;
    }

    /**
     * Assigns the inherited mMapView field.
     */
    public void setBaiduMapView(MapView mMapView) {
        this.mMapView = mMapView;
    }

    /**
     * Starts this activity with every argument packed under the extra keys that onCreate reads; it
     * logs and does nothing when Checker rejects the activity, fromPage is empty or the list is
     * empty.
     */
    static void goTo(@NonNull Activity activity, @NonNull ArrayList<GlobalPoiEntity> dataList, boolean isUseGoogleMap, int districtId, boolean isDetail, String fromPage, boolean isHideBottomBar, boolean isDisableSearch) {
        if (Checker.needBreak(activity) || TextUtils.isEmpty(fromPage) || dataList.size() <= 0) {
            LogUtil.e(TAG, "请务必设置 正确的数据，否则不接受请求");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("dataList", dataList);
        bundle.putBoolean("isUseGoogleMap", isUseGoogleMap);
        bundle.putInt("districtId", districtId);
        bundle.putBoolean("isDetail", isDetail);
        bundle.putString("fromPage", fromPage);
        bundle.putBoolean("isHideBottomBar", isHideBottomBar);
        bundle.putBoolean("isDisableSearch", isDisableSearch);

        Intent intent = new Intent(activity, GSGlobalMapActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * 跳转到GoogleMapActivity，传入必要的参数
     */
    static void goToGoogleMap(@NonNull Activity activity, @NonNull ArrayList<GlobalPoiEntity> dataList, boolean isUseGoogleMap, int districtId,
                              boolean isDetail, String fromPage,
                              boolean isHideBottomBar, boolean isDisableSearch) {
        // Forwards to GSMapProcessor.goToFromNative instead of this activity, after the same
        // argument check as goTo.
        if (Checker.needBreak(activity) || TextUtils.isEmpty(fromPage) || dataList.size() <= 0) {
            LogUtil.e(TAG, "请务必设置 正确的数据，否则不接受请求");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fromPage", fromPage);
        ArrayList<Integer> poiTypes = new ArrayList<>();
        // Only a schedule launch picks TRAVEL_SCHEDULE; every other page, including the
        // destination and strategy branches, keeps OLD.
        GSMapProcessor processor = GSMapProcessor.OLD;
        if (MAP_TYPE_DEST_TRAVEL_BEFORE.equals(fromPage) || MAP_TYPE_DEST_TRAVELING.equals(fromPage)) {
            processor = GSMapProcessor.OLD;
        } else if (MAP_TYPE_STRATEGY.equals(fromPage)) {
            processor = GSMapProcessor.OLD;
        } else if (MAP_TYPE_TRAVEL_SCHEDULE.equals(fromPage)) {
            processor = GSMapProcessor.TRAVEL_SCHEDULE;
        } else {
            // For other pages in list mode the first item's type, converted by
            // PoiType.parseCommentPoiType, becomes the requested category and is also stored as
            // "poiType"; the size check always holds here because empty lists returned above.
            if (dataList.size() > 0 && !isDetail) {
                poiTypes.add(PoiType.parseCommentPoiType(dataList.get(0).getPoiType()));
                bundle.putInt("poiType",PoiType.parseCommentPoiType(dataList.get(0).getPoiType()));
            }
        }
        // Converts each point into a GSMapItemBIZEntity. Every entity takes the poi type of the
        // first list item, the score gets 分 appended, and an item id of 0 is replaced by the
        // current time in milliseconds cast to int, for both id arguments.
        ArrayList<GSMapItemBIZEntity> entities = new ArrayList<>();
        for (GlobalPoiEntity item : dataList) {
            GSMapItemBIZEntity entity = new GSMapItemBIZEntity((int) (item.getItemID() == 0 ? new Date().getTime() : item.getItemID()),
                    item.getItemName(), item.getMarsLat(), item.getMarsLon(), item.getGoogleLat(), item.getGoogleLon(), PoiType.parseCommentPoiType(dataList.get(0).getPoiType()),
                    item.getCovImgUrl(), String.valueOf(item.getCommentCount()), (int) (item.getItemID() == 0 ? new Date().getTime() : item.getItemID()), item.getScore() + "分", item.getNewPrice(), true, true, true, item.isOversea(), 0, 0, null, null, null, null, null);
            entities.add(entity);
        }
        // Appends the fixed type 21 after any type parsed above, so the list has one or two
        // entries.
        poiTypes.add(21);
        // Schedule launches pass the entities as the second list with
        // GSMapRightPluginState.SHRINK; all other pages pass them as the first list with EXPAND.
        GSMapProcessor.goToFromNative(activity, processor, processor == GSMapProcessor.TRAVEL_SCHEDULE ? GSMapRightPluginState.SHRINK : GSMapRightPluginState.EXPAND
                , GSMapBootomPluginState.SHOW, processor == GSMapProcessor.TRAVEL_SCHEDULE ? null : entities, processor == GSMapProcessor.TRAVEL_SCHEDULE ? entities : null, poiTypes, null, null, true, false, false, false, true, true, false, false, false, false, districtId, bundle);
    }

    @Override
    public void initObjects() {
    }

    /**
     * Inflates the layout, looks up the views and registers this activity as click listener; the
     * location button stays a local because nothing else refers to it.
     */
    @Override
    public void initView() {
        setContentView(R.layout.dest_gs_global_map_activity);
        mGlobalMapView = (GlobalMapView) findViewById(R.id.mGlobalMapView);
        mBtnSight = (ImageView) findViewById(R.id.mBtnSight);
        mBtnHotel = (ImageView) findViewById(R.id.mBtnHotel);
        mBtnFunny = (ImageView) findViewById(R.id.mBtnFunny);
        mTopTextTV = (TextView) findViewById(R.id.mTopTextTV);
        mBtnShopping = (ImageView) findViewById(R.id.mBtnShopping);
        mBtnRestaurant = (ImageView) findViewById(R.id.mBtnRestaurant_spec);
        mBtnSearchAround = (Button) findViewById(R.id.mBtnSearchAround);
        mBtnCardPosition = (Button) findViewById(R.id.mBtnCardPosition);
        Button mBtnLocation = (Button) findViewById(R.id.mBtnLocation);
        mLayoutPluginRight = findViewById(R.id.mLayoutPluginRight);
        mBtnSight.setOnClickListener(this);
        mBtnRestaurant.setOnClickListener(this);
        mBtnShopping.setOnClickListener(this);
        mBtnHotel.setOnClickListener(this);
        mBtnLocation.setOnClickListener(this);
        findViewById(R.id.mBtnBack).setOnClickListener(this);
        mBtnFunny.setOnClickListener(this);
        mBtnSearchAround.setOnClickListener(this);
        mBtnCardPosition.setOnClickListener(this);
        mHotPoiPager = (ViewPager) findViewById(R.id.view_pager_poi);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras packed by goTo. Missing booleans default to false, a missing fromPage
        // to MAP_TYPE_UNKNOWN and a missing list to an empty one, so mPrimaryList is never null
        // afterwards.
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            mDistrictId = bundle.getInt("districtId");
            mIsDetail = bundle.getBoolean("isDetail", false);
            isHideBottomBar = bundle.getBoolean("isHideBottomBar", false);
            isDisableSearch = bundle.getBoolean("isDisableSearch", false);
            mIsUseGoogleMap = bundle.getBoolean("isUseGoogleMap", false);
            mFromPage = bundle.getString("fromPage", MAP_TYPE_UNKNOWN);
            mPrimaryList = bundle.getParcelableArrayList("dataList");
            if (mPrimaryList == null) {
                mPrimaryList = new ArrayList<>();
            }

        }

        // Hides the category panel entirely when search is disabled.
        mLayoutPluginRight.setVisibility(isDisableSearch ? View.GONE : View.VISIBLE);
        // Seeds the user position from the cache before any locating runs, so doRequest has
        // coordinates to send.
        mAmapLocationLatLng = new CtripLatLng(CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude(), CtripLatLng.CTLatLngType.COMMON);
        // Chooses the page code and, in list mode, hides the page's own category button and marks
        // it lit, since those points are the data being shown. Example: a sight list sets PageCode
        // "attraction_list_map", hides mBtnSight and sets isSigntLight.
        if (!TextUtils.isEmpty(mFromPage)) {
            if (mFromPage.equals(MAP_TYPE_FUNNY)) {
                PageCode = mIsDetail ? "entertainment_map" : "resort_list_map";
                if (!mIsDetail) {
                    mBtnFunny.setVisibility(View.GONE);
                    isFunnyLight = true;
                }

            } else if (mFromPage.equals(MAP_TYPE_HOTEL)) {
                PageCode = mIsDetail ? "" : "Hotel_recommend_list-map";

                if (!mIsDetail) {
                    mBtnHotel.setVisibility(View.GONE);
                    isHotelLight = true;
                }
            } else if (mFromPage.equals(MAP_TYPE_RESTAURANT)) {
                PageCode = mIsDetail ? "restaurant_map" : "restaurant_list_map";
                if (!mIsDetail) {
                    mBtnRestaurant.setVisibility(View.GONE);
                    isRestaurantLight = true;
                }
            } else if (mFromPage.equals(MAP_TYPE_SHOPPING)) {
                PageCode = mIsDetail ? "shopping_map" : "shopping_list_map";
                if (!mIsDetail) {
                    mBtnShopping.setVisibility(View.GONE);
                    isShoppingLight = true;
                }

            } else if (mFromPage.equals(MAP_TYPE_SIGHT)) {
                PageCode = mIsDetail ? "sort_map" : "attraction_list_map";
                if (!mIsDetail) {
                    mBtnSight.setVisibility(View.GONE);
                    isSigntLight = true;
                }
            } else if (mFromPage.equals(MAP_TYPE_TRANSPORT)) {
                PageCode = "traffic_map";
            } else if (mFromPage.equals(MAP_TYPE_DEST_TRAVEL_BEFORE) || mFromPage.equals(MAP_TYPE_DEST_TRAVELING)) {
                PageCode = "destination_map";
                mBtnSight.setVisibility(View.VISIBLE);
                isSigntLight = true;
                mBtnSight.setImageResource(R.drawable.dest_gs_nmap_menu_sight_normal);
            } else if (mFromPage.equals(MAP_TYPE_FINANCE)) {
                mLayoutPluginRight.setVisibility(View.GONE);
                mBtnCardPosition.setVisibility(View.GONE);
            }
            // Only buttons still shown join the fan, so a hidden button leaves no gap in the
            // animation; the order is funny, shopping, restaurant, hotel, sight.
            if (!isFunnyLight) {
                imageViews.add(mBtnFunny);
            }
            if (!isShoppingLight) {
                imageViews.add(mBtnShopping);
            }
            if (!isRestaurantLight) {
                imageViews.add(mBtnRestaurant);
            }
            if (!isHotelLight) {
                imageViews.add(mBtnHotel);
            }
            if (!isSigntLight || mFromPage.equals(MAP_TYPE_DEST_TRAVEL_BEFORE) || mFromPage.equals(MAP_TYPE_DEST_TRAVELING)) {
                imageViews.add(mBtnSight);
            }
            // The callback does nothing for a null response model, and sends no request when no
            // category is lit.
            mGSMultiEvent = new GSMultiEvent();
            mGSMultiEvent.setCallback(new GSResponseCallback() {
                @Override
                protected void onResponse(Object rspModel) {
                    if (rspModel != null) {

                        // 按点亮的类别拼出请求的poi类型位标志
                        int poiTypeFlag = 0;
                        if (isSigntLight) {
                            poiTypeFlag = poiTypeFlag | 1;
                        }
                        if (isShoppingLight) {
                            poiTypeFlag = poiTypeFlag | 2;
                        }
                        if (isFunnyLight) {
                            poiTypeFlag = poiTypeFlag | 4;
                        }
                        if (isRestaurantLight) {
                            poiTypeFlag = poiTypeFlag | 8;
                        }
                        if (isHotelLight) {
                            poiTypeFlag = poiTypeFlag | 0x20;
                        }
                        // Example: with sight and hotel lit the flag is 1 | 0x20 = 33, so one
                        // request asks for both categories.
                        if (poiTypeFlag != 0) {
                            doRequest(poiTypeFlag);
                        }

                    }

                }
            });

            // The map view gets the Google flag and this activity before initGlobalMap registers
            // the listeners.
            mGlobalMapView.setUesGoogleMap(mIsUseGoogleMap);
            mGlobalMapView.bindCtripBaiDuMapActivity(GSGlobalMapActivity.this);
            // The traveling page asks onMapLoaded to center on the user, but only when the cached
            // coordinates are valid.
            if (mFromPage.equals(MAP_TYPE_DEST_TRAVELING)) {
                if (CityModelHelper.isAvailableCoordinate(CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude())) {
                    initGlobalMap(true);
                } else {
                    initGlobalMap(false);
                }
            } else {
                initGlobalMap(false);
            }

        }

    }

    /**
     * Redraws the pager's points from the current category lists and keeps the selection: if the
     * selected point is still in the rebuilt list the pager jumps to it, otherwise the point on
     * the pager's current page is highlighted.
     */
    public void updateMarkersAndBottomCards() {

        // Removes the markers of the current pager list, rebuilds it through resetMapData, then
        // draws markers for entries that lack one.
        resetMarker();
        if (mHotDestAdapter != null) {
            mHotDestAdapter.notifyDataSetChanged();
        }
        if (mSelectPoi != null) {
            int position = mHotDestDataList.indexOf(mSelectPoi);
            // indexOf relies on GlobalPoiEntity.equals, not on object identity.
            if (position == -1) {
                if (mHotDestDataList.size() > 0) {
                    updateCurrentMarker(mHotDestDataList.get(mHotPoiPager.getCurrentItem()));
                }
            } else {
                mHotPoiPager.setCurrentItem(position);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Ignores a tap that comes too soon after the previous one.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        int id = view.getId();
        // Each category button follows one pattern: turning it off removes that category's
        // markers, swaps in an empty list and refreshes pager and markers; turning it on lights
        // the icon and requests only that category's bit, matching the bits built in the
        // GSMultiEvent callback.
        if (id == R.id.mBtnSight) {
            if (isSigntLight) {
                isSigntLight = false;
                mBtnSight.setImageResource(R.drawable.dest_gs_nmap_menu_sight_default);
                removeMarkers(oldSightList);
                oldSightList = new ArrayList<>();
                updateMarkersAndBottomCards();
            } else {
                TraceUtil.write("map_around_attraction");
                isSigntLight = true;
                mBtnSight.setImageResource(R.drawable.dest_gs_nmap_menu_sight_normal);
                doRequest(1);
            }
        } else if (id == R.id.mBtnRestaurant_spec) {
            if (isRestaurantLight) {
                isRestaurantLight = false;
                mBtnRestaurant.setImageResource(R.drawable.dest_gs_nmap_menu_restaurant_default);
                removeMarkers(oldRestaurantList);
                oldRestaurantList = new ArrayList<>();
                updateMarkersAndBottomCards();
            } else {
                TraceUtil.write("map_around_restaurant");
                isRestaurantLight = true;
                mBtnRestaurant.setImageResource(R.drawable.dest_gs_nmap_menu_restaurant_normal);
                doRequest(8);
            }
        } else if (id == R.id.mBtnHotel) {
            if (isHotelLight) {
                isHotelLight = false;
                mBtnHotel.setImageResource(R.drawable.dest_gs_nmap_menu_hotel_default);
                removeMarkers(oldHotelList);
                oldHotelList = new ArrayList<>();
                updateMarkersAndBottomCards();
            } else {
                TraceUtil.write("map_around_hotel");
                isHotelLight = true;
                mBtnHotel.setImageResource(R.drawable.dest_gs_nmap_menu_hotel_normal);
                doRequest(32);
            }
        } else if (id == R.id.mBtnShopping) {
            if (isShoppingLight) {
                isShoppingLight = false;
                mBtnShopping.setImageResource(R.drawable.dest_gs_nmap_menu_shopping_default);
                removeMarkers(oldShoppingList);
                oldShoppingList = new ArrayList<>();
                updateMarkersAndBottomCards();
            } else {
                TraceUtil.write("map_around_shopping");
                isShoppingLight = true;
                mBtnShopping.setImageResource(R.drawable.dest_gs_nmap_menu_shopping_normal);
                doRequest(2);
            }
        } else if (id == R.id.mBtnFunny) {
            if (isFunnyLight) {
                isFunnyLight = false;
                mBtnFunny.setImageResource(R.drawable.dest_gs_nmap_menu_funny_default);
                removeMarkers(oldFunnyList);
                oldFunnyList = new ArrayList<>();
                updateMarkersAndBottomCards();
            } else {
                TraceUtil.write("map_around_resort");
                isFunnyLight = true;
                mBtnFunny.setImageResource(R.drawable.dest_gs_nmap_menu_funny_normal);
                doRequest(4);
            }
        } else if (id == R.id.mBtnLocation) {
            TraceUtil.write("map_locate");
            if (CityModelHelper.isLocationCacheAvailable()) {
                drawLocationMarker(true);
            } else {
                startLocationOrNavigation(true, null);
            }

        } else if (id == R.id.mBtnCardPosition) {
            TraceUtil.write("map_locatepoi");
            if (isFromTravelSchedule()) {
                if (mPrimaryList != null && mPrimaryList.size() > 1) {
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    for (GlobalPoiEntity item : mPrimaryList) {
                        builder.include(item.getBaiduLatLngFromMarsSystem());
                    }
                    mGlobalMapView.autoZoomToSpan(builder.build());
                } else if (mPrimaryList != null && mPrimaryList.size() == 1) {
                    mGlobalMapView.setMapCenter(mPrimaryList.get(0).getBaiduLatLngFromMarsSystem());
                }
            } else {
                if (mSelectPoi != null && mSelectPoi.getBaiduLatLngFromMarsSystem() != null && mGlobalMapView.getBaiDuMapView().getMap() != null) {
                    mGlobalMapView.setMapCenter(mSelectPoi.getBaiduLatLngFromMarsSystem());
                }
            }

        } else if (id == R.id.mBtnBack) {
            TraceUtil.write("map_back");
            // Routes through onKeyDown so the back button and the hardware key share one exit
            // path.
            onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        } else if (id == R.id.mBtnSearchAround) {
            TraceUtil.write("map_around");
            if (mStatus == SHRINKED) {
                expandedSearchAroundBtn();
            } else {
                shrinkSearchAroundBtn();
            }
        }
    }

    /**
     * 收起周边搜选框
     */
    protected void shrinkSearchAroundBtn() {

        // Slides every fan button back to its resting position over 500 ms, each starting 100 ms
        // after the one before, and switches the toggle to the collapsed icon.
        for (int i = 0; i < imageViews.size(); i++) {
            ObjectAnimator obj = ObjectAnimator.ofFloat(imageViews.get(i), "translationY", 0f);
            obj.setDuration(500);
            obj.setStartDelay(i * 100);
            obj.start();
        }
        mStatus = SHRINKED;
        mBtnSearchAround.setBackgroundResource(R.drawable.dest_search_around);
    }

    /**
     * 展开周边搜索框
     */
    protected void expandedSearchAroundBtn() {

        // Moves the i-th fan button up by (i + 1) × 35dp so the buttons stack without overlapping,
        // each starting 100 ms after the previous. Example: the third button (i = 2) ends 105dp
        // above its resting place and starts after 200 ms.
        for (int i = 0; i < imageViews.size(); i++) {
            ObjectAnimator obj = ObjectAnimator.ofFloat(imageViews.get(i), "translationY", -(i + 1) * dp35);

            obj.setDuration(500);
            obj.setStartDelay(i * 100);
            obj.setInterpolator(new AccelerateDecelerateInterpolator());
            obj.start();

        }
        mStatus = EXPANDED;
        mBtnSearchAround.setBackgroundResource(R.drawable.dest_search_around_down);
    }

    /**
     * 是否有icon点亮，点亮则为true
     *
     * @return
     */
    public boolean isRightMenuLighted() {
        // In list mode the page's own category is forced lit in onCreate, so it is left out of the
        // check. Example: on a hotel list only funny, sight, restaurant or shopping being lit
        // makes this true.
        if (!mIsDetail) {
            if (mFromPage.equals(MAP_TYPE_FUNNY)) {
                return isHotelLight || isRestaurantLight || isShoppingLight || isSigntLight;
            }
            if (mFromPage.equals(MAP_TYPE_RESTAURANT)) {
                return isFunnyLight || isHotelLight || isShoppingLight || isSigntLight;
            }
            if (mFromPage.equals(MAP_TYPE_SHOPPING)) {
                return isFunnyLight || isHotelLight || isRestaurantLight || isSigntLight;
            }
            if (mFromPage.equals(MAP_TYPE_SIGHT)) {
                return isFunnyLight || isHotelLight || isRestaurantLight || isShoppingLight;
            }
            if (mFromPage.equals(MAP_TYPE_HOTEL)) {
                return isFunnyLight || isSigntLight || isRestaurantLight || isShoppingLight;
            }
            // Pages without a category of their own, such as the destination pages, and detail
            // mode count all five flags.
            return isFunnyLight || isHotelLight || isRestaurantLight || isShoppingLight || isSigntLight;
        }

        return isFunnyLight || isHotelLight || isRestaurantLight || isShoppingLight || isSigntLight;
    }

    /**
     * A positive tap on the GPS failure dialog retries locating, and on the error dialog with call
     * dials the channel phone number; the base class then handles the tap as well.
     */
    @Override
    public void onPositiveBtnClick(String dialogTag) {
        if (dialogTag.equals("gps_failure_handle_dialog")) {
            startLocationOrNavigation(true, null);
        }
        if ("error dialog with call".equals(dialogTag)) {
            CallUtil.makeCall(this, ChannelManageUtil.getTelNumberStr(), null, null);
        }
        super.onPositiveBtnClick(dialogTag);
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        // isSamePoint becomes true as soon as any point differs from the first, and only then is
        // the map fitted to all points; otherwise it centers on the first point at zoom 14.
        // Example: two points at identical coordinates leave isSamePoint false and give a centered
        // map.
        boolean isSamePoint = false;
        double lastLat = -1;
        double lastLon = -1;
        for (int i = 0; i < mPrimaryList.size(); i++) {
            GlobalPoiEntity poiEntity = mPrimaryList.get(i);
            double lat = poiEntity.getBaiduLatLngFromMarsSystem().latitude;
            double lon = poiEntity.getBaiduLatLngFromMarsSystem().longitude;
            if (lastLat == -1) {
                lastLat = lat;
                lastLon = lon;
            } else {
                if (!isSamePoint && (lastLat != lat || lastLon != lon)) {
                    isSamePoint = true;
                }
            }
        }
        if (mPrimaryList.size() > 1) {
            if (isSamePoint) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (GlobalPoiEntity item : mPrimaryList) {
                    builder.include(item.getBaiduLatLngFromMarsSystem());
                }
                mGlobalMapView.autoZoomToSpan(builder.build());
            } else {
                mGlobalMapView.setMapCenter(mPrimaryList.get(0).getBaiduLatLngFromMarsSystem(), 14);
            }

        } else if (mPrimaryList.size() == 1) {
            mGlobalMapView.setMapCenter(mPrimaryList.get(0).getBaiduLatLngFromMarsSystem(), 14);
        }
        // Clears the map's overlays before drawing; the location marker is drawn again further
        // down.
        mGlobalMapView.getBaiDuMapView().getMap().clear();
        // In detail mode the first data item becomes the main point with the special marker,
        // except on schedule launches.
        if (mIsDetail) {
            if (mPrimaryList.size() > 0 && !TextUtils.isEmpty(mFromPage) && !mFromPage.equals(MAP_TYPE_TRAVEL_SCHEDULE)) {
                mMainPoi = mPrimaryList.get(0);
                drawMainMarker(mMainPoi);
            }
        }
        // In list mode the data joins the list of the page's own category, so toggles and
        // resetMapData treat it like fetched points, and markers are drawn for it.
        if (!mIsDetail) {
            if (mPrimaryList.size() > 0) {
                ArrayList<GlobalPoiEntity> listData = getCurrentMainList();
                if (listData != null) {
                    listData.addAll(mPrimaryList);
                    drawMarkers(listData);
                }
            }
        }
        // Schedule launches start with no cards and open the info window of a single point; every
        // other launch shows the data itself in the pager as the same list object, so resetMapData
        // later clears and refills mPrimaryList as well.
        if (isFromTravelSchedule()) {
            mHotDestDataList = new ArrayList<>();
            if (mPrimaryList != null && mPrimaryList.size() == 1) {
                showBaiduInfoWindow(mPrimaryList.get(0));
            }
        } else {
            mHotDestDataList = mPrimaryList;
        }

        // A new adapter is built on each map load, keeping up to five pages off screen with 10 px
        // between pages.
        mHotDestAdapter = new GlobalBootomPagerAdapter(this, mHotDestDataList);
        mHotPoiPager.setOffscreenPageLimit(5);
        mHotPoiPager.setPageMargin(10);
        mHotPoiPager.setAdapter(mHotDestAdapter);
        // The first data point starts selected except on schedule launches, and the card position
        // button shows unless the page is the finance page.
        if (mPrimaryList.size() > 0) {
            if (!TextUtils.isEmpty(mFromPage) && !mFromPage.equals(MAP_TYPE_TRAVEL_SCHEDULE)) {
                updateCurrentMarker(mPrimaryList.get(0));
            }
            if (!mFromPage.equals(MAP_TYPE_FINANCE)) {
                mBtnCardPosition.setVisibility(View.VISIBLE);
            }
        }
        // Draws the user's marker without moving the map; the flag stored by initGlobalMap then
        // decides whether the map jumps to the user at the current zoom.
        drawLocationMarker(false);
        if (isSetLocationCenterImmediately && CityModelHelper.isLocationCacheAvailable()) {
            mGlobalMapView.setMapCenter(GlobalMapView.convertAmapToBaidu(new CtripLatLng(CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude(), CtripLatLng.CTLatLngType.COMMON)),mGlobalMapView.getMapZoomLevel());
        }
        // Schedule launches start with the fan collapsed, all others expanded.
        if (mFromPage.equals(MAP_TYPE_TRAVEL_SCHEDULE)) {
            shrinkSearchAroundBtn();
        } else {
            expandedSearchAroundBtn();
        }

    }

    public boolean isFromTravelSchedule() {
        return !TextUtils.isEmpty(mFromPage) && mFromPage.equals(MAP_TYPE_TRAVEL_SCHEDULE);
    }

    /**
     * A pan or zoom in progress blocks doRequest through isMovingMapNow and hides the loading
     * banner.
     */
    @Override
    public void onMapStatusChangeStart(MapStatus arg0) {

        isMovingMapNow = true;
        mTopTextTV.setVisibility(View.GONE);
    }

    @Override
    public void onMapStatusChange(MapStatus arg0) {

    }

    @Override
    public void onMapStatusChangeFinish(MapStatus arg0) {
        // A finished pan or zoom wakes the request event only in list mode, or in detail mode when
        // some category is lit. The moving flag is always cleared.
        isMovingMapNow = false;
        if (!mIsDetail || isRightMenuLighted()) {
            mGSMultiEvent.signal();
        }
    }

    /**
     * Shows a name bubble above the point, offset by -95; tapping it starts navigation to that
     * point rather than locating only.
     */
    @SuppressLint("InflateParams")
    private void showBaiduInfoWindow(@NonNull final GlobalPoiEntity poi) {
        View view = LayoutInflater.from(this).inflate(R.layout.dest_gs_map_infowindow, null);
        ((TextView) view.findViewById(R.id.mTextViewName)).setText(poi.getItemName());
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), poi.getBaiduLatLngFromMarsSystem(), -95, new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                startLocationOrNavigation(false, poi);

            }
        });
        mBaiduMap.showInfoWindow(infoWindow);
    }

    /**
     * Always consumes the tap; markers without a "model" extra are ignored, and so is every tap
     * when there is no launch data.
     */
    @SuppressLint("InflateParams")
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker != null && marker.getExtraInfo() != null) {
            Parcelable parcelable = marker.getExtraInfo().getParcelable("model");
            if (parcelable != null) {
                int i;
                final GlobalPoiEntity poi = (GlobalPoiEntity) parcelable;
                if (mPrimaryList.size() == 0) {
                    return true;
                }
                // Schedule markers show their info window, and the first tap also recenters when
                // there are several points.
                if (isFromTravelSchedule() && poi.isTravelScheduleItem()) {
                    if (mPrimaryList.size() > 1 && isTravelScheduleListFirstClick) {
                        mGlobalMapView.setMapCenter(poi.getBaiduLatLngFromMarsSystem(),mGlobalMapView.getMapZoomLevel());
                        isTravelScheduleListFirstClick = false;
                    }
                    showBaiduInfoWindow(poi);
                } else {
                    // Other markers close any info window and move the pager to the card equal to
                    // the tapped point; when the page changes, onPageSelected highlights it. A
                    // point missing from the pager list changes nothing.
                    mBaiduMap.hideInfoWindow();

                    TraceUtil.write("map_poi");
                    for (GlobalPoiEntity item : mHotDestDataList) {
                        if (item.equals(poi)) {
                            i = mHotDestDataList.indexOf(item);
                            mHotPoiPager.setCurrentItem(i);
                            break;
                        }
                    }
                    return true;
                }

            }

        }
        return true;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Takes the card's point from the adapter's items and highlights its marker.
        GlobalPoiEntity poi = mHotDestAdapter.items.get(position);
        if (poi != null) {
            updateCurrentMarker(poi);
        }
    }

    // ------------------------------map--------------------------------------

    /**
     * 初始化地图
     */
    public void initGlobalMap(boolean isSetLocationCenterImmediately) {
        // Stores the center-on-user choice for onMapLoaded and registers this activity for map
        // load, map movement, marker taps and pager changes; a plain map tap closes any info
        // window.
        this.isSetLocationCenterImmediately = isSetLocationCenterImmediately;
        mGlobalMapView.getBaiDuMapView().getMap().setOnMapLoadedCallback(this);
        mGlobalMapView.getBaiDuMapView().getMap().setOnMapStatusChangeListener(this);
        mGlobalMapView.getBaiDuMapView().getMap().setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                mGlobalMapView.getBaiDuMapView().getMap().hideInfoWindow();
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {
            }
        });
        mGlobalMapView.getBaiDuMapView().getMap().setOnMarkerClickListener(this);
        if (mHotPoiPager != null) {
            mHotPoiPager.addOnPageChangeListener(this);
        }
    }

    /**
     * 在地图中画一个当前位置标记
     */
    public void drawLocationMarker(boolean isNeedChangeCenter) {

        // Does nothing without a cached location or when the converted coordinate fails the
        // validity check. The cache is converted to Baidu coordinates, any previous location
        // marker is removed so only one shows, and the map moves there at its current zoom only
        // when asked.
        if (CityModelHelper.isLocationCacheAvailable()) {
            mAmapLocationLatLng = new CtripLatLng(CityModelHelper.getCachedLatitude(), CityModelHelper.getCachedLongitude(), CtripLatLng.CTLatLngType.COMMON);
            LatLng latLng = GlobalMapView.convertAmapToBaidu(mAmapLocationLatLng);
            if (latLng != null && CityModelHelper.isAvailableCoordinate(latLng.latitude, latLng.longitude)) {
                if (mLocationMarker != null) {
                    mLocationMarker.removeMarker();
                    mLocationMarker = null;
                }

                mLocationMarker = mGlobalMapView.addMarker(latLng, R.drawable.gs_common_ico_map_locate, null);
                if (isNeedChangeCenter) {
                    mGlobalMapView.setMapCenter(latLng, mGlobalMapView.getMapZoomLevel());
                }
            }

        }
    }

    /**
     * Picks the list that onMapLoaded fills with the launch data in list mode; destination,
     * finance and unknown pages fall back to the sight list.
     */
    private ArrayList<GlobalPoiEntity> getCurrentMainList() {
        return mFromPage.equals(MAP_TYPE_FUNNY) ? oldFunnyList
                : mFromPage.equals(MAP_TYPE_RESTAURANT) ? oldRestaurantList
                : mFromPage.equals(MAP_TYPE_SHOPPING) ? oldShoppingList
                : mFromPage.equals(MAP_TYPE_SIGHT) ? oldSightList
                : mFromPage.equals(MAP_TYPE_HOTEL) ? oldHotelList
                : mFromPage.equals(MAP_TYPE_TRANSPORT) ? oldTransportList
                : mFromPage.equals(MAP_TYPE_TRAVEL_SCHEDULE) ? travelScheduleList
                : oldSightList;
    }

    private void resetMarker() {
        removeMarkers(mHotDestDataList);
        resetMapData();
        drawMarkers(mHotDestDataList);
    }

    /**
     * Rebuilds the pager list in place, keeping the object the adapter holds: the main point first
     * when its id is non-zero, then sight, hotel, restaurant, shopping, funny and transport
     * points. Example: one main point, two sights and one hotel give four cards in that order.
     */
    private void resetMapData() {
        mHotDestDataList.clear();
        if (mMainPoi != null && mMainPoi.getItemID() != 0) {
            mHotDestDataList.add(mMainPoi);
        }
        mHotDestDataList.addAll(oldSightList);
        mHotDestDataList.addAll(oldHotelList);
        mHotDestDataList.addAll(oldRestaurantList);
        mHotDestDataList.addAll(oldShoppingList);
        mHotDestDataList.addAll(oldFunnyList);
        mHotDestDataList.addAll(oldTransportList);

        // The card position button shows only when there are cards and the page is not the finance
        // page.
        if (mHotDestDataList.size() > 0 && !mFromPage.equals(MAP_TYPE_FINANCE)) {
            mBtnCardPosition.setVisibility(View.VISIBLE);
        } else {
            mBtnCardPosition.setVisibility(View.GONE);
        }
    }

    /**
     * Exact comparison of both coordinates through BigDecimal; either point being null gives
     * false.
     */
    private static boolean isLatLngEquals(LatLng latLngA, LatLng latLngB) {
        if (latLngA != null && latLngB != null) {
            if (new BigDecimal(latLngA.latitude).compareTo(new BigDecimal(latLngB.latitude)) == 0
                    && new BigDecimal(latLngA.longitude).compareTo(new BigDecimal(latLngB.longitude)) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 以地图中心和屏幕半径请求周边poi
     */
    private void doRequest(int poiTypeFlag) {
        // Nothing is sent while search is disabled, the screen is paused or finishing, or the map
        // is still moving.
        if (isDisableSearch || isStopped || isFinishing() || isMovingMapNow) {
            return;
        }
        mTopTextTV.setVisibility(View.VISIBLE);
        mTopTextTV.setText("加载中...");
        // Without a network the banner hides again and a failure toast is shown.
        if (!NetworkStateUtil.checkNetworkState()) {
            mTopTextTV.setVisibility(View.GONE);
            Toast.makeText(this, "地图加载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The center and radius are kept so onSuccess and onFail can ignore replies for a view the
        // user has left. The radius is divided by 1000 before sending, so 2500 becomes "2.5"; the
        // other fixed arguments are 0 and an empty string.
        latLngStart = mGlobalMapView.getBaiduMapCenter();
        if (latLngStart == null) {
            mTopTextTV.setVisibility(View.GONE);
        } else {
            radius = mGlobalMapView.getMapScreenRadius();
            ModuleManager.getTtdSender().sendDistrictPoiSearchForMapRequest(this, poiTypeFlag, String.valueOf(latLngStart.latitude), String.valueOf(latLngStart.longitude), String.valueOf(radius / 1000.0), 0, "", mDistrictId, mAmapLocationLatLng == null ? "" : String.valueOf(mAmapLocationLatLng.latitude), mAmapLocationLatLng == null ? "" : String.valueOf(mAmapLocationLatLng.longitude));
        }

    }

    /**
     * 成功
     *
     * @param response
     */
    @Override
    public void onSuccess(DistrictPoiSearchForMapResponse response) {
        // Drops the reply when the screen is gone or paused, and ignores it unless the map center
        // and radius still match what doRequest recorded; an empty result list changes nothing.
        if (Checker.needBreak(this) || isStopped || isFinishing()) {
            return;
        }
        mTopTextTV.setVisibility(View.GONE);
        LatLng latLng = mGlobalMapView.getBaiduMapCenter();
        if (latLng != null && mGlobalMapView.getMapScreenRadius() == radius && isLatLngEquals(latLngStart, latLng)) {
            if (response.resultList == null || response.resultList.size() == 0) {
                return;
            }
            // Each poi type code feeds one category list: 0 sight, 1 shopping, 2 funny, 3
            // restaurant, 7 transport, 9 hotel; other codes are skipped. New points not already
            // contained and not sharing the main point's id are appended and drawn at once.
            ArrayList<GlobalPoiEntity> sightEntities = new ArrayList<>();
            ArrayList<GlobalPoiEntity> restaurantEntities = new ArrayList<>();
            ArrayList<GlobalPoiEntity> hotelEntities = new ArrayList<>();
            ArrayList<GlobalPoiEntity> shoppingEntities = new ArrayList<>();
            ArrayList<GlobalPoiEntity> funnyEntities = new ArrayList<>();
            ArrayList<GlobalPoiEntity> transportEntities = new ArrayList<>();
            for (DistrictPoiSearchForMapResultModel item : response.resultList) {
                if (item.poiType == 0) {
                    sightEntities.addAll(parseResponses(item.itemList));
                    // The per-type list accumulates across result entries of the same type, so the
                    // loop sees earlier points again; contains() keeps them from being added
                    // twice.
                    for (GlobalPoiEntity itme : sightEntities) {
                        if (!oldSightList.contains(itme) && (mMainPoi == null || mMainPoi.getItemID() != itme.getItemID())) {
                            oldSightList.add(itme);
                            drawSingleMark(itme);
                        }
                    }
                } else if (item.poiType == 1) {
                    shoppingEntities.addAll(parseResponses(item.itemList));
                    for (GlobalPoiEntity itme : shoppingEntities) {
                        if (!oldShoppingList.contains(itme) && (mMainPoi == null || mMainPoi.getItemID() != itme.getItemID())) {
                            oldShoppingList.add(itme);
                            drawSingleMark(itme);
                        }
                    }
                } else if (item.poiType == 2) {
                    funnyEntities.addAll(parseResponses(item.itemList));
                    for (GlobalPoiEntity itme : funnyEntities) {
                        if (!oldFunnyList.contains(itme) && (mMainPoi == null || mMainPoi.getItemID() != itme.getItemID())) {
                            oldFunnyList.add(itme);
                            drawSingleMark(itme);
                        }
                    }
                } else if (item.poiType == 3) {
                    restaurantEntities.addAll(parseResponses(item.itemList));
                    for (GlobalPoiEntity itme : restaurantEntities) {
                        if (!oldRestaurantList.contains(itme) && (mMainPoi == null || mMainPoi.getItemID() != itme.getItemID())) {
                            oldRestaurantList.add(itme);
                            drawSingleMark(itme);
                        }
                    }
                } else if (item.poiType == 7) {
                    transportEntities.addAll(parseResponses(item.itemList));
                    for (GlobalPoiEntity itme : transportEntities) {
                        if (!oldTransportList.contains(itme) && (mMainPoi == null || mMainPoi.getItemID() != itme.getItemID())) {
                            oldTransportList.add(itme);
                            drawSingleMark(itme);
                        }
                    }
                } else if (item.poiType == 9) {
                    hotelEntities.addAll(parseResponses(item.itemList));
                    for (GlobalPoiEntity itme : hotelEntities) {
                        if (!oldHotelList.contains(itme) && (mMainPoi == null || mMainPoi.getItemID() != itme.getItemID())) {
                            oldHotelList.add(itme);
                            drawSingleMark(itme);
                        }
                    }
                }
            }
            // After merging, the pager list is rebuilt and the adapter told, without removing
            // markers already on the map.
            resetMapData();
            if (mHotDestAdapter != null) {
                mHotDestAdapter.notifyDataSetChanged();
            }
            // The list has just been rebuilt by resetMapData, and the pager's current index is
            // used to read from it when the index is still inside the rebuilt list.
            if (mHotPoiPager.getCurrentItem() < mHotDestDataList.size()) {
                updateCurrentMarker(mHotDestDataList.get(mHotPoiPager.getCurrentItem()));
            }
        }
    }

    /**
     * Shows a failure toast only when the failed request matches the current view; other failures
     * just hide the banner.
     */
    @Override
    public void onFail(int requestType, ResponseModel response) {
        if (Checker.needBreak(this) || isStopped || isFinishing()) {
            return;
        }
        mTopTextTV.setVisibility(View.GONE);
        LatLng latLng = mGlobalMapView.getBaiduMapCenter();
        if (latLng != null && mGlobalMapView.getMapScreenRadius() == radius && isLatLngEquals(latLngStart, latLng)) {
            Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null or empty input gives an empty list; otherwise one entity per item, in order.
     */
    public static ArrayList<GlobalPoiEntity> parseResponses(ArrayList<DistrictPoiSearchForMapItemModel> itemModels) {
        ArrayList<GlobalPoiEntity> results = new ArrayList<>();
        if (itemModels != null && itemModels.size() > 0) {
            for (DistrictPoiSearchForMapItemModel item : itemModels) {
                results.add(GlobalPoiEntity.parse(item));
            }
        }
        return results;
    }

    /**
     * Clears each marker reference after removing it, so a later drawMarkers creates a new marker
     * for the point.
     */
    protected void removeMarkers(ArrayList<GlobalPoiEntity> entities) {
        if (entities != null && entities.size() > 0) {
            for (int i = 0; i < entities.size(); i++) {
                GlobalPoiEntity entity = entities.get(i);
                if (entity.getMarker() != null) {
                    entity.getMarker().removeMarker();
                    entity.setMarker(null);
                }
            }
        }
    }

    /**
     * Draws only points without a marker, so calling it again on the same list adds nothing. When
     * the selected point matches by item id it takes this entry's marker, so highlighting works
     * even when it is a different object.
     */
    private void drawMarkers(ArrayList<GlobalPoiEntity> entities) {

        for (int i = 0; i < entities.size(); i++) {
            GlobalPoiEntity entity = entities.get(i);
            if (entity.isMainPoi()) {
                drawMainMarker(entity);
            } else {
                if (entity.getMarker() == null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("model", entity);
                    entity.setMarker(mGlobalMapView.addMarker(entity.getBaiduLatLngFromMarsSystem(), GlobalMarkerFactory.createMarkerView(LayoutInflater.from(GSGlobalMapActivity.this), entity), bundle));
                }

                if (mSelectPoi != null && mSelectPoi.getItemID() == entity.getItemID()) {
                    mSelectPoi.setMarker(entity.getMarker());
                }

            }
        }

    }

    /**
     * Always adds a new marker and replaces the reference without checking for an existing one;
     * onSuccess calls it only for points it has just added to a list.
     */
    private void drawSingleMark(GlobalPoiEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("model", entity);
        entity.setMarker(mGlobalMapView.addMarker(entity.getBaiduLatLngFromMarsSystem(), GlobalMarkerFactory.createMarkerView(LayoutInflater.from(GSGlobalMapActivity.this), entity), bundle));
    }

    /**
     * Marks the point as main and draws it with the special icon, only when it has no marker yet;
     * a selected point with the same item id takes over the marker and the main flag.
     */
    private void drawMainMarker(GlobalPoiEntity entity) {
        if (entity.getMarker() == null) {
            entity.setMainPoi(true);
            Bundle bundle = new Bundle();
            bundle.putParcelable("model", entity);
            entity.setMarker(mGlobalMapView.addMarker(entity.getBaiduLatLngFromMarsSystem(), R.drawable.dest_gs_nmap_marker_point_special_defualt, bundle));
        }

        if (mSelectPoi != null && mSelectPoi.getItemID() == entity.getItemID()) {
            mSelectPoi.setMarker(entity.getMarker());
            entity.setMainPoi(true);
            mSelectPoi.setMainPoi(true);
        }
    }

    /**
     * 更新当前选中的poi
     *
     * @param selectPoi
     */
    private void updateCurrentMarker(GlobalPoiEntity selectPoi) {
        // Null is ignored; the previous selection loses its highlight only when it is a different
        // point, then the new one is stored and highlighted.
        if (selectPoi != null) {
            if (mSelectPoi != null && !mSelectPoi.equals(selectPoi)) {
                GlobalMarkerFactory.setMarkerIcon(mSelectPoi, false);
            }
            mSelectPoi = selectPoi;
            GlobalMarkerFactory.setMarkerIcon(selectPoi, true);
        }
    }


    /**
     * Redraws the user marker and centers on it, then for navigation requests opens the navigation
     * dialog from the cached position to destinationOverLay, with longitude passed before
     * latitude. The locating dialog is dismissed unless Checker stops the method first.
     */
    @Override
    public void onSucess(CityModel currentCityInfo, CTGeoAddress geoAddress) {
        if (Checker.needBreak(this)) {
            return;
        }
        if (CityModelHelper.isLocationCacheAvailable()) {
            drawLocationMarker(true);
            if (!isOnlyNeedLocation) {
                MapNavigationUtil.getInstance(this).popMapNavigationDialog(String.valueOf(CityModelHelper.getCachedLongitude()), String.valueOf(CityModelHelper.getCachedLatitude()), "当前位置", coordsBundle, destinationOverLay == null ? "" : destinationOverLay.getItemName());
            }
        }

        removeProcessDialog("tag-dialog");
    }

    /**
     * Shows a toast and dismisses the locating dialog unless Checker stops the method first.
     */
    @Override
    public void onFail(CTLocation.CTLocationFailType failType) {
        if (Checker.needBreak(this)) {
            return;
        }
        CommonUtil.showToast(getString(R.string.com_get_location_fail));
        removeProcessDialog("tag-dialog");
    }

    /**
     * 定位或者导航调用方法
     *
     * @param isOnlyNeedLocation true 是定位 false 是导航
     */
    public void startLocationOrNavigation(boolean isOnlyNeedLocation, GlobalPoiEntity entity) {
        // The flag and destination are kept in fields because the outcome arrives later in
        // onSucess or onFail.
        this.isOnlyNeedLocation = isOnlyNeedLocation;
        this.destinationOverLay = entity;
        if (entity != null) {
            coordsBundle.putString("mGeoLatStr", String.valueOf(entity.getMarsLat()));
            coordsBundle.putString("mGeoLongStr", String.valueOf(entity.getMarsLon()));
            coordsBundle.putString("mGeoLatStr_google", String.valueOf(entity.getGoogleLat()));
            coordsBundle.putString("mGeoLongStr_google", String.valueOf(entity.getGoogleLon()));
        }

        // Navigation with a cached location opens the dialog at once. Any other case locates
        // first: it requires locating to be enabled, then a network, and shows a progress dialog
        // tagged "tag-dialog" that the location callbacks remove.
        if (!isOnlyNeedLocation && CityModelHelper.isLocationCacheAvailable()) {
            MapNavigationUtil.getInstance(this).popMapNavigationDialog(String.valueOf(CityModelHelper.getCachedLongitude()), String.valueOf(CityModelHelper.getCachedLatitude()), "当前位置", coordsBundle, destinationOverLay == null ? "" : destinationOverLay.getItemName(), MapNavigationUtil.NormalNav, CtripLatLng.CTLatLngType.COMMON);

        } else {
            if (CityModelHelper.isGetLocationEnable()) {
                if (!NetworkStateUtil.checkNetworkState()) {
                    showExecuteInfoDialog(getResources().getString(R.string.gs_net_connected_dialog), getResources().getString(
                            R.string.gs_net_connected_check), "net_connected_dialog", false, false, getResources().getString(
                            R.string.gs_suggest_setnet), getResources().getString(R.string.gs_location_shouji_info));
                } else {
                    showProcessDialog(null, "正在定位...", "tag-dialog", false, false, false);
                    CityModelHelper.startLocating(this);
                }

            } else {
                showErrorInfo("enable_location_dialog", getString(R.string.com_get_location_fail_title), getString(R.string.com_get_location_fail_info), getString(R.string.com_iknow), true, true);
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is KeyEvent.KEYCODE_BACK; back finishes the activity and is reported as handled, other
        // keys go to the base class.
        if (4 == keyCode) {
            GSGlobalMapActivity.this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Marks the screen stopped first so late search callbacks return early, then empties and drops
     * every list and destroys the map view before the base class runs.
     */
    @Override
    protected void onDestroy() {
        isStopped = true;
        mPrimaryList.clear();
        mPrimaryList = null;
        imageViews.clear();
        imageViews = null;
        mHotDestDataList.clear();
        mHotDestDataList = null;
        oldTransportList.clear();
        oldTransportList = null;
        oldSightList.clear();
        oldSightList = null;
        travelScheduleList.clear();
        travelScheduleList = null;
        oldRestaurantList.clear();
        oldRestaurantList = null;
        oldShoppingList.clear();
        oldShoppingList = null;
        oldHotelList.clear();
        oldHotelList = null;
        oldFunnyList.clear();
        oldFunnyList = null;
        mGlobalMapView.onDestroy();
        mGlobalMapView = null;
        super.onDestroy();
    }

    /**
     * Clears isStopped so doRequest and the callbacks run again, then resumes request events and
     * the map view.
     */
    @Override
    protected void onResume() {
        isStopped = false;
        mGSMultiEvent.start();
        mGlobalMapView.onResume();
        super.onResume();
    }

    /**
     * Sets isStopped so replies arriving while paused are dropped, then stops request events and
     * pauses the map.
     */
    @Override
    protected void onPause() {
        isStopped = true;
        mGSMultiEvent.stop();
        mGlobalMapView.onPause();
        super.onPause();
    }

}

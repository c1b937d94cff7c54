/*
 * A Baidu map screen that takes its setup from Intent extras, draws a set of starting places and
 * fixed places as markers, and lets the user switch nearby-place categories on a right-side menu.
 * Each category is a GSMapRightPluginItem; switching one on, loading the map or, outside the HOTEL
 * processor, finishing a map move can call doRequestOnMapMoved. That method sends a request
 * through mapHelper. The response is posted to mHandler, split into the category items by poiType,
 * and then resetBottomDataList rebuilds the bottom cards and may refit the zoom. initObjects has
 * to run before initView and onMapLoaded, because both use the mapHelper and mapProcessor it sets.
 * The class also implements IMapHolder, so helper code reads its flags, lists and marker state
 * through the getters further down.
 */
package ctrip.android.destination.view.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBootomPluginState;
import ctrip.android.destination.view.map.plugins.bootom.GSMapBottomViewPagerNormalItemViewCreator;
import ctrip.android.destination.view.map.plugins.request.GSMapNormalResponse;
import ctrip.android.destination.view.map.plugins.request.OnMapResponseCallback;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginType;
import ctrip.android.destination.view.poi.list.globalmap.GSMultiEvent;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.support.handler.GSResponseCallback;
import ctrip.android.destination.view.support.handler.WeakHandler;
import ctrip.base.core.util.CommonUtil;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.base.logical.util.map.CtripBaiduMapParamModel;
import ctrip.base.logical.util.map.CtripBaiduMapUtil;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class GSBaiduMapActivity extends CtripBaiduMapBaseActivity implements IMapHolder{
    /**
     * Built from the runtime class, so a subclass logs under its own name.
     */
    protected String TAG=getClass().getName();
    /**
     * Gates showDebugToastAndLog; while false, every debug toast and log in this class is skipped.
     */
    protected boolean enableDebugModel=false;

    /**
     * Starting zoom in mMapProperties, and the fallback zoom in resetBottomDataList when fewer
     * than two points are left to fit.
     */
    protected static final float DEFAULT_MAP_ZOOM_LEVEL = 14.0f;
    /**
     * These paddings are static, so they are computed once when the class loads; onMapLoaded hands
     * all four to mBaiduMap.setPadding.
     */
    protected static int BAIDU_MAP_PADDING_BOOTOM = GSDeviceHelper.getPixelFromDip(100); // 距离屏幕下边100dp,getPixelFromDip方法是dp转px
    protected static int BAIDU_MAP_PADDING_RIGHT = GSDeviceHelper.getPixelFromDip(70); // 距离屏幕右边70dp
    protected static int BAIDU_MAP_PADDING_LEFT = GSDeviceHelper.getPixelFromDip(70); // 距离屏幕左边70dp
    protected static int BAIDU_MAP_PADDING_TOP = GSDeviceHelper.getPixelFromDip(50); // 距离屏幕上边50dp

    protected TextView mTopTextTV;
    /**
     * True from onMapStatusChangeStart until onMapStatusChangeFinish.
     */
    protected boolean isMovingMapNow = false;
    /**
     * Response handling from onMapResponseCallback is posted here, to the front of its queue.
     */
    protected WeakHandler mHandler = new WeakHandler();
    /**
     * Set only as the last step of onMapLoaded; resetBottomDataList refits the map only after this
     * is true, so the card fill inside onMapLoaded never triggers a refit.
     */
    protected boolean isOnMapLoaded = false;

    protected GSMapProcessor mapProcessor;
    protected GSMapRightPluginState rightPluginState;
    protected GSMapBootomPluginState bootomPluginState;
    /**
     * Never null after initObjects, which swaps null for an empty list; the main POI is looked up
     * in this list.
     */
    protected ArrayList<GSMapItemBIZEntity> initialDataList;
    /**
     * initObjects marks each of these POI_TYPE_FIX, so tapping one opens an info window instead of
     * selecting a card.
     */
    protected ArrayList<GSMapItemBIZEntity> fixedDataList;
    /**
     * hideTypes and autoRequestTypes are only handed out through their getters; this class does
     * not read them.
     */
    protected ArrayList<Integer> hideTypes;
    protected ArrayList<Integer> autoRequestTypes;
    protected GSMapHelper mapHelper;
    protected String hotelStreetSceneUrl;
    protected boolean isOversea;
    protected boolean enableRoutePlanning;
    protected boolean isRoutePlanningDefaultTypeDriving;
    protected boolean isSameCity;
    protected boolean showButtonToCenter;
    protected boolean enableMultiTypeAround;
    protected boolean enableAutoFitMapZoomLevelAfterAroundTypeClicked;
    /**
     * While true, categories that already hold entities are not requested again, and clearMarks
     * keeps their entities so they can be redrawn.
     */
    protected boolean enableOnlyOnceSuccessRequest;
    protected boolean enableClickBottomCardItemToMoveToMapCenter;
    protected boolean enableClickMarkerToMoveToMapCenter;

    /**
     * 0 when the extra is absent.
     */
    protected int districtId;

    /**
     * mGSMultiEvent is stopped here and started again in onResume, so the event source follows the
     * activity's foreground lifecycle; it is created as a field initializer, so it is already set
     * by the time either method runs.
     */
    @Override protected void onPause() {
        mGSMultiEvent.stop();
        super.onPause();
    }

    @Override protected void onResume() {
        mGSMultiEvent.start();
        super.onResume();
    }

    /**
     * 此处是右侧图层属性
     */
    protected GSMapRightPluginItem rightMenuTransport = new GSMapRightPluginItem(21,GSMapRightPluginType.TRANSPORT);
    /**
     * Each item's number is the poiType that onSuccess routes to it: 0 sight, 1 shopping, 2 funny,
     * 3 restaurant, 21 transport and 8 hotel; poiType 9 also goes to the hotel item.
     */
    protected GSMapRightPluginItem rightMenuRestaurant = new GSMapRightPluginItem(3,GSMapRightPluginType.RESTAURANT);
    protected GSMapRightPluginItem rightMenuFunny = new GSMapRightPluginItem(2,GSMapRightPluginType.FUNNY);
    protected GSMapRightPluginItem rightMenuSight = new GSMapRightPluginItem(0,GSMapRightPluginType.SIGHT);
    protected GSMapRightPluginItem rightMenuShopping = new GSMapRightPluginItem(1,GSMapRightPluginType.SHOPPING);
    protected GSMapRightPluginItem rightMenuHotel = new GSMapRightPluginItem(8,GSMapRightPluginType.HOTEL);

    /**
     * 此处是底部可横向滑动的 中部部分(卡片数据源列表)
     */
    protected ArrayList<GSMapItemBIZEntity> bootomDataList = new ArrayList<>();

    /**
     * Set true on any marker tap that carries an entity; only setMarkerClicked clears it.
     */
    protected boolean isMarkerClicked=false;
    /**
     * Cached by getMainMarkerEntity the first time a main POI is found.
     */
    protected GSMapItemBIZEntity mainMarkerEntity;
    /**
     * Starts as the main marker in onMapLoaded, is updated on marker taps, and is the target of
     * the center button.
     */
    protected GSMapItemBIZEntity latestClickedMarkerEntity;

    protected Bundle extraData=null;

    /**
     * Reads every setting from the Intent and fills defaults for missing objects. If getIntent
     * returned null, the booleans would keep Java's false rather than the defaults given to
     * getBooleanExtra: isSameCity, for example, would be false, not true.
     */
    public void initObjects(){
        mapHelper=new GSMapHelper(this);
        Intent intent=getIntent();
        if(intent!=null){
            mapProcessor=(GSMapProcessor)intent.getSerializableExtra("KEY_MAP_PROCESSOR");
            rightPluginState=(GSMapRightPluginState)intent.getSerializableExtra("KEY_MAP_RIGHT_PLUGIN_STATE");
            bootomPluginState=(GSMapBootomPluginState)intent.getSerializableExtra("KEY_MAP_BOOTOM_PLUGIN_STATE");
            // getParcelableArrayListExtra returns null when the key is absent; the block below
            // replaces null with an empty list.
            initialDataList=intent.getParcelableArrayListExtra("KEY_MAP_INITIAL_DATA_LIST");
            fixedDataList=intent.getParcelableArrayListExtra("KEY_MAP_FIXED_DATA_LIST");
            hideTypes=intent.getIntegerArrayListExtra("KEY_MAP_HIDE_TYPES");
            autoRequestTypes=intent.getIntegerArrayListExtra("KEY_MAP_AUTO_REQUEST_TYPES");
            hotelStreetSceneUrl=intent.getStringExtra("KEY_MAP_STREET_SCENE_URL");
            isOversea=intent.getBooleanExtra("KEY_MAP_IS_OVERSEA",false);
            enableRoutePlanning=intent.getBooleanExtra("KEY_MAP_ENABLE_ROUTE_PLANNING",false);
            // The defaults here differ by key: route planning defaults to driving, same-city
            // defaults to true, and most feature switches default to false.
            isRoutePlanningDefaultTypeDriving=intent.getBooleanExtra("KEY_MAP_IS_ROUTE_PLANNING_DEFAULT_TYPE_DRIVING",true);
            isSameCity=intent.getBooleanExtra("KEY_MAP_IS_SAME_CITY",true);
            showButtonToCenter=intent.getBooleanExtra("KEY_MAP_SHOW_BUTTON_TO_CENTER",false);
            enableMultiTypeAround=intent.getBooleanExtra("KEY_MAP_ENABLE_MULTI_TYPE_AROUND",false);
            enableAutoFitMapZoomLevelAfterAroundTypeClicked=intent.getBooleanExtra("KEY_MAP_ENABLE_AUTO_FIT_MAP_ZOOM_LEVEL_AFTER_AROUND_TYPE_CLICKED",true);
            enableOnlyOnceSuccessRequest=intent.getBooleanExtra("KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST",true);
            enableClickBottomCardItemToMoveToMapCenter=intent.getBooleanExtra("KEY_MAP_ENABLE_CLICK_BOTTOM_CARD_ITEM_TO_MOVE_TO_MAP_CENTER",true);
            enableClickMarkerToMoveToMapCenter=intent.getBooleanExtra("KEY_MAP_ENABLE_CLICK_MARKER_TO_MOVE_TO_MAP_CENTER",false);
            enableOnlyOnceSuccessRequest=intent.getBooleanExtra("KEY_MAP_ENABLE_ONLY_ONCE_SUCCESS_REQUEST",true);
            // A missing district id becomes 0.
            districtId=intent.getIntExtra("KEY_MAP_DISTRICT_ID",0);
            extraData=intent.getBundleExtra("KEY_MAP_EXTRA_DATA");
        }
        // --空处理,默认开始--
        if(mapProcessor==null){
            mapProcessor= GSMapProcessor.HOTEL;
        }
        if(rightPluginState==null){
            rightPluginState= GSMapRightPluginState.SHRINK;
        }
        if(bootomPluginState==null){
            bootomPluginState= GSMapBootomPluginState.SHOW;
        }
        if(initialDataList==null){
            initialDataList=new ArrayList<>();
        }
        if(fixedDataList==null){
            fixedDataList=new ArrayList<>();
        }
        // Mutates the entities received from the Intent, so every fixed entity reports
        // POI_TYPE_FIX to onMarkerClick.
        for(GSMapItemBIZEntity entity:fixedDataList){
            entity.setPoiType(GSMapItemBIZEntity.POI_TYPE_FIX);
        }
        // The cards start with the initial entities, so they exist before any request returns.
        bootomDataList.addAll(initialDataList);
        // Called here to fill the mainMarkerEntity cache; it iterates initialDataList, which the
        // block above guarantees is non-null.
        getMainMarkerEntity();
        // --空处理,默认结束--
        mMapProperties = new CtripBaiduMapParamModel();
        mMapProperties.mTargetLatitude = CityModelHelper.getCachedLatitude();
        mMapProperties.mTargetLongitude = CityModelHelper.getCachedLongitude();
        mMapProperties.mZoom = DEFAULT_MAP_ZOOM_LEVEL;
        mMapProperties.mNeedZoomGestures = true;
        mMapProperties.mNeedRotateGestures = false;
        mMapProperties.mNeedCompass = false;
        mMapProperties.mNeedOverlookGestures = false;
        mMapProperties.mNeedMapPoi = true;
        mMapProperties.mNeedScrollGestures = true;
        mMapProperties.mShowZoomControls = false;
        mMapProperties.mShowScale = false;
        showDebugToastAndLog("是否同城"+isSameCity()+"\n"+"街景:"+hotelStreetSceneUrl);
        // Runs last because it switches on mapProcessor, which is only settled above.
        initPageCode();
    }

    /**
     * Sets the base activity's PageCode from the processor. HOTEL with isOversea true gives
     * "hotel_oversea_map", and with false gives "hotel_inland_map"; any processor not listed
     * leaves PageCode unchanged.
     */
    protected void initPageCode(){
        switch (getMapProcessor()){
            //行程插入地图
            case TRAVEL_SCHEDULE:
                PageCode="schedule_map";
                break;
            //门票插入地图
            case LAND_TICKET:
                PageCode="ticket_map";
                break;
            //酒店点评地图
            case HOTEL:
                PageCode= isOversea() ? "hotel_oversea_map" : "hotel_inland_map";
                break;
            default:break;
        }
    }

    /**
     * Inflates the layout, takes mMapView from the MapFragment, and binds each control; it relies
     * on mapHelper and mapProcessor from initObjects.
     */
    public void initView(){
        setContentView(R.layout.gs_baidu_map_activity); // 显示地图的布局文件
        mMapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.baiduMapFragment);
        mMapView = mMapFragment.getMapView();

        // Each bindView call receives the button, two drawables and the trace key the item uses.
        rightMenuHotel.bindView(this,(ImageView)findViewById(R.id.mBtnHotel),R.drawable.dest_gs_nmap_menu_hotel_normal,R.drawable.dest_gs_nmap_menu_hotel_default,"map_around_hotel");
        rightMenuShopping.bindView(this,(ImageView)findViewById(R.id.mBtnShopping),R.drawable.dest_gs_nmap_menu_shopping_normal,R.drawable.dest_gs_nmap_menu_shopping_default,"map_around_shopping");
        rightMenuSight.bindView(this,(ImageView)findViewById(R.id.mBtnSight),R.drawable.dest_gs_nmap_menu_sight_normal,R.drawable.dest_gs_nmap_menu_sight_default,"map_around_attraction");
        // Under the HOTEL processor, funny and restaurant use the hotel-specific drawable pairs.
        rightMenuFunny.bindView(this,(ImageView)findViewById(R.id.mBtnFunny),mapProcessor== GSMapProcessor.HOTEL?R.drawable.dest_gs_nmap_menu_funny_normal_hotel:R.drawable.dest_gs_nmap_menu_funny_normal,mapProcessor== GSMapProcessor.HOTEL?R.drawable.dest_gs_nmap_menu_funny_default_hotel:R.drawable.dest_gs_nmap_menu_funny_default,"map_around_resort");
        rightMenuRestaurant.bindView(this,(ImageView)findViewById(R.id.mBtnRestaurant),mapProcessor== GSMapProcessor.HOTEL?R.drawable.dest_gs_nmap_menu_restaurant_normal_hotel:R.drawable.dest_gs_nmap_menu_restaurant_normal,mapProcessor== GSMapProcessor.HOTEL?R.drawable.dest_gs_nmap_menu_restaurant_default_hotel:R.drawable.dest_gs_nmap_menu_restaurant_default,"map_around_restaurant");
        rightMenuTransport.bindView(this,(ImageView)findViewById(R.id.mBtnTransport),R.drawable.gs_map_menu_transport_pressed, R.drawable.gs_map_menu_transport_unpressed,"map_around_traffic");
        // The same six items are passed in a processor-specific order: hotel first for HOTEL,
        // funny first for every other processor.
        switch (mapProcessor){
            case HOTEL:
                mapHelper.showRightPlugin(findViewById(R.id.mPluginRightLayout),"map_around",rightMenuHotel,rightMenuShopping,rightMenuSight,rightMenuFunny,rightMenuRestaurant,rightMenuTransport);
                break;
            default:
                mapHelper.showRightPlugin(findViewById(R.id.mPluginRightLayout),"map_around",rightMenuFunny,rightMenuShopping,rightMenuRestaurant,rightMenuHotel,rightMenuSight,rightMenuTransport);
                break;
        }

        mapHelper.showBootomPlugin((ViewPager)findViewById(R.id.mViewPager));
        mTopTextTV = (TextView)findViewById(R.id.mTopTextTV);
        mapHelper.showLocationPlugin(this,findViewById(R.id.mBtnLocation),"map_locate");
        mapHelper.showStreetScene((ImageView)findViewById(R.id.mBtnStreetScene),"map_vista");
        findViewById(R.id.mBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TraceUtil.write("map_back");
                finish();
            }
        });
        // Recenters on latestClickedMarkerEntity and does nothing while it is null; the button
        // stays GONE unless showButtonToCenter is set.
        ImageView mBtnMoveMapToCenter=(ImageView)findViewById(R.id.mBtnMoveMapToCenter);
        mBtnMoveMapToCenter.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                TraceUtil.write("map_locatepoi");
                if(null!=latestClickedMarkerEntity){
                    setMapCenterWithAnimate(latestClickedMarkerEntity);
                }
            }
        });
        mBtnMoveMapToCenter.setVisibility(showButtonToCenter?View.VISIBLE:View.GONE);
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        // setAllProperties is called here, after the map has loaded, and applies the
        // mMapProperties built in initObjects.
        setAllProperties();
        mBaiduMap.setPadding(BAIDU_MAP_PADDING_LEFT, BAIDU_MAP_PADDING_TOP, BAIDU_MAP_PADDING_RIGHT,
                BAIDU_MAP_PADDING_BOOTOM);
        // The callback is attached only here, so map-move signals reach doRequestOnMapMoved only
        // after the map has loaded.
        mGSMultiEvent.setCallback(onMultiEventCallback);
        // With initial data, markers are drawn and fitted, and the location marker is hidden.
        // Without it, the location marker is shown, and fixed entities are not drawn, since
        // addMarkers is called only in this branch.
        if(initialDataList!=null&&initialDataList.size()>0){
            mapHelper.addBizMarkers(this,initialDataList);
            mapHelper.addMarkers(this,fixedDataList);
            // Fits all initial entities. With more than one, setMapItemsCenter zooms to their span
            // and then centers on the main POI.
            setMapItemsCenter(initialDataList.toArray(new GSMapItemBIZEntity[initialDataList.size()]));
            mapHelper.setLocationVisible(false);
            // Stays null when no initial entity is a main POI; the center button then does
            // nothing.
            latestClickedMarkerEntity = getMainMarkerEntity();
            if(null!= getMainMarkerEntity()){
                // 导航按钮
                mapHelper.showLocationImages((ImageView) findViewById(R.id.mBtnRoutePlanning),(ImageView) findViewById(R.id.mChangeRoutePlanningType),"map_route");
            }
        }else{
            mapHelper.setLocationVisible(true);
        }
        // Runs before isOnMapLoaded is set, so the card list is rebuilt without refitting the map
        // that was just centered.
        resetBottomDataList();
        // Sends the first request, if the open categories call for one.
        doRequestOnMapMoved();
        isOnMapLoaded = true;
    }

    /**
     * Decides whether to fetch nearby data. HOTEL needs a main POI plus either an open category or
     * the hotel item selected; other processors only need an open category. With the only-once
     * cache, flags are ORed only from open items that have no entities. If every open item already
     * holds entities, totalFlags stays 0 and no request is sent; for HOTEL, a selected hotel item
     * with no entities still forces one.
     */
    public void doRequestOnMapMoved(){
        switch (mapProcessor){
            case HOTEL:
                if((mapHelper.getRightPluginCount() > 0 || rightMenuHotel.isSelected()) && getMainMarkerEntity() != null){
                    // The two processor branches repeat the same cache test; only HOTEL's gating
                    // condition and its extra hotel clause differ.
                    if(enableOnlyOnceSuccessRequest){
                        int totalFlags = 0;
                        for(GSMapRightPluginItem openedItem:mapHelper.getRightPluginItems()){
                            if(openedItem.getEntities().size()>0){
                                //doNothing
                            }else{
                                totalFlags = totalFlags | openedItem.getFlags();
                            }
                        }
                        if(totalFlags > 0||(rightMenuHotel.isSelected()&&rightMenuHotel.getEntities().isEmpty())){
                            //做缓存
                            mapHelper.requestMapData(onMapResponseCallback);
                        }else{
                            //doNothing
                        }
                    }else{
                        mapHelper.requestMapData(onMapResponseCallback);
                    }
                }
                break;
            default:
                if(mapHelper.getRightPluginCount() > 0){
                    if(enableOnlyOnceSuccessRequest){
                        int totalFlags = 0;
                        for(GSMapRightPluginItem openedItem:mapHelper.getRightPluginItems()){
                            if(openedItem.getEntities().size()>0){
                                //doNothing
                            }else{
                                totalFlags = totalFlags | openedItem.getFlags();
                            }
                        }
                        if(totalFlags > 0){
                            //做缓存
                            mapHelper.requestMapData(onMapResponseCallback);
                        }else{
                            //doNothing
                        }
                    }else{
                        mapHelper.requestMapData(onMapResponseCallback);
                    }
                }
                break;
        }
    }

    /**
     * 当地图上下文相关数据发生变化时,触发事件
     */
    protected GSMultiEvent mGSMultiEvent = new GSMultiEvent();
    /**
     * Null data is ignored; any non-null signal runs the same request decision as a map move.
     */
    protected GSResponseCallback onMultiEventCallback=new GSResponseCallback() {
        @Override
        protected void onResponse(Object data) {
            if(data!=null){
                doRequestOnMapMoved();
            }
        }
    };

    /**
     * On success, fills the category items and rebuilds the cards. Checker.needBreak is checked
     * both when the callback arrives and again inside the posted runnable, because the activity
     * can change state between the two.
     */
    protected OnMapResponseCallback onMapResponseCallback=new OnMapResponseCallback() {
        @Override
        public void onSuccess(final GSMapProcessor requestMapProcessor, final GSMapNormalResponse mapHotelResponse) {
            if(Checker.needBreak(GSBaiduMapActivity.this)){
                return;
            }
            // postAtFrontOfQueue puts this work ahead of messages already waiting on mHandler.
            mHandler.postAtFrontOfQueue(new Runnable() {
                @Override public void run() {
                    if(Checker.needBreak(GSBaiduMapActivity.this)){
                        return;
                    }
                    setTopTextViewVisible(false);
                    // A null processor, a null response, or an empty allTypeList skips all
                    // updates; only the debug message runs.
                    if (null != requestMapProcessor && mapHotelResponse != null && mapHotelResponse.allTypeList != null && mapHotelResponse.allTypeList.size()>0) {
                        int totalSize=0;
                        for(GSMapNormalResponse.OneTypeData oneTypeData:mapHotelResponse.allTypeList){
                            // totalSize counts items of every type, including ones no case
                            // handles. For example, 3 items of type 0 plus 2 of type 99 give 5,
                            // but only the 3 reach the sight item.
                            totalSize+=oneTypeData.itemList.size();
                            switch (oneTypeData.poiType){
                                case 0:
                                    rightMenuSight.addEntities(oneTypeData.itemList);
                                    break;
                                case 1:
                                    rightMenuShopping.addEntities(oneTypeData.itemList);
                                    break;
                                case 2:
                                    rightMenuFunny.addEntities(oneTypeData.itemList);
                                    break;
                                case 3:
                                    rightMenuRestaurant.addEntities(oneTypeData.itemList);
                                    break;
                                case 21:
                                    rightMenuTransport.addEntities(oneTypeData.itemList);
                                    break;
                                // Both 8 and 9 feed the single hotel item.
                                case 8:
                                case 9:
                                    rightMenuHotel.addEntities(oneTypeData.itemList);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // The toast appears only when types were returned but all of their lists
                        // were empty, and only under HOTEL; a response with no types at all ends
                        // in the else branch with no toast.
                        if(totalSize==0&&getMapProcessor()== GSMapProcessor.HOTEL){
                            CommonUtil.showToast("暂无周边信息");
                        }
                        showDebugToastAndLog("[调试]请求成功,返回数量:"+totalSize);
                        // Rebuilds the cards from the updated items; the map refits here only if
                        // the card count changed.
                        resetBottomDataList();
                    } else {
                        showDebugToastAndLog("[返回数据处理]请求成功"
                                +"\n"+ "requestMapProcessor:" + requestMapProcessor
                                +"\n"+ "mapHotelResponse:" + mapHotelResponse
                                +"\n"+ "mapHotelResponse.allTypeList:" + (mapHotelResponse==null?null:mapHotelResponse.allTypeList)
                                +"\n"+ "mapHotelResponse.allTypeList.size():" + (mapHotelResponse==null||mapHotelResponse.allTypeList==null?null:mapHotelResponse.allTypeList.size()));

                    }
                }
            });
        }

        @Override
        public void onFail() {
            if(Checker.needBreak(GSBaiduMapActivity.this)){
                return;
            }
            mHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    if(Checker.needBreak(GSBaiduMapActivity.this)){
                        return;
                    }
                    setTopTextViewVisible(false);
                    showDebugToastAndLog("[调试]请求失败");
                }
            });
        }
    };

    @Override
    public void setMapItemsCenter(GSMapItemEntity... itemEntities) {
        if(Checker.needBreak(this)){
            return;
        }
        if(itemEntities!=null&&mBaiduMap!=null){
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for(GSMapItemEntity baiduMapEntity:itemEntities){
                builder.include(baiduMapEntity.getBaiduLatLngFromMarsSystem());
            }
            try{
                if(itemEntities.length>1){
                    autoZoomToSpan(builder.build(), true);
                    setMapCenterWithAnimate(getMainMarkerEntity());
                }else if(itemEntities.length==1){
                    setMapCenterWithAnimate(itemEntities[0]);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void setMapCenterWithAnimate(GSMapItemEntity baiduMapItemEntity){
        if(mBaiduMap!=null&&baiduMapItemEntity!=null){
            // Keeps the current zoom level and only animates the center.
            MapStatusUpdate mapStatusUpdate= MapStatusUpdateFactory.newLatLngZoom(baiduMapItemEntity.getBaiduLatLngFromMarsSystem(),mBaiduMap.getMapStatus().zoom);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
        }
    }

    /**
     * 更新底部数据源列表
     */
    @Override
    public void resetBottomDataList() {
        // Rebuilds the cards from the six category items and refits only when the count changed
        // after the map loaded. For example, 4 cards becoming 9 triggers a refit, while 4 becoming
        // 4, even with different items, does not.
        int beforeDataSize=getBootomDataList().size();
        mapHelper.addBootomPluginItems(rightMenuTransport,rightMenuRestaurant,rightMenuFunny,rightMenuSight,rightMenuShopping,rightMenuHotel);
        int afterDataSize=getBootomDataList().size();
        if(enableAutoFitMapZoomLevelAfterAroundTypeClicked && ((beforeDataSize != afterDataSize)) && isOnMapLoaded){
            List<GSMapItemEntity> spanLatLngList = new ArrayList<>();
            spanLatLngList.addAll(getBootomDataList());
            // With no open categories but route planning and location enabled, both location
            // entities are added when absent; if exactly 2 points result, for example an empty
            // card list plus both locations, only those two are fitted.
            if(enableAutoFitMapZoomLevelAfterAroundTypeClicked && mapHelper.getRightPluginItems().size() <= 0 && enableRoutePlanning && mapHelper.isLocationEnabled()){
                if(mapHelper.getLastLocationEntity() != null && !spanLatLngList.contains(mapHelper.getLastLocationEntity()))spanLatLngList.add(mapHelper.getLastLocationEntity());
                if(mapHelper.getLocationEntity() != null && !spanLatLngList.contains(mapHelper.getLocationEntity()))spanLatLngList.add(mapHelper.getLocationEntity());
                if(spanLatLngList.size() == 2){
                    setMapItemsCenter(spanLatLngList.toArray(new GSMapItemEntity[spanLatLngList.size()]));
                    return;
                }
            }
            // Otherwise the main POI is added when absent; two or more points are fitted, while a
            // single point or none resets the zoom to 14 without moving the center.
            if(getMainMarkerEntity() != null && !spanLatLngList.contains(getMainMarkerEntity()))spanLatLngList.add(getMainMarkerEntity());
            if(spanLatLngList.size() > 1){
                setMapItemsCenter(spanLatLngList.toArray(new GSMapItemEntity[spanLatLngList.size()]));
            }else{
                setMapZoom(DEFAULT_MAP_ZOOM_LEVEL);
            }
        }
    }

    @Override public void onMapStatusChangeStart() {
        // Hides the top text as soon as the map starts moving.
        super.onMapStatusChangeStart();
        isMovingMapNow=true;
        setTopTextViewVisible(false);
    }

    @Override public void onMapStatusChangeFinish() {
        super.onMapStatusChangeFinish();
        isMovingMapNow=false;
        // HOTEL maps never signal here, so panning does not trigger requests there; their requests
        // come from onMapLoaded and category clicks.
        if(this.getMapProcessor()!= GSMapProcessor.HOTEL){
            mGSMultiEvent.signal(); // 语境:地图状态变更完成
        }
    }

    /**
     * 地图右侧分类数据:点击回调
     * @param clickedItem 点击的相关分类数据
     * @param needRequestData 规则上应该进行的数据请求方案
     */
    @Override
    public void onCallbackAfterRightPluginTypeClicked(@NonNull GSMapRightPluginItem clickedItem, boolean needRequestData) {
        // Nothing happens when needRequestData is false. Without multi-type mode, every other open
        // item is deselected, so only the clicked one stays open. A request is skipped only when
        // the only-once cache is on and the clicked item already has entities.
        if(needRequestData){
            if(!enableMultiTypeAround){
                for(GSMapRightPluginItem openedItem:mapHelper.getRightPluginItems()){
                    if(!openedItem.equals(clickedItem)){
                        openedItem.setSelectedAndRefresh(false);
                    }
                }
            }
            if(enableOnlyOnceSuccessRequest && !clickedItem.getEntities().isEmpty()){
                //GSMapRightPluginItem.setSelectedAndRefresh(true)会自动绘制老的数据,所以这里不用重新请求绘制
                LogUtil.d(TAG,"GSMapRightPluginItem.setSelectedAndRefresh(true)会自动绘制老的数据,所以这里不用重新请求绘制");
                showDebugToastAndLog("已启用单次缓存");
            }else{
                doRequestOnMapMoved();
            }
        }
    }


    /**
     * Reads the entity stored under KEY_MARKER_PARAM and branches on it. The location marker stops
     * location, and a fixed entity opens an info window with its name. Any other entity optionally
     * recenters, takes the highlighted icon, restarts location and selects its card.
     */
    @Override public void onMarkerClick(CtripMarker marker) {
        super.onMarkerClick(marker);
        TraceUtil.write("map_poi");
        Bundle bundle = marker.getExtraInfo();
        if(bundle != null) {
            GSMapItemBIZEntity markerEntity = (GSMapItemBIZEntity) bundle.getParcelable("KEY_MARKER_PARAM");
            if(markerEntity!=null){
                isMarkerClicked=true;
                if(markerEntity.equals(mapHelper.getLocationEntity())){
                    mapHelper.stopLocation();
                }else if(markerEntity.getPoiType()== GSMapItemBIZEntity.POI_TYPE_FIX){
                    showInfoWindow(markerEntity,markerEntity.getItemName());
                }else{
                    if(isEnableClickMarkerToMoveToMapCenter()){
                        setMapCenterWithAnimate(markerEntity);
                    }
                    markerEntity.resetMarkerIcon(true);
                    mapHelper.startLocation();
                    setCurrentItem(markerEntity);
                }
                // The previous marker's icon is reset and the new entity recorded only when a
                // different entity was recorded before; this also applies after taps on the
                // location or fixed markers.
                if(latestClickedMarkerEntity!=null&&!latestClickedMarkerEntity.equals(markerEntity)){
                    latestClickedMarkerEntity.resetMarkerIcon(false);
                    latestClickedMarkerEntity=markerEntity;
                }
            }
        }
    }

    /** Selects the tapped place in the bottom cards; a map with its own bottom list selects it there. */
    public void setCurrentItem(GSMapItemBIZEntity entity) {
        // Selection of the bottom card is handled entirely by mapHelper.
        mapHelper.setBootomPluginEntity(entity);
    }

    public void onGetWalkingRouteResult(boolean isWalkingRoute, int totalTime, int totalLength) {
        // Walking and driving results share updateLocation; the boolean tells them apart.
        mapHelper.updateLocation(isWalkingRoute,totalTime,totalLength);
    }

    public void onGetDrivingRouteResult(boolean isWalkingRoute, int totalTime, int totalLength) {
        mapHelper.updateLocation(isWalkingRoute,totalTime,totalLength);
    }

    @Override
    public void startNavigation(GSMapItemBIZEntity endEntity) {
        // Navigation here only asks mapHelper to focus the target entity.
        mapHelper.focusEntity(endEntity);
    }

    @Override
    public ArrayList<Integer> getHideTypes() {
        return hideTypes;
    }

    @Override
    public ArrayList<Integer> getAutoRequestTypes(){
        return autoRequestTypes;
    }

    @Override
    @Nullable
    public GSMapItemBIZEntity getLatestClickedMarkerEntity(){
        return latestClickedMarkerEntity;
    }
    @Override
    public void setLatestClickedMarkerEntity(GSMapItemBIZEntity itemEntity){
        latestClickedMarkerEntity=itemEntity;
    }

    @Override
    @Nullable
    public GSMapItemBIZEntity getMainMarkerEntity(){
        // Returns the first initial entity whose isMainPoi is true and caches it. For example, a
        // list A, B(main), C(main) yields B. A null result is not cached, so each call rescans. It
        // iterates initialDataList, so it must not run before initObjects.
        if(mainMarkerEntity==null){
            for(GSMapItemBIZEntity entity:initialDataList){
                if(entity.isMainPoi()){
                    mainMarkerEntity=entity;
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

    @Override
    public void showInfoDialog(String btnLeftName, String title, String content,
            boolean backable, boolean cancelable, String option, String cachekey) {
        // These four dialog methods forward to the base activity's dialog helpers, keeping the
        // argument order.
        showExecuteInfoDialog(btnLeftName,title,content,backable,cancelable,option,cachekey);
    }

    @Override
    public void showProgressDialog(String title, String content, String cachekey, boolean backable, boolean cancelable, boolean spaceable) {
        showProcessDialog(title,content,cachekey,backable,cancelable,spaceable);
    }

    @Override
    public void showErrorInfoDialog(String btnLeftName, String btnRightName, String title,
            String content, boolean refreshable, boolean cancelable) {
        showErrorInfo(btnLeftName, btnRightName, title, content,refreshable,cancelable);
    }

    @Override
    public void removeProgressDialog(String cacheKey) {
        removeProcessDialog(cacheKey);
    }

    /**
     * 私有化为驾车导航(百度的导航类型只有两种:行车,步行) 添加点，一定要在{@link #onMapLoaded()}之后
     */
    @Override
    public void addDrivingRoute(GSMapItemEntity baiduMapItemEntityFrom,GSMapItemEntity baiduMapItemEntityTo) {
        // Does nothing unless both ends are given; each end is converted to a CtripLatLng before
        // the base call.
        if (baiduMapItemEntityFrom != null && baiduMapItemEntityTo != null) {
            super.addDrivingRoute(baiduMapItemEntityFrom.getCtripLatLngFromBaiduSystem(),baiduMapItemEntityTo.getCtripLatLngFromBaiduSystem());
        }
    }

    /**
     * 私有化为步行导航(百度的导航类型只有两种:行车,步行) 添加点，一定要在{@link #onMapLoaded()}之后
     */
    @Override
    public void addWalkingRoute(GSMapItemEntity baiduMapItemEntityFrom,GSMapItemEntity baiduMapItemEntityTo) {
        if(baiduMapItemEntityFrom!=null&&baiduMapItemEntityTo!=null){
            super.addWalkingRoute(baiduMapItemEntityFrom.getCtripLatLngFromBaiduSystem(),baiduMapItemEntityTo.getCtripLatLngFromBaiduSystem());
        }
    }

    @Override
    public void clearRouteOverlay() {
        // Overridden to expose the base behavior through IMapHolder; setMapZoom, getMapZoomLevel,
        // hideInfoWindow and getMapScreenRadius below do the same.
        super.clearRouteOverlay();
    }

    @Override
    public void drawMarkers(Context context,List<GSMapItemBIZEntity> markers) {
        // Business entities go through addBizMarkers; the drawFixed methods below use the plain
        // addMarkers path.
        mapHelper.addBizMarkers(context,markers);
    }

    @Override
    public void drawMarker(Context context,GSMapItemBIZEntity marker) {
        mapHelper.addBizMarker(context, marker);
    }

    public void drawFixedMarkers(Context context, List<? extends GSMapItemEntity> markers) {
        mapHelper.addMarkers(context,markers);
    }

    public void drawFixedMarker(Context context, GSMapItemEntity marker) {
        mapHelper.addMarker(context, marker);
    }

    /**
     * Renders centerView into the marker bitmap. The anchor fractions choose which point of the
     * bitmap sits on the coordinate. Returns null, and draws nothing, when the position or the map
     * is null.
     */
    public CtripMarker drawSpecialMarkerByAnchor(CtripLatLng position, View centerView, float anchorX, float anchorY,@Nullable Bundle extraInfo) {
        CtripMarker addedMarker=null;
        if(position!=null&&mBaiduMap!=null){
            LatLng latLng = CtripBaiduMapUtil.convertCtripLatLngToBaidu(position);
            //构建标注Icon
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(centerView);
            //构建标注Marker
            MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).anchor(anchorX,anchorY);
            if(extraInfo!=null){
                option.extraInfo(extraInfo);
            }
            // Markers from both draw methods grow in when added.
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            //在地图上显示Marker对象
            Marker baiduMarker = (Marker) mBaiduMap.addOverlay(option);
            // Wraps the Baidu marker so callers work with CtripMarker.
            addedMarker =new CtripMarker(baiduMarker);
        }
        return addedMarker;
    }

    /**
     * Same as drawSpecialMarkerByAnchor, except that the icon comes from a drawable resource id.
     */
    public CtripMarker drawNormalMarkerByAnchor(CtripLatLng position, int icon_drawable_id/*普通的marker*/, float anchorX, float anchorY,@Nullable Bundle extraInfo) {
        CtripMarker addedMarker=null;
        if(position!=null&&mBaiduMap!=null){
            LatLng latLng = CtripBaiduMapUtil.convertCtripLatLngToBaidu(position);
            //构建标注Icon
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(icon_drawable_id);
            //构建标注Marker
            MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmap).anchor(anchorX,anchorY);
            if(extraInfo!=null){
                option.extraInfo(extraInfo);
            }
            option.animateType(MarkerOptions.MarkerAnimateType.grow);
            //在地图上显示Marker对象
            Marker baiduMarker = (Marker) mBaiduMap.addOverlay(option);
            addedMarker =new CtripMarker(baiduMarker);
        }
        return addedMarker;
    }

    /**
     * 此处为自定义view:icon_title view,锚点为底部中间
     */
    public void drawMarker(GSMapItemEntity baiduMapItemEntity,View iconView,Bundle extraInfo){
        // If the map is not ready, drawSpecialMarkerByAnchor returns null, and that null is what
        // gets stored on the entity.
        if(baiduMapItemEntity!=null&&iconView!=null){
            baiduMapItemEntity.setMarker(drawSpecialMarkerByAnchor(baiduMapItemEntity.getCtripLatLngFromBaiduSystem(),
                    iconView,
                    0.5f,
                    1.0f,
                    extraInfo));
        }
    }

    @Override
    public void drawMarker(GSMapItemEntity baiduMapItemEntity,@DrawableRes int icon_drawable_id,Bundle extraInfo){
        // A resource id of 0 or below is skipped, leaving the entity's marker unchanged.
        if(baiduMapItemEntity!=null&&icon_drawable_id>0){
            baiduMapItemEntity.setMarker(drawNormalMarkerByAnchor(baiduMapItemEntity.getCtripLatLngFromBaiduSystem(),
                    icon_drawable_id,
                    0.5f,
                    1.0f,
                    extraInfo));
        }
    }

    @Override
    public void setMapZoom(float level) {
        super.setMapZoom(level);
    }

    @Override
    public float getMapZoomLevel() {
        return super.getMapZoomLevel();
    }

    @Override
    public void showInfoWindow(GSMapItemEntity destItemEntity, String destName){
        // Opens the window with no click listener.
        showInfoWindow(destItemEntity,destName,null);
    }

    public void showInfoWindow(GSMapItemEntity destItemEntity, String destName, InfoWindow.OnInfoWindowClickListener clickListener){
        if(destItemEntity!=null){
            // Builds the window view from the name through GSMapHelper and places it at the
            // entity's coordinate; a null entity shows nothing.
            showInfoWindow(GSMapHelper.createInfoWindow(this,destName), destItemEntity.getCtripLatLngFromBaiduSystem(), clickListener);
        }
    }

    public void showInfoWindow(View infoWindow, CtripLatLng itemLatLng, InfoWindow.OnInfoWindowClickListener listener){
        // Every info window opened through this class uses the same -146 offset.
        addInfoWindow(infoWindow,itemLatLng,-146,listener);
    }

    @Override
    public void hideInfoWindow() {
        super.hideInfoWindow();
    }

    @Override
    public ArrayList<GSMapItemBIZEntity> getInitialDataList(){
        return initialDataList;
    }

    @Override
    public ArrayList<GSMapItemBIZEntity> getFixedDataList(){
        return fixedDataList;
    }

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

    @Override
    public boolean isEnableClickBottomCardItemToMoveToMapCenter() {
        return enableClickBottomCardItemToMoveToMapCenter;
    }

    public boolean isEnableClickMarkerToMoveToMapCenter() {
        return enableClickMarkerToMoveToMapCenter;
    }

    @Override
    public boolean isMarkerClicked() {
        return isMarkerClicked;
    }

    @Override
    public void setMarkerClicked(boolean isMarkerClicked) {
        this.isMarkerClicked = isMarkerClicked;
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
    public GSMapBootomPluginState getBootomPluginState() {
        return bootomPluginState;
    }

    @Override
    public ArrayList<GSMapItemBIZEntity> getBootomDataList() {
        return bootomDataList;
    }

    @Override
    public String getHotelStreetSceneUrl() {
        return hotelStreetSceneUrl;
    }

    @Override
    public boolean isRightMenuHotelOpened() {
        // Returns false, not an exception, when the hotel item is null.
        return rightMenuHotel!=null&&rightMenuHotel.isSelected();
    }

    @Override
    public GSMapItemEntity getMapCenterItemEntity() {
        // Returns a new entity for the current center on each call, or null when the base returns
        // no center.
        CtripLatLng target=super.getMapCenter();
        return target!=null?new GSMapItemEntity(target.latitude,target.longitude):null;
    }

    @Override
    public GSMapItemEntity getLatestLocationCache() {
        return mapHelper.getLocationItem();
    }

    @Override
    public void setTopTextViewVisible(boolean visible) {
        // mTopTextTV is set in initView, so this must not run before it; the response callbacks
        // and map-move start both call it.
        mTopTextTV.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public float getMapScreenRadius() {
        return super.getMapScreenRadius();
    }

    @Override
    public int getDistrictId() {
        return districtId;
    }

    @Override
    public void clearMarks(GSMapRightPluginItem item) {
        // Removes the markers of every non-main entity that has one; main POI markers always stay.
        // With the only-once cache on, the entities themselves are kept, so reopening the category
        // can redraw them without a request; with it off, they are dropped, so the next open
        // requests again.
        if(item!=null){
            List<GSMapItemBIZEntity> needRemoveItems=new ArrayList<>();
            for(GSMapItemBIZEntity entity:item.getEntities()){
                if(!entity.isMainPoi()){
                    if(entity.getMarker()!=null){
                        entity.getMarker().removeMarker();
                        entity.setMarker(null);
                        needRemoveItems.add(entity);
                    }
                }
            }
            if(!isEnableOnlyOnceSuccessRequest()){
                for(GSMapItemBIZEntity entity:needRemoveItems){
                    item.getEntities().remove(entity);
                }
            }
        }
    }

    @Override
    public boolean isOversea() {
        return isOversea;
    }

    /**
     * 此代码块为 为了进行开发和测试:弹出显示的相关信息,在市场环境中应该永久关闭
     */
    @Override
    public void showDebugToastAndLog(String msg){
        // Nothing is shown or logged unless enableDebugModel is true.
        if(enableDebugModel){
            CommonUtil.showMoreToast(msg);
            LogUtil.d(TAG,msg);
        }
    }

    public boolean isEnableDebugModel() {
        return enableDebugModel;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the Context for helper code.
        return this;
    }

    @Override
    public int getOpenedTypesFlags() {
        // Returns mapHelper's right-plugin count, the same value doRequestOnMapMoved compares
        // against 0.
        return mapHelper.getRightPluginCount();
    }

    @Override public View createBottomPagerItemView(Context context, IMapHolder mapHolder, ViewGroup container, int position) {
        // Every bottom page is built by GSMapBottomViewPagerNormalItemViewCreator with this
        // activity as the holder.
        return GSMapBottomViewPagerNormalItemViewCreator.createItemView(context, mapHolder, container, position);
    }

    public Bundle getExtraData() {
        // Null when the extra was absent.
        return extraData;
    }
}

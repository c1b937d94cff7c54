/*
 * Shows a map inside a hybrid web page instead of a native map view, and bridges it to the native
 * map screen it extends. After a one-second delay, a GSMapPlugin is registered on the H5Fragment's
 * WebView as "gs_map" and the map page is loaded. The page then calls back into that plugin to
 * start the map, add markers and report its centre, radius and marker clicks. Calls that touch
 * views are posted to mGoogleMapHandler so they run on the thread that owns it. Native actions
 * such as centring, drawing and clearing markers are sent to the page as JavaScript on
 * window.gs_map_native_mark, so they only work once initgooglemap has set that object.
 */
package ctrip.android.destination.view.map.googlemap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.GSBaiduMapActivity;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginState;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginType;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GlobalBootomPagerAdapter;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.foundation.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class GSGoogleMapActivity extends GSBaiduMapActivity {

    /**
     * Bundle keys passed to the H5Fragment in initView; the values for PAGE_NAME, URL_TITLE,
     * HIDE_NAVBAR_FLAG and ONLY_USE_WEBVIEW_HISTORY_BACK are copied from the launching intent
     * under the same keys.
     */
    public static final String HIDE_NAVBAR_FLAG = "hide nav bar flag";
    public static final String ONLY_USE_WEBVIEW_HISTORY_BACK = "ONLY_USE_WEBVIEW_HISTORY_BACK";
    public static final String PAGE_NAME = "page name";
    public static final String URL_LOAD = "load url";
    /* 标题 */
    public static final String URL_TITLE = "url title";
    public static final String UPDATEWEBVIEW = "update web view";
    /**
     * Values that the "fromPage" extra read in onCreate may hold;
     * onCallbackAfterRightPluginTypeClicked compares mFromPage against
     * MAP_TYPE_DEST_TRAVEL_BEFORE.
     */
    public static final String MAP_TYPE_FINANCE = "financeDepartment";
    public static final String MAP_TYPE_TRAVEL_SCHEDULE = "schedule";
    public static final String MAP_TYPE_SIGHT = "sight";//景点
    public static final String MAP_TYPE_HOTEL = "hotel";
    public static final String MAP_TYPE_SHOPPING = "shopping";
    public static final String MAP_TYPE_FUNNY = "funny";
    public static final String MAP_TYPE_RESTAURANT = "restaurant";
    public static final String MAP_TYPE_TRANSPORT = "transport";
    public static final String MAP_TYPE_STRATEGY = "strategy";
    public static final String MAP_TYPE_UNKNOWN = "unknown";
    public static final String MAP_TYPE_DEST_TRAVELING = "dest_traveling";
    public static final String MAP_TYPE_DEST_TRAVEL_BEFORE = "dest_travel_before";
    /**
     * Start position passed as lat and lng in the mapOperation block of initgooglemap, with zoom
     * 16; taken in initObjects from the first entry of fixedDataList or initialDataList.
     */
    double flat, flon;
    /**
     * Set in initObjects only when initialDataList has more than one entry, and then read in
     * initView to preselect the matching right-side menu.
     */
    PoiType mPoiTye;
    private FragmentManager manager;
    /**
     * Holds the WebView that every executeJS call in this class goes through; it is also the first
     * fragment pushed on fragmentStack.
     */
    private H5Fragment googleMapFragment;
    private boolean isHideBottomBar;
    private boolean isDisableSearch;
    private ViewPager mViewPager;
    private boolean mIsDetail;
    private String mFromPage;
    private int zmPoiType = -1;
    private ArrayList<GlobalPoiEntity> mPrimaryList = new ArrayList<>();
    private ArrayList<GlobalPoiEntity> mHotDestDataList = new ArrayList<>();
    private ArrayList<GSMapItemBIZEntity> fromDataList = new ArrayList<>();
    private ViewPager mHotPoiPager;
    private GlobalBootomPagerAdapter mHotDestAdapter;
    private Stack<Fragment> fragmentStack = new Stack<>();
    /**
     * Relative page path, appended to H5URL.getHybridModuleURL(null) both for the fragment's
     * initial URL and for the delayed reloads.
     */
    private String mapUrl = "destination/map/index.html#map/native/gmap.html";
    /**
     * Set when a marker tap selects a bottom pager page, so onPageSelected skips moving the map
     * for that one page change and then clears the flag again.
     */
    private boolean isClick = false;
    /**
     * True only after the user has dragged the WebView (touch tracking exists only for
     * GSMapProcessor.OLD); while true, setCenter triggers a new search and drawMarkers adds
     * markers without refitting the view. Cleared by a new touch, a page change in the bottom
     * pager and a newly selected right-side plugin.
     */
    boolean flag = false;
    /**
     * 接受来自JS中的数据
     */
    Handler mGoogleMapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 0 comes from markerclick with the tapped GSMapItemBIZEntity in msg.obj;
                // isClick is raised first, so that the pager page change this likely causes does
                // not also pan the map.
                case 0:
                    isClick = true;
                    mapHelper.setBootomPluginEntity((GSMapItemBIZEntity) msg.obj);
                    break;
                // Message 1 comes from setCenter after a drag, and from addmarker in HOTEL mode,
                // to reload the points around the new map centre.
                case 1:
                    doRequestOnMapMoved();
                    break;
                // Message 2 is sent only by addMarker when fixedDataList holds exactly one entry,
                // so get(0) is always backed by an element here. It opens that entry's info
                // window, and tapping the window calls back into nav.
                case 2:
                    googleMapFragment.mWebView.executeJS("console.log('showInfoWindow');" +
                            "window.gs_map_native_mark.showInfoWindow({type:99," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 id:" + fixedDataList.get(0).getItemID() + "," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 name:" + JSONObject.quote(fixedDataList.get(0).getItemName()) + "," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 address:" + JSONObject.quote(fixedDataList.get(0).getItemName()) + "," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 carCallback:function(){}," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 navigatorCallback:function(obj){console.log(obj);}," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 callback:function(obj){console.log(obj);window.gs_map.nav(JSON.stringify(obj));}," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat: " + fixedDataList.get(0).getGoogleLat() + "," +
                            "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:" + fixedDataList.get(0).getGoogleLon() + "});");
                    break;
            }
        }
    };

    /**
     * 首次创建fragment,并将fragment 加入栈
     */
    protected void initFragment(Bundle savedInstanceState) {
        googleMapFragment = new H5Fragment(savedInstanceState);
        fragmentStack.push(googleMapFragment);
        //创建、添加并且提交
        FragmentTransaction ft = manager.beginTransaction();
        // commit only schedules the transaction, so the fragment's WebView is not touched here;
        // the JS interface is attached later by the delayed runnables.
        ft.add(R.id.fragments, googleMapFragment);
        ft.commit();
    }

    @Override
    public void setMapItemsCenter(GSMapItemEntity... baseMapItemEntities) {
        // Only the first entity sets the location; an empty argument list does nothing.
        if (baseMapItemEntities.length > 0)
            googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.setLocation({" +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat:" + baseMapItemEntities[0].getGoogleLat() + "," +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:" + baseMapItemEntities[0].getGoogleLon() + "" +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 });");
    }

    @Override
    public void setMapCenterWithAnimate(GSMapItemEntity baseMapItemEntity) {
        // Pans the page map to the entity's coordinates; a null WebView or entity is ignored.
        if (googleMapFragment.mWebView != null && baseMapItemEntity != null)
            googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.moveMap({" +
                    "                    lat:" + baseMapItemEntity.getGoogleLat() + "," +
                    "                    lng:" + baseMapItemEntity.getGoogleLon() +
                    "                    });");
    }

    @Override
    public void initObjects() {
        super.initObjects();
        Intent intent = getIntent();
        // With no "KEY_MAP_PROCESSOR" extra the screen falls back to LAND_TICKET behaviour.
        if (intent.hasExtra("KEY_MAP_PROCESSOR"))
            mapProcessor = (GSMapProcessor) intent.getSerializableExtra("KEY_MAP_PROCESSOR");
        else
            mapProcessor = GSMapProcessor.LAND_TICKET;
        // The start point is read from index 0, so the list used for the current processor must be
        // non-empty when the screen starts, or get(0) throws.
        if (this.mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
            flat = fixedDataList.get(0).getGoogleLat();
            flon = fixedDataList.get(0).getGoogleLon();
        } else {
            flat = initialDataList.get(0).getGoogleLat();
            flon = initialDataList.get(0).getGoogleLon();
            if (initialDataList.size() > 1) {
                mPoiTye = initialDataList.get(0).getCommonPoiType();
            }
        }

        // HOTEL mode schedules its own delayed interface registration and page load, in addition
        // to the one posted from onCreate.
        if (mapProcessor == GSMapProcessor.HOTEL) {
            new Handler().postDelayed(new Runnable() {
                @Override
                @SuppressLint("JavascriptInterface")
                public void run() {
                    GSMapPlugin mGoogleMap = new GSMapPlugin();
                    googleMapFragment.mWebView.addJavascriptInterface(mGoogleMap, "gs_map");
                    String hybridURL = H5URL.getHybridModuleURL(null);
                    googleMapFragment.mWebView.loadUrl(hybridURL + mapUrl);
                    googleMapFragment.mWebView.executeJS("location.reload();");
                }
            }, 1000);
        } else {
            // For instance, a TRAVEL_SCHEDULE or LAND_TICKET processor starts with the right
            // plugin bar SHRINK, while OLD starts EXPAND.
            rightPluginState = (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE || mapProcessor== GSMapProcessor.LAND_TICKET) ? GSMapRightPluginState.SHRINK : GSMapRightPluginState.EXPAND;
            enableMultiTypeAround = true;
        }

    }

    @Override
    public void initView() {
        setContentView(R.layout.gs_google_map_activity);
        /** create fragment manager */
        manager = getSupportFragmentManager();
        /** init bundle for fragment */
        Bundle bundle = new Bundle();
        String hybridURL = H5URL.getHybridModuleURL(null);
        // The fragment gets the full page URL under URL_LOAD, so it starts loading the map page
        // straight away.
        bundle.putString(URL_LOAD, hybridURL + mapUrl);
        LogUtil.d(URL_LOAD + " " + getIntent().getStringExtra(hybridURL + mapUrl));
        bundle.putString(PAGE_NAME, getIntent().getStringExtra(PAGE_NAME));
        bundle.putString(URL_TITLE, getIntent().getStringExtra(URL_TITLE));
        // Defaults: the navigation bar is hidden unless the intent says otherwise, and
        // WebView-history-only back handling is off.
        bundle.putBoolean(HIDE_NAVBAR_FLAG, getIntent().getBooleanExtra(HIDE_NAVBAR_FLAG, true));
        bundle.putBoolean(ONLY_USE_WEBVIEW_HISTORY_BACK, getIntent().getBooleanExtra(ONLY_USE_WEBVIEW_HISTORY_BACK, false));
        initFragment(bundle);
        // Each right-side menu gets its button, a selected and an unselected drawable, and a trace
        // key; funny and restaurant use alternate icons in HOTEL mode.
        rightMenuHotel.bindView(this, (ImageView) findViewById(R.id.mBtnHotel),
                R.drawable.dest_gs_nmap_menu_hotel_normal, R.drawable.dest_gs_nmap_menu_hotel_default, "map_around_hotel");
        rightMenuShopping.bindView(this, (ImageView) findViewById(R.id.mBtnShopping),
                R.drawable.dest_gs_nmap_menu_shopping_normal, R.drawable.dest_gs_nmap_menu_shopping_default, "map_around_shopping");
        rightMenuSight.bindView(this, (ImageView) findViewById(R.id.mBtnSight),
                R.drawable.dest_gs_nmap_menu_sight_normal, R.drawable.dest_gs_nmap_menu_sight_default, "map_around_attraction");
        rightMenuFunny.bindView(this, (ImageView) findViewById(R.id.mBtnFunny),
                mapProcessor == GSMapProcessor.HOTEL ? R.drawable.dest_gs_nmap_menu_funny_normal_hotel : R.drawable.dest_gs_nmap_menu_funny_normal,
                mapProcessor == GSMapProcessor.HOTEL ? R.drawable.dest_gs_nmap_menu_funny_default_hotel : R.drawable.dest_gs_nmap_menu_funny_default,
                "map_around_resort");
        rightMenuRestaurant.bindView(this, (ImageView) findViewById(R.id.mBtnRestaurant),
                mapProcessor == GSMapProcessor.HOTEL ? R.drawable.dest_gs_nmap_menu_restaurant_normal_hotel : R.drawable.dest_gs_nmap_menu_restaurant_normal,
                mapProcessor == GSMapProcessor.HOTEL ? R.drawable.dest_gs_nmap_menu_restaurant_default_hotel : R.drawable.dest_gs_nmap_menu_restaurant_default,
                "map_around_restaurant");
        rightMenuTransport.bindView(this, (ImageView) findViewById(R.id.mBtnTransport),
                R.drawable.gs_map_menu_transport_pressed, R.drawable.gs_map_menu_transport_unpressed, "map_around_traffic");
        // Preselects the menu that matches the first entry's POI type when more than one point is
        // shown; for example, a list of three points whose first entry is FOOD starts with the
        // restaurant menu selected. mPoiTye is null for single-point lists, so nothing is selected
        // then.
        if (((mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) ? fixedDataList : initialDataList).size() > 1 && mPoiTye!=null) {
            switch (mPoiTye) {
                case SIGHT:
                    rightMenuSight.setSelectedAndRefresh(true);
                    break;
                case HOTEL:
                    rightMenuHotel.setSelectedAndRefresh(true);
                    break;
                case SHOPPING:
                    rightMenuShopping.setSelectedAndRefresh(true);
                    break;
                case FUNNY:
                    rightMenuFunny.setSelectedAndRefresh(true);
                    break;
                case FOOD:
                    rightMenuRestaurant.setSelectedAndRefresh(true);
                    break;
                default:
                    break;
            }

        }
        // The menu order passed to showRightPlugin differs: hotel comes first in HOTEL mode, while
        // other modes start with funny.
        switch (mapProcessor) {
            case HOTEL:
                mapHelper.showRightPlugin(findViewById(R.id.mPluginRightLayout), "map_around", rightMenuHotel, rightMenuShopping, rightMenuSight, rightMenuFunny, rightMenuRestaurant, rightMenuTransport);
                break;
            default:
                mapHelper.showRightPlugin(findViewById(R.id.mPluginRightLayout), "map_around", rightMenuFunny, rightMenuShopping, rightMenuRestaurant, rightMenuHotel, rightMenuSight, rightMenuTransport);
                break;
        }
        mViewPager = ((ViewPager) findViewById(R.id.mViewPager));
        mapHelper.showBootomPlugin(mViewPager);

        // Existing listeners are dropped first, so the handler below is the only one set up here
        // that reacts to page changes.
        mViewPager.clearOnPageChangeListeners();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager position is used directly as an index into getBootomDataList, so pages
                // and list entries must stay in the same order.
                final GSMapItemBIZEntity bizEntity = getBootomDataList().get(position);
                if (null != bizEntity) {
                    // Highlights the matching marker; the item's POI type is passed through
                    // parseCommentPoiType and then parsePoiTypeOfGMap to get the marker type the
                    // page expects.
                    googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.showCurrentMarker("
                            + bizEntity.getItemID() + "," + PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(bizEntity.getPoiType())) + ");");
                    // A swipe pans the map to the new item, but a page change caused by a marker
                    // tap leaves the map where the user tapped.
                    if (!isClick) {
                        googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.moveMap({" +
                                "                    lat:" + bizEntity.getGoogleLat() + "," +
                                "                    lng:" + bizEntity.getGoogleLon() + "" +
                                "                    });");
                    }
                    // Both flags are reset after every selected page, so the next drawMarkers call
                    // refits the view again.
                    isClick = false;
                    flag = false;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mTopTextTV = ((TextView) findViewById(R.id.mTopTextTV));
        // The location and street-scene buttons are wired by mapHelper, each with its own trace
        // key.
        mapHelper.showLocationPlugin(this, findViewById(R.id.mBtnLocation), "map_locate");
        mapHelper.showStreetScene((ImageView) findViewById(R.id.mBtnStreetScene), "map_street_scene");
        findViewById(R.id.mBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_back");
                finish();
            }
        });
        ImageView ivLocatePOI = (ImageView) findViewById(R.id.mBtnMoveMapToCenter);
        ivLocatePOI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_locatepoi");
                if (getBootomDataList().size() > 0) {
                    // Centres on the item of the currently shown pager page; nothing happens while
                    // the bottom list is empty.
                    setMapCenterWithAnimate(getBootomDataList().get(mViewPager.getCurrentItem()));
                }
            }
        });
        // The centre-on-POI button is visible only when showButtonToCenter is set.
        ivLocatePOI.setVisibility(showButtonToCenter ? View.VISIBLE : View.GONE);

    }

    /**
     * Reads the optional "fromPage" and "poiType" extras after the base class has set up the
     * screen, then schedules the page load. mFromPage stays null and zmPoiType stays -1 when the
     * extras are missing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle data = getExtraData();
        if (data != null) {
            if (data.containsKey("fromPage")) {
                mFromPage = data.getString("fromPage", "unknown");
            }
            if (data.containsKey("poiType")) {
                zmPoiType = data.getInt("poiType");
            }
        }
        // 延迟注入 JS 接口并加载地图页面
        new Handler().postDelayed(new Runnable() {
            @Override
            @SuppressLint("JavascriptInterface")
            public void run() {
                // A new GSMapPlugin is registered under the name "gs_map", the same name the
                // injected JavaScript calls as window.gs_map.
                GSMapPlugin mGoogleMap = new GSMapPlugin();
                googleMapFragment.mWebView.addJavascriptInterface(mGoogleMap, "gs_map");
                String hybridURL = H5URL.getHybridModuleURL(null);
                googleMapFragment.mWebView.loadUrl(hybridURL + mapUrl);
                // The reload runs right after loadUrl, so the page is fetched again now that the
                // "gs_map" interface is in place.
                googleMapFragment.mWebView.executeJS("location.reload();");
            }
        }, 1000);
    }


    public class GSMapPlugin extends H5Plugin {

        public static final String TAG = "gs_map";
        /**
         * Raw screen position of the last ACTION_DOWN on the WebView.
         */
        int lastX, lastY;
        int times = 0;

        /**
         * Starts the page map and links its events back to this plugin. The callback stores the
         * page's map object as window.gs_map_native_mark, draws the start markers through
         * addmarker and reports the first centre. markerClick forwards the tapped marker as a JSON
         * string. mapMoved reports both the visible radius and the new centre.
         */
        @JavascriptInterface
        @SuppressLint("NewApi")
        public void initgooglemap() {
            // The object literal is built by string concatenation, so flat and flon are written as
            // Java double text, for example 31.2304 and 121.4737.
            String param = "{callback:function(obj){" +
                    "                       window.gs_map_native_mark = obj;" +
                    "                       console.log('hahahahah');" +
                    "                       window.gs_map.addmarker();" +
                    "                       window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});" +
                    "                       }," +
                    "\u00a0 \u00a0 \u00a0 \u00a0 mapEvents:{" +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 markerClick:function(obj){console.log(obj);window.gs_map.markerclick(JSON.stringify(obj));}," +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 mapMoved:function(){" +
                    "                                console.log(\"map moved\");" +
                    "                                window.gs_map_native_mark.getScreenMapRadius( function(val){window.gs_map.setRadius(val);} );" +
                    "                                 window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});" +
                    "                               }" +
                    "\u00a0 \u00a0 \u00a0 \u00a0 }," +
                    "\u00a0 \u00a0 \u00a0 \u00a0 mapOperation:{" +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 zoom:16," +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat:" + flat + "," +
                    "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:" + flon + "} }";
            // gs_initGoogleMap is called with the literal as its only argument; everything else
            // that uses gs_map_native_mark has to wait for its callback.
            googleMapFragment.mWebView.executeJS("gs_initGoogleMap(" + param + ");");
            // Drag tracking is set up only for the OLD processor, so in other modes flag can be
            // cleared but is never set here.
            if (mapProcessor == GSMapProcessor.OLD) {
                googleMapFragment.mWebView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        switch (motionEvent.getAction()) {
                            // A new touch clears the drag flag; only a following ACTION_MOVE marks
                            // the gesture as a drag.
                            case MotionEvent.ACTION_DOWN:
                                flag = false;
                                lastX = (int) motionEvent.getRawX();
                                lastY = (int) motionEvent.getRawY();
                                break;
                            case MotionEvent.ACTION_MOVE:
                                flag = true;
                                break;
                            case MotionEvent.ACTION_UP:
                                break;
                        }
                        // Returning false leaves the event to the WebView, so the map still pans
                        // and zooms.
                        return false;
                    }
                });
            }
        }

        /**
         * Called from the page once the map object exists. It draws the start markers, and in
         * HOTEL mode it also asks for the surrounding points at once, without waiting for a drag.
         */
        @JavascriptInterface
        public void addmarker() {
            addMarker();
            // Message 1 runs doRequestOnMapMoved on the handler's thread, because this method runs
            // on the bridge thread.
            if(mapProcessor == GSMapProcessor.HOTEL){
                mGoogleMapHandler.sendEmptyMessage(1);
            }
        }

        /**
         * Called by the info window's callback with the window's JSON, which must have numeric
         * "id", "lat" and "lng" fields, or a JSONException is logged and nothing happens. Only
         * TRAVEL_SCHEDULE mode acts on it, by letting mapHelper focus the matching fixed entry.
         */
        @JavascriptInterface
        public void nav(String c) {
            try {
                JSONObject item = new JSONObject(c);
                int id = item.getInt("id");
                double lat = item.getDouble("lat");
                double lng = item.getDouble("lng");
                GSMapItemBIZEntity target = new GSMapItemBIZEntity();
                // The loop does not stop at the first match, so the last matching entry in
                // fixedDataList wins.
                if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                    for (GSMapItemBIZEntity baseDataEntity : fixedDataList) {
                        if (baseDataEntity.getItemID() == id) {
                            target = baseDataEntity;
                        }
                        // Entries with ID 0 match only by exact coordinate equality; for example,
                        // an entry at 22.3 and 114.1 matches only a click reporting exactly those
                        // doubles.
                        if (baseDataEntity.getItemID() == 0 && baseDataEntity.getGoogleLat() == lat && baseDataEntity.getGoogleLon() == lng) {
                            target = baseDataEntity;
                        }
                    }
                    if (target != null) {
                        mapHelper.focusEntity(target);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Receives the page's centre as JSON with "lat" and "lng"; the values are kept in glat and
         * glon for getMapCenterItemEntity, and a malformed string leaves the old values in place.
         */
        @JavascriptInterface
        public void setCenter(String c) {
            try {
                JSONObject item = new JSONObject(c);
                glat = item.getDouble("lat");
                glon = item.getDouble("lng");
                // A new search is requested only when the centre moved because of a user drag;
                // centre reports after code-driven moves are just stored.
                if (flag) {
                    mGoogleMapHandler.sendEmptyMessage(1);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Handles a marker tap from the page by finding the native entry with the same ID, or, for
         * ID 0, the same exact coordinates. The tap is traced first, even when the JSON cannot be
         * parsed.
         */
        @JavascriptInterface
        public void markerclick(String c) {
            TraceUtil.write("map_poi");
            try {
                JSONObject item = new JSONObject(c);
                int id = item.getInt("id");
                double lat = item.getDouble("lat");
                double lng = item.getDouble("lng");
                GSMapItemBIZEntity target = null;
                // TRAVEL_SCHEDULE searches the fixed list and opens an info window directly; other
                // modes search the bottom list and let the handler move the bottom pager.
                if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                    for (GSMapItemBIZEntity baseDataEntity : fixedDataList) {
                        if (baseDataEntity.getItemID() == id) {
                            target = baseDataEntity;
                        }
                        if (baseDataEntity.getItemID() == 0 && baseDataEntity.getGoogleLat() == lat && baseDataEntity.getGoogleLon() == lng) {
                            target = baseDataEntity;
                        }
                    }
                    if (target != null) {
                        // Item names go through JSONObject.quote, so quotes and backslashes in a
                        // name become a valid JavaScript string literal.
                        googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.showInfoWindow({type:99," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 id:" + target.getItemID() + "," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 name:" + JSONObject.quote(target.getItemName()) + "," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 address:" + JSONObject.quote(target.getItemName()) + "," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 carCallback:function(){}," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 navigatorCallback:function(obj){console.log(obj);}," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 callback:function(obj){console.log(obj);window.gs_map.nav(JSON.stringify(obj));}," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat: " + target.getGoogleLat() + "," +
                                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:" + target.getGoogleLon() + "});");
                    }
                } else {
                    // Later matches override earlier ones here as well, because the loop does not
                    // break.
                    for (GSMapItemBIZEntity baseDataEntity : getBootomDataList()) {
                        if (baseDataEntity.getItemID() == id) {
                            target = baseDataEntity;
                        }
                        if (baseDataEntity.getItemID() == 0 && baseDataEntity.getGoogleLat() == lat && baseDataEntity.getGoogleLon() == lng) {
                            target = baseDataEntity;
                        }
                    }
                    if (target != null) {
                        // The match is passed as message 0, so the bottom plugin is updated on the
                        // handler's thread and isClick is raised before the page change.
                        Message message = new Message();
                        message.what = 0;
                        message.obj = target;
                        mGoogleMapHandler.sendMessage(message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Stores the visible map radius reported by the page; a value that is not a number is
         * ignored and the previous radius stays.
         */
        @JavascriptInterface
        public void setRadius(String radius) {
            try {
                mMapscreenRadius = Float.parseFloat(radius);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Only sends the request; the result comes back later through GSMapPlugin.setRadius, so
     * mMapscreenRadius is not yet updated when this method returns.
     */
    public void getMapRadius() {
        googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.getScreenMapRadius(function(val){window.gs_map.setRadius(val);})");
    }

    /**
     * Last radius reported by the page, as parsed from its string; 0 until the first report.
     */
    float mMapscreenRadius = 0;

    /**
     * Scales the page's radius by 1000; for example, a reported value of 2.5 gives 2500, and
     * before any report the result is 0.
     */
    @Override
    public float getMapScreenRadius() {
        return mMapscreenRadius * 1000.0F;
    }

    /**
     * 画当前的Marker
     */
    void addMarker() {
        // TRAVEL_SCHEDULE draws fixedDataList, and every other processor draws initialDataList; in
        // both cases an empty list draws nothing.
        if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
            if (fixedDataList.size() > 0) {
                // Serialises the entries to a JSON array string so the following replacements can
                // act on its text.
                String s = GlobalPoiEntity.toBIZEntityListJsonArray(fixedDataList).toString();
                if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                    // For schedules, every marker with type 11 is turned into type 99, the same
                    // type used by the info windows, and no marker is kept as main.
                    s = s.replace("\"type\":11", "\"type\":99").replace("\"isMainPoi\":1", "\"isMainPoi\":0");
                }
                // With two or more points the main-marker flag is cleared in the text, so for
                // example a three-item list shows all markers with isMainPoi 0.
                if (fixedDataList.size() > 1) {
                    s = s.replace("\"isMainPoi\":1", "\"isMainPoi\":0");
                }
                googleMapFragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + s + ");");
                // The map is moved to the first entry after the markers are added, so the view
                // ends up centred on that point.
                googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.moveMap({" +
                        "                    lat:" + fixedDataList.get(0).getGoogleLat() + "," +
                        "                    lng:" + fixedDataList.get(0).getGoogleLon() +
                        "                    });");
                // A single schedule point also gets its info window opened through message 2.
                if (fixedDataList.size() == 1) {
                    mGoogleMapHandler.sendEmptyMessage(2);
                }
            }
        } else {
            // The main-marker flag is cleared only when there is more than one point, so a single
            // item keeps its isMainPoi value.
            if (initialDataList.size() > 0) {
                String s = GlobalPoiEntity.toBIZEntityListJsonArray(initialDataList).toString();
                if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                    s = s.replace("\"type\":11", "\"type\":99").replace("\"isMainPoi\":1", "\"isMainPoi\":0");
                }
                if (initialDataList.size() > 1) {
                    s = s.replace("\"isMainPoi\":1", "\"isMainPoi\":0");
                }
                googleMapFragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + s + ");");
                googleMapFragment.mWebView.executeJS("window.gs_map_native_mark.moveMap({" +
                        "                    lat:" + initialDataList.get(0).getGoogleLat() + "," +
                        "                    lng:" + initialDataList.get(0).getGoogleLon() +
                        "                    });");
            }
        }
    }

    /**
     * 画默认的Marker
     */
    void addDefMarker(ArrayList<GlobalPoiEntity> data) {
        // Points are kept in mHotDestDataList as well as being sent to the page, so repeated calls
        // add to that list.
        mHotDestDataList.addAll(data);
        String s = GlobalPoiEntity.toPoiListJsonArray(data).toString();
        googleMapFragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + s + ");");
    }

    /**
     * Same as addDefMarker, except that toPoiListJsonArray2 builds the JSON for the page.
     */
    void addMarker(ArrayList<GlobalPoiEntity> data) {
        mHotDestDataList.addAll(data);
        String s = GlobalPoiEntity.toPoiListJsonArray2(data).toString();
        googleMapFragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + s + ");");
    }

    /**
     * Removes that plugin type's markers from the page first, using the same type conversion as
     * onPageSelected, and then lets the base class do its own clearing.
     */
    @Override
    public void clearMarks(GSMapRightPluginItem item) {
        googleMapFragment.mWebView.executeJS("gs_map_native_mark.clearMarkerByType("+PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(item.getId()))+");");
        super.clearMarks(item);
    }

    @Override
    public void onCallbackAfterRightPluginTypeClicked(@NonNull GSMapRightPluginItem pluginItem, boolean isUnSelected) {
        // Selecting a type clears its old markers in the page and resets flag, so the markers
        // drawn next are added with addMarkerListAndShowAll and the view fits them.
        if (!isUnSelected) {
            googleMapFragment.mWebView.executeJS("gs_map_native_mark.clearMarkerByType("+PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(pluginItem.getId()))+");");
            flag =false;
        }
        super.onCallbackAfterRightPluginTypeClicked(pluginItem, isUnSelected);

        // Only when the OLD processor was opened from the "dest_travel_before" page and SIGHT is
        // selected are the data list and the bottom list cleared.
        if (getMapProcessor() == GSMapProcessor.OLD && !isUnSelected) {
            if (!TextUtils.isEmpty(mFromPage) && mFromPage.equals(MAP_TYPE_DEST_TRAVEL_BEFORE)) {
                if (pluginItem.getType() == GSMapRightPluginType.SIGHT) {
                    // fixedDataList is used whenever it is non-null, and initialDataList only
                    // otherwise.
                    List<GSMapItemBIZEntity> list = fixedDataList == null ? initialDataList : fixedDataList;
                    list.clear();
                    resetBottomDataList();
                }
            }
        }
    }

    /**
     * Last centre reported by the page through setCenter; both stay 0 until the first report.
     */
    double glat = 0;
    double glon = 0;

    /**
     * Builds an entity from the last page-reported centre and writes the same values into both the
     * Google and the Mars fields.
     */
    @Override
    public GSMapItemEntity getMapCenterItemEntity() {
        GSMapItemEntity itemEntity = new GSMapItemEntity();
        itemEntity.setGoogleLat(glat);
        itemEntity.setGoogleLon(glon);
        itemEntity.setMarsLat(glat);
        itemEntity.setMarsLon(glon);
        return itemEntity;
    }

    /**
     * Picks the main marker once and keeps it in mainMarkerEntity. The first entry flagged
     * isMainPoi is used; if none is flagged, the first entry is promoted and flagged. With an
     * empty list the result stays null.
     */
    @Nullable
    @Override
    public GSMapItemBIZEntity getMainMarkerEntity() {
        if (mainMarkerEntity == null) {
            if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                for (GSMapItemBIZEntity entity : fixedDataList) {
                    if (entity.isMainPoi()) {
                        mainMarkerEntity = entity;
                        break;
                    }
                }
                if (mainMarkerEntity == null && fixedDataList.size() > 0) {
                    mainMarkerEntity = fixedDataList.get(0);
                    mainMarkerEntity.setMainPoi(true);
                }
            } else {
                for (GSMapItemBIZEntity entity : initialDataList) {
                    if (entity.isMainPoi()) {
                        mainMarkerEntity = entity;
                        break;
                    }
                }
                if (mainMarkerEntity == null && initialDataList.size() > 0) {
                    mainMarkerEntity = initialDataList.get(0);
                    mainMarkerEntity.setMainPoi(true);
                }
            }
        }
        // On every call the Mars coordinates are overwritten with the Google ones, so callers that
        // read the Mars fields get the coordinates the page uses.
        if (mainMarkerEntity != null) {
            mainMarkerEntity.setMarsLat(mainMarkerEntity.getGoogleLat());
            mainMarkerEntity.setMarsLon(mainMarkerEntity.getGoogleLon());
        }
        return mainMarkerEntity;
    }

    /**
     * The list is cast to ArrayList for the JSON helper, so callers must pass an ArrayList or the
     * cast throws ClassCastException.
     */
    @Override
    public void drawMarkers(Context context, List<GSMapItemBIZEntity> entities) {
        String s = GlobalPoiEntity.toBIZEntityListJsonArray2((ArrayList<GSMapItemBIZEntity>) entities).toString();
        // After a user drag, new markers are added without refitting, so the map stays where the
        // user left it; otherwise the view fits all markers.
        if (flag) {
            googleMapFragment.mWebView.executeJS("gs_map_native_mark.addMarkerList(" + s + ");");
        } else {
            googleMapFragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + s + ");");
        }
    }

    /**
     * Wraps the single entity in a one-item list, draws it in the page with the view fitted to it,
     * and then calls the base implementation.
     */
    @Override
    public void drawMarker(Context context, GSMapItemBIZEntity entity) {
        ArrayList<GSMapItemBIZEntity> cc = new ArrayList<>();
        cc.add(entity);
        String s = GlobalPoiEntity.toBIZEntityListJsonArray2(cc).toString();
        googleMapFragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + s + ");");
        super.drawMarker(context, entity);
    }

    /**
     * Fixed markers go to mapHelper.addMarkers instead of being sent to the page as JavaScript
     * here.
     */
    @Override
    public void drawFixedMarkers(Context context, List<? extends GSMapItemEntity> entities) {
        mapHelper.addMarkers(context, entities);
    }

    @Override
    public void drawFixedMarker(Context context, GSMapItemEntity entity) {
        mapHelper.addMarker(context, entity);
    }

    /**
     * Skips null entities or views; otherwise it attaches the marker made by
     * addSpecialMarkerByAnchor, placed at the entity's coordinates with the anchor values 0.5 and
     * 1.0.
     */
    @Override
    public void drawMarker(GSMapItemEntity entity, View view, Bundle bundle) {
        if (entity != null && view != null) {
            entity.setMarker(addSpecialMarkerByAnchor(entity.getCtripLatLngFromBaiduSystem(), view, 0.5f, 1.0f, bundle));
        }
    }

    /**
     * Skips null entities and resource IDs of 0 or below; otherwise it uses
     * addNormalMarkerByAnchor with the same anchor values as the view-based variant.
     */
    @Override
    public void drawMarker(GSMapItemEntity entity, @DrawableRes int resId, Bundle bundle) {
        if (entity != null && resId > 0) {
            entity.setMarker(addNormalMarkerByAnchor(entity.getCtripLatLngFromBaiduSystem(), resId, 0.5f, 1.0f, bundle));
        }
    }

}

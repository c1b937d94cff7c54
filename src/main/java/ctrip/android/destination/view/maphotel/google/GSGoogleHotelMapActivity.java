/*
 * Shows hotel and POI markers on a Google map that runs inside an H5 web page, not a native map
 * view. onCreate adds an H5Fragment, and initView starts loadMapPage. loadMapPage waits for the
 * WebView, registers GSMapPlugin as the JavaScript object "gs_map", loads the map page and then
 * runs initGoogleMap. Native code drives the page by running JS against window.gs_map_native_mark.
 * The page calls back through GSMapPlugin on a non-UI thread, and work that touches views is
 * posted to messageHandler. Map center and screen radius reported by the page are stored in fields
 * that the base class reads through getMapCenterItemEntity and getMapScreenRadius.
 */
package ctrip.android.destination.view.maphotel.google;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import ctrip.android.destination.R;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginType;
import ctrip.android.destination.view.maphotel.GSHotelMapActivity;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.list.globalmap.GlobalPoiEntity;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.bus.Bus;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.LogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

public class GSGoogleHotelMapActivity extends GSHotelMapActivity {

    /**
     * Bridge object exposed to the page as window.gs_map; it is created lazily in loadMapPage and
     * reused on later loads.
     */
    GSMapPlugin mapPlugin;

    /**
     * Hosts the WebView that all executeJS calls go through; it is set in addWebFragment, so any
     * JS call made before onCreate has run would dereference null.
     */
    private H5Fragment h5Fragment;
    private FragmentManager fragmentManager;

    /**
     * Read from the "fromPage" extra; onCallbackAfterRightPluginTypeClicked compares it with
     * "dest_travel_before".
     */
    private String fromPage;

    PoiType commonPoiType;

    private int poiType = -1;

    /**
     * Each fragment added by addWebFragment is pushed here; nothing in this class pops it.
     */
    private Stack<Fragment> fragmentStack = new Stack<>();

    /**
     * Path appended to the hybrid module base URL, both for the fragment's initial "load url" and
     * for the reload in loadMapPage.
     */
    private String mapUrlPath = "destination/map/index.html#map/native/gmap.html";

    /**
     * Set to true once a marker-click message has been handled on the main thread.
     */
    private boolean markerSelected = false;

    /**
     * Copied from the first initial item in initObjects; initGoogleMap centers the map here.
     */
    double initialLat;

    double initialLng;

    /**
     * True once a drag has been seen since the last touch-down. While it is true, setCenter asks
     * for new data and drawMarkers keeps the current viewport instead of fitting all markers.
     */
    boolean mapMoving = false;

    // 按下时的屏幕坐标
    public int touchDownX;

    /**
     * Raw screen coordinates are captured on ACTION_DOWN only when the processor is OLD.
     */
    public int touchDownY;

    /**
     * Created during construction on the main thread, so handleMessage runs there.
     * JavascriptInterface callbacks post here instead of touching views directly. what 0 selects
     * msg.obj, 1 reloads data for the moved map, 2 opens a navigation bubble for the first fixed
     * item, and 3 initializes the map.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    markerSelected = true;
                    GSMapItemBIZEntity entity = (GSMapItemBIZEntity) msg.obj;
                    setCurrentItem(entity);
                    break;
                case 1:
                    processRequestOnMapMoved();
                    break;
                case 2:
                    // The bubble uses type 99 and passes the item name as both name and address;
                    // its callback forwards the clicked object to gs_map.nav. This needs
                    // fixedDataList to be non-empty.
                    h5Fragment.mWebView.executeJS("console.log('showInfoWindow');window.gs_map_native_mark.showInfoWindow({type:99,\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 id:"
                            + fixedDataList.get(0).getItemID()
                            + ",\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 name:"
                            + jsString(fixedDataList.get(0).getItemName())
                            + ",\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 address:"
                            + jsString(fixedDataList.get(0).getItemName())
                            + ",\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 carCallback:function(){},\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 navigatorCallback:function(obj){console.log(obj);},\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 callback:function(obj){console.log(obj);window.gs_map.nav(JSON.stringify(obj));},\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat: "
                            + fixedDataList.get(0).getGoogleLat()
                            + ",\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:"
                            + fixedDataList.get(0).getGoogleLon()
                            + "});");
                    break;
                case 3:
                    initGoogleMap();
                    break;
            }
        }
    };

    /**
     * 将webview fragment添加到舞台
     */
    protected void addWebFragment(Bundle bundle) {
        // The bundle carries the load url and the flags built in onCreate; the fragment is added
        // into the R.id.fragments container with a plain commit.
        h5Fragment = new H5Fragment(bundle);
        //放到栈里
        fragmentStack.push(h5Fragment);
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        fragmentTransaction.add(R.id.fragments, h5Fragment);
        fragmentTransaction.commit();

    }

    @Override
    public void initObjects() {
        super.initObjects();
        // Reads the first item, so initialDataList must hold at least one entry by the time
        // super.initObjects returns.
        initialLat = initialDataList.get(0).getGoogleLat();
        initialLng = initialDataList.get(0).getGoogleLon();
        // commonPoiType is only taken when there are at least two initial items; with one item it
        // stays null.
        if (initialDataList.size() > 1) {
            commonPoiType = initialDataList.get(0).getCommonPoiType();
        }
    }

    /**
     * 设置地图中心点
     */
    @Override
    public void setMapItemsCenter(GSMapItemEntity... entities) {
        // Only the first entity is used; an empty varargs call does nothing.
        if (entities.length > 0) {
            //设置中心点，向Web地图传递消息，使其改变地图中心。
            h5Fragment.mWebView.executeJS("window.gs_map_native_mark.setLocation({\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat:"
                    + entities[0].getGoogleLat() + ",\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:"
                    + entities[0].getGoogleLon() + "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 });");
        }

    }

    @Override
    public void setMapCenterWithAnimate(GSMapItemEntity item) {
        // Skipped when the WebView or item is null, but h5Fragment itself is not checked.
        if (h5Fragment.mWebView != null && item != null) {
            h5Fragment.mWebView.executeJS("window.gs_map_native_mark.moveMap({" +
                    "                    lat:" + item.getGoogleLat() + "," +
                    "                    lng:" + item.getGoogleLon() +
                    "                    });");
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initMapFragment() {
        // Only sets the layout; the zoom buttons found in initView and the container used by
        // addWebFragment come from it.
        setContentView(R.layout.gs_google_hotel_map_activity);
    }

    @Override
    public void initView() {
        super.initView();
        // Must be assigned before addWebFragment builds its transaction.
        fragmentManager = getSupportFragmentManager();
        //放大缩小按钮
        findViewById(R.id.mBtnAddZoomLevel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.write("map_enlarge");
                h5Fragment.mWebView.executeJS("window.gs_map_native_mark.zoomIn();");
            }
        });
        findViewById(R.id.mBtnMinusZoomLevel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.write("map_narrow");
                h5Fragment.mWebView.executeJS("window.gs_map_native_mark.zoomOut();");
            }
        });
        // Loading starts only after the view setup, so the zoom buttons are wired before the page
        // exists.
        loadMapPage();
    }

    public void loadMapPage() {
        // Retries every 1000 ms until the fragment has created its WebView, because the fragment
        // commit is asynchronous. Each pass schedules at most one new pass, and there is no limit
        // on retries.
        new Handler().postDelayed(new Runnable() {
            @SuppressLint("JavascriptInterface")
            @Override
            public void run() {
                if (h5Fragment == null || h5Fragment.mWebView == null) {
                    loadMapPage();
                } else {
                    if (mapPlugin == null) {
                        mapPlugin = new GSMapPlugin();
                    }
                    // The interface must be added before loadUrl so that the page sees
                    // window.gs_map; initGoogleMap's JS reloads the page if it is missing.
                    h5Fragment.mWebView.addJavascriptInterface(mapPlugin, "gs_map");
                    String hybridModuleUrl = H5URL.getHybridModuleURL(null);
                    h5Fragment.mWebView.loadUrl(hybridModuleUrl + mapUrlPath);
                    // Message 3 runs initGoogleMap on the main thread after loadUrl has been
                    // issued.
                    messageHandler.sendEmptyMessage(3);
                }
            }
        }, 1000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are optional; poiType stays -1 and fromPage stays null when they are absent.
        Bundle data = getExtraData();
        if (data != null) {
            if (data.containsKey("fromPage")) {
                fromPage = data.getString("fromPage", "unknown");
            }
            if (data.containsKey("poiType")) {
                poiType = data.getInt("poiType");
            }
        }

        Bundle bundle = new Bundle();
        String hybridModuleUrl = H5URL.getHybridModuleURL(null);
        // "hide nav bar flag" defaults to true and "ONLY_USE_WEBVIEW_HISTORY_BACK" to false when
        // the intent does not set them.
        bundle.putString("load url", hybridModuleUrl + mapUrlPath);
        LogUtil.d("load url " + getIntent().getStringExtra(hybridModuleUrl + mapUrlPath));
        bundle.putString("page name",
                getIntent().getStringExtra("page name"));
        bundle.putString("url title",
                getIntent().getStringExtra("url title"));
        bundle.putBoolean("hide nav bar flag", getIntent()
                .getBooleanExtra("hide nav bar flag", true));
        bundle.putBoolean(
                "ONLY_USE_WEBVIEW_HISTORY_BACK",
                getIntent().getBooleanExtra(
                        "ONLY_USE_WEBVIEW_HISTORY_BACK", false));

        // The fragment exists from here on; its WebView appears later, which is why loadMapPage
        // polls.
        addWebFragment(bundle);

    }

    public void initGoogleMap() {
        // The JS object passed to gs_initGoogleMap has three parts. The callback stores the map
        // object as window.gs_map_native_mark, calls gs_map.addmarker (addMarkersToMap) and
        // reports the center. mapEvents route markerClick to markerclick, and mapMoved to
        // setRadius plus setCenter. mapOperation opens type 14 at zoom 16 on the initial
        // coordinates.
        String paramsToInitGoogleMap =
                "{callback:function(obj){                       window.gs_map_native_mark = obj;                       console.log('hahahahah');                       if(window.gs_map == null){console.log('gs_map add faild');location.reload();}else{window.gs_map.addmarker();}                       window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});                       },\u00a0 \u00a0 \u00a0 \u00a0 mapEvents:{\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 markerClick:function(obj){console.log(obj);window.gs_map.markerclick(JSON.stringify(obj));},\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 mapMoved:function(){                                console.log(\"map moved\");                                window.gs_map_native_mark.getScreenMapRadius( function(val){window.gs_map.setRadius(val);} );                                 window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});                               }\u00a0 \u00a0 \u00a0 \u00a0 },\u00a0 \u00a0 \u00a0 \u00a0 mapOperation:{            type:14,\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 zoom:16,\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat:"
                        + initialLat + ",\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:" + initialLng + "} }";
        // If the bridge is not yet attached, the page reloads itself instead of initializing a map
        // whose callbacks would fail.
        String njs = "if(window.gs_map == null){console.log('gs_map init faild');location.reload();}else{gs_initGoogleMap(" + paramsToInitGoogleMap + ");}";
        h5Fragment.mWebView.executeJS(njs);

        // Only the OLD processor tracks drags; in the other modes nothing in this class sets
        // mapMoving to true.
        if (mapProcessor == GSMapProcessor.OLD) {
            h5Fragment.mWebView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mapMoving = false;
                            touchDownX = (int) motionEvent.getRawX();
                            touchDownY = (int) motionEvent.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            mapMoving = true;
                            break;
                    }
                    // Returning false leaves the event to the WebView, so the map still pans and
                    // zooms.
                    return false;
                }
            });
        }
    }

    public class GSMapPlugin extends H5Plugin {

        int counter = 0;

        /**
         * 初始化谷歌地图
         */
        @JavascriptInterface
        @SuppressLint("NewApi")
        public void initgooglemap() {
            initGoogleMap();
        }

        /**
         * 添加地图marker
         */
        @JavascriptInterface
        public void addmarker() {
            // Runs on the bridge thread and issues executeJS calls directly. In HOTEL mode it also
            // posts message 1 so hotels around the initial center are requested.
            addMarkersToMap();
            if (mapProcessor == GSMapProcessor.HOTEL) {
                messageHandler.sendEmptyMessage(1);
            }
        }

        @JavascriptInterface
        public void setRadius(String r) {
            try {
                // A value that does not parse is ignored and the previous radius, initially 0, is
                // kept.
                screenRadius = Float.parseFloat(r);
            } catch (Exception e) {

            }
        }

        @JavascriptInterface
        public void setCenter(String arg) {
            try {
                // Expects JSON such as {"lat":48.85,"lng":2.35}. A refresh is requested only after
                // a drag, so the initial getCenter report just stores the center.
                JSONObject jsonObject = new JSONObject(arg);
                mapCenterLat = jsonObject.getDouble("lat");
                mapCenterLng = jsonObject.getDouble("lng");
                if (mapMoving)
                    messageHandler.sendEmptyMessage(1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 点击打开酒店详情页
         */
        @JavascriptInterface
        public void book(String arg) {
            TraceUtil.write("map_bubble");
            try {
                JSONObject jsonObject = new JSONObject(arg);
                int commentId = jsonObject.getInt("id");
                int hotelDataType = jsonObject.getInt("hotelDataType");
                // Check-in is today and check-out is today plus one day, both formatted with
                // DateUtil format 6. Together with the hotel id and data type they are sent to
                // "hotel/detail_action" over Bus.
                String mCheckInDate = DateUtil.getCalendarStrBySimpleDateFormat(
                        DateUtil.getCurrentCalendar(),
                        6);
                String mCheckOutDate = DateUtil
                        .getCalendarStrBySimpleDateFormat(DateUtil.calculateCalendar(DateUtil.getCurrentCalendar(), Calendar.DATE, 1),
                                6);
                JSONObject obj = new JSONObject();
                SimpleDateFormat ss = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                obj.put("hotel_id", commentId);
                obj.put("check_in", mCheckInDate);
                obj.put("check_out", mCheckOutDate);
                obj.put("hotel_data_type", hotelDataType);

                Bus.callData(GSGoogleHotelMapActivity.this, "hotel/detail_action", new Object[]{obj});

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 点击地图上的marker
         */
        @JavascriptInterface
        public void markerclick(String arg) {
            TraceUtil.write("map_poi");
            try {
                // Matches the clicked marker by id, or by exact lat/lng equality when the item id
                // is 0. The last match found wins, and the bottom list is searched last so it
                // overrides earlier matches.
                JSONObject jsonObject = new JSONObject(arg);
                int commentId = jsonObject.getInt("id");
                double lat = jsonObject.getDouble("lat");
                double lng = jsonObject.getDouble("lng");
                GSMapItemBIZEntity mHotelModel = null;

                List<GSMapItemBIZEntity> temp = new ArrayList<>();
                // Entities of the last selected right-plugin item are used; a later selected item
                // replaces an earlier one rather than adding to it.
                for (GSMapRightPluginItem item : bottomView.itemList) {
                    if (item.isSelected()) {
                        temp = new ArrayList<>(item.getEntities());
                    }
                }
                for (GSMapItemBIZEntity entity : initialDataList) {
                    temp.add(entity);
                }
                if (mapProcessor == GSMapProcessor.HOTEL) {
                    for (GSMapItemBIZEntity item : temp) {
                        if (item.getItemID() == commentId) {
                            mHotelModel = item;
                        } else if (item.getItemID() == 0 && item.getGoogleLat() == lat && item.getGoogleLon() == lng) {
                            mHotelModel = item;
                        }
                    }
                    // In HOTEL mode a matched item with poiType 8 gets its info window right away,
                    // on the bridge thread.
                    if (mHotelModel != null && mHotelModel.getPoiType() == 8) {
                        showEntityInfoWindow(mHotelModel);
                    }
                }

                for (GSMapItemBIZEntity item : getBootomDataList()) {
                    if (item.getItemID() == commentId) {
                        mHotelModel = item;
                    } else if (item.getItemID() == 0 && item.getGoogleLat() == lat && item.getGoogleLon() == lng) {
                        mHotelModel = item;
                    }
                }

                // Selection is posted as message 0 so setCurrentItem runs on the main thread.
                if (mHotelModel != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = mHotelModel;
                    messageHandler.sendMessage(message);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 点击导航
         */
        @JavascriptInterface
        public void nav(String arg) {
            try {
                JSONObject jsonObject = new JSONObject(arg);
                int commentId = jsonObject.getInt("id");
                double lat = jsonObject.getDouble("lat");
                double lng = jsonObject.getDouble("lng");
                // Starts as a blank entity, never null, and startNavigation receives it unchanged
                // when no fixed item matches. Lookup happens only in TRAVEL_SCHEDULE mode.
                GSMapItemBIZEntity mHotelModel = new GSMapItemBIZEntity();
                if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                    for (GSMapItemBIZEntity item : fixedDataList) {
                        if (item.getItemID() == commentId) {
                            mHotelModel = item;
                        }
                        if (item.getItemID() == 0 && item.getGoogleLat() == lat && item.getGoogleLon() == lng) {
                            mHotelModel = item;
                        }
                    }
                    if (mHotelModel != null) {
                        startNavigation(mHotelModel);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 地图信息窗口
     *
     * @param item POI对象实体类
     */
    void showEntityInfoWindow(GSMapItemBIZEntity item) {
        // Does nothing until the WebView exists or when the item is null.
        if (h5Fragment == null || h5Fragment.mWebView == null || item == null) {
            return;
        }
        // The bubble uses type 14, and its callback sends the object to gs_map.book. A null
        // comment count is shown as "0", and every string goes through jsString so quotes in names
        // cannot break the script.
        String njs = "window.gs_map_native_mark.showInfoWindow({type:14,            imge:" + jsString(item.getCovImgUrl()) + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 id:" + item.getItemID() + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 hotelDataType:" + item.getHotelDataType() + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 name:" + jsString(item.getItemName()) + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 remark:" + jsString(item.getDistance()) + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 rate:" + jsString(item.getScore()) + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 commentCount:" + jsString(item.getCommentCount() == null ? "0" : item.getCommentCount()) + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 price:" + jsString(item.getPrice()) + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 address:" + jsString(item.getAddress()) + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 callback:function(obj){console.log(obj);window.gs_map.book(JSON.stringify(obj));}," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat: " + item.getGoogleLat() + "," +
                "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:" + item.getGoogleLon() + "" +
                "});";
        h5Fragment.mWebView.executeJS(njs);
    }

    /**
     * 将值转为带引号的JS字符串字面量
     */
    private static String jsString(Object value) {
        // JSONObject.quote adds surrounding double quotes and escapes quotes, backslashes and
        // control characters. U+2028 and U+2029 are then escaped by hand because JS source treats
        // them as line breaks. For example, null becomes the literal "null" and a"b becomes
        // "a\"b".
        return JSONObject.quote(String.valueOf(value))
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * 将对象列表中的所有对象标注在地图上
     */
    void addMarkersToMap() {
        if (initialDataList.size() > 0) {
            // Only a non-empty list is drawn. The rewrites below are plain text replacements on
            // the serialized JSON, so they depend on keys appearing exactly as "type":11 and
            // "isMainPoi":1 without spaces.
            String params = GlobalPoiEntity.toBIZEntityListJsonArray(initialDataList).toString();
            // 修改行程中的数据属性
            if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                // In TRAVEL_SCHEDULE mode, type 11 entries are drawn as type 99 and no marker is
                // shown as main.
                params = params.replace("\"type\":11", "\"type\":99").replace("\"isMainPoi\":1", "\"isMainPoi\":0");
            }
            if (initialDataList.size() > 1) {
                // With two or more items none is drawn as main.
                params = params.replace("\"isMainPoi\":1", "\"isMainPoi\":0");
            }

            // A single marker is added without refitting the view; several markers are fitted and
            // then re-centered on the first item.
            if (initialDataList.size() == 1) {
                String jsPoiMarkerToDrawOnTheMap = "gs_map_native_mark.addMarkerList(" + params + ");";
                h5Fragment.mWebView.executeJS(jsPoiMarkerToDrawOnTheMap);
            } else {
                String jsPoiMarkerToDrawOnTheMap = "gs_map_native_mark.addMarkerListAndShowAll(" + params + ");";
                h5Fragment.mWebView.executeJS(jsPoiMarkerToDrawOnTheMap);
                String njs = "window.gs_map_native_mark.moveMap({" +
                        "                    lat:" + initialDataList.get(0).getGoogleLat() + "," +
                        "                    lng:" + initialDataList.get(0).getGoogleLon() +
                        "                    });";
                h5Fragment.mWebView.executeJS(njs);
            }
            // The first initial item's bubble is opened in every branch.
            showEntityInfoWindow(initialDataList.get(0));
        }
    }

    @Override
    public void clearMarks(GSMapRightPluginItem item) {
        // The plugin id is mapped first to a comment POI type and then to the web map's type code
        // before clearing; the base class then updates its own state.
        String param = "gs_map_native_mark.clearMarkerByType(" +
                PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(item.getId())) + ");";
        h5Fragment.mWebView.executeJS(param);
        super.clearMarks(item);
    }

    /**
     * 清除标志
     */
    @Override
    public void onCallbackAfterRightPluginTypeClicked(@NonNull GSMapRightPluginItem item, boolean selected) {
        // On deselect the web markers of that type are removed and mapMoving is reset, so the next
        // drawMarkers call fits all markers again.
        if (!selected) {
            String param = "gs_map_native_mark.clearMarkerByType(" +
                    PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(item.getId())) + ");";
            h5Fragment.mWebView.executeJS(param);
            mapMoving = false;
        }
        super.onCallbackAfterRightPluginTypeClicked(item, selected);
        if (getMapProcessor() == GSMapProcessor.OLD && !selected) {
            // 行前地图
            if (!TextUtils.isEmpty(fromPage)) {
                // Deselecting SIGHT on a map opened from "dest_travel_before" empties
                // fixedDataList, or initialDataList when fixedDataList is null, and rebuilds the
                // bottom list.
                if (fromPage.equals("dest_travel_before") && item.getType() == GSMapRightPluginType.SIGHT) {
                    if (fixedDataList == null) {
                        initialDataList.clear();
                    } else {
                        fixedDataList.clear();
                    }
                    resetBottomDataList();
                }
            }
        }
        // Reopens the info window of the first initial item when initialDataList is not empty.
        if (!initialDataList.isEmpty()) {
            showEntityInfoWindow(initialDataList.get(0));
        }
    }

    /**
     * 屏幕范围半径，由网页回传
     */
    float screenRadius = 0.0f;

    /**
     * 地图中心点纬度
     */
    double mapCenterLat = 0d;

    /**
     * 地图中心点经度
     */
    double mapCenterLng = 0d;


    @Override
    public float getMapScreenRadius() {
        // Scales the radius reported by the page by 1000, so "1.5" becomes 1500.0.
        return screenRadius * 1000;
    }

    @Override
    public GSMapItemEntity getMapCenterItemEntity() {
        // Before the first setCenter call this returns 0,0. The same values fill both the Google
        // and Mars coordinates because the web map reports only one system.
        GSMapItemEntity mapItemBIZEntity = new GSMapItemEntity();
        mapItemBIZEntity.setGoogleLat(mapCenterLat);
        mapItemBIZEntity.setGoogleLon(mapCenterLng);
        mapItemBIZEntity.setMarsLat(mapCenterLat);
        mapItemBIZEntity.setMarsLon(mapCenterLng);
        return mapItemBIZEntity;
    }

    /**
     * 获取主marker对象
     */
    @Override
    @Nullable
    public GSMapItemBIZEntity getMainMarkerEntity() {
        // The result is cached after the first successful lookup. The search uses fixedDataList in
        // TRAVEL_SCHEDULE mode and initialDataList otherwise, and falls back to the first item,
        // which is then flagged as main.
        if (mainMarkerEntity==null) {
            if (mapProcessor == GSMapProcessor.TRAVEL_SCHEDULE) {
                // 行程中从fixedDataList查找主marker，找不到则取第一个
                for (GSMapItemBIZEntity entity : fixedDataList) {
                    if (entity.isMainPoi()) {
                        mainMarkerEntity=entity;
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
                        mainMarkerEntity=entity;
                        break;
                    }
                }
                if (mainMarkerEntity == null && initialDataList.size() > 0) {
                    mainMarkerEntity = initialDataList.get(0);
                    mainMarkerEntity.setMainPoi(true);
                }
            }
        }
        if (mainMarkerEntity!=null){
            // Mars coordinates are overwritten with Google ones on every call, including cached
            // returns.
            mainMarkerEntity.setMarsLat(mainMarkerEntity.getGoogleLat());
            mainMarkerEntity.setMarsLon(mainMarkerEntity.getGoogleLon());
        }
        return mainMarkerEntity;
    }

    /**
     * 添加所有marker
     */
    @Override
    public void drawMarkers(Context context, List<GSMapItemBIZEntity> list) {
        // The list must really be an ArrayList, because the cast throws otherwise.
        String param= GlobalPoiEntity.toBIZEntityListJsonArray2((ArrayList<GSMapItemBIZEntity>) list).toString();
        // After a drag, markers are added without changing the viewport; otherwise the map is
        // zoomed to fit them all.
        if (mapMoving) {
            h5Fragment.mWebView.executeJS("gs_map_native_mark.addMarkerList("+param+");");
        }else {
            h5Fragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll("+param+");");
        }
    }

    /**
     * 添加一个marker到地图上
     *
     * @param context 上下文
     * @param item    GSMapItemBIZEntity item
     */
    @Override
    public void drawMarker(Context context, GSMapItemBIZEntity item) {
        ArrayList<GSMapItemBIZEntity> entityArrayList=new ArrayList<>();
        entityArrayList.add(item);
        String param= GlobalPoiEntity.toBIZEntityListJsonArray2(entityArrayList).toString();
        // A single marker always refits the view before the base class handles the item.
        h5Fragment.mWebView.executeJS("gs_map_native_mark.addMarkerListAndShowAll("+param+");");
        super.drawMarker(context, item);
    }

    @Override
    public void drawMarker(GSMapItemEntity entity, View markerView, Bundle extraMarkerData) {
        if (entity!=null&&markerView!=null){
            // The anchor at 0.5, 1 puts the bottom-center of the view on the coordinate; a null
            // entity or view is ignored.
            entity.setMarker(addSpecialMarkerByAnchor(entity.getCtripLatLngFromBaiduSystem(),markerView,0.5f,1f,extraMarkerData));
        }
    }

    @Override
    public void drawMarker(GSMapItemEntity entity, @DrawableRes int iconResId, Bundle extraMarkerData) {
        // Resource ids of 0 or below are ignored, as is a null entity.
        if (entity!=null&&iconResId>0){
            entity.setMarker(addNormalMarkerByAnchor(entity.getCtripLatLngFromBaiduSystem(),iconResId,0.5f,1f,extraMarkerData));
        }
    }

    @Override
    public void onReturnNewMarkers(int poiType, List<GSMapItemBIZEntity> list) {
        super.onReturnNewMarkers(poiType, list);
        // 移除前期绘制的酒店标记
        h5Fragment.mWebView.executeJS("gs_map_native_mark.removeHotelMarker();");
    }

    @Override
    public void onBottomItemClick(GSMapItemBIZEntity item) {
        TraceUtil.write("map_card");
        // 改变点击的marker状态为active的
        if (getLatestClickedMarkerEntity() != null) {
            Bundle bundle = item.getExtraBundle();
            showDebugToastAndLog("position:" + (bundle != null ? bundle.getInt("KEY_MARKER_POSITION", -1) : -1));
            // 除却主marker，其余都重置默认图标
            if (getLatestClickedMarkerEntity() != null && !getLatestClickedMarkerEntity().isMainPoi()) {
                resetMarkerIcon(getLatestClickedMarkerEntity(), false);
            }
            resetMarkerIcon(item, true);
        }
        // 点击底部item，是否移动地图到该item位置
        if (isEnableClickBottomCardItemToMoveToMapCenter()) {
            // The item is made active on the web map by id and mapped type, then the map is panned
            // to it; poiType 8 items also get a bubble.
            String njs = "window.gs_map_native_mark.showCurrentMarker(" + item.getItemID() + "," + PoiType.parsePoiTypeOfGMap(PoiType.parseCommentPoiType(item.getPoiType())) + ");";
            h5Fragment.mWebView.executeJS(njs);
            njs = "window.gs_map_native_mark.moveMap({" +
                    "                    lat:" + item.getGoogleLat() + "," +
                    "                    lng:" + item.getGoogleLon() +
                    "                    });";
            h5Fragment.mWebView.executeJS(njs);
            if (item.getPoiType() == 8) {
                showEntityInfoWindow(item);
            }
        }

        // Recorded last, so the next click can reset this item's icon.
        setLatestClickedMarkerEntity(item);
        setCurrentItem(item);
    }

}

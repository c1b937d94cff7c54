/*
 * A layout that hosts an H5WebView running a hybrid map page, drives it from native code, and
 * shows a card with one POI at a time. The page calls back into GSMapPlugin, which is registered
 * as gs_map: initgooglemap sends the start options, and addmarker sends the POI list and starts a
 * three-second cycle on a background scheduler. Each cycle posts to uiHandler, which shows the
 * current POI on the card and highlights its marker through JavaScript. The views exist only after
 * the two-argument constructor, and webView and fragment exist only after init, so the setters and
 * the load methods depend on that order.
 */
package ctrip.android.destination.view.map.googlemap;

import ctrip.android.destination.R;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictMapPoiInfoModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.poi.detail.PoiDetailActivity;
import ctrip.android.destination.view.support.callback.ICallBack;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.plugin.H5UtilPlugin;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5.view.H5WebView;
import ctrip.base.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class GSMapView extends RelativeLayout {
    private H5WebView webView;
    private Fragment fragment;
    private String districtName;
    private String mode;

    /**
     * Single background thread that runs PoiCycleTask. poiCycleFuture holds the current periodic
     * run so it can be cancelled before a new one starts.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    ScheduledFuture poiCycleFuture;

    private View rootView;
    private ViewGroup container;
    private View mapClickView, poiCardView;
    private TextView poiNameView, distanceView, titleView;

    /**
     * Index into poiModels of the POI shown on the card. It is shared by the scheduler thread, the
     * handler and card clicks.
     */
    private int currentPoiIndex = 0;

    ArrayList<DistrictMapPoiInfoModel> poiModels;

    private int districtId = 0;

    private ICallBack<String, String> visibilityListener;

    private String mapPagePath = "destination/map/index.html#map/native/gmap.html";

    /**
     * Kept as strings because they are pasted straight into JavaScript source.
     */
    private String latitude = "0.0";
    private String longitude = "0.0";

    private float scale = 0.6f;

    private int iconType = 0;

    private Context context;

    public static final String UPDATE_WEBVIEW = "update web view";

    private GSMapPlugin mapPlugin = new GSMapPlugin();

    /**
     * An update action with a non-empty userInfo extra stores that extra in H5Global, and one
     * without it reloads the page. Connectivity changes are reported to the page as
     * network_did_changed when the web view supports the bridge.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context paramContext, Intent paramIntent) {
            String str = paramIntent.getAction();
            if ("update web view".equalsIgnoreCase(str)) {
                str = paramIntent.getStringExtra("userInfo");
                if (!StringUtil.emptyOrNull(str)) {
                    H5Global.h5WebViewCallbackString = str;
                } else {
                    if (webView != null) {
                        webView.reload();
                    }
                }
            } else if ("android.net.conn.CONNECTIVITY_CHANGE".equalsIgnoreCase(str)) {
                if (webView.isBridgeSupport) {
                    webView.callBackToH5("network_did_changed", H5UtilPlugin.getNetworkInfo());
                }
            }
            return;
        }
    };

    public GSMapView() {
        super(CtripBaseApplication.getInstance().getBaseContext());
    }

    public GSMapView(Context paramContext) {
        super(paramContext);
    }

    /**
     * Only this constructor sets context, inflates the layout and binds the views; the other two
     * leave them null.
     */
    public GSMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.gs_google_map, this);
        container = (ViewGroup) rootView.findViewById(R.id.container);
        bindViews(rootView);
    }

    public void setIconType(int type) {
        iconType = type;
    }

    public void setMapClickListener(View.OnClickListener listener) {
        mapClickView.setOnClickListener(listener);
    }

    /**
     * Card clicks open the POI at currentPoiIndex. poiType 9 goes to a hotel H5 page, and every
     * other type goes to PoiDetailActivity. The context must be an Activity.
     */
    public void setDistrictMapPoiInfosList(ArrayList<DistrictMapPoiInfoModel> list) {
        poiModels = list;
        poiCardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_mappoi");
                if (poiModels.get(currentPoiIndex).poiType == 9) {
                    GSH5Util.goByUrl((Activity) context,
                            GSH5Url.getHotHotelDetailUrl(districtId, poiModels.get(currentPoiIndex).resourceId, LocationManager.getLocalDistrictId())
                            , "");
                } else {
                    PoiDetailActivity.go((Activity) context, poiModels.get(currentPoiIndex).resourceId,
                            poiModels.get(currentPoiIndex).name,
                            PoiType.parsePoiType(poiModels.get(currentPoiIndex).poiType), String.valueOf(districtId));
                }
            }
        });
    }

    public void setFlat(String lat) {
        latitude = lat;
    }

    public void setFlon(String lon) {
        longitude = lon;
    }

    /**
     * Adds a full-size web view, exposes the plugin as gs_map, sets the title to the district name
     * plus a suffix, registers the receiver and loads the map page. Any exception is swallowed,
     * which can leave the view partly set up.
     */
    public void init(Fragment fragment, String districtName) {
        try {
            LinearLayout.LayoutParams lllp = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            webView = new H5WebView(context);
            container.addView(webView, lllp);

            webView.init(fragment, webView, H5URL.getHybridModuleURL(null) + mapPagePath, null);
            webView.addJavascriptInterface(new GSMapPlugin(), "gs_map");

            this.fragment = fragment;
            this.districtName = districtName;

            titleView.setText(this.districtName + "地图");

            registerReceiver();

            if (webView != null) {
                webView.loadUrlWithPackageCheck(H5URL.getHybridModuleURL(null) + mapPagePath);
            }
        } catch (Exception e) {
        }
    }

    public void registerReceiver() {
        IntentFilter localIntentFilter = new IntentFilter();
        localIntentFilter.addAction("update web view");
        localIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        try {
            // RECEIVER_NOT_EXPORTED keeps out broadcasts sent by other apps.
            fragment.getActivity().registerReceiver(this.connectivityReceiver, localIntentFilter,
                    Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void unRegisterReceiver() {
        try {
            fragment.getActivity().unregisterReceiver(this.connectivityReceiver);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes the coordinates from the cached location before reloading, so the next
     * initgooglemap call embeds them.
     */
    public void callMap() {
        latitude = String.valueOf(LocationManager.getCachedLatitude());
        longitude = String.valueOf(LocationManager.getCachedLongitude());
        String url = H5URL.getHybridModuleURL(null) + mapPagePath;
        webView.loadUrl(url);
    }

    private void bindViews(View v) {
        poiNameView = v.findViewById(R.id.topic_submit);
        distanceView = v.findViewById(R.id.distance);
        mapClickView = v.findViewById(R.id.mapClickView);
        poiCardView = v.findViewById(R.id.poiCard);
        titleView = v.findViewById(R.id.publish_text);
    }

    private void showPoi(int index) {
        // An empty or unset list leaves the card unchanged.
        if (poiModels == null || poiModels.size() == 0) return;
        DistrictMapPoiInfoModel mapPoiInfo = poiModels.get(index);
        poiNameView.setText(mapPoiInfo.name);

        // The distance line is hidden when there is no description.
        if (!StringUtil.emptyOrNull(mapPoiInfo.distanceDesc)) {
            distanceView.setText(mapPoiInfo.distanceDesc);
            distanceView.setVisibility(View.VISIBLE);
        } else
            distanceView.setVisibility(View.GONE);
    }

    public void setDistrictID(int id) {
        districtId = id;
    }

    public void setMode(String scheme) {
        mode = scheme;
    }

    public void setVisibilityListener(ICallBack<String, String> listener) {
        visibilityListener = listener;
    }

    /**
     * Works like callMap: it takes the cached coordinates first, then reloads the page.
     */
    public void loadMap() {
        latitude = String.valueOf(LocationManager.getCachedLatitude());
        longitude = String.valueOf(LocationManager.getCachedLongitude());
        String url = H5URL.getHybridModuleURL(null) + mapPagePath;
        webView.loadUrl(url);
    }

    private boolean autoCycling = false;

    /**
     * Stops the scheduler so periodic cycles end. After this, scheduling a new cycle throws
     * RejectedExecutionException.
     */
    public void recycleResources() {
        try {
            if (scheduler != null) {
                scheduler.shutdown();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs on the scheduler thread and only posts message 0, since views must be touched on the
     * main thread. It then advances the index modulo the list size, so with three POIs the index
     * goes 0, 1, 2, 0.
     */
    private class PoiCycleTask implements Runnable {
        @Override
        public void run() {
            if (!autoCycling) return;
            if (poiModels != null && poiModels.size() != 0) {
                uiHandler.sendEmptyMessage(0);
                currentPoiIndex = (currentPoiIndex + 1) % poiModels.size();
            }
        }
    }

    /**
     * Uses the looper of the thread that constructs the view.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showPoi(currentPoiIndex);
                    // The marker type from toMarkerType and the globalPoiId together select which
                    // marker showCurrentMarker highlights.
                    int markerType = toMarkerType(poiModels.get(currentPoiIndex).poiType);
                    if (webView != null)
                        webView.executeJS("window.gs_map_native_mark.showCurrentMarker("
                                + poiModels.get(currentPoiIndex).globalPoiId + "," + markerType + ");");
                    else {
                        autoCycling = false;
                        try {
                            if (webView != null) {
                                if (mapPlugin == null) mapPlugin = new GSMapPlugin();
                                webView.addJavascriptInterface(mapPlugin, "gs_map");
                                String url = H5URL.getHybridModuleURL(null) + mapPagePath;
                                webView.loadUrl(url);
                                webView.executeJS("location.reload();");
                                Log.d("JavascriptInterface", "JavascriptInterfaceA");
                                if (poiCycleFuture != null) {
                                    poiCycleFuture.cancel(true);
                                }
                                poiCycleFuture = scheduler.scheduleAtFixedRate(new GSMapView.PoiCycleTask(), 0, 3, TimeUnit.SECONDS);
                            }
                        } catch (Exception ignored) { }
                    }
                    break;
                // Message 1, sent by addmarker, takes no action.
                case 1:
                    break;
                default:
                    break;
            }
        }
    };

    public class GSMapPlugin extends H5Plugin {
        @JavascriptInterface
        @SuppressLint("NewApi")
        public void initgooglemap() {
            // Builds the options literal for gs_initGoogleMap. It has a callback that saves the
            // page's map object as gs_map_native_mark and then calls addmarker and setCenter. It
            // also has map events that forward marker clicks, radius and center, and sets the
            // start zoom, icon type and coordinates.
            String initMapJs = "{callback:function(obj){                       window.gs_map_native_mark = obj;                       console.log('hahahahah');                       if(window.gs_map == null){console.log('gs_map add faild');location.reload();}else{window.gs_map.addmarker();}                       window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});                       },"
                    + "\u00a0 \u00a0 \u00a0 \u00a0 mapEvents:{"
                    + "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 markerClick:function(obj){console.log(obj);window.gs_map.markerclick(JSON.stringify(obj));},"
                    + "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 mapMoved:function(){                                console.log(\"map moved\");                                window.gs_map_native_mark.getScreenMapRadius( function(val){window.gs_map.setRadius(val);} );                                 window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});                               }"
                    + "\u00a0 \u00a0 \u00a0 \u00a0 },"
                    + "\u00a0 \u00a0 \u00a0 \u00a0 mapOperation:{"
                    + "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 zoom:16,"
                    + "            iconType:" + iconType + ","
                    + "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat:" + latitude + ","
                    + "\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:" + longitude + "} }";
            // If the gs_map bridge is missing, the page reloads instead of starting the map.
            String jsonText = "if(window.gs_map == null){console.log('gs_map init faild');location.reload();}else{gs_initGoogleMap(" + initMapJs + ");}";
            webView.executeJS(jsonText);
        }

        @JavascriptInterface
        public void addmarker() {
            if (poiModels == null) return;
            uiHandler.sendEmptyMessage(1);
            String json = toJsonArray(poiModels).toString();
            // Two or more POIs use the call that fits all markers in view. With zero or one POI,
            // the list is added and the map moves to the first POI's coordinates when it has them.
            if (poiModels.size() > 1) {
                webView.executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + json + ");");
            } else {
                webView.executeJS("gs_map_native_mark.addMarkerList(" + json + ");");
                if (poiModels.size() >= 1 && poiModels.get(0).gdCoordModel != null)
                    webView.executeJS("window.gs_map_native_mark.moveMap({"
                            + "                    lat:" + poiModels.get(0).gdCoordModel.latitude + ","
                            + "                    lng:" + poiModels.get(0).gdCoordModel.longitude + ""
                            + "                    });");
            }
            // mode must be set before the page calls this method. In dest_traveling mode, the
            // user's position is also marked.
            if (mode.equals("dest_traveling"))
                webView.executeJS("gs_map_native_mark.setCurrentLocation({lat:" + latitude + ",lng:" + longitude + "});");
            Log.d("JavascriptInterface", "JavascriptInterfaceB");
            // Cancelling the previous cycle keeps repeated calls from stacking tasks. The new
            // cycle starts at once and repeats every three seconds.
            if (poiCycleFuture != null) {
                poiCycleFuture.cancel(true);
            }
            poiCycleFuture = scheduler.scheduleAtFixedRate(new GSMapView.PoiCycleTask(), 0, 3, TimeUnit.SECONDS);
            autoCycling = true;
        }

        public JSONArray toJsonArray(ArrayList<DistrictMapPoiInfoModel> modelList) {
            JSONArray jsonArray = new JSONArray();
            if (modelList != null) {
                int index = 0;
                for (DistrictMapPoiInfoModel model : modelList) {
                    jsonArray.add(toJsonObject(model, index++));
                }
            }
            return jsonArray;
        }

        /**
         * Each POI's id, name and coordinates are written under two key names each. Only index 0
         * is marked current, matching the card's starting index. gdCoordModel must be non-null.
         */
        public JSONObject toJsonObject(DistrictMapPoiInfoModel model, int index) {
            JSONObject obj = new JSONObject();
            obj.put("type", toMarkerType(model.poiType));
            obj.put("isMainPoi", 0);
            obj.put("isCurrent", index == 0 ? 1 : 0);
            obj.put("name", model.name);
            obj.put("ename", model.name);

            obj.put("id", model.globalPoiId);
            obj.put("lat", model.gdCoordModel.latitude);
            obj.put("lng", model.gdCoordModel.longitude);

            obj.put("poiId", model.globalPoiId);
            obj.put("poiName", model.name);
            obj.put("poiType", model.poiType);
            obj.put("latitude", model.gdCoordModel.latitude);
            obj.put("longitude", model.gdCoordModel.longitude);
            return obj;
        }
    }

    /**
     * Maps poiType 3 to 12, 9 to 14 and 0 to 11; any other type gives 0.
     */
    private int toMarkerType(int poiType) {
        return poiType == 3 ? 12 :
                poiType == 9 ? 14 :
                        poiType == 0 ? 11 : 0;
    }
}

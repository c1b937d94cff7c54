/*
 * Shows a multi-day schedule on a web map page hosted in an H5Fragment, and keeps a horizontal
 * RecyclerView of the same items in step with it. Items come from the response passed in the start
 * intent. The native side sends marker, polyline, card and clear commands as JavaScript through
 * messageHandler on the main thread. The page calls back through the GSMapPlugin bridge,
 * registered as gs_map, for map setup, marker taps, card buttons, center and radius. With mapType
 * 1 items can be dragged or deleted and changes are saved on leaving; with mapType 0, hotel and
 * restaurant boxes add recommendation markers.
 */
package ctrip.android.destination.view.map.googlemap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.GetRecommendInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.UpdateTravelPlanResponse;
import ctrip.android.destination.business.districtEx.model.SchedulePoiSummaryModel;
import ctrip.android.destination.business.districtEx.model.TravelPlanDayUpdateInfoModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.map.schedulemap.ScheduleEditMapHorizontalView;
import ctrip.android.destination.view.map.schedulemap.ScheduleMapPoiAdapter;
import ctrip.android.destination.view.map.schedulemap.helper.ScheduleMapHelper;
import ctrip.android.destination.view.map.schedulemap.helper.SimpleItemTouchHelperCallback;
import ctrip.android.destination.view.map.schedulemap.interfaces.OnRecyclerViewItemClickListener;
import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;
import ctrip.android.destination.view.map.schedulemap.presenter.GetMapInfoPresenterCompl;
import ctrip.android.destination.view.map.schedulemap.presenter.IGetMapInfoPresenter;
import ctrip.android.destination.view.map.widget.MapRadioBox;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.dialog.GSCommonProgressDialog;
import ctrip.android.view.h5.plugin.H5Plugin;
import ctrip.android.view.h5.url.H5URL;
import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.business.viewmodel.ResponseModel;
import ctrip.foundation.util.StringUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Stack;
import java.util.UUID;

import org.json.JSONException;

public class SchemeGlobalMapActivity
        extends GSBaseActivity implements OnRecyclerViewItemClickListener {
    public static String logTag = "SchemeGlobalMapActivity.class";
    /**
     * Flat list backing the adapter, where buildUpdateInfoList treats type 2 entries as day
     * titles. Deletions, renumbering, the save payload and label layout all work on this one list.
     */
    private ArrayList<ScheduleMapItemModel> scheduleItems;
    /**
     * Subset currently drawn on the map. findItem searches it first, so it must follow what the
     * page shows after each redraw.
     */
    private ArrayList<ScheduleMapItemModel> visibleItems;
    /**
     * Replaced as a whole by recommendCallback for type 2 and emptied when the hotel box is
     * unchecked. restaurantItems plays the same role for type 4.
     */
    private ArrayList<ScheduleMapItemModel> hotelItems = new ArrayList<>();
    private ArrayList<ScheduleMapItemModel> restaurantItems = new ArrayList<>();
    private GetSchedulePoiInfoForScheduleMapResponse poiInfoResponse;
    private IGetMapInfoPresenter mapInfoPresenter;
    private H5Fragment h5Fragment;
    private Stack<Fragment> fragmentStack = new Stack<>();
    /**
     * Read from KEY_TYPE. 0 gives the route map with recommendation boxes and 1 the editable plan
     * map. Any other value gets the plan title and page code but neither setup.
     */
    private int mapType;
    private int planId;
    private String mapUrl = "destination/map/index.html#map/native/gmap.html";
    /**
     * Day currently selected. 0 means item 0 of scheduleItems is highlighted. It is sent with
     * every recommendation request.
     */
    private int selectedIndex;
    private TextView titleView;
    /**
     * Split from KEY_SORT_TYPE on '|' and left null when that extra is missing or empty. Example:
     * "hotel|restaurant" gives two entries and "|" gives none, because split drops trailing empty
     * strings.
     */
    private String[] sortTypes = null;
    /**
     * Caller of start(), finished as well after a plan is deleted successfully.
     */
    private static WeakReference<Activity> activityRef;
    private RecyclerView recyclerView;
    private ScheduleEditMapHorizontalView horizontalView;
    private MapRadioBox hotelRadioBox;
    private MapRadioBox restaurantRadioBox;
    private ScheduleMapPoiAdapter poiAdapter;
    private View recommendView;
    private RelativeLayout tipView;
    private TextView tipKnowButton;
    /**
     * Item currently highlighted. Each tap clears its selected flag and notifies its row before
     * the new item is marked.
     */
    private ScheduleMapItemModel selectedModel;
    /**
     * Set by reordering and deleting. While true, both back paths start a save instead of
     * finishing at once.
     */
    private boolean dataChanged = false;

    /**
     * Builds the web fragment from the bundle and adds it into R.id.h5_fragment.
     * commitAllowingStateLoss lets the commit go ahead even if state was already saved. h5Fragment
     * must be set here before loadMap's delayed task reads its WebView.
     */
    private void addH5Fragment(Bundle bundle) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        h5Fragment = new H5Fragment(bundle);
        fragmentStack.push(h5Fragment);
        fragmentTransaction.add(R.id.h5_fragment, h5Fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 打开地图
     */
    public static void start(Activity activity, int id, int type, int index, String sortKey,
                             GetSchedulePoiInfoForScheduleMapResponse model) {
        // A null activity does nothing. Otherwise the caller is kept weakly, and the plan id, map
        // type, initial day, '|'-separated sort key and serializable response are packed under the
        // keys onCreate reads.
        if (null != activity) {
            activityRef = new WeakReference<Activity>(activity);
            Intent intent = new Intent(activity, SchemeGlobalMapActivity.class);
            intent.putExtra("KEY_ID", id);
            intent.putExtra("KEY_TYPE", type);
            intent.putExtra("KEY_INDEX", index);
            intent.putExtra("KEY_SORT_TYPE", sortKey);
            intent.putExtra("KEY_MODEL", model);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras, planId, selectedIndex and mapType stay 0, sortTypes stays null and
        // poiInfoResponse stays null, which is then handed to createScheduleItems.
        if (getIntent().getExtras() != null) {
            planId = getIntent().getExtras().getInt("KEY_ID", 0);
            selectedIndex = getIntent().getIntExtra("KEY_INDEX", 0);
            String sortType = getIntent().getStringExtra("KEY_SORT_TYPE");
            if (!TextUtils.isEmpty(sortType)) {
                sortTypes = sortType.split("\\|");
            }
            mapType = getIntent().getIntExtra("KEY_TYPE", 0);
            poiInfoResponse = (GetSchedulePoiInfoForScheduleMapResponse) getIntent()
                    .getSerializableExtra("KEY_MODEL");
        }
        setContentView(R.layout.gs_scheme_map_activity_oversea);

        hotelRadioBox = (MapRadioBox) findViewById(R.id.hotel_radio_iv);
        restaurantRadioBox = (MapRadioBox) findViewById(R.id.restaurant_radio_iv);
        recommendView = findViewById(R.id.recommend_view);
        tipView = (RelativeLayout) findViewById(R.id.tip_view);
        tipKnowButton = (TextView) findViewById(R.id.tip_know_btn);
        titleView = (TextView) findViewById(R.id.tv_title_scheme);


        Bundle bundle = new Bundle();
        // Hybrid module base URL plus the map page. loadMap loads the same URL again once the
        // bridge is attached.
        bundle.putString("load url", H5URL.getHybridModuleURL(null) + mapUrl);
        if (mapType == 0) {
            titleView.setText("行程地图");
            PageCode = "route_map";
        } else {
            titleView.setText("旅行计划地图");
            PageCode = "my_travel_journey_map";
        }
        // The nav bar stays hidden unless the caller passes this flag as false.
        bundle.putBoolean("hide nav bar flag",
                getIntent().getBooleanExtra("hide nav bar flag", true));
        addH5Fragment(bundle);
        // Recommendation results come back through recommendCallback and are drawn from there.
        mapInfoPresenter = new GetMapInfoPresenterCompl(this, null, recommendCallback);

        horizontalView = (ScheduleEditMapHorizontalView) findViewById(R.id.map_horizontal_view);
        recyclerView = horizontalView.mRecyclerView;
        poiAdapter = new ScheduleMapPoiAdapter(this, null);
        recyclerView.setAdapter(poiAdapter);
        poiAdapter.setItemClickListener(this);
        // Feeds every horizontal scroll delta to the custom view so what it draws alongside the
        // list follows the scroll.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (horizontalView != null) {
                    horizontalView.updateScrollOffsetX(dx);
                    horizontalView.invalidate();
                }
            }
        });

        // Only edit mode gets drag reordering and the tip. It also hides the recommendation row,
        // and every later path that shows it first checks mapType 0.
        if (mapType == 1) {
            setupScheduleEdit();
            recommendView.setVisibility(View.GONE);
        }

        // Must run after the adapter is created, since it fills the adapter with the items.
        loadMap();
        setupBackButton();
    }

    private ItemTouchHelper itemTouchHelper;

    /**
     * Handles taps in the bottom list by item type. Type 1 shows that item's card. Type 2 selects
     * a day and draws only its POIs. Type 3 redraws every item from filterPois with both boxes
     * unchecked.
     */
    @Override
    public void onItemClick(View view, Object data) {
        ScheduleMapItemModel scheduleMapItemModel = (ScheduleMapItemModel) data;
        if (scheduleMapItemModel.getType() == 1) {
            int index = ScheduleMapHelper.findDayIndex(scheduleMapItemModel, scheduleItems);
            // The tapped item's day differs from the selected day. The selection jumps back to
            // item 0 and the filterPois set is redrawn with drawItems, which adds markers without
            // fitting them to the screen (101, not 102).
            if (selectedIndex != scheduleItems.get(index).getDayIndex()) {
                if (mapType == 1) {
                    TraceUtil.write("bottom_poi_card");
                } else {
                    TraceUtil.write("map_poi_card");
                }
                if (mapType == 0) {
                    if (recommendView.getVisibility() == View.VISIBLE) {
                        recommendView.setVisibility(View.GONE);
                    }
                }
                visibleItems = ScheduleMapHelper.filterPois(scheduleItems);
                selectedModel
                        .setSelected(false);
                poiAdapter.notifyItemChanged(
                        ScheduleMapHelper.indexOfItem(selectedModel, scheduleItems));
                scheduleItems.get(0).setSelected(true);
                poiAdapter.notifyItemChanged(0);
                selectedModel = scheduleItems.get(0);

                // Marker type 97 is the type given at map init. In mode 0 the two recommendation
                // marker types and both recommendation lists' markers are cleared as well.
                clearMarkers(97);
                if (mapType == 0) {
                    clearMarkers(12);
                    clearMarkers(14);
                    mapInfoPresenter.clearMarkers(hotelItems);
                    mapInfoPresenter.clearMarkers(restaurantItems);
                }
                drawItems(visibleItems);
            }
            // The card is requested for every type 1 tap, whether or not the day changed. Message
            // 104 turns it into JavaScript on the main thread.
            Message msg = new Message();
            msg.what = 104;
            msg.obj = scheduleMapItemModel;
            messageHandler.sendMessage(msg);
        } else if (scheduleMapItemModel.getType() == 2) {
            // Unmarks the previous selection only when it has a different dayIndex, so tapping the
            // same day keeps it highlighted.
            if (selectedModel != null && selectedModel
                    .getDayIndex() != scheduleMapItemModel.getDayIndex()) {
                selectedModel
                        .setSelected(false);
                poiAdapter.notifyItemChanged(
                        ScheduleMapHelper.indexOfItem(selectedModel, scheduleItems));
            }
            if (recommendView.getVisibility() == View.GONE && mapType == 0) {
                recommendView.setVisibility(View.VISIBLE);
            }
            // Must be set before requestRecommendations, so the checked boxes ask for the newly
            // chosen day.
            selectedIndex = scheduleMapItemModel.getDayIndex();
            requestRecommendations();
            removeCard();

            // Old route markers go first, then only this day's POIs are drawn and fitted on
            // screen.
            clearMarkers(97);
            visibleItems = ScheduleMapHelper
                    .getPoisOfDay(scheduleMapItemModel, scheduleItems);
            drawRoute(visibleItems);
            scheduleMapItemModel.setSelected(true);
            poiAdapter.notifyItemChanged(
                    ScheduleMapHelper.indexOfItem(scheduleMapItemModel, scheduleItems));
            selectedModel = scheduleMapItemModel;
        } else if (scheduleMapItemModel.getType() == 3) {
            if (selectedModel != null && selectedModel
                    .getDayIndex() != scheduleMapItemModel.getDayIndex()) {
                selectedModel
                        .setSelected(false);
                poiAdapter.notifyItemChanged(
                        ScheduleMapHelper.indexOfItem(selectedModel, scheduleItems));
            }
            // Type 3 leaves selectedIndex unchanged while showing the whole plan. Both boxes are
            // unchecked in code and their markers are cleared in mode 0.
            if (mapType == 0) {
                if (recommendView.getVisibility() == View.VISIBLE) {
                    recommendView.setVisibility(View.GONE);
                }
            }
            hotelRadioBox.setChecked(false);
            restaurantRadioBox.setChecked(false);
            scheduleMapItemModel.setSelected(true);
            poiAdapter.notifyItemChanged(
                    ScheduleMapHelper.indexOfItem(scheduleMapItemModel, scheduleItems));
            removeCard();
            if (mapType == 0) {
                clearMarkers(12);
                clearMarkers(14);
                mapInfoPresenter.clearMarkers(hotelItems);
                mapInfoPresenter.clearMarkers(restaurantItems);
            }
            clearMarkers(97);
            visibleItems = ScheduleMapHelper.filterPois(scheduleItems);
            drawRoute(visibleItems);
            selectedModel = scheduleMapItemModel;
        }

    }

    /**
     * In mode 0 the button always leaves without saving. Otherwise pending edits start a save, and
     * the screen finishes only when the save succeeds.
     */
    private void setupBackButton() {
        findViewById(R.id.mBtnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("c_back");
                if (mapType == 0) {
                    Log.d(logTag, "退出");
                    releaseData();
                    finish();
                } else {
                    if (dataChanged) {
                        saveScheduleEdit(false);
                    } else {
                        releaseData();
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Builds the items from the response, picks the initial selection and fills the adapter. The
     * first visible item's coordinates become the map's start point. Bridge setup runs one second
     * later on a main-thread Handler. If the fragment or its WebView is still null then, no bridge
     * is added.
     */
    private void loadMap() {
        scheduleItems = ScheduleMapHelper.createScheduleItems(poiInfoResponse, mapType);
        visibleItems = ScheduleMapHelper.filterPois(scheduleItems);
        ArrayList<ScheduleMapItemModel> days = ScheduleMapHelper.filterDayNodes(scheduleItems);
        // Example: a one-day plan opened with index 0 ends with selectedIndex 1, item 0
        // highlighted and, in mode 0, the recommendation row visible. With several days,
        // selectedIndex stays 0.
        if (selectedIndex == 0) {
            if (days.size() == 1) {
                selectedIndex = 1;
                if (mapType == 0) {
                    recommendView.setVisibility(View.VISIBLE);
                }
            }
            ScheduleMapItemModel scheduleMapItemModel = scheduleItems.get(0);
            scheduleMapItemModel.setSelected(true);
            selectedModel = scheduleMapItemModel;
        } else {
            // A nonzero index selects that day's item and narrows visibleItems to its POIs. If no
            // item matches, selectedModel stays null and every filterPois item stays visible.
            ScheduleMapItemModel scheduleMapItemModel = ScheduleMapHelper
                    .findItemById(selectedIndex, scheduleItems);
            if (scheduleMapItemModel != null) {
                scheduleMapItemModel.setSelected(true);
                selectedModel = scheduleMapItemModel;
                visibleItems = ScheduleMapHelper.getPoisOfDay(scheduleMapItemModel, scheduleItems);
            }
        }
        poiAdapter.setItems(scheduleItems);
        poiAdapter.notifyDataSetChanged();
        // These feed the lat and lng of the init script. With no visible items they keep their
        // default of 0.
        if (visibleItems.size() > 0) {
            googleLat = visibleItems.get(0).getGoogleLat();
            googleLon = visibleItems.get(0).getGoogleLon();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GSMapPlugin mapPlugin = new GSMapPlugin();
                if (h5Fragment != null && h5Fragment.mWebView != null) {
                    // The name gs_map matches the window.gs_map calls in the init script. A
                    // WebView only exposes interfaces to pages loaded after they are added, so the
                    // page is loaded and then reloaded.
                    h5Fragment.mWebView.addJavascriptInterface(mapPlugin, "gs_map");
                    String appWebUrl = H5URL.getHybridModuleURL(null);
                    Log.d(logTag, "开始调用地图加载方法");
                    h5Fragment.mWebView.loadUrl(appWebUrl + mapUrl);
                    // Box listeners are wired only in mode 0, so the boxes never request anything
                    // in edit mode.
                    if (mapType == 0) {
                        setupRadioBoxes();
                    }
                    Log.d(logTag, "调用location.reload();方法");
                    h5Fragment.mWebView.executeJS("location.reload();");
                }
            }
        }, 1000);
    }

    /**
     * Attaches drag handling to the list. When the adapter reports a move, it renumbers the items,
     * recomputes the distance labels, redraws the route and marks the data changed. The tip shows
     * unless the stored flag says it was dismissed before.
     */
    private void setupScheduleEdit() {
        SimpleItemTouchHelperCallback touchCallback = new SimpleItemTouchHelperCallback(poiAdapter);
        itemTouchHelper = new ItemTouchHelper(touchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        poiAdapter.setMoveCallback(new ScheduleMapPoiAdapter.ItemMoveCallback() {
            @Override
            public void onFirstItemRemoved() {
                // notifyDataSetChanged is not allowed while the RecyclerView computes layout. In
                // that case the whole refresh, including the dataChanged flag, is skipped.
                if (!recyclerView.isComputingLayout()) {
                    TraceUtil.write("bottom_poi_move");
                    ScheduleMapHelper.assignNumbers(scheduleItems);
                    poiAdapter.notifyDataSetChanged();
                    // Replaces the offset built from scroll deltas with the negated real scroll
                    // offset after the data reset.
                    horizontalView.setScrollOffsetX(-recyclerView.computeHorizontalScrollOffset());
                    Pair result = ScheduleMapHelper.computeLabelLayout(scheduleItems);
                    horizontalView.setPoiDistanceData((ArrayList) result.first, (ArrayList) result.second);
                    dataChanged = true;
                    clearMarkers(97);
                    removeCard();
                    visibleItems = ScheduleMapHelper.filterPois(scheduleItems);
                    drawRoute(visibleItems);
                }
            }
        });
        // Shown first, then hidden again when the stored flag is already true.
        tipView.setVisibility(View.VISIBLE);
        if (PreferencesHelper.getInstance().getBoolean("schedule_edit_map_tip_flag", false)) {
            tipView.setVisibility(View.GONE);
        }
        tipKnowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipView.setVisibility(View.GONE);
                PreferencesHelper.getInstance().putBoolean("schedule_edit_map_tip_flag", true);
            }
        });
    }

    /**
     * Methods the map page calls as window.gs_map. Arguments are plain values or JSON text
     * produced by JSON.stringify in the page scripts.
     */
    public class GSMapPlugin extends H5Plugin {
        /**
         * Passes gs_initGoogleMap an options object. Its callback stores the map handle as
         * window.gs_map_native_mark and then calls addmarker and setCenter back. markerClick and
         * mapMoved forward to markerclick, setRadius and setCenter. Zoom is 16, and lat and lng
         * are googleLat and googleLon from loadMap.
         */
        @JavascriptInterface
        @SuppressLint("NewApi")
        public void initgooglemap() {
            String paramjs =
                    "{callback:function(obj){                       window.gs_map_native_mark = obj;                       console.log('hahahahah');                       window.gs_map.addmarker();                       window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});                       },\u00a0 \u00a0 \u00a0 \u00a0 mapEvents:{\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 markerClick:function(obj){console.log(obj);window.gs_map.markerclick(JSON.stringify(obj));},\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 mapMoved:function(){                                console.log(\"map moved\");                                window.gs_map_native_mark.getScreenMapRadius( function(val){window.gs_map.setRadius(val);} );                                 window.gs_map_native_mark.getCenter(function(obj){window.gs_map.setCenter(JSON.stringify(obj));});                               }\u00a0 \u00a0 \u00a0 \u00a0 },\u00a0 \u00a0 \u00a0 \u00a0 mapOperation:{\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 zoom:16,            type:97,\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lat:"
                            + googleLat + ",\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 lng:"
                            + googleLon + "} }";
            h5Fragment.mWebView
                    .executeJS("gs_initGoogleMap(" + paramjs + ");");
        }

        /**
         * Runs once the page holds its map handle. It sets the distance labels, draws the visible
         * items fitted on screen with their line, and only then applies the initial sort type,
         * which may request recommendations.
         */
        @JavascriptInterface
        public void addmarker() {
            Log.d("gs_map", "addmarker()");
            // JavascriptInterface methods run off the main thread, so view and data work is posted
            // to the RecyclerView's thread. The other bridge methods reach the UI through
            // messageHandler, and a card's delete through runOnUiThread.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    Pair result = ScheduleMapHelper
                            .computeLabelLayout(scheduleItems);
                    horizontalView.setPoiDistanceData((ArrayList) result.first, (ArrayList) result.second);
                    drawRoute(visibleItems);
                    applySortType();
                }
            });
        }

        @JavascriptInterface
        public void nav(String nav) {

        }

        /**
         * Expects JSON such as {"lat":1.5,"lng":2.5}. A JSONException is printed and leaves the
         * previous center.
         */
        @JavascriptInterface
        public void setCenter(String center) {
            Log.d("gs_map", "setCenter()");
            try {
                org.json.JSONObject obj = new org.json.JSONObject(center);
                centerLat = obj.getDouble("lat");
                centerLng = obj.getDouble("lng");

                if (mapReady) {
                    mHandler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Finds the tapped item by id, or by exact coordinates, and posts message 104 to show its
         * card. When nothing matches, findItem returns a new empty model, and a card is still
         * requested for it.
         */
        @JavascriptInterface
        public void markerclick(String obj) {
            Log.d("gs_map", "markerclick()");
            if (mapType == 1) {
                TraceUtil.write("map_poi_card");
            }
            try {
                org.json.JSONObject json = new org.json.JSONObject(obj);
                int id = json.getInt("id");
                double lat = json.getDouble("lat");
                double lng = json.getDouble("lng");
                ScheduleMapItemModel model = findItem(id, lat, lng);
                Message msg = new Message();
                msg.what = 104;
                msg.obj = model;
                messageHandler.sendMessage(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Handles a button on the shown card. clickType 1 deletes, 2 starts navigation from the
         * current location, and 3 and 4 both open the item's detail. The JSON must carry id, lat
         * and lng, or nothing happens beyond the printed exception.
         */
        @JavascriptInterface
        public void callback(final int clickType, String obj) {
            try {
                org.json.JSONObject json = new org.json.JSONObject(obj);
                int id = json.getInt("id");
                double lat = json.getDouble("lat");
                double lng = json.getDouble("lng");

                Log.d("gs_map", "" + clickType);
                final ScheduleMapItemModel item = findItem(id, lat, lng);
                if (clickType == 1) {
                    if (mapType == 1) {
                        TraceUtil.write("bottom_poi_delete");
                    } else {
                        TraceUtil.write("map_poi_delete");
                    }
                    // The bridge calls in on its own thread, so the lists that the adapter and
                    // messageHandler read are changed on the main thread only.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (scheduleItems == null || scheduleItems.size() == 0) {
                                return;
                            }
                            // Deleting the plan's last remaining POI, whichever day is shown, asks
                            // whether to delete the whole plan (message 108). Otherwise only the item is
                            // removed. If it was the only POI of its day, the user is asked whether to
                            // drop the day title too. Both answers remove the item.
                            if (ScheduleMapHelper.filterPois(scheduleItems).size() > 1) {
                                // index is found before any removal and reused in onYes. onYes
                                // removes the entry at that index after the item itself was
                                // removed by id.
                                final int index = ScheduleMapHelper.findDayIndex(item, scheduleItems);
                                // Example: an item of day 3 gives "DAY3", shown twice in the
                                // dialog text.
                                String days = "DAY" + scheduleItems.get(index).getDayIndex();
                                ArrayList<ScheduleMapItemModel> list = ScheduleMapHelper
                                        .getPoisOfDay(scheduleItems.get(index), scheduleItems);
                                if (list.size() == 1) {
                                    DialogUtil.createTwoButtonDialog(SchemeGlobalMapActivity.this,
                                            days + "无行程啦," + days + "(含今日备忘)也要删掉吗?", "是", "否", false,
                                            new DialogUtil.TwoButtonListener() {
                                                @Override
                                                public void onYes() {
                                                    // Each list is searched by item id, so the same POI
                                                    // leaves both. Message 107 then renumbers and
                                                    // redraws.
                                                    removeItem(visibleItems, item);
                                                    removeItem(scheduleItems, item);
                                                    scheduleItems.remove(index);
                                                    Message msg = new Message();
                                                    msg.what = 107;
                                                    messageHandler.sendMessage(msg);
                                                    dataChanged = true;
                                                }

                                                @Override
                                                public void onCancel() {
                                                    removeItem(visibleItems, item);
                                                    removeItem(scheduleItems, item);
                                                    Message msg = new Message();
                                                    msg.what = 107;
                                                    messageHandler.sendMessage(msg);
                                                    dataChanged = true;
                                                }
                                            }).show();
                                } else {
                                    removeItem(visibleItems, item);
                                    removeItem(scheduleItems, item);
                                    Message msg = new Message();
                                    msg.what = 107;
                                    messageHandler.sendMessage(msg);
                                    dataChanged = true;
                                }
                            } else {
                                // The plan's last POI. Confirming posts message 108, which removes
                                // it and saves with isDelete true. Cancelling changes nothing.
                                DialogUtil.createTwoButtonDialog(SchemeGlobalMapActivity.this,
                                        "确认要删除这个旅行计划单吗?",
                                        "确认", "取消", false,
                                        new DialogUtil
                                                .TwoButtonListener() {
                                            @Override
                                            public void onYes() {
                                                Message msg = new Message();
                                                msg.what = 108;
                                                msg.obj = item;
                                                messageHandler.sendMessage(msg);
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        }).show();
                            }
                        }
                    });
                } else if (clickType == 2) {
                    if (mapType == 1) {
                        TraceUtil.write("bottom_poi_navigation");
                    } else {
                        TraceUtil.write("map_poi_navigation");
                    }
                    ScheduleMapHelper.startNavigationFromCurrent(SchemeGlobalMapActivity.this, item);
                } else if (clickType == 3) {
                    if (mapType == 1) {
                        TraceUtil.write("bottom_poi_guide");
                    } else {
                        TraceUtil.write("map_poi_guide");
                    }
                    ScheduleMapHelper.openItemDetail(SchemeGlobalMapActivity.this, item);
                } else if (clickType == 4) {
                    if (mapType == 1) {
                        TraceUtil.write("bottom_poi_guide");
                    } else {
                        TraceUtil.write("map_poi_guide");
                    }
                    ScheduleMapHelper.openItemDetail(SchemeGlobalMapActivity.this, item);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        /**
         * Parses the map radius the page reports. Any parse failure keeps the previous value.
         */
        @JavascriptInterface
        public void setRadius(String rStr) {
            Log.d("gs_map", "setRadius()");
            try {
                radius = Float.parseFloat(rStr);
            } catch (Exception e) {

            }

        }

    }

    /**
     * Map state written by the bridge. radius comes from setRadius, and centerLat and centerLng
     * from setCenter.
     */
    float radius = 0;
    double centerLat = 0;
    double centerLng = 0;
    double googleLat;
    double googleLon;
    boolean mapReady = false;
    /**
     * Turns command messages into JavaScript on the page's gs_map_native_mark object: 101 add
     * markers, 102 add and fit, 103 polyline, 104 card, 105 remove card, 106 clear a marker type,
     * 107 refresh after a delete, 108 delete the last POI and save. With no Looper argument it
     * binds to the creating thread's looper, here the main thread.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    Log.d(logTag, "页面打点(仅打点，可能点不能完全显示在屏幕中)");
                    String jsData1 = (String) msg.obj;
                    h5Fragment
                            .mWebView
                            .executeJS("gs_map_native_mark" +
                                    ".addMarkerList(" + jsData1 + ");");
                    break;
                case 102:
                    Log.d(logTag, "页面打点");
                    String jsData2 = (String) msg.obj;
                    h5Fragment
                            .mWebView
                            .executeJS("gs_map_native_mark.addMarkerListAndShowAll(" + jsData2 + ");");
                    break;
                case 103:
                    Log.d(logTag, "开始连线");
                    String jsdata1 = (String) msg.obj;
                    h5Fragment
                            .mWebView.executeJS("gs_map_native_mark.polyline(" + jsdata1 + ");");
                    break;
                case 104:
                    Log.d(logTag, "展示卡片");
                    ScheduleMapItemModel model3 = (ScheduleMapItemModel) msg.obj;
                    String jsData0 = ScheduleMapHelper.toJsonString(model3);
                    // Drops the closing brace so a callback property can be appended. Example:
                    // {"id":5} becomes {"id":5,callback:function(clickType,obj){...}} and the
                    // card's buttons reach the bridge callback method.
                    if (jsData0.endsWith("}")) {
                        jsData0 = jsData0.substring(0, jsData0.length() - 1);
                    }
                    jsData0 =
                            "gs_map_native_mark.showInfoWindow(" + jsData0 +
                                    ",callback:function(clickType,obj){" +
                                    "window.gs_map.callback(clickType" +
                                    ", JSON.stringify(obj));}});";
                    h5Fragment
                            .mWebView.executeJS(jsData0);
                    // After the card, the item's marker is picked out by its id and marker type.
                    h5Fragment
                            .mWebView.executeJS(
                            "gs_map_native_mark.showCurrentMarker(" + model3.getItemID() + "," +
                                    model3.getMarkerType() + ");");
                    break;
                case 105:
                    Log.d(logTag, "消失掉当前显示的卡片");
                    h5Fragment
                            .mWebView.executeJS(
                            "gs_map_native_mark.removeMarker(101)");
                    break;
                case 106:
                    Log.d(logTag, "清除推荐数据");
                    // obj is the boxed int put there by clearMarkers.
                    int type = (int) msg.obj;
                    h5Fragment
                            .mWebView
                            .executeJS("gs_map_native_mark.clearMarkerByType(" + type + ");");
                    break;
                case 107:
                    Log.d(logTag, "删除了卡片，开始刷新底部卡片");
                    // Renumbers after the removal, redraws the whole filterPois route and computes
                    // the labels now. The scroll reset and label data are applied 100 ms later on
                    // a new main-thread Handler.
                    ScheduleMapHelper.assignNumbers(scheduleItems);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    clearMarkers(97);
                    drawRoute(ScheduleMapHelper.filterPois(scheduleItems));
                    final Pair result = ScheduleMapHelper
                            .computeLabelLayout(scheduleItems);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            recyclerView.scrollToPosition(0);
                            horizontalView.reSetScrollOffsetX();
                            horizontalView.setPoiDistanceData((ArrayList) result.first, (ArrayList) result.second);
                        }
                    }, 100);
                    break;
                case 108:
                    Log.d(logTag, "删除最后一个Poi数据");
                    // Removes the item by id and refreshes the list before the save. On success
                    // the save finishes this screen and the caller.
                    ScheduleMapItemModel model2 = (ScheduleMapItemModel) msg.obj;
                    removeItem(scheduleItems, model2);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    saveScheduleEdit(true);
                    break;
            }
        }
    };

    /**
     * Removes only the first item whose itemID equals the given one, and leaves the list unchanged
     * when none does. Matching by id, not by reference, lets a model from one list remove its
     * entry in another.
     */
    private void removeItem(
            ArrayList<ScheduleMapItemModel> items, ScheduleMapItemModel item) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemID() == item.getItemID()) {
                items.remove(i);
                break;
            }
        }
    }

    /**
     * Shows a progress dialog and sends the plan id, the day update list and a new random UUID
     * string for each call. For a delete the list is empty. A failed response or a network failure
     * shows a toast, dismisses the dialog and keeps the screen open.
     */
    private void saveScheduleEdit(final boolean isDelete) {
        final Dialog progressDialog = new GSCommonProgressDialog(this)
                .createDialog(isDelete ? "正在删除..." : "正在保存..");
        progressDialog.show();
        ModuleManager.getMapSender().saveScheduleEditMapData(new DataEvent() {
            @Override
            public void onSuccess(Object result) {
                handleSaveResult((UpdateTravelPlanResponse) result);
            }

            @Override
            public void onFail(int errorCode, ResponseModel error) {
                progressDialog.dismiss();
                Toast.makeText(SchemeGlobalMapActivity.this, "网络不给力，请稍候重试", Toast.LENGTH_SHORT).show();
            }

            public void handleSaveResult(UpdateTravelPlanResponse response) {
                // When Checker.needBreak returns true, the result is ignored and the dialog is
                // left as it is.
                if (Checker.needBreak(SchemeGlobalMapActivity.this)) {
                    return;
                }
                if (response != null && response.isSuccess) {
                    Toast.makeText(SchemeGlobalMapActivity.this, isDelete ? "删除成功" : "保存成功", Toast.LENGTH_SHORT).show();
                    // activityRef is static and weak, set in start(). It is null when the screen
                    // was restored in a new process, and get() may return null once the caller is
                    // collected; in either case only this screen finishes.
                    if (isDelete && null != activityRef && null != activityRef.get()) {
                        activityRef.get().finish();
                        // Records in H5Global which callback name applies: delete when the caller
                        // was finished, update in every other success case.
                        H5Global.h5WebViewCallbackString = "travelPlanListDeleteCallBack";
                    } else {
                        H5Global.h5WebViewCallbackString = "travelPlanListUpdateCallBack";
                    }
                    releaseData();
                    finish();
                } else {
                    Toast.makeText(SchemeGlobalMapActivity.this, isDelete ? "删除失败" : "保存失败", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        }, planId, isDelete ? new ArrayList<TravelPlanDayUpdateInfoModel>() : buildUpdateInfoList(),
                UUID.randomUUID().toString(), true);
    }

    /**
     * Walks scheduleItems in order and builds one update model for each type 2 entry. Each model
     * carries the entry's travelPlanNodeId and its POIs from getPoisOfDay as globalPoiId and name
     * pairs. Days follow list order, and an empty list gives an empty payload.
     */
    private ArrayList<TravelPlanDayUpdateInfoModel> buildUpdateInfoList() {
        ArrayList<TravelPlanDayUpdateInfoModel> data = new ArrayList<>();
        int size = scheduleItems.size();
        for (int i = 0; i < size; i++) {
            ScheduleMapItemModel dayTitle = scheduleItems.get(i);
            if (dayTitle.getType() != 3) {
                if (dayTitle.getType() == 2) {
                    ArrayList<ScheduleMapItemModel> pois = ScheduleMapHelper
                            .getPoisOfDay(dayTitle, scheduleItems);
                    TravelPlanDayUpdateInfoModel infoModel = new TravelPlanDayUpdateInfoModel();
                    infoModel.travelPlanNodeId = dayTitle.getTravelPlanNodeId();
                    for (int j = 0; j < pois.size(); j++) {
                        SchedulePoiSummaryModel summary = new SchedulePoiSummaryModel();
                        summary.globalPoiId = pois.get(j).globalPoiId;
                        summary.poiName = pois.get(j).getName();
                        infoModel.poisList.add(summary);
                    }
                    data.add(infoModel);
                }
            }
        }
        return data;
    }

    /**
     * Searches visibleItems, then hotelItems, then restaurantItems. In the first two lists an item
     * matches by equal id, or by id 0 with exactly equal coordinates. In restaurantItems any id 0
     * item matches whatever the coordinates. With no match it returns a new empty model, never
     * null.
     */
    private ScheduleMapItemModel findItem(int id, double lat, double lng) {
        ScheduleMapItemModel item = new ScheduleMapItemModel();
        for (ScheduleMapItemModel mapItemModel : visibleItems) {
            if (mapItemModel.getItemID() == id || (mapItemModel.getItemID() == 0 && (mapItemModel
                    .getGoogleLat() == lat && mapItemModel.getGoogleLon() == lng))) {
                item = mapItemModel;
                return item;
            }
        }
        for (ScheduleMapItemModel mapItemModel : hotelItems) {
            if (mapItemModel.getItemID() == id || (mapItemModel.getItemID() == 0 && (mapItemModel
                    .getGoogleLat() == lat && mapItemModel.getGoogleLon() == lng))) {
                item = mapItemModel;
                return item;
            }
        }
        for (ScheduleMapItemModel mapItemModel : restaurantItems) {
            if (mapItemModel.getItemID() == id || mapItemModel.getItemID() == 0) {
                item = mapItemModel;
                return item;
            }
        }
        return item;
    }

    /**
     * Checking a box requests recommendations for the selected day: 2 for hotels, 4 for
     * restaurants. Unchecking removes the card, clears that box's marker type (14 or 12, the same
     * types recommendCallback clears) and empties its list.
     */
    private void setupRadioBoxes() {
        hotelRadioBox.setOnBoxClickListener(new MapRadioBox.OnBoxClickListener() {
            @Override
            public void onChecked() {
                TraceUtil.write("c_hotel");
                removeCard();
                mapInfoPresenter
                        .loadRecommendations(2, selectedIndex, planId);

            }

            @Override
            public void onUnchecked() {
                removeCard();
                clearMarkers(14);
                hotelItems.clear();
            }
        });
        restaurantRadioBox.setOnBoxClickListener(new MapRadioBox.OnBoxClickListener() {
            @Override
            public void onChecked() {
                removeCard();
                TraceUtil.write("c_food");
                mapInfoPresenter
                        .loadRecommendations(4, selectedIndex, planId);
            }

            @Override
            public void onUnchecked() {
                removeCard();
                clearMarkers(12);
                restaurantItems.clear();
            }
        });
    }

    /**
     * Requests again for each box still checked, using the current selectedIndex. It runs after a
     * day change and from applySortType.
     */
    private void requestRecommendations() {
        if (hotelRadioBox.getChecked()) {
            mapInfoPresenter
                    .loadRecommendations(2, selectedIndex, planId);
        }

        if (restaurantRadioBox.getChecked()) {
            mapInfoPresenter
                    .loadRecommendations(4, selectedIndex, planId);
        }
    }

    /**
     * Applies the sort key once the map is ready. Null or zero entries hide the row. A single
     * "hotel" or "restaurant" checks that box and requests data. Any other single entry shows the
     * row in mode 0 but hides it when selectedIndex is 0. Two entries, whatever they are, check
     * both boxes in mode 0. Three or more change nothing.
     */
    private void applySortType() {
        if (sortTypes == null) {
            recommendView.setVisibility(View.GONE);
        } else {
            switch (sortTypes.length) {
                case 1:
                    if (mapType == 0) {
                        recommendView.setVisibility(View.VISIBLE);
                    }
                    switch (sortTypes[0]) {
                        case "hotel":
                            hotelRadioBox.setChecked(true);
                            requestRecommendations();
                            break;
                        case "restaurant":
                            restaurantRadioBox.setChecked(true);
                            requestRecommendations();
                            break;
                        default:
                            if (selectedIndex == 0) {
                                recommendView.setVisibility(View.GONE);
                            }
                            break;
                    }
                    break;
                case 0:
                    recommendView.setVisibility(View.GONE);
                    break;
                case 2:
                    if (mapType == 0) {
                        recommendView.setVisibility(View.VISIBLE);
                        hotelRadioBox.setChecked(true);
                        restaurantRadioBox.setChecked(true);
                        requestRecommendations();
                    }
                    break;
            }
        }
    }

    /**
     * Adds markers without fitting them to the screen (101), then the connecting line. drawRoute
     * differs only in fitting all markers (102).
     */
    void drawItems(ArrayList<ScheduleMapItemModel> items) {
        addMarkers(items);
        drawPolyline(items);
    }

    /**
     * The polyline JSON from the helper is sent as text and placed straight into the JavaScript
     * call.
     */
    void drawPolyline(ArrayList<ScheduleMapItemModel> items) {
        JSONObject polyLine = ScheduleMapHelper.buildPolylineJson(items);
        Message msg1 = new Message();
        msg1.what = 103;
        msg1.obj = polyLine.toString();
        messageHandler.sendMessage(msg1);
    }

    void drawRoute(ArrayList<ScheduleMapItemModel> items) {
        showAllMarkers(items);
        drawPolyline(items);
    }

    private void removeCard() {
        Message message = new Message();
        message.what = 105;
        messageHandler.sendMessage(message);
    }

    /**
     * Empty marker text is normalised to "" before message 102 places it in the JavaScript call.
     */
    private void showAllMarkers(ArrayList<ScheduleMapItemModel> items) {
        String mapData = ScheduleMapHelper.buildMarkersJson(items).toString();
        Message msg = new Message();
        msg.what = 102;
        if (StringUtil.isEmpty(mapData)) {
            mapData = "";
        }
        msg.obj = mapData;
        messageHandler.sendMessage(msg);
    }

    private void addMarkers(ArrayList<ScheduleMapItemModel> items) {
        String mapData = ScheduleMapHelper.buildMarkersJson(items).toString();
        Message msg = new Message();
        msg.what = 101;
        if (StringUtil.isEmpty(mapData)) {
            mapData = "";
        }
        msg.obj = mapData;
        messageHandler.sendMessage(msg);
    }

    /**
     * The type is boxed into obj and unboxed again in case 106.
     */
    private void clearMarkers(int type) {
        Message message = new Message();
        message.what = 106;
        message.obj = type;
        messageHandler.sendMessage(message);
    }

    /**
     * In either mode the back key saves when data changed, and otherwise releases the data and
     * finishes. Returning true stops the default finish, so a failed save leaves the screen open.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TraceUtil.write("c_back");
            if (dataChanged) {
                saveScheduleEdit(false);
            } else {
                releaseData();
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called right before each finish(). It empties both item lists and drops the list view
     * references.
     */
    private void releaseData() {
        scheduleItems.clear();
        visibleItems.clear();
        horizontalView = null;
        recyclerView = null;
    }

    /**
     * recType is cast to int. 2 replaces hotelItems and 4 replaces restaurantItems, clearing that
     * kind's old markers before drawing the new ones fitted on screen. Other values and failures
     * leave the map as it is.
     */
    private ICallBack<Object, GetRecommendInfoForScheduleMapResponse>
            recommendCallback = new ICallBack<Object, GetRecommendInfoForScheduleMapResponse>() {

        @Override
        public void success(Object recType, GetRecommendInfoForScheduleMapResponse response) {
            onRecommendLoaded(recType, response);
        }

        public void onRecommendLoaded(
                Object recType,
                GetRecommendInfoForScheduleMapResponse response) {
            int type = (int) recType;
            if (type == 2) {
                hotelItems = ScheduleMapHelper.createRecommendItems(type, response, mapType);
                clearMarkers(14);
                showAllMarkers(hotelItems);
            } else if (type == 4) {
                restaurantItems = ScheduleMapHelper.createRecommendItems(type, response, mapType);
                clearMarkers(12);
                showAllMarkers(restaurantItems);
            }
        }

        @Override
        public void fail(Object o) {
        }
    };


}

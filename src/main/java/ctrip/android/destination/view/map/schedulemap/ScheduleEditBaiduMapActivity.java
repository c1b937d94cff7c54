/*
 * Shows a travel plan's points on a Baidu map above a horizontal, drag-sortable list, and lets the
 * user reorder or delete points and then save. Once the map has loaded, the presenter fetches the
 * plan. Its response becomes scheduleItems, one ordered list read by the adapter, the distance
 * labels in mapEditView, the markers and polyline, and the save payload. Drags and multi-day
 * deletions change that list, renumber it, redraw markers and labels, and set hasEdits. Leaving by
 * the back button or back key either finishes at once or, after edits, saves through savePlan,
 * which finishes the activity when the save succeeds.
 */
package ctrip.android.destination.view.map.schedulemap;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.MapFragment;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLngBounds;

import ctrip.android.destination.R;
import ctrip.android.destination.business.districtEx.GetSchedulePoiInfoForScheduleMapResponse;
import ctrip.android.destination.business.districtEx.UpdateTravelPlanResponse;
import ctrip.android.destination.business.districtEx.model.SchedulePoiSummaryModel;
import ctrip.android.destination.business.districtEx.model.TravelPlanDayUpdateInfoModel;
import ctrip.android.destination.sender.destination.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.sender.destination.inter.ModuleManager;
import ctrip.android.destination.view.common.GSImageLoadingListener;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.map.schedulemap.helper.ScheduleMapHelper;
import ctrip.android.destination.view.map.schedulemap.helper.SimpleItemTouchHelperCallback;
import ctrip.android.destination.view.map.schedulemap.interfaces.OnRecyclerViewItemClickListener;
import ctrip.android.destination.view.map.schedulemap.interfaces.OnStartDragListener;
import ctrip.android.destination.view.map.schedulemap.models.ScheduleMapItemModel;
import ctrip.android.destination.view.map.schedulemap.presenter.GetMapInfoPresenterCompl;
import ctrip.android.destination.view.map.schedulemap.presenter.IGetMapInfoPresenter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.destination.view.widget.dialog.GSCommonProgressDialog;
import ctrip.android.view.h5.util.H5Global;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.util.map.CtripBaiduMapBaseActivity;
import ctrip.base.logical.util.map.CtripBaiduMapParamModel;
import ctrip.base.logical.util.map.CtripLatLng;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.business.viewmodel.ResponseModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.UUID;

public class ScheduleEditBaiduMapActivity extends CtripBaiduMapBaseActivity implements View.OnClickListener, OnRecyclerViewItemClickListener, OnStartDragListener {

    /**
     * Created in initView with a callback that fills the list and the map. Called only from
     * onMapLoaded, so the request starts after the map can take markers.
     */
    private IGetMapInfoPresenter presenter;

    /**
     * Plan id read from the launch intent, defaulting to 0. It is sent with both the load request
     * and the save request.
     */
    private int plantId;
    /**
     * The full ordered list behind the bottom RecyclerView, mixing entries of type 1, 2 and 3.
     * Every redraw and the save payload are built from this list, so changes to it must be
     * followed by renumbering and a refresh.
     */
    private ArrayList<ScheduleMapItemModel> scheduleItems;
    /**
     * The result of filterPois on scheduleItems, taken when the plan loads. Deletions remove
     * points from it, and the delete handler compares its size with 1 to choose between the
     * multi-day and single-day flow.
     */
    private ArrayList<ScheduleMapItemModel> dayHeaderItems;

    private ScheduleEditMapHorizontalView mapEditView;
    private RecyclerView poiRecyclerView;
    private ScheduleMapPoiAdapter poiAdapter;
    private ItemTouchHelper itemTouchHelper;
    private View tipView;

    /**
     * Marker model highlighted most recently, so its icon can be reset when a different marker is
     * clicked.
     */
    private ScheduleMapItemModel lastMarkerModel;
    /**
     * Day number (the getCommentCount value of a type-2 entry) last chosen in the list. It starts
     * at 0 and is compared when a type-1 point is tapped.
     */
    private int selectedDay;

    private String cityName;
    private double cityLatitude;
    private double cityLongitude;
    /**
     * Set by drags and multi-day deletions. When it is true, leaving the page saves the plan
     * instead of simply finishing.
     */
    private boolean hasEdits = false;
    /**
     * True only while onItemClick forwards a list tap to onMarkerClick. It makes the tap log as a
     * bottom-card event rather than a map-card event.
     */
    private boolean markerFromBottomList = false;
    /**
     * List entry currently drawn as selected. Each selection change clears this entry's flag and
     * notifies its position before another entry takes its place.
     */
    private ScheduleMapItemModel selectedModel;

    @SuppressLint("StaticFieldLeak")
    private static WeakReference<Activity> hostActivityRef;

    /**
     * Stores the caller before starting this activity, because savePlan finishes the caller after
     * a delete. A null activity does nothing.
     */
    public static void launch(Activity activity, int plantId) {
        if (activity == null) return;
        hostActivityRef = new WeakReference<>(activity);
        Intent intent = new Intent(activity, ScheduleEditBaiduMapActivity.class);
        intent.putExtra("plantId", plantId);
        activity.startActivity(intent);
    }

    /**
     * Reads the plan id and the cached city before any view exists, so the navigation button has a
     * start location.
     */
    public void initObjects() {
        Intent intent = getIntent();
        if (intent != null) {
            plantId = intent.getIntExtra("plantId", 0);
        }
        loadCityInfo();
        PageCode = "my_travel_journey_map";
    }

    /**
     * Order matters here: the adapter must exist before the touch helper callback wraps it and
     * before the presenter callback fills it.
     */
    public void initView() {
        setContentView(R.layout.gs_schedule_edit_baidu_map_activity);
        // The Baidu map view comes from the fragment declared in the layout, so setContentView
        // must run first.
        mMapView = ((MapFragment) getFragmentManager().findFragmentById(R.id.baiduMapFragment)).getMapView();
        tipView = findViewById(R.id.tip_view);
        mapEditView = (ScheduleEditMapHorizontalView) findViewById(R.id.map_edit_view);

        poiRecyclerView = mapEditView.mRecyclerView;
        poiAdapter = new ScheduleMapPoiAdapter(this, this);
        poiRecyclerView.setAdapter(poiAdapter);

        // The touch helper callback wraps the adapter, so drag moves reorder the adapter's items
        // directly. onStartDrag hands the adapter's drag requests to this helper.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(poiAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(poiRecyclerView);

        presenter = new GetMapInfoPresenterCompl(this, new ICallBack() {
            @Override
            public void success(Object tag, Object data) {
                handleSchedule((ResponseModel) tag, (GetSchedulePoiInfoForScheduleMapResponse) data);
            }

            @Override
            public void fail(Object data) {
                handleFail((ResponseModel) data);
            }

            // Returns quietly when there is no data or no days. Otherwise it builds the list with
            // -1 as the second argument and keeps the filterPois subset for the map.
            public void handleSchedule(ResponseModel res, GetSchedulePoiInfoForScheduleMapResponse data) {
                if (data == null || data.dayInfosList.size() <= 0) {
                    return;
                }
                scheduleItems = ScheduleMapHelper.createScheduleItems(data, -1);
                dayHeaderItems = ScheduleMapHelper.filterPois(scheduleItems);

                poiAdapter.setItems(scheduleItems);
                poiAdapter.notifyDataSetChanged();
                // Posted to the RecyclerView so that label layout, marker drawing and first-item
                // selection run on a later pass of the main thread, after the data-set change has
                // been issued.
                poiRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // computeLabelLayout returns two lists as a Pair. They are passed raw to
                        // the horizontal view as its distance-label data.
                        Pair pair = ScheduleMapHelper.computeLabelLayout(scheduleItems);
                        mapEditView.setPoiDistanceData((ArrayList) pair.first, (ArrayList) pair.second);
                        showPoisOnMap(dayHeaderItems);
                        // The first list entry starts out selected, and only its position is
                        // rebound.
                        selectedModel = scheduleItems.get(0);
                        selectedModel.setSelected(true);
                        poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(selectedModel, scheduleItems));
                    }
                });
            }

            public void handleFail(ResponseModel res) {

            }
        }, null);

        poiRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // 仅做标记线的偏移，不重新计算布局
                mapEditView.updateScrollOffsetX(dx);
                // Forces the horizontal view to redraw its labels at the new offset.
                mapEditView.invalidate();
            }
        });

        // 底部拖动排序回调：只刷新连线和marker，不重新请求接口
        poiAdapter.setMoveCallback(new ScheduleMapPoiAdapter.ItemMoveCallback() {
            @Override
            public void onFirstItemRemoved() {
                // RecyclerView rejects notifyDataSetChanged while it is computing a layout, so the
                // refresh is skipped in that state.
                if (!poiRecyclerView.isComputingLayout()) {
                    TraceUtil.write("bottom_poi_move");
                    ScheduleMapHelper.assignNumbers(scheduleItems);
                    poiAdapter.notifyDataSetChanged();
                    // Replaces the offset collected from scroll deltas with the list's real scroll
                    // position, negated, so labels stay aligned after items move.
                    mapEditView.setScrollOffsetX(-poiRecyclerView.computeHorizontalScrollOffset());
                    Pair pair = ScheduleMapHelper.computeLabelLayout(scheduleItems);
                    mapEditView.setPoiDistanceData((ArrayList) pair.first, (ArrayList) pair.second);
                    // Existing markers and the polyline are cleared before redrawing, so old
                    // positions do not stay on the map after the new order is drawn.
                    clearAllOverlaysAndInfoWindow();
                    ArrayList<ScheduleMapItemModel> poisToLink = ScheduleMapHelper.filterPois(scheduleItems);
                    showPoisOnMap(poisToLink);
                    hasEdits = true;
                }
            }
        });

        // The tip stays hidden once the user has tapped its button, because that tap stores this
        // preference flag.
        boolean shown = PreferencesHelper.getInstance().getBoolean("schedule_edit_map_tip_flag", false);
        if (shown) {
            tipView.setVisibility(View.GONE);
        }
        poiAdapter.setItemClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.tip_know_btn).setOnClickListener(this);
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
        // Drops the lists when the activity is destroyed. Posted runnables that run afterwards
        // would find them null.
        scheduleItems = null;
        dayHeaderItems = null;
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        // Gesture and control settings are applied first, and the zoom is set to 17 before the
        // plan is requested. zoomToPois later refits the camera to the points.
        applyMapProperties();
        setMapZoom(17);

        presenter.loadSchedulePois(plantId, 1);
    }

    @Override
    public void onMarkerClick(CtripMarker marker) {
        super.onMarkerClick(marker);
        if (marker != null) {
            // Only markers carrying an extra-info Bundle are handled. The model travels in it
            // under the key read below.
            Bundle data = marker.getExtraInfo();
            if (data == null) {
                return;
            }
            TraceUtil.write(markerFromBottomList ? "bottom_poi_card" : "map_poi_card");
            ScheduleMapItemModel itemModel = (ScheduleMapItemModel) data.getParcelable("KEY_MARKER_PARAM");
            // The previous marker goes back to its normal icon only when a different model is
            // clicked. Clicking the same marker again keeps it highlighted.
            if (lastMarkerModel != null && !lastMarkerModel.equals(itemModel)) {
                ScheduleMapHelper.updateMarkerIcon(this, lastMarkerModel, false);
            }
            showPoiInfoWindow(itemModel);
            moveToEntity(itemModel);
            ScheduleMapHelper.updateMarkerIcon(this, itemModel, true);
            // Remembered so that the next click on another marker can reset this icon.
            lastMarkerModel = itemModel;
        }
    }

    public void onMapClick(CtripLatLng ctripLatLng) {
        // Tapping empty map closes an open info window and leaves selection and markers unchanged.
        if (isInfoWindowShown()) {
            hideInfoWindow();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    private void showPoiInfoWindow(final ScheduleMapItemModel model) {
        if (model == null) return;
        final View infoWindowView = createPoiInfoWindowView(this, model);
        final CtripLatLng ctripLatLng = model.getCtripLatLngFromBaiduSystem();
        // Anchors the window at the model's converted coordinates, with a negative 40dp offset in
        // pixels passed to addInfoWindow.
        addInfoWindow(infoWindowView, ctripLatLng, -GSDeviceHelper.getPixelFromDip(40), null);
    }

    @SuppressLint("SetTextI18n")
    private View createPoiInfoWindowView(Context context, final ScheduleMapItemModel model) {
        if (context == null || model == null) return null;
        View contentView = LayoutInflater.from(context).inflate(R.layout.gs_schedule_map_infowindow, null);
        RoundImageView imageView = (RoundImageView) contentView.findViewById(R.id.roundImageView);
        // The image is loaded from the value returned by getAddress.
        ImageLoaderHelper.displaySmallImage(imageView, model.getAddress(), new GSImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
            }
        });
        View detailView = contentView.findViewById(R.id.poi_detail_view);
        TextView title = (TextView) contentView.findViewById(R.id.title);
        TextView pinyin = (TextView) contentView.findViewById(R.id.poi_name);
        TextView price = (TextView) contentView.findViewById(R.id.price);
        TextView comment = (TextView) contentView.findViewById(R.id.comment);
        TextView score = (TextView) contentView.findViewById(R.id.score);

        title.setText(model.getName());
        pinyin.setText(model.getEnglishName());
        // getCost supplies the number in the review-count text. getImageUrl supplies the score
        // text, e.g. "4.5" is shown as "4.5" with the score suffix.
        comment.setText("(" + model.getCost() + "点评)");
        score.setText(model.getImageUrl() + "分");
        // The "from" suffix is added only when getDuration() is 9 and the opening-time value is
        // not the fixed text it is compared with. For any other duration the value is shown as it
        // is.
        if (model.getDuration() == 9 && !model.getOpeningTime().equals("实时计价")) {
            price.setText(model.getOpeningTime() + "起");
        } else {
            price.setText(model.getOpeningTime());
        }
        // Each field is hidden when its source text is empty, so the layout shows only what the
        // model has.
        price.setVisibility(TextUtils.isEmpty(model.getOpeningTime()) ? View.GONE : View.VISIBLE);
        title.setVisibility(TextUtils.isEmpty(model.getName()) ? View.GONE : View.VISIBLE);
        pinyin.setVisibility(TextUtils.isEmpty(model.getEnglishName()) ? View.GONE : View.VISIBLE);
        // A score value that is empty, "0" or "0.0" hides the score. The same test below replaces
        // the review text with a no-reviews message.
        if (TextUtils.isEmpty(model.getImageUrl()) || model.getImageUrl().equals("0") || model.getImageUrl().equals("0.0")) {
            score.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(model.getImageUrl()) || model.getImageUrl().equals("0") || model.getImageUrl().equals("0.0")) {
            comment.setText("暂无点评");
        }

        contentView.findViewById(R.id.delete_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_poi_delete");

                // Does nothing when the list is empty or has already been cleared in onDestroy.
                if (scheduleItems == null || scheduleItems.size() == 0) return;

                // More than one entry in dayHeaderItems selects the multi-day flow. Otherwise the
                // delete removes the whole plan.
                if (dayHeaderItems.size() > 1) {
                    // 多天：判断该点是否是当天最后一个点
                    final int position = ScheduleMapHelper.findDayIndex(model, scheduleItems);
                    String dayLabel = "DAY" + scheduleItems.get(position).getCommentCount();
                    // Asks first only when the day holds just this one point. For example, with
                    // [day1, A, day2, B], deleting B finds day2 at index 2; onYes removes B and
                    // then index 2, leaving [day1, A].
                    if (ScheduleMapHelper.getPoisOfDay(scheduleItems.get(position), scheduleItems).size() == 1) {
                        // 当天最后一个点 → 询问是否连同当天一起删除
                        DialogUtil.createTwoButtonDialog(
                                ScheduleEditBaiduMapActivity.this,
                                dayLabel + "无行程啦," + dayLabel + "(含今日备忘)也要删掉吗?",
                                "是", "否", false, new DialogUtil.TwoButtonListener() {
                                    @Override
                                    public void onYes() {
                                        // The point is removed before the day entry. Removing it
                                        // also drops it from dayHeaderItems, so the next delete
                                        // sees the smaller count.
                                        scheduleItems.remove(model);
                                        dayHeaderItems.remove(model);
                                        scheduleItems.remove(position);
                                        poiRecyclerView.getAdapter().notifyItemRemoved(position);
                                        refreshAfterChange();
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Answering no keeps the now-empty day entry and removes
                                        // only the point.
                                        scheduleItems.remove(model);
                                        dayHeaderItems.remove(model);
                                        refreshAfterChange();
                                    }
                                }).show();
                    } else {
                        // 非最后一个点 → 直接删除
                        scheduleItems.remove(model);
                        dayHeaderItems.remove(model);
                        refreshAfterChange();
                    }
                } else {
                    // 单天：确认后删除整个计划单
                    DialogUtil.createTwoButtonDialog(
                            ScheduleEditBaiduMapActivity.this,
                            "确认要删除这个旅行计划单吗?",
                            "确认", "取消", false, new DialogUtil.TwoButtonListener() {

                                @Override
                                public void onYes() {
                                    // The single-day delete skips refreshAfterChange and hasEdits,
                                    // and saves at once with an empty day list, which savePlan
                                    // treats as a delete.
                                    scheduleItems.remove(model);
                                    poiRecyclerView.getAdapter().notifyDataSetChanged();
                                    savePlan(true);
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                }
            }
        });
        contentView.findViewById(R.id.narv_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_poi_navigation");
                // Falls back to the cached location city at click time if none was cached when the
                // page opened. Coordinates still come from loadCityInfo.
                if (TextUtils.isEmpty(cityName)) {
                    cityName = CityModelHelper.getCahcheLocationCity() == null ? "" : CityModelHelper.getCahcheLocationCity().cityName;
                }
                ScheduleMapHelper.startNavigation(
                        ScheduleEditBaiduMapActivity.this,
                        cityName, cityLatitude, cityLongitude, model);
            }
        });
        // The guide button and the detail area open the same detail page and log the same event.
        contentView.findViewById(R.id.strategy_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_poi_guide");
                ScheduleMapHelper.openItemDetail(ScheduleEditBaiduMapActivity.this, model);
            }
        });
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_poi_guide");
                ScheduleMapHelper.openItemDetail(ScheduleEditBaiduMapActivity.this, model);
            }
        });
        return contentView;
    }

    /**
     * Shared refresh after a multi-day delete: renumber, rebind the list, clear overlays, then
     * redraw markers and the polyline from the filterPois subset.
     */
    private void refreshAfterChange() {
        ScheduleMapHelper.assignNumbers(scheduleItems);
        poiRecyclerView.getAdapter().notifyDataSetChanged();
        clearAllOverlaysAndInfoWindow();
        ArrayList<ScheduleMapItemModel> poisToLink = ScheduleMapHelper.filterPois(scheduleItems);
        showPoisOnMap(poisToLink);
        // Label data is computed now. It is applied 100 ms later, after the list is scrolled back
        // to position 0 and the offset is reset, so the labels are measured from the list's start.
        final Pair pair = ScheduleMapHelper.computeLabelLayout(scheduleItems);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                poiRecyclerView.scrollToPosition(0);
                mapEditView.reSetScrollOffsetX();
                mapEditView.setPoiDistanceData((ArrayList) pair.first, (ArrayList) pair.second);
            }
        }, 100);
        hasEdits = true;
    }

    /**
     * Uses an empty city name when no location city is cached, so the navigation handler's
     * emptiness check still applies.
     */
    private void loadCityInfo() {
        cityName = CityModelHelper.getCahcheLocationCity() == null ? "" : CityModelHelper.getCahcheLocationCity().cityName;
        cityLatitude = CityModelHelper.getCachedLatitude();
        cityLongitude = CityModelHelper.getCachedLongitude();
    }

    private void applyMapProperties() {
        // A default parameter model is created when none is set, so the gesture flags below read
        // its default values.
        if (mMapProperties == null) {
            mMapProperties = new CtripBaiduMapParamModel();
        }
        setZoomGestureEnable(mMapProperties.mNeedZoomGestures);
        setScrollGesturesEnable(mMapProperties.mNeedScrollGestures);
        setCompassEnable(mMapProperties.mNeedCompass);
        setOverlookGesturesEnable(mMapProperties.mNeedOverlookGestures);
        setRotateGesturesEnable(mMapProperties.mNeedRotateGestures);
        setMapPoiEnable(mMapProperties.mNeedMapPoi);
        // Scale and zoom controls are hidden whatever the parameter model says.
        showScaleControl(false);
        showZoomControls(false);
    }

    /**
     * Draws markers first, then fits the camera. The polyline is added only for two or more
     * points, since a line needs at least two.
     */
    private void showPoisOnMap(ArrayList<ScheduleMapItemModel> poisToShow) {
        ScheduleMapHelper.addMarkers(this, poisToShow, false);
        zoomToPois(poisToShow);
        if (poisToShow.size() > 1) {
            ScheduleMapHelper.addPolyLine(this, ScheduleMapHelper.toCtripLatLngs(poisToShow));
        }
    }

    private void zoomToPois(ArrayList<ScheduleMapItemModel> pois) {
        // Stops when the activity fails Checker.needBreak, or when there are no points or no map
        // yet.
        if (Checker.needBreak(this) || pois == null || mBaiduMap == null) return;
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
        for (GSMapItemEntity entity : pois) {
            boundsBuilder.include(entity.getBaiduLatLngFromMarsSystem());
        }
        try {
            // Two or more points fit the camera to their bounds. One point only recenters. An
            // empty list leaves the camera unchanged. Any exception from building or applying the
            // bounds is printed and ignored.
            if (pois.size() > 1) {
                autoZoomToSpan(boundsBuilder.build(), true);
            } else if (pois.size() == 1) {
                moveToEntity(pois.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recenters on the entity at the map's current zoom, so a marker tap pans without zooming.
     */
    public void moveToEntity(GSMapItemEntity entity) {
        if (mBaiduMap == null || entity == null) return;
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                entity.getBaiduLatLngFromMarsSystem(), mBaiduMap.getMapStatus().zoom);
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    private void savePlan(final boolean isDelete) {
        // The dialog text depends on isDelete. The dialog is dismissed in every callback path
        // except the early Checker.needBreak return.
        final Dialog loadingDialog = new GSCommonProgressDialog(this).createDialog(isDelete ? "正在删除..." : "正在保存..");
        loadingDialog.show();
        ModuleManager.getMapSender().saveScheduleEditMapData(new DataEvent() {
            @Override
            public void onSuccess(Object data) {
                UpdateTravelPlanResponse result = (UpdateTravelPlanResponse) data;
                // Once the activity fails Checker.needBreak, the result is ignored.
                if (Checker.needBreak(ScheduleEditBaiduMapActivity.this)) return;
                if (result != null && result.isSuccess) {
                    TraceUtil.write("c_back");
                    Toast.makeText(ScheduleEditBaiduMapActivity.this, isDelete ? "删除成功" : "保存成功", Toast.LENGTH_SHORT).show();
                    finish();
                    // A successful delete also finishes the launching page when it is still alive.
                    // The H5Global string set here or in the else branch marks which list callback
                    // applies; the update string is also used for a delete with no stored caller.
                    if (isDelete && hostActivityRef != null) {//删除后直接关闭上上个页面
                        if (hostActivityRef.get() != null) {
                            hostActivityRef.get().finish();
                        }
                        H5Global.h5WebViewCallbackString = "travelPlanListDeleteCallBack";
                    } else {  //保存后通知
                        H5Global.h5WebViewCallbackString = "travelPlanListUpdateCallBack";
                    }
                } else {
                    Toast.makeText(ScheduleEditBaiduMapActivity.this, isDelete ? "删除失败" : "保存失败", Toast.LENGTH_SHORT).show();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFail(int type, ResponseModel resp) {
                loadingDialog.dismiss();
                Toast.makeText(ScheduleEditBaiduMapActivity.this, "网络不给力，请稍候重试", Toast.LENGTH_SHORT).show();
            }
        }, plantId, isDelete ? new ArrayList<TravelPlanDayUpdateInfoModel>() : buildDayUpdateList(), UUID.randomUUID().toString(), true);
    }

    @Override
    public void onClick(View v) {
        // Fast repeated taps are dropped, which also keeps a second back tap from starting a
        // second save.
        if (CheckDoubleClick.isFastDoubleClick()) return;
        if (v.getId() == R.id.tip_know_btn) {
            tipView.setVisibility(View.GONE);
            PreferencesHelper.getInstance().putBoolean("schedule_edit_map_tip_flag", true);
        } else if (v.getId() == R.id.back) {
            if (hasEdits) {
                savePlan(false);
            } else {
                TraceUtil.write("c_back");
                finish();
            }
        }
    }

    @Override
    public void onItemClick(View view, Object pos) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        ScheduleMapItemModel model = (ScheduleMapItemModel) pos;
        if (model.getType() == 1) {
            int position = ScheduleMapHelper.findDayIndex(model, scheduleItems);
            // When the tapped point's day differs from selectedDay, the map first returns to the
            // whole-plan view with entry 0 selected, then the point's marker is opened on top of
            // it.
            if (selectedDay != scheduleItems.get(position).getCommentCount()) {
                clearAllOverlaysAndInfoWindow();
                showPoisOnMap(ScheduleMapHelper.filterPois(scheduleItems));
                selectedModel.setSelected(false);
                poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(selectedModel, scheduleItems));
                scheduleItems.get(0).setSelected(true);
                poiAdapter.notifyItemChanged(0);
                selectedModel = scheduleItems.get(0);
            }
            // The flag is set only for the synchronous onMarkerClick call, so that call logs a
            // bottom-list event. It is cleared straight after.
            markerFromBottomList = true;
            onMarkerClick(model.getMarker());
            markerFromBottomList = false;
        } else if (model.getType() == 2) {
            TraceUtil.write("bottom_day");
            // selectedDay takes this day's number, so later point taps in the same day keep the
            // day view.
            selectedDay = model.getCommentCount();
            // The old selection is cleared only when it belongs to a different day number.
            // Selecting the same day again just redraws.
            if (selectedModel != null && selectedModel.getCommentCount() != model.getCommentCount()) {
                selectedModel.setSelected(false);
                poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(selectedModel, scheduleItems));
            }
            clearAllOverlaysAndInfoWindow();
            showPoisOnMap(ScheduleMapHelper.getPoisOfDay(model, scheduleItems));
            model.setSelected(true);
            poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(model, scheduleItems));
            selectedModel = model;
        } else if (model.getType() == 3) {
            TraceUtil.write("bottom_day");
            if (selectedModel != null && selectedModel.getCommentCount() != model.getCommentCount()) {
                selectedModel.setSelected(false);
                poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(selectedModel, scheduleItems));
            }
            clearAllOverlaysAndInfoWindow();
            model.setSelected(true);
            poiAdapter.notifyItemChanged(ScheduleMapHelper.indexOfItem(model, scheduleItems));
            selectedModel = model;
            showPoisOnMap(ScheduleMapHelper.filterPois(scheduleItems));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same save-or-finish rule as the back button and always consumes
        // the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasEdits) {
                savePlan(false);
            } else {
                TraceUtil.write("c_back");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the save payload in the current list order, so drag reordering is what gets stored.
     * For example, [type 3, day1, A, B, day2, C] gives two entries: day1 with A and B, and day2
     * with C, if getPoisOfDay returns each day's points.
     */
    private ArrayList<TravelPlanDayUpdateInfoModel> buildDayUpdateList() {
        ArrayList<TravelPlanDayUpdateInfoModel> result = new ArrayList<TravelPlanDayUpdateInfoModel>();
        int size = scheduleItems.size();
        for (int i = 0; i < size; i++) {
            ScheduleMapItemModel item = scheduleItems.get(i);
            if (item.getType() == 3) {
                continue;
            }
            if (item.getType() == 1) {
                continue; // 跳过POI点
            }

            if (item.getType() == 2) {
                ArrayList<ScheduleMapItemModel> poisOfDay = ScheduleMapHelper.getPoisOfDay(item, scheduleItems);
                TravelPlanDayUpdateInfoModel dayInfo = new TravelPlanDayUpdateInfoModel();
                // Each day is sent with its node id and the id and name of each of its points, in
                // the order getPoisOfDay returns them.
                dayInfo.travelPlanNodeId = item.getTravelPlanNodeId();
                for (int j = 0; j < poisOfDay.size(); j++) {
                    SchedulePoiSummaryModel poi = new SchedulePoiSummaryModel();
                    poi.globalPoiId = poisOfDay.get(j).getGlobalPoiId();
                    poi.poiName = poisOfDay.get(j).getName();
                    dayInfo.poisList.add(poi);
                }
                result.add(dayInfo);
            }
        }
        return result;
    }
}

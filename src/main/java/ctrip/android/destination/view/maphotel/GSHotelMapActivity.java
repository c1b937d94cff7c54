/*
 * Runs a hotel-centred map screen with a collapsible bottom panel that lists nearby places by
 * category, plus marker and bubble (info window) drawing for them. Opening a category in the
 * right-side plugin leads to processRequestOnMapMoved. That request hands each returned type's
 * list to the matching bottom menu, then rebuilds the bottom data list from the initial entries
 * plus the entities of every selected menu. Markers are drawn with a one-based number from their
 * list position, which is stored in the item's extra bundle so getPosition and resetMarkerIcon can
 * redraw the same number later. A nearby-hotel bubble loads its picture asynchronously and is
 * rebuilt once the picture arrives if it still belongs to the last clicked place. The view fields
 * are assigned in initView, so most methods here need it to have run first.
 */
package ctrip.android.destination.view.maphotel;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapFragment;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.GSImageLoadingListener;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.android.destination.view.map.GSBaiduMapActivity;
import ctrip.android.destination.view.map.GSMapItemBIZEntity;
import ctrip.android.destination.view.map.GSMapItemEntity;
import ctrip.android.destination.view.map.IMapHolder;
import ctrip.android.destination.view.map.GSMapProcessor;
import ctrip.android.destination.view.map.plugins.request.GSMapNormalResponse;
import ctrip.android.destination.view.map.plugins.request.GSMapRequestDestinationHotelHandler;
import ctrip.android.destination.view.map.plugins.request.OnMapResponseCallback;
import ctrip.android.destination.view.map.plugins.right.GSMapRightPluginItem;
import ctrip.android.destination.view.maphotel.plugins.bottom.GSHotelBottomView;
import ctrip.android.destination.view.poi.PoiType;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.logical.util.map.CtripMarker;
import ctrip.foundation.util.LogUtil;

import java.util.List;
import java.util.Locale;

/**
 * The fields below stay null until initView runs.
 */
public class GSHotelMapActivity extends GSBaiduMapActivity {

    /**
     * Parent layout whose height the bottom panel's animation listeners set at the start and end
     * of each animation.
     */
    protected LinearLayout bottomContainer;
    /**
     * Holds the per-category menus (sight, shopping, funny, restaurant, hotel, transport) that
     * list data, selection and opened-type state come from.
     */
    protected GSHotelBottomView bottomView;

    protected View backButton;//返回按钮

    protected RadioGroup routePlanningRadioGroup;
    protected RadioButton walkRadioButton;
    protected RadioButton driveRadioButton;

    /**
     * Like the back button and route group, this is pushed down by the status bar height on KitKat
     * and above.
     */
    protected LinearLayout rightTopLayout;

    /**
     * Computed once at class load from 33.5dp and negated; every info window added by this class
     * uses it as its y offset.
     */
    public static final int infoWindowYOffset = -GSDeviceHelper.getPixelFromDip(33.5f);

    /**
     * Sets the content view, so it must run before any findViewById in initView; it also takes
     * mMapView from the fragment in that layout.
     */
    public void initMapFragment() {
        setContentView(R.layout.gs_baidu_hotel_map_activity);
        mMapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.baiduMapFragment);
        mMapView = mMapFragment.getMapView();
    }

    @Override
    public void initView() {
        // With a translucent status bar the layout starts under the status bar, which is why the
        // block below adds its height as a top margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Must come before the view lookups below, since they search the layout it sets.
        initMapFragment();

        backButton = findViewById(R.id.mBtnBack);//返回按钮
        routePlanningRadioGroup = (RadioGroup) findViewById(R.id.mRoutePlanningRadioGroup);
        rightTopLayout = (LinearLayout) findViewById(R.id.rightTopLayout);

        // Same version check as the flag above, so the margins are only added when the layout
        // really sits under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = GSDeviceHelper.getStatusBarHeight();

            RelativeLayout.LayoutParams backButtonParams = (RelativeLayout.LayoutParams) backButton.getLayoutParams();
            backButtonParams.topMargin = statusBarHeight;
            backButton.setLayoutParams(backButtonParams);

            RelativeLayout.LayoutParams routePlanningParams = (RelativeLayout.LayoutParams) routePlanningRadioGroup.getLayoutParams();
            routePlanningParams.topMargin = statusBarHeight;
            routePlanningRadioGroup.setLayoutParams(routePlanningParams);

            RelativeLayout.LayoutParams rightLayoutParams = (RelativeLayout.LayoutParams) rightTopLayout.getLayoutParams();
            rightLayoutParams.topMargin = statusBarHeight;
            rightTopLayout.setLayoutParams(rightLayoutParams);
        }

        bottomContainer = (LinearLayout) findViewById(R.id.bootomContainer);
        mTopTextTV = (TextView) findViewById(R.id.mTopTextTV);

        mapHelper.showLocationPlugin(this, findViewById(R.id.mBtnLocation), "map_locate");
        mapHelper.showStreetScene((ImageView) findViewById(R.id.mBtnStreetScene), "map_vista");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_back");
                finish();
            }
        });

        //导航按钮
        findViewById(R.id.mDaoHang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_mainguide");
                // Navigation starts only when there is a main marker; otherwise the tap only
                // writes the trace.
                if (getMainMarkerEntity() != null) {
                    startNavigation(getMainMarkerEntity());
                }
            }
        });
        //其他地图
        findViewById(R.id.mOtherMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_other");
                GSMapItemBIZEntity mainMarkerEntity = getMainMarkerEntity();
                mapHelper.showOtherMapChooser(mainMarkerEntity);
            }
        });

        //按钮地图放大
        findViewById(R.id.mBtnAddZoomLevel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_enlarge");
                // Steps one level and ignores the tap rather than clamping: at zoom 19 with a
                // maximum of 19, toZoom 20 fails the check and the map is left as it is.
                float curZoom = getMapZoomLevel();
                float toZoom = curZoom + 1;
                if (toZoom < getMapMinZoomLevel() || toZoom > getMapMaxZoomLevel()) {
                    return;
                }
                setMapZoom(toZoom);
            }
        });

        //按钮地图缩小
        findViewById(R.id.mBtnMinusZoomLevel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TraceUtil.write("map_narrow");
                float curZoom = getMapZoomLevel();
                // Same rule one level down: at the minimum zoom the tap does nothing.
                float toZoom = curZoom - 1;
                if (toZoom < getMapMinZoomLevel() || toZoom > getMapMaxZoomLevel()) {
                    return;
                }
                setMapZoom(toZoom);
            }

        });
        driveRadioButton = (RadioButton) findViewById(R.id.mDriveRadioButton);
        walkRadioButton = (RadioButton) findViewById(R.id.mWalkRadioButton);

        bottomView = (GSHotelBottomView) findViewById(R.id.hotelBottomView);
        // The bottom view gets its container before init is called with the animation listeners.
        bottomView.injectView(bottomContainer);

        // The update listener is empty; the container height is only set at animation start and
        // end below.
        bottomView.init(this, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }

        }, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Unless the view reports expand level 0, the container is sized to the start
                // height before the animation runs; at level 0 it keeps its height until the end.
                if (!bottomView.isBottomViewExpandLevel0()) {
                    ViewGroup.LayoutParams params = bottomContainer.getLayoutParams();
                    params.height = bottomView.getStartAnimatorHeight();
                    bottomContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, level 0 gets the middle height and level mini gets the mini end
                // height; any other level keeps the start height set when the animation began.
                ViewGroup.LayoutParams params = bottomContainer.getLayoutParams();
                if (bottomView.isBottomViewExpandLevel0()) {
                    params.height = bottomView.getMiddleAnimatorHeight();
                    bottomContainer.setLayoutParams(params);
                } else if (bottomView.isBottomViewExpandLevelMini()) {
                    params.height = bottomView.getEndAnimatorMiniHeight();
                    bottomContainer.setLayoutParams(params);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // Picks the initial route mode; exactly one of the two buttons is checked.
        if (isRoutePlanningDefaultTypeDriving()) {
            driveRadioButton.setChecked(true);
        } else {
            walkRadioButton.setChecked(true);
        }
    }

    /**
     * Routes a returned list by type number: 0 sight, 1 shopping, 2 funny, 3 restaurant, 8 and 9
     * hotel, 21 transport. Any other type, including 4 to 7 and 10, leaves every menu unchanged.
     */
    public void onReturnNewMarkers(int poiType, List<GSMapItemBIZEntity> markerList) {
        switch (poiType) {
            case 0:
                bottomView.rightMenuSight.setDataList(markerList);
                break;
            case 1:
                bottomView.rightMenuShopping.setDataList(markerList);
                break;
            case 2:
                bottomView.rightMenuFunny.setDataList(markerList);
                break;
            case 3:
                bottomView.rightMenuRestaurant.setDataList(markerList);
                break;
            case 8:
            case 9:
                bottomView.rightMenuHotel.setDataList(markerList);
                break;
            case 21:
                bottomView.rightMenuTransport.setDataList(markerList);
                break;
            default:
                break;
        }

    }

    @Override
    public void onCallbackAfterRightPluginTypeClicked(@NonNull GSMapRightPluginItem type, boolean isOpen) {
        // Only opening acts; closing a type does nothing here.
        if (isOpen) {
            // In single-select mode every other opened type is closed, so at most the clicked type
            // stays open.
            if (!enableMultiTypeAround) {//如果不支持多选，那么把其他的数据全部收起
                for (GSMapRightPluginItem item : bottomView.getOpenedTypes()) {
                    if (!item.equals(type)) {
                        item.setSelectedAndRefresh(false);
                    }
                }
            }

            // When single-success caching is on and the type already holds entities, no request is
            // sent and only the bottom list is rebuilt from the stored data.
            if (enableOnlyOnceSuccessRequest && !type.getEntities().isEmpty()) {
                LogUtil.d(TAG, "GSMapRightPluginItem.setOpen(true)会自动绘制老的数据,所以这里不用重新请求绘制");
                showDebugToastAndLog("已启用单次缓存");
                resetBottomDataList();
            } else {
                processRequestOnMapMoved();
            }
        }
    }

    @Override
    public int getOpenedTypesFlags() {
        return bottomView.getOpenedTypesFlags();
    }

    public List<GSMapRightPluginItem> getOpenedTypes() {
        return bottomView.getOpenedTypes();
    }

    @Override
    public void resetBottomDataList() {
        // Rebuilt from scratch: e.g. an initial list holding one entry, with the hotel menu
        // selected holding 3 entities and the sight menu not selected, gives 4 entries, hotel
        // entities after the initial ones in itemList order.
        getBootomDataList().clear();
        getBootomDataList().addAll(getInitialDataList());
        if (bottomView.itemList.size() > 0) {
            for (GSMapRightPluginItem p : bottomView.itemList) {
                if (p.isSelected()) {
                    getBootomDataList().addAll(p.getEntities());
                }
            }
        }
    }

    public void resetMarkerIcon(GSMapItemBIZEntity marker, boolean isSelected) {
        // Location and fixed markers keep their icons whatever the selection.
        if (marker.getPoiType() == GSMapItemBIZEntity.POI_TYPE_LOCATION || marker.getPoiType() == GSMapItemBIZEntity.POI_TYPE_FIX) {
            return;
        }

        // The number comes from getPosition, so a marker drawn without a stored position gets -1
        // and shows blank text.
        View markerView = createAroundMarkerView(marker, getPosition(marker), isSelected);
        if (markerView != null) {
            CtripMarker ctripMarker = marker.getMarker();
            if (ctripMarker != null) {
                if (isSelected) {
                    // A selected marker is raised above its neighbours before its icon changes.
                    ctripMarker.setToTop();
                }
                ctripMarker.setIcon(markerView);
            }
        }
    }


    @Override
    public void setCurrentItem(GSMapItemBIZEntity entity) {
        if (entity == null) {
            return;
        }

        // Picks the menu by type number: 1 shopping, 2 funny, 3 restaurant, 4 to 7, 10 and 21
        // transport, 8 and 9 hotel, anything else including 0 sight; each branch scrolls that
        // menu's list to the entity and marks the same index selected.
        switch (entity.getPoiType()) {
            case 1: {
                int index = bottomView.rightMenuShopping.getEntities().indexOf(entity);
                GSAbsListViewUtil.scrollListViewToPosition(bottomView.rightMenuShopping.getListView(), index);
                bottomView.rightMenuShopping.getAdapter().setSelectedPosition(index);
                break;
            }
            case 2: {
                int index = bottomView.rightMenuFunny.getEntities().indexOf(entity);
                GSAbsListViewUtil.scrollListViewToPosition(bottomView.rightMenuFunny.getListView(), index);
                bottomView.rightMenuFunny.getAdapter().setSelectedPosition(index);
                break;
            }
            case 3: {
                int index = bottomView.rightMenuRestaurant.getEntities().indexOf(entity);
                GSAbsListViewUtil.scrollListViewToPosition(bottomView.rightMenuRestaurant.getListView(), index);
                bottomView.rightMenuRestaurant.getAdapter().setSelectedPosition(index);
                break;
            }
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 21: {
                int index = bottomView.rightMenuTransport.getEntities().indexOf(entity);
                GSAbsListViewUtil.scrollListViewToPosition(bottomView.rightMenuTransport.getListView(), index);
                bottomView.rightMenuTransport.getAdapter().setSelectedPosition(index);
                break;
            }
            case 8:
            case 9: {
                int index = bottomView.rightMenuHotel.getEntities().indexOf(entity);
                GSAbsListViewUtil.scrollListViewToPosition(bottomView.rightMenuHotel.getListView(), index);
                bottomView.rightMenuHotel.getAdapter().setSelectedPosition(index);
                break;
            }
            default: {
                int index = bottomView.rightMenuSight.getEntities().indexOf(entity);
                GSAbsListViewUtil.scrollListViewToPosition(bottomView.rightMenuSight.getListView(), index);
                bottomView.rightMenuSight.getAdapter().setSelectedPosition(index);
                break;
            }

        }

    }

    public void setMapPadding() {
        //do nothing
    }

    public void initRoutePlanning() {
        // Uses the radio group and buttons found in initView, so it must not run before initView.
        mapHelper.initRoutePlanning(this, routePlanningRadioGroup, driveRadioButton, walkRadioButton);
    }

    public boolean isHotelOpened() {
        return bottomView.rightMenuHotel.isSelected();
    }

    public boolean isHotelDataIsEmpty() {
        // True after a request that returned no hotels as well as before any request.
        return bottomView.rightMenuHotel.getEntities().isEmpty();
    }

    /**
     * 显示给定POI的InfoWindow
     */
    public void showFixInfoWindow(GSMapItemEntity entity) {
        if (entity == null) return;

        // Fixed-point bubbles get no click listener.
        addInfoWindow(createFixInfoWindowView(this, entity), entity.getCtripLatLngFromBaiduSystem(), infoWindowYOffset, null);
    }

    /**
     * 显示某个POI的InfoWindow，主酒店显示主气泡，其他显示带点击事件的酒店气泡
     */
    public void showPoiInfoWindow(GSMapItemBIZEntity entity) {
        if (entity == null) return;

        // The main marker, matched with equals, gets the main bubble without a subtitle; other
        // places go to showHotelPoiBubble, which ignores non-hotel types, so those get no bubble
        // from here.
        if (entity.equals(getMainMarkerEntity())) {
            showMainHotelPoiInfoWindow(entity, null);
        } else {
            showHotelPoiBubble(entity, false, null);
        }
    }

    /**
     * 显示酒店POI详情气泡
     *
     * @param entity       GsMapItemBIZEntity
     * @param isHotelImage 是否使用已经 加载好的bitmap显示酒店图片，true：用，false  不用
     * @param bitmap       已经加载好的酒店图片
     */
    public void showHotelPoiBubble(final GSMapItemBIZEntity entity, boolean isHotelImage, Bitmap bitmap) {
        if (entity == null) return;
        if (entity.getCommonPoiType() != PoiType.HOTEL) return; //不是酒店，返回

        TraceUtil.write("map_bubble");
        // With isHotelImage false this starts an image load whose callback calls back into this
        // method with isHotelImage true.
        View poiView = createAroundInfoView(this, entity, isHotelImage, bitmap);
        if (poiView != null) {
            // Tapping the bubble opens the detail page for this place.
            InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
                public void onInfoWindowClick() {
                    GSMapItemBIZEntity.goToDetailFromBottomCard(getContext(), getMapProcessor(), entity);
                }
            };

            addInfoWindow(poiView, entity.getCtripLatLngFromBaiduSystem(), infoWindowYOffset, listener);
        }
    }

    public void showMainHotelPoiInfoWindow(GSMapItemBIZEntity entity, String poiSubTitle) {
        if (entity == null) return;

        //单单当做一个普通的气泡使用，不设置点击事件
        TraceUtil.write("map_mainbubble");
        // Passing a null subtitle hides the distance field.
        View poiView = createMainHotelInfoView(this, entity, poiSubTitle);
        if (poiView != null) {
            addInfoWindow(poiView, entity.getCtripLatLngFromBaiduSystem(), infoWindowYOffset, null);
        }
    }

    @SuppressLint("InflateParams")
    @Nullable
    public static View createFixInfoWindowView(Context context, GSMapItemEntity itemEntity) {
        // No view is built for a missing or empty name, so the caller gets null instead of an
        // empty bubble.
        if (context == null || itemEntity == null || TextUtils.isEmpty(itemEntity.getItemName())) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.gs_map_hotel_fix_infowindow, null);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(itemEntity.getItemName());
        return view;
    }

    @SuppressLint("InflateParams")
    @Nullable
    public static View createMainHotelInfoView(final IMapHolder holder, final GSMapItemBIZEntity hotelItem, String subTitle) {
        if (holder == null || holder.getContext() == null || hotelItem == null) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(holder.getContext());
        View view = inflater.inflate(R.layout.gs_map_hotel_hotel_infowindow, null);
        TextView mTitleTV = (TextView) view.findViewById(R.id.title);
        TextView mSubTitle = (TextView) view.findViewById(R.id.desc);
        TextView mDistanceTV = (TextView) view.findViewById(R.id.distance);
        TextView mBookTV = (TextView) view.findViewById(R.id.book);

        mTitleTV.setText(hotelItem.getItemName());
        mSubTitle.setText(hotelItem.getAddress());
        mDistanceTV.setText(subTitle);

        // Each field is hidden when its text is empty, so the bubble shrinks to the fields that
        // have content.
        mTitleTV.setVisibility(TextUtils.isEmpty(hotelItem.getItemName()) ? View.GONE : View.VISIBLE);
        mSubTitle.setVisibility(TextUtils.isEmpty(hotelItem.getAddress()) ? View.GONE : View.VISIBLE);
        mDistanceTV.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);

        // The book button opens the detail page through the holder's context and map processor.
        mBookTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSMapItemBIZEntity.goToDetailFromBottomCard(holder.getContext(), holder.getMapProcessor(), hotelItem);
            }
        });
        return view;
    }

    /**
     * Not static like the other builders because the image callback uses this activity's info
     * window state and showHotelPoiBubble.
     */
    @SuppressLint("InflateParams")
    @Nullable
    public View createAroundInfoView(final IMapHolder holder, final GSMapItemBIZEntity hotelItem,
                                     boolean isHotelImage, Bitmap bitmap) {
        if (holder == null || holder.getContext() == null || hotelItem == null) {
            return null;
        }

        LayoutInflater inflater = LayoutInflater.from(holder.getContext());
        View view = inflater.inflate(R.layout.gs_map_hotel_around_infowindow, null);
        RoundImageView infoImage = (RoundImageView) view.findViewById(R.id.roundImageView);
        TextView mTitleTV = (TextView) view.findViewById(R.id.title);
        TextView mRatingTV = (TextView) view.findViewById(R.id.score);
        TextView mCommentTV = (TextView) view.findViewById(R.id.comment);
        TextView mPriceTV = (TextView) view.findViewById(R.id.price);
        mTitleTV.setText(hotelItem.getItemName());
        mRatingTV.setText(hotelItem.getScore());
        // The comment count is wrapped in parentheses, e.g. "128" becomes "(128)"; visibility
        // below tests the raw count, so an empty count hides the "()" text.
        mCommentTV.setText(String.format(Locale.getDefault(), "(%s)", hotelItem.getCommentCount()));
        mPriceTV.setText(hotelItem.getPrice());

        mPriceTV.setVisibility(TextUtils.isEmpty(hotelItem.getPrice()) ? View.GONE : View.VISIBLE);
        mTitleTV.setVisibility(TextUtils.isEmpty(hotelItem.getItemName()) ? View.GONE : View.VISIBLE);
        mRatingTV.setVisibility(TextUtils.isEmpty(hotelItem.getScore()) ? View.GONE : View.VISIBLE);
        mCommentTV.setVisibility(TextUtils.isEmpty(hotelItem.getCommentCount()) ? View.GONE : View.VISIBLE);

        if (isHotelImage) {
            if (bitmap != null) {
                infoImage.setImageBitmap(bitmap);
            } else {
                // The caller asked for a ready image but had none, so the loading placeholder is
                // shown and no load is started.
                infoImage.setImageResource(R.drawable.common_pic_loading_s);
            }
        } else {
            ImageLoaderHelper.displaySmallImage(infoImage, hotelItem.getCovImgUrl(), new GSImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);

                    // 图片加载完成后，若气泡仍显示同一酒店，则用加载好的图片重新显示气泡
                    if (!Checker.needBreak(getContext()) && isInfoWindowShown()) {
                        if (loadedImage != null && hotelItem == holder.getLatestClickedMarkerEntity()) {
                            // The rebuilt bubble uses the loaded bitmap with isHotelImage true, so
                            // it starts no second load and the callback cannot loop.
                            hideInfoWindow();
                            showHotelPoiBubble(hotelItem, true, loadedImage);
                        }
                    }
                }
            });
        }

        return view;
    }


    protected int getMarkerIconRes(GSMapItemBIZEntity marker, boolean isSelected) {
        int markerIconRes;
        // Fixed, location and schedule icons do not vary with selection; every category type
        // shares the same selected icon.
        switch (marker.getPoiType()) {
            case GSMapItemBIZEntity.POI_TYPE_FIX:
                markerIconRes = R.drawable.gs_map_hotel_fix_marker;
                break;
            case GSMapItemBIZEntity.POI_TYPE_LOCATION:
            case GSMapItemBIZEntity.POI_TYPE_TRAVEL_SCHEDULE:
                markerIconRes = R.drawable.gs_map_location_big;
                break;
            case 1:
                markerIconRes = isSelected ? R.drawable.gs_map_hotel_marker_selected : R.drawable.gs_map_hotel_shopping;
                break;
            case 2:
                markerIconRes = isSelected ? R.drawable.gs_map_hotel_marker_selected : R.drawable.gs_map_hotel_funny;
                break;
            case 3:
                markerIconRes = isSelected ? R.drawable.gs_map_hotel_marker_selected : R.drawable.gs_map_hotel_restaurant;
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 10:
            case 21:
                markerIconRes = isSelected ? R.drawable.gs_map_hotel_marker_selected : R.drawable.gs_map_hotel_transport;
                break;
            case 8:
            case 9:
                markerIconRes = isSelected ? R.drawable.gs_map_hotel_marker_selected : R.drawable.gs_map_hotel_hotel;
                break;
            default:
                markerIconRes = isSelected ? R.drawable.gs_map_hotel_marker_selected : R.drawable.gs_map_hotel_sight;
                break;
        }
        // Applied after the switch, so the main place always gets the main icon, selected or not:
        // e.g. a main hotel of type 8 gets the main icon, not the hotel one.
        if (marker.isMainPoi()) {
            markerIconRes = R.drawable.gs_map_hotel_main;
        }
        return markerIconRes;
    }

    @SuppressLint("InflateParams")
    public View createAroundMarkerView(GSMapItemBIZEntity marker, int index, boolean isSelected) {

        View markerView = LayoutInflater.from(this).inflate(R.layout.gs_map_hotel_around_marker, null);
        markerView.setDrawingCacheEnabled(true);
        TextView titleTV = (TextView) markerView.findViewById(R.id.textView);
        titleTV.setBackgroundResource(getMarkerIconRes(marker, isSelected));

        // Selected markers drop their number.
        if (isSelected) {
            index = -1;
        }
        // The shown number is one-based: position 0 shows "1", position 4 shows "5"; -1 shows
        // empty text.
        titleTV.setText(index == -1 ? "" : String.valueOf(index + 1));
        return markerView;
    }


    @Override
    public void drawMarkers(Context context, List<GSMapItemBIZEntity> items) {
        // Numbers follow list order; a null or empty list draws nothing.
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                drawMarker(items.get(i), i);
            }
        }
    }

    public void drawMarker(GSMapItemBIZEntity item, int position) {
        if (item == null) {
            return;
        }

        // Only items without a marker are drawn, so calling this again leaves existing markers and
        // their numbers as they were.
        if (item.getMarker() == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_MARKER_PARAM", item);

            Bundle position_bundle = new Bundle();
            position_bundle.putInt("KEY_MARKER_POSITION", position);
            // The position kept here is what getPosition later reads when resetMarkerIcon redraws
            // the marker.
            item.setExtraBundle(position_bundle);

            // Compared with equals against the last clicked place, so a redraw keeps that place
            // shown as selected.
            boolean isSelected = item.equals(getLatestClickedMarkerEntity());
            if (item.isMainPoi()) {//主Marker比较特殊，它使用了特殊的Icon而非View
                int markerIconRes = getMarkerIconRes(item, isSelected);
                drawMarker(item, markerIconRes, bundle);
            } else {
                View markerView = createAroundMarkerView(item, position, isSelected);
                drawMarker(item, markerView, bundle);
            }
        }
    }

    @Override
    public void drawFixedMarker(Context context, GSMapItemEntity fixedItem) {
        // Same once-only rule as drawMarker; no position is stored, so getPosition returns -1 for
        // fixed items.
        if (fixedItem != null && fixedItem.getMarker() == null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("KEY_MARKER_PARAM", fixedItem);

            drawMarker(fixedItem, R.drawable.gs_map_hotel_fix_marker, bundle);
        }
    }

    /** Asks the server for the places of the opened kinds around the main hotel and lists them by kind. */
    public void processRequestOnMapMoved() {
        // Puts the bottom view into its loading state before the request goes out.
        onRequestStart();
        GSMapRequestDestinationHotelHandler.requestHotelNearby(1, 20, this, new OnMapResponseCallback() {
            @Override
            public void onSuccess(GSMapProcessor processor, GSMapNormalResponse response) {
                // When Checker.needBreak reports true for this activity the result is dropped
                // without touching any view.
                if (Checker.needBreak(GSHotelMapActivity.this)) return;
                // A null response leaves every menu unchanged but still rebuilds the list and
                // reports success.
                if (response != null) {
                    for (GSMapNormalResponse.OneTypeData typeData : response.allTypeList) {
                        onReturnNewMarkers(typeData.poiType, typeData.itemList);
                    }
                }
                // Runs after the menus get their new lists, so the bottom list holds the fresh
                // entities of the selected menus.
                resetBottomDataList();
                onRequestSuccess();
            }

            @Override
            public void onFail() {
                // Failure is reported only when the same check as in onSuccess passes.
                if (!Checker.needBreak(GSHotelMapActivity.this)) onRequestFailure();
            }
        });
    }

    /** The number a marker was drawn with (its place in its list), or -1. */
    public int getPosition(GSMapItemBIZEntity entity) {
        // Only markers drawn through drawMarker(item, position) carry this bundle; fixed items,
        // null entities and entities never drawn give -1.
        Bundle extraBundle = entity == null ? null : entity.getExtraBundle();
        return extraBundle == null ? -1 : extraBundle.getInt("KEY_MARKER_POSITION", -1);
    }

    /** Where the map was opened from, as the extra data names it. */
    public boolean isHotelDetail() {
        return extraData != null && "HOTEL_DETAIL".equals(extraData.getString("fromPage"));
    }

    public boolean isHotelOrderDetail() {
        // Same key as isHotelDetail with another value; both are false when there is no extra
        // data.
        return extraData != null && "HOTEL_ORDER_DETAIL".equals(extraData.getString("fromPage"));
    }

    /** A tapped bottom card shows its place's bubble and, where enabled, centres the map on it. */
    public void onBottomItemClick(GSMapItemBIZEntity entity) {
        // Set before the bubble is shown because the bubble's image callback compares against the
        // last clicked entity.
        setLatestClickedMarkerEntity(entity);
        showPoiInfoWindow(entity);
        if (isEnableClickBottomCardItemToMoveToMapCenter()) {
            // Centring is optional and decided by isEnableClickBottomCardItemToMoveToMapCenter.
            setMapItemsCenter(entity);
        }
    }

    /** Opens the dialler with the number filled in. */
    public void openPhone(String phone) {
        // A null or empty number does nothing; ACTION_DIAL only opens the dialler and places no
        // call.
        if (!TextUtils.isEmpty(phone)) {
            startActivity(new android.content.Intent(android.content.Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + phone)));
        }
    }

    /**
     * These three pass the request state on to the bottom view, which shows loading, failure or
     * the new lists.
     */
    public void onRequestStart() {
        bottomView.onRequestStart();
    }

    public void onRequestFailure() {
        bottomView.onRequestFailure();
    }

    public void onRequestSuccess() {
        bottomView.onRequestSuccess();
    }
}

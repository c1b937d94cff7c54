/*
 * Builds a destination card of local hot POIs, grouped by type behind radio tabs, with a
 * horizontal pull-zoom list below them. setData fills the title and hides the card when there are
 * no groups. It shows the tabs only when there is more than one group, labels them by POI type and
 * loads the first group into a new footer adapter. A tab change reloads the adapter from the
 * matching group, scrolls back to the start and writes a trace event. The map icon opens a map URL
 * built from the district, the oversea flag, the current defaultPoiType and the cached location.
 */
package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import ctrip.android.destination.R;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictMainTravelingResponse;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalHotPoiModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

/**
 * 目的地
 */
public class GsLocalHotList extends LinearLayout {
    LinearLayout mRoot;
    /**
     * Shared by the tab listener, which sets it, and the map click, which reads it, so the map
     * opens on the selected tab's type.
     */
    private int defaultPoiType = 0;
    private ArrayList<String> poiIdList = new ArrayList<>();

    GsGsPullLocalHotFooterAdapter mGsLocalHotAadapter;
    Activity mContext;

    TextView title_gs_localhot;
    LinearLayout img_gs_localhot;
    RadioGroup tagGroup_gs_localhot;
    GsPullZoomRecyclerView rcycler_gs_localhot;

    public GsLocalHotList(Context context) {
        this(context, null);
    }

    public GsLocalHotList(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GsLocalHotList(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity, or this cast throws ClassCastException.
        mContext=(Activity)context;
        // With a non-null root and attach enabled, inflate adds the layout to this view and
        // returns that root, so mRoot is this widget itself and hiding it hides the whole card.
        mRoot = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.cmf_layout_item_gslistitem_gslocalhot, this);
        title_gs_localhot = mRoot.findViewById(R.id.title_gs_localhot);
        img_gs_localhot = mRoot.findViewById(R.id.img_gs_localhot);
        tagGroup_gs_localhot = mRoot.findViewById(R.id.tagGroup_gs_localhot);
        rcycler_gs_localhot = mRoot.findViewById(R.id.rcycler_gs_localhot);
    }

    /**
     * Returns this for chaining; a null or empty string keeps whatever title the layout already
     * shows.
     */
    public GsLocalHotList setTitle(String str) {
        if (title_gs_localhot != null) {
            if (!TextUtils.isEmpty(str))
                title_gs_localhot.setText(str);
        }
        return this;
    }


    /**
     * response, its localHotPoiModel and that model's itemList must all be non-null.
     */
    public void setData(DistrictMainTravelingResponse response) {

        final LocalHotPoiModel localHotPoi = response.localHotPoiModel;

        if (!TextUtils.isEmpty(localHotPoi.title)) {
            title_gs_localhot.setText(localHotPoi.title);
        }

        //标签个数
        int dataCount = localHotPoi.itemList.size();
        // With no groups the card is hidden and no adapter is created.
        if (dataCount == 0) {
            mRoot.setVisibility(GONE);
            return;
        } else {
            if (dataCount == 1) {
                // A single group with no items returns before anything is set up, leaving the
                // card's visibility as it was.
                if (localHotPoi.itemList.get(0).itemList.size() == 0) return;
                mRoot.setVisibility(VISIBLE);
                tagGroup_gs_localhot.setVisibility(GONE);
            } else {
                mRoot.setVisibility(VISIBLE);
                tagGroup_gs_localhot.setVisibility(VISIBLE);
            }

        }
        // Each group i labels radio child i, which must exist and be a RadioButton. A type outside
        // 0, 1, 3 and 9 gets an empty label.
        for (int i = 0; i < localHotPoi.itemList.size(); i++) {
            String text = "";
            switch (localHotPoi.itemList.get(i).poiType) {
                case 0: // sight
                    text = "景点";
                    break;
                case 9: // hotel
                    text = "酒店";
                    break;
                case 1: // shop
                    text = "购物";
                    break;
                case 3: // restaurant
                    text = "美食";
                    break;
            }
            ((RadioButton) tagGroup_gs_localhot.getChildAt(i)).setText(text);
            tagGroup_gs_localhot.getChildAt(i).setVisibility(VISIBLE);
        }

        rcycler_gs_localhot.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        // A new adapter is built on every setData call, so listeners from earlier calls refer to
        // the old adapter only through this field.
        mGsLocalHotAadapter = new GsGsPullLocalHotFooterAdapter(mContext, rcycler_gs_localhot);
        rcycler_gs_localhot.setAdapter(mGsLocalHotAadapter);
        // The first group is shown at first, and defaultPoiType follows it to match the first tab.
        mGsLocalHotAadapter.insertData(localHotPoi.itemList.get(0).itemList, localHotPoi.itemList.get(0).moreUrl, localHotPoi.itemList.get(0).poiType);
        defaultPoiType = localHotPoi.itemList.get(0).poiType;

        tagGroup_gs_localhot.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                try {
                    // Tabs map to groups 0 to 3 in order. A tab whose group index is missing
                    // throws IndexOutOfBoundsException, which the surrounding catch absorbs.
                    if (i == R.id.rbtn_gs_localhot1) {
                        mGsLocalHotAadapter.insertData(localHotPoi.itemList.get(0).itemList, localHotPoi.itemList.get(0).moreUrl, localHotPoi.itemList.get(0).poiType);
                        defaultPoiType = localHotPoi.itemList.get(0).poiType;

                    } else if (i == R.id.rbtn_gs_localhot2) {
                        mGsLocalHotAadapter.insertData(localHotPoi.itemList.get(1).itemList, localHotPoi.itemList.get(1).moreUrl, localHotPoi.itemList.get(1).poiType);
                        defaultPoiType = localHotPoi.itemList.get(1).poiType;




                    } else if (i == R.id.rbtn_gs_localhot3) {
                        mGsLocalHotAadapter.insertData(localHotPoi.itemList.get(2).itemList, localHotPoi.itemList.get(2).moreUrl, localHotPoi.itemList.get(2).poiType);
                        defaultPoiType = localHotPoi.itemList.get(2).poiType;




                    } else if (i == R.id.rbtn_gs_localhot4) {
                        defaultPoiType = localHotPoi.itemList.get(3).poiType;
                        mGsLocalHotAadapter.insertData(localHotPoi.itemList.get(3).itemList, localHotPoi.itemList.get(3).moreUrl, localHotPoi.itemList.get(3).poiType);


                    }

                    // Returns to the first item after the content swap, so a new tab does not open
                    // partway through the list.
                    rcycler_gs_localhot.getRecyclerView().smoothScrollToPosition(0);

                    // Uses the type just set by the branch above; a checked id matching no branch
                    // logs the previously selected type.
                    switch (defaultPoiType) {

                        case 0: // sight
                            TraceUtil.write("c_sighttab");
                            break;
                        case 9: // hotel
                            TraceUtil.write("c_hoteltab");
                            break;
                        case 1: // shop
                            TraceUtil.logDevTrace("c_shop_tab");
                            break;
                        case 3: // restaurant
                            TraceUtil.write("c_restauranttab");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        img_gs_localhot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {


                // The map URL takes the oversea flag as 1 or 0.
                int isOversea = response.isOversea ? 1 : 0;

                double GsLocalLatitude = LocationManager.getCachedLatitude();
                double gsLocalLongitude = LocationManager.getCachedLongitude();
                // The current position is set equal to the cached local position, and both pairs
                // are passed to the URL builder.
                double gsCurLatitude = GsLocalLatitude;
                double gsCurLongitude = gsLocalLongitude;
                TraceUtil.write("c_map");

                GSH5Util.goByUrl(mContext,
                        GSH5Url.getGsMapUrl("destination", response.districtId + "", isOversea,
                                defaultPoiType, GsLocalLatitude, gsLocalLongitude,
                                gsCurLatitude, gsCurLongitude,
                                "", "", "", "destconfig", ""), "");
            }
        });

    }



    /**
     * These three touch overrides only call the LinearLayout versions and leave event dispatch
     * unchanged.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);


    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
}

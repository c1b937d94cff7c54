/*
 * Feeds a horizontal pull-zoom list of POI models and adds one extra footer cell after them when
 * there are at least five items and a non-empty more-URL. The footer holder hands its own views to
 * the shared GsPullZoomRecyclerView as zoom view and header container. A drag past 40dp toggles
 * the footer label's selected state, and releasing past that distance opens the more-URL. Tapping
 * the footer opens the same URL. insertData swaps the list, the URL and the POI type together, and
 * the type picks which trace event the footer writes.
 */
package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import ctrip.android.destination.R;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiModel;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.List;

public class GsGsPullLocalHotFooterAdapter extends GsPullZoomAdapter {
    private String moreUrl;
    /**
     * Chooses the trace event the footer logs on tap or release; only types 0, 1, 3 and 9 log
     * anything.
     */
    private int defaultPoiType = 0;
    private Activity mActivity;
    private GsPullZoomRecyclerView mRecyclerView;

    /**
     * The public constructor chains here, so the footer factory is registered on top of the
     * DistrictPoiModel item factory that the superclass constructor adds.
     */
    private GsGsPullLocalHotFooterAdapter() {
        //直接加的底部提示
        addViewType(TYPE_FOOTER, new ViewHolderFactory() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent) {
                return createHolder(parent);
            }

            public FooterViewHolder createHolder(ViewGroup parent) {
                return new FooterViewHolder(parent);
            }
        });
    }

    public GsGsPullLocalHotFooterAdapter(Activity mContext, GsPullZoomRecyclerView mRecyclerView) {
        this();
        this.mActivity = mContext;
        this.mRecyclerView = mRecyclerView;
    }

    /**
     * Replaces the list rather than appending to it, so datas must be non-null. moreUrl is stored
     * before notifyDataSetChanged so that getItemCount already sees the new URL when it decides on
     * the footer.
     */
    public void insertData(List<DistrictPoiModel> datas, String moreUrl, int poiType) {
        this.moreUrl = moreUrl;
        this.defaultPoiType = poiType;
        listData.clear();
        listData.addAll(datas);
        notifyDataSetChanged();
    }
    @Override
    public Object getItem(int position) {
        // The footer sits one past the last item. With six items, position 6 returns the footer
        // marker and positions 0 to 5 return models.
        if (position == listData.size()) {
            return ITEM_FOOTER;
        }
        return listData.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: five items with a URL give a count of 6, including the footer. Four items, or
        // any count with an empty URL, give just the list size and no footer.
        if (listData.size() >= 5 && !TextUtils.isEmpty(moreUrl)) {
            return listData.size() + 1;
        }
        return listData.size();
    }

    //底部加载提示载体
    private class FooterViewHolder extends ViewHolder<Object> {
        private View zoomView;
        private ViewGroup headerContainer;
        private TextView labelView;

        //判断手指是否拉超过40dp
        private boolean pulledPastThreshold;
        private int pullThresholdPx;

        FooterViewHolder(@NonNull ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.cmf_layout_holder_gsfooter_horlistitem, parent, false));
        }

        FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            zoomView = itemView.findViewById(R.id.view_gs_horList_footer_holder);
            headerContainer = itemView.findViewById(R.id.ll_container_gs_horList_footer_holder);
            labelView = itemView.findViewById(R.id.tv_title_gs_horList_footer);

            // Converted to pixels once, when the holder is built.
            pullThresholdPx = DeviceUtil.getPixelFromDip(40.0F);
        }

        @Override
        public void bind(Object data, int position) {
            // Each bind points the shared recycler view at this holder's views and installs fresh
            // click and pull listeners that read the adapter's current moreUrl and type.
            mRecyclerView.setZoomView(zoomView);
            mRecyclerView.setModel(1);
            mRecyclerView.setHeaderContainer(headerContainer);
            headerContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GSH5Util.goByUrl(mActivity, moreUrl, "");
                    switch (defaultPoiType) {
                        case 0://景点--更多
                            TraceUtil.logDevTrace("c_more_sight");
                            break;
                        case 3: // restaurant
                            TraceUtil.write("c_morerestaurant");
                            break;
                        case 1: // shop
                            TraceUtil.write("c_more_shop");
                            break;
                        case 9: // hotel
                            TraceUtil.write("c_morehotel");
                            break;

                    }

                }
            });
            mRecyclerView.setOnPullZoomListener(new GsPullZoomBaseView.OnPullZoomListener() {
                @Override
                public void onPullStart() {

                }

                @Override
                public void onPullZooming(float newScrollValue) {
                    // Example with a 40dp threshold: scroll values 30, 45, 50, 35 select the label
                    // at 45 and deselect it at 35. At 50 nothing changes, because the flag is
                    // already set.
                    if (newScrollValue > pullThresholdPx && !pulledPastThreshold) {
                        pulledPastThreshold = true;
                        labelView.setSelected(true);
                    } else if (newScrollValue <= pullThresholdPx && pulledPastThreshold) {
                        pulledPastThreshold = false;
                        labelView.setSelected(false);
                    }
                }

                @Override
                public void onPullZoomEnd(float scrollValue) {
                    // The release decision uses only the final scroll value, not the flag. The
                    // label is deselected before navigation, so it is not left highlighted.
                    if (scrollValue > pullThresholdPx) {
                        labelView.setSelected(false);
                        GSH5Util.goByUrl(mActivity, moreUrl, "");
                        switch (defaultPoiType) {
                            case 0://景点--更多
                                TraceUtil.logDevTrace("c_more_sight");
                                break;
                            case 3: // restaurant
                                TraceUtil.write("c_morerestaurant");
                                break;
                            case 1: // shop
                                TraceUtil.logDevTrace("c_more_shop");
                                break;
                            case 9: // hotel
                                TraceUtil.write("c_morehotel");
                                break;
                        }

                    }
                }
            });
        }
    }
}

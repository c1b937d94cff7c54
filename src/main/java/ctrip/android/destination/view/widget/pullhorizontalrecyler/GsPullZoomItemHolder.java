/*
 * Binds one POI model to a card in the horizontal list: name, score or a no-score text, price,
 * discount tag, an optional label and a cover image. A tap routes by poiType to a sight, hotel,
 * restaurant or shop detail page and writes a matching trace event.
 */
package ctrip.android.destination.view.widget.pullhorizontalrecyler;

import ctrip.android.destination.R;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ctrip.android.destination.library.utils.location.LocationManager;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiModel;
import ctrip.android.destination.view.h5.GSCRNUtil;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.Locale;

public class GsPullZoomItemHolder extends GsRecyclerListAdapter.ViewHolder<DistrictPoiModel> {
    private Activity mContext;
    private LinearLayout root_gs_tag_horList_item;
    private TextView tv_gs_tag_horList_item;
    private TextView tv_score_gs_tag_horList_item;
    private ImageView iv_gs_tag_horList_item;

    private LinearLayout ll_meishi_gs_horList_item;
    private TextView tv_meishi_gs_horList_item;
    private TextView tv_price_gs_horList_item;
    private TextView tv_hasDiscount_horList_item;

    public GsPullZoomItemHolder(@NonNull ViewGroup parent) {
        this(LayoutInflater.from(parent.getContext()).inflate(R.layout.cmf_layout_holder_gshorizontallist_item, parent, false));
        // mContext is set only here, after the chained constructor runs; building the holder from
        // a View alone leaves it null. The parent's context must be an Activity.
        mContext = (Activity) parent.getContext();
    }

    public GsPullZoomItemHolder(@NonNull View itemView) {
        super(itemView);

        root_gs_tag_horList_item = itemView.findViewById(R.id.ll_root_gs_horList_item);
        tv_gs_tag_horList_item = itemView.findViewById(R.id.tv_title_gs_horList_item);
        tv_score_gs_tag_horList_item = itemView.findViewById(R.id.tv_score_gs_horList_item);
        iv_gs_tag_horList_item = itemView.findViewById(R.id.iv_gs_horList_item);

        ll_meishi_gs_horList_item = itemView.findViewById(R.id.ll_meishi_gs_horList_item);
        tv_meishi_gs_horList_item = itemView.findViewById(R.id.tv_meishi_gs_horList_item);
        tv_price_gs_horList_item = itemView.findViewById(R.id.tv_price_gs_horList_item);
        tv_hasDiscount_horList_item = itemView.findViewById(R.id.tv_hasDiscount_horList_item);

    }

    @Override
    public void bind(final DistrictPoiModel model, int position) {
        tv_gs_tag_horList_item.setText(model.name);
        // The score counts as missing when it is empty or parses to zero, for example "0" or
        // "0.0", and the card then shows a placeholder text instead. A score of "4.5" is shown
        // with a suffix appended.
        if (!TextUtils.isEmpty(model.commentScore) && Double.valueOf(model.commentScore) != 0) {
            tv_score_gs_tag_horList_item.setVisibility(View.VISIBLE);
            String commentScore = model.commentScore + "分";
            tv_score_gs_tag_horList_item.setText(commentScore);
        } else {
            tv_score_gs_tag_horList_item.setVisibility(View.VISIBLE);
            tv_score_gs_tag_horList_item.setText("暂无评分");
        }
        // A price hides the score, and the label check below also hides it. Example: price "100"
        // with no label shows the price only; no price and no label leaves the score visible.
        if (TextUtils.isEmpty(model.showPrice)) {
            tv_price_gs_horList_item.setVisibility(View.GONE);
        } else {
            tv_price_gs_horList_item.setVisibility(View.VISIBLE);
            tv_score_gs_tag_horList_item.setVisibility(View.GONE);
        }
        // Runs even when the price is empty, so a recycled card never keeps the previous item's
        // price text.
        tv_price_gs_horList_item.setText(model.showPrice);
        tv_hasDiscount_horList_item.setVisibility(model.hasDiscount ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(model.shiMeiLinLabel)) {
            ll_meishi_gs_horList_item.setVisibility(View.VISIBLE);
            tv_score_gs_tag_horList_item.setVisibility(View.GONE);
            tv_meishi_gs_horList_item.setText(model.shiMeiLinLabel);
        } else {
            ll_meishi_gs_horList_item.setVisibility(View.GONE);
        }
        ImageLoaderHelper.displayImage(iv_gs_tag_horList_item, model.coverImgUrl, ImageView.ScaleType.FIT_XY);

        // A new listener is made on each bind and captures this model, so a recycled card opens
        // the item it currently shows.
        root_gs_tag_horList_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickItemToDetail(model);
            }
        });

    }

    private void clickItemToDetail(DistrictPoiModel itemModel) {
        int poiType = itemModel.poiType;
        long resourceId = itemModel.resourceId;

        // Only types 0, 9, 3 and 1 navigate and trace; any other type makes the tap do nothing.
        switch (poiType) {

            case 0: {
                // sight detail, opened as a CRN page
                String url = String.format("/rn_destination_poi/index.main.js?CRNModuleName=rn_destination_poi&CRNType=1&initialPage=sightDetail&businessId=%s", resourceId);
                // The formatted page path is Base64-encoded with the platform default charset
                // before it is put in the url query parameter. With DEFAULT flags the output is
                // line-wrapped.
                String encode = Base64.encodeToString(url.getBytes(), Base64.DEFAULT);
                GSCRNUtil.openCRNUrl(mContext, "ctrip://wireless/h5?type=5&url=" + encode, "");
                TraceUtil.write("c_sight_poi");
            }
            break;
            case 9: {
                //酒店详情
                GSH5Util.goByUrl(mContext, GSH5Url.getHotHotelDetailUrl(0L, resourceId, LocationManager.getLocalDistrictId()), "");
                TraceUtil.write("c_hotel_poi");
            }
            break;
            case 3:
                //美食详情
                GSH5Util.goByHybirdUrl(mContext, "", "food/index.html#foods/%d/%d.html?hideBrandTip=1&navBarStyle=white", itemModel.districtId, resourceId);
                TraceUtil.write("c_restaurant_poi");
                break;
            case 1: {
                //购物详情
                GSH5Util.goByUrl(mContext, String.format(Locale.getDefault(), GSH5Url.H5_SHOPPING_DETAIL, resourceId), "", true);
                TraceUtil.write("c_shop_poi");
            }
            break;


        }

    }


}

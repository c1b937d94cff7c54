/*
 * Fills a list of recommended places shown after a comment is completed; each row shows a name, an
 * optional reason, optional reward text and a cover image. Tapping a row or its arrow text shows a
 * loading dialog, sends the row's ids to AddPoiCommentAction and finishes the host activity, so
 * the Context given to the constructor must be a FragmentActivity. Whether OrderId is empty
 * decides the cover image size.
 */
package ctrip.android.destination.view.comment.adapter;

import ctrip.android.destination.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.basebusiness.ui.svg.SVGImageView;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.view.h5.action.AddPoiCommentAction;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.GSDeviceHelper;
import ctrip.android.destination.view.util.GS_ProcessDialog;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GSPOICmtAdapter extends BaseAdapter
{
    Context mContext;
    String  context = "%s - %s  %s 至 %s";
    String  icon    = "http://images.example/flight_intl/airline_logo/32/%s.png";
    String OrderId = "";
    /**
     * Dialog instance obtained once per adapter through getInstance and shown from the row click
     * listener before the comment action starts.
     */
    final GS_ProcessDialog processDialog = GS_ProcessDialog.getInstance();
    private ArrayList<CommentPoiItemModel> commentPoiItemlist;
    /**
     * Not assigned anywhere after initialization in this class, so every click sends "0" as
     * productId.
     */
    private long productId = 0;

    public GSPOICmtAdapter(Context context, ArrayList<CommentPoiItemModel> commentPoiItemlist) {
        this.commentPoiItemlist = commentPoiItemlist;
        this.mContext = context;
    }

    /**
     * With a non-empty OrderId the cover image keeps the size from the layout instead of being
     * resized.
     */
    public GSPOICmtAdapter(Context context, ArrayList<CommentPoiItemModel> commentPoiItemlist, String OrderId) {
        this.commentPoiItemlist = commentPoiItemlist;
        this.mContext = context;
        this.OrderId = OrderId;
    }

    @Override
    public int getCount() {
        // The list reference is kept as passed, so changes made to it by the caller show up once
        // the list view rebinds.
        return commentPoiItemlist.size();
    }

    @Override
    public Object getItem(int i) {
        return commentPoiItemlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        return handleViews(i, convertView, viewGroup, commentPoiItemlist);
    }

    private View handleViews(final int position, View convertView, ViewGroup parent, ArrayList<CommentPoiItemModel> resultItem) {
        final CommentPoiItemModel itemModel = resultItem.get(position);
        // a fresh item view is inflated every time; convertView is not reused
        final ViewHolder holder = new ViewHolder();
        convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_comment_miniapp_item, null);
        findViews(holder, convertView);
        convertView.setTag(holder);

        // Every row hides the arrow image and the commented badge; only the arrow text stays
        // clickable.
        holder.arrow.setVisibility(View.GONE);
        holder.iscomment.setVisibility(View.GONE);
        holder.flightName.setText(itemModel.name);

        // Both text fields are checked with isEmpty, so they must be non-null; an empty reason or
        // reward hides its whole line.
        if (itemModel.recommandReason.isEmpty()) {
            holder.flightFrom.setVisibility(View.GONE);
        } else {
            holder.flightFrom.setVisibility(View.VISIBLE);
            holder.flightFrom.setText(itemModel.recommandReason);
        }

        if(itemModel.rewardText.isEmpty()){
            holder.rewardBackground.setVisibility(View.GONE);
        }else{
            holder.rewardBackground.setVisibility(View.VISIBLE);
            holder.flightReward.setText(itemModel.rewardText);
        }

        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trace key ends with the 1-based row number, e.g. position 0 gives
                // "c_comments_recommend11".
                TraceUtil.write("c_comments_recommend1" + (position+1));
                processDialog.showProcessView((FragmentActivity) mContext, false, "", false, false, "点评加载中", null);
                Map<String, String> paramMap = new HashMap<>();
                // Ids are sent as strings, e.g. resourceType 1 becomes "1".
                paramMap.put("poiId", String.valueOf(itemModel.resourceId));
                paramMap.put("poiType", String.valueOf(itemModel.resourceType));
                paramMap.put("globlePoiId", String.valueOf(itemModel.globalPoiId));
                paramMap.put("productId", String.valueOf(productId));
                paramMap.put("originpage", "gs_comments_complete");
                new AddPoiCommentAction().doAction((FragmentActivity) mContext, paramMap);
                TraceUtil.write("c_finishcommentbutton");
                ((FragmentActivity) mContext).finish();
            }
        };

        holder.arrow_wr.setOnClickListener(listener);
        // The type logo stays hidden in every row, although the switch below still assigns its SVG
        // by resourceType.
        holder.logo.setVisibility(View.GONE);
        holder.icon.setVisibility(View.VISIBLE);
        ImageLoaderHelper.displayImage(holder.icon, itemModel.covImgUrl);
        // Only when OrderId is empty is the icon resized to 100 by 75 dp, converted to pixels for
        // the device.
        if(OrderId.equals("")) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            params.height = GSDeviceHelper.getPixelFromDip(75);
            params.width = GSDeviceHelper.getPixelFromDip(100);
            holder.icon.setLayoutParams(params);
        }
        // Types 0 to 8 each select an SVG; case 5 passes a raw resource number instead of an R
        // constant, and any other type leaves the logo unset.
        switch (itemModel.resourceType) {
            case 0:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_phil,mContext);
                break;
            case 1:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_food,mContext);
                break;
            case 2:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_park,mContext);
                break;
            case 3:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_line,mContext);
                break;
            case 4:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_present,mContext);
                break;
            case 5:
                holder.logo.setSvgSrc(1090846720,mContext);
                break;
            case 6:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_plot,mContext);
                break;
            case 7:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_entertainment,mContext);
                break;
            case 8:
                holder.logo.setSvgSrc(R.string.ctd_gs_svg_hojinpe,mContext);
                break;
        }


        // The whole row shares the arrow text's listener, so both taps do the same thing.
        convertView.setOnClickListener(listener);
        return convertView;
    }

    /**
     * Binds the holder's fields to the item layout's views; the same holder object is returned for
     * chaining.
     */
    private ViewHolder findViews(ViewHolder Holder, View convertView) {
        Holder.icon = (ImageView) convertView.findViewById(R.id.gs_comment_miniapp_item_icon);
        Holder.arrow = (ImageView) convertView.findViewById(R.id.gs_comment_order_tv_bg_arrow);
        Holder.arrow_wr = (TextView) convertView.findViewById(R.id.gs_comment_order_tv_bg_arrow_wr);
        Holder.flightName = (TextView) convertView.findViewById(R.id.gs_comment_miniapp_item_title);
        Holder.flightFrom = (TextView) convertView.findViewById(R.id.gs_comment_miniapp_item_recommand_reason);
        Holder.flightReward = (TextView) convertView.findViewById(R.id.gs_comment_miniapp_item_reward);
        Holder.iscomment = (TextView) convertView.findViewById(R.id.gs_comment_order_tv_bg_IsComment);

        Holder.logo = (SVGImageView) convertView.findViewById(R.id.gs_comment_order_iv_type);
        Holder.rewardBackground = (LinearLayout)convertView.findViewById(R.id.gs_comment_miniapp_item_reward_background);
        return Holder;
    }

    /**
     * Field names keep the flight prefix, but the fields hold the place title, the recommendation
     * reason and the reward text.
     */
    public static class ViewHolder {
        ImageView icon;
        TextView flightName;
        TextView flightFrom;
        TextView flightReward;
        ImageView arrow;
        TextView iscomment;
        TextView arrow_wr;
        SVGImageView logo;
        LinearLayout rewardBackground;
    }


}

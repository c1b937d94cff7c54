/*
 * Fills a list with the products of an order that can be commented on; each row shows the product
 * image, title and a "商品ID:" line with the product id. Rows are recycled: the holder is stored in
 * the view's tag and every field is reset on each bind. A tap opens the add-comment URL built from
 * the fixed poiType 14, the order id, the product id, the source and the title.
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

import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommentProductDetailModel;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.util.TraceUtil;

import java.util.ArrayList;

public class GSSuperiorCmtAdapter extends BaseAdapter{

    private Context context;
    /**
     * This initial list is replaced by the constructor argument, so the adapter always uses the
     * caller's list.
     */
    private ArrayList<CommentProductDetailModel> productList = new ArrayList<>();
    private long orderId;
    private String source = "youpin";
    private boolean showCommentIcon = false;
    private static final String ID_PRE_TEXT = "商品ID:";

    public GSSuperiorCmtAdapter(Context c, ArrayList<CommentProductDetailModel> productList, long OrderId){
        this.context = c;
        this.productList = productList;
        this.orderId = OrderId;
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep their previous arrow
     * state until they are bound again.
     */
    public void setShowCommentIcon(boolean showCommentIcon) {
        this.showCommentIcon = showCommentIcon;
    }

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int i) {
        return productList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        return handleViews(i,convertView,viewGroup,productList);
    }

    public class ViewHolder{
        private ImageView icon;
        private ImageView arrow;
        private TextView flightName;
        private TextView content;
        private TextView iscomment;
        private TextView arrow_wr;
        private LinearLayout rewardBackground;
    }

    private View handleViews(final int position, View convertView, ViewGroup parent, ArrayList<CommentProductDetailModel> resultItem){
        final CommentProductDetailModel itemModel = resultItem.get(position);
        final ViewHolder holder;
        // A recycled view brings its holder back through the tag, so views are looked up once per
        // inflated row.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gs_comment_miniapp_item, null);
            findViews(holder,convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        ImageLoaderHelper.displayImage(holder.icon, itemModel.imageUrl);
        // Both branches set both arrow views, so a recycled row never keeps the other mode's
        // visibility.
        if(showCommentIcon){
            holder.arrow_wr.setVisibility(View.VISIBLE);
            holder.arrow.setVisibility(View.GONE);
        }else{
            holder.arrow_wr.setVisibility(View.GONE);
            holder.arrow.setVisibility(View.VISIBLE);
        }

        holder.iscomment.setVisibility(View.GONE);
        holder.flightName.setText(itemModel.title);
        holder.content.setVisibility(View.VISIBLE);
        holder.content.setText(ID_PRE_TEXT + String.valueOf(itemModel.productId));
        holder.rewardBackground.setVisibility(View.GONE);

        // The listener is replaced on every bind, so a recycled row opens the product it currently
        // shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TraceUtil.logDevTrace("c_gs_comments_complete_goods_writecomment");
                // The Context must be a GSBaseActivity for this cast. The %d fields need integral
                // ids; e.g. orderId 100 and productId 7 give
                // "...poiType=14&orderId=100&productId=7&source=youpin&productName=" followed by
                // the title.
                GSH5Util.goByUrl((GSBaseActivity)context,
                        String.format("ctrip://wireless/destination/toAddPoiCommet?poiType=%d&orderId=%d&productId=%d&source=%s&productName=%s",
                                14,orderId, itemModel.productId, source, itemModel.title),"");
            }
        });
        return convertView;
    }

    /**
     * Looks up the row views once and stores them in the holder; the reason view is reused to show
     * the product id line.
     */
    private ViewHolder findViews(ViewHolder Holder,View convertView){
        Holder.icon = (ImageView)convertView.findViewById(R.id.gs_comment_miniapp_item_icon);
        Holder.arrow = (ImageView)convertView.findViewById(R.id.gs_comment_order_tv_bg_arrow);
        Holder.flightName = (TextView)convertView.findViewById(R.id.gs_comment_miniapp_item_title);
        Holder.content = (TextView)convertView.findViewById(R.id.gs_comment_miniapp_item_recommand_reason);
        Holder.iscomment = (TextView)convertView.findViewById(R.id.gs_comment_order_tv_bg_IsComment);
        Holder.arrow_wr = (TextView)convertView.findViewById(R.id.gs_comment_order_tv_bg_arrow_wr);
        Holder.rewardBackground = (LinearLayout)convertView.findViewById(R.id.gs_comment_miniapp_item_reward_background);
        return Holder;
    }
}

/*
 * Shows a coupon list in a RecyclerView with a header row before it and a footer row after it. The
 * constructor pads the list with an empty model at each end. getItemViewType then maps the first
 * position to the header, the last to the footer and the rest to coupon rows. onCreateViewHolder
 * inflates one layout per type, and onBindViewHolder fills in text only for coupon rows.
 */
package ctrip.android.destination.view.widget.redpacket;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsCouponItemModel;

import java.util.ArrayList;

public class GsRedpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int item_head = 0;
    public static final int item_normal = 1;
    public static final int item_foot = 2;

    /**
     * Holds the padded list, so its size is the coupon count plus two.
     */
    ArrayList<GsCouponItemModel> mCouponList = new ArrayList<>();
    Context mContext;

    public GsRedpAdapter(Context context, ArrayList<GsCouponItemModel> couponList){
        mCouponList.clear();
        // The placeholders are added to the caller's list itself, which also grows by two; with
        // three coupons it becomes five entries, with the header at 0 and the footer at 4.
        couponList.add(0,new GsCouponItemModel());
        couponList.add(couponList.size(),new GsCouponItemModel());
        mContext = context;
        mCouponList.addAll(couponList);
    }

    @Override
    public int getItemViewType(int position) {

        // Position 0 is the header and the last index is the footer; the two placeholders keep
        // these positions apart.
        if (position == 0) {
            return item_head;

        }else if (mCouponList.size()-1==position) {
            return  item_foot;
        } else {
            return item_normal;
        }
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.i("jdoe", "onCreateViewHolder: viewType = " + viewType);
        switch (viewType) {
            case item_head:
                // Inflated with a null parent, so the layout parameters of the layout's root are
                // not applied.
                return new HeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_gs_redp_head, null));
            case item_normal:
                return new CouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_gs_redp_list_item, null));
            case item_foot:
                return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_gs_redp_foot, null));
        }
        // Reached only for a type code other than the three constants.
        throw new RuntimeException("没有匹配到该类型");
    }




    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are left as inflated; only coupon rows get data.
        if(holder instanceof CouponViewHolder){
            ((CouponViewHolder)holder).titleText.setText(mCouponList.get(position).title);
            ((CouponViewHolder)holder).expireText.setText(mCouponList.get(position).expireDesc);
            String moneyStr = mCouponList.get(position).moneyDesc;
            if(!TextUtils.isEmpty(moneyStr) && !TextUtils.isEmpty("\uffe5")){
                moneyStr = mCouponList.get(position).moneyDesc.replace("\uffe5","");
                ((CouponViewHolder) holder).moneySymbolView.setVisibility(View.VISIBLE);
            }else {
                ((CouponViewHolder) holder).moneySymbolView.setVisibility(View.GONE);
            }
            ((CouponViewHolder)holder).moneyText.setText(moneyStr);
            String extraMoney = mCouponList.get(position).moneyExtraDesc;
            // Only the exact value 最高 is split onto two lines; any other value is shown unchanged.
            if(!TextUtils.isEmpty(extraMoney) && extraMoney.equals("最高")){
                extraMoney = "最\n高";
            }
            ((CouponViewHolder)holder).moneyExtraText.setText(extraMoney);
            ((CouponViewHolder)holder).tipText.setText(mCouponList.get(position).tip);
        }
    }



    @Override
    public int getItemCount() {
        // Includes the two placeholders, so it is two more than the coupon count.
        return mCouponList.size();
    }



    //头部ViewHolder
    private class HeadViewHolder extends RecyclerView.ViewHolder {

        HeadViewHolder(View itemView) {
            super(itemView);
        }
    }


    //底部ViewHolder
    private class FootViewHolder extends RecyclerView.ViewHolder {

        public FootViewHolder(View itemView) {
            super(itemView);
        }
    }


    private class CouponViewHolder extends RecyclerView.ViewHolder {
        private TextView moneyText;
        private TextView moneySymbolView;
        private TextView moneyExtraText;
        private TextView titleText;
        private TextView tipText;
        private TextView expireText;

        /**
         * Looks up the text views once per holder so that rebinding reuses them.
         */
        CouponViewHolder(View view) {
            super(view);
            moneyText = (TextView) view.findViewById(R.id.tv_redp_money);
            moneySymbolView = (TextView) view.findViewById(R.id.tv_money_symbol);
            moneyExtraText = (TextView) view.findViewById(R.id.tv_redp_money_extra);
            titleText = (TextView) view.findViewById(R.id.tv_redp_title);
            tipText = (TextView) view.findViewById(R.id.tv_redp_tip);
            expireText = (TextView) view.findViewById(R.id.tv_redp_expire);
        }
    }
}

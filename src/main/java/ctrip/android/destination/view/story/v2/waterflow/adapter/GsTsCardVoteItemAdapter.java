/*
 * Adapter for vote options, with two modes. In selection mode it shows each option from mItemList
 * with a check mark that a tap toggles. In result mode it shows options from mResultList with a
 * percentage label and a progress bar, and marks the options flagged as checked. setResult
 * switches to result mode when given a non-empty list, while setIsResult only flips the flag.
 * getItemCount and getItem read whichever list matches the current mode, and every tap is passed
 * to an optional listener.
 */
package ctrip.android.destination.view.story.v2.waterflow.adapter;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ctrip.android.destination.library.utils.GsTsTransformUtil;
import ctrip.android.destination.repository.remote.models.http.travelshoot.v2.GSTSInteractItemInfo;
import ctrip.android.destination.view.story.v2.waterflow.cardview.GsTsCardVoteProgress;

import java.util.ArrayList;
import java.util.List;

public class GsTsCardVoteItemAdapter extends
        RecyclerView.Adapter<GsTsCardVoteItemAdapter.VH> {

    @NonNull
    private List<GSTSInteractItemInfo> mItemList = new ArrayList<>();

    @NonNull
    private List<GSTSInteractItemInfo> mResultList = new ArrayList<>();
    private Context mContext;
    private int color_333333;
    private int color_0086f6;
    private int color_5678A8;
    private boolean isResult = false;
    private ItemOnClickInterface itemOnClickInterface;

    /**
     * The list is kept by reference, so toggling isChecked changes the caller's objects. The three
     * colors are resolved once from the context here.
     */
    public GsTsCardVoteItemAdapter(@NonNull List<GSTSInteractItemInfo> list,Context context) {
        this.mItemList = list;
        this.mContext = context;
        this.color_333333 = ContextCompat.getColor(mContext, R.color.color_333333);
        this.color_0086f6 = ContextCompat.getColor(mContext, R.color.color_0086f6);
        this.color_5678A8 = ContextCompat.getColor(mContext, R.color.color_5678A8);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(
            @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gs_ts_item_vote, parent, false);

        return new VH(view);
    }

    @Override
    public void onBindViewHolder(
            @NonNull VH holder, int position) {
        GSTSInteractItemInfo item =
                getItem(position);

        if(item != null) {

            // Each mode sets the visibility of the bar, the number and the check mark every time,
            // because holders are recycled across mode changes.
            if (isResult) {
                //结果展示逻辑
                holder.mBgLl.setVisibility(View.VISIBLE);
                holder.mNumTv.setVisibility(View.VISIBLE);
                holder.mCheckImg.setVisibility(View.GONE);
                // A checked option gets the "(已选)" suffix and color_0086f6 on its name and number.
                // Other options use color_5678A8.
                if(item.getIsChecked()){
                    holder.mNameTv.setText(String.format("%s(已选)",item.getName()));
                    holder.mNameTv.setTextColor(color_0086f6);
                    holder.mNumTv.setTextColor(color_0086f6);
                }else{
                    holder.mNameTv.setText(item.getName());
                    holder.mNameTv.setTextColor(color_5678A8);
                    holder.mNumTv.setTextColor(color_5678A8);
                }
                // The percentage string gets a percent sign, so "35" shows as "35%". An empty
                // percentage shows only "%".
                holder.mNumTv.setText(String.format("%s%%",item.getPercentage()));
                if(!TextUtils.isEmpty(item.getPercentage())){
                    // The percentage text is parsed into an integer by GsTsTransformUtil and used
                    // as the bar's progress. The style is blue for a checked option and grey
                    // otherwise.
                    int num =GsTsTransformUtil.parseInteger(item.getPercentage(),""); //计算需要百分比的长度
                    if(item.getIsChecked()){
                        holder.mBgLl.setProgress(num,GsTsCardVoteProgress.STYLE_BLUE);
                    }else{
                        holder.mBgLl.setProgress(num,GsTsCardVoteProgress.STYLE_GREY);
                    }
                }else{
                    // An empty percentage draws a grey bar with zero progress.
                    holder.mBgLl.setProgress(0,GsTsCardVoteProgress.STYLE_GREY);
                }


            } else {
                //未提交状态 展示选择逻辑
                holder.mBgLl.setVisibility(View.GONE);
                holder.mNumTv.setVisibility(View.GONE);
                holder.mNameTv.setTextColor(color_333333);
                if (item.getIsChecked()) {
                    holder.mCheckImg.setVisibility(View.VISIBLE);
                } else {
                    holder.mCheckImg.setVisibility(View.GONE);
                }
                // This reads mItemList directly. In selection mode that is the same item getItem
                // returned.
                holder.mNameTv.setText(mItemList.get(position).getName());
            }

            // In result mode a tap changes nothing here but still reaches the listener with
            // isResult true. The listener always receives mItemList, whichever mode is active.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击事件 如果未提交 就可以点击
                    if (!isResult) {
                        // Only the tapped row is toggled and redrawn. No other option is
                        // unchecked, so several options can be checked at once.
                        item.setIsChecked(!item.getIsChecked());
                        notifyItemChanged(position);
                    }
                    if (itemOnClickInterface != null) {
                        itemOnClickInterface.onItemClick(mItemList, item, position, isResult);
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The count follows the current mode, so it must match the list that getItem reads.
        if (isResult) {
            return mResultList.size();
        } else {
            return mItemList.size();

        }
    }

    @Nullable
    public GSTSInteractItemInfo getItem(int position) {

        if (isResult) {
            if (mResultList.size() > position) {
                return mResultList.get(position);
            } else {
                return null;
            }
        } else {
            if (mItemList.size() > position) {
                return mItemList.get(position);
            } else {
                return null;
            }
        }
    }

    /**
     * Returns the live selection list, including any checks toggled by taps.
     */
    @NonNull
    public List<GSTSInteractItemInfo> getmItemList() {
        return mItemList;
    }

    public void setResult(List<GSTSInteractItemInfo> list) {
        // A null or empty list is ignored and the mode stays as it was. A non-empty list is kept
        // by reference, and the adapter switches to result mode and refreshes.
        if (list != null && !list.isEmpty()) {
            this.mResultList = list;
            this.isResult = true;
            notifyDataSetChanged();
        }
    }

    /**
     * This only changes the flag and requests no refresh. The caller must notify the adapter for
     * the rows to change.
     */
    public void setIsResult(boolean result) {
        this.isResult = result;
    }

    static class VH extends RecyclerView.ViewHolder {

        TextView            mNameTv;
        View          mRightRl;
        ImageView           mCheckImg;
        TextView            mNumTv;
        GsTsCardVoteProgress mBgLl;

        VH(View view) {
            super(view);
            mNameTv = view.findViewById(R.id.gs_ts_tv_item_vote_name);
            mRightRl=view.findViewById(R.id.gs_ts_ll_item_vote_right);
            mCheckImg = view.findViewById(R.id.gs_ts_iv_item_vote_check);
            mNumTv = view.findViewById(R.id.gs_ts_tv_item_vote_num);
            mBgLl = view.findViewById(R.id.gs_ts_ll_item_vote_bg);

        }

    }

    public void setItemOnClickInterface(
            ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    public interface ItemOnClickInterface{
        /**
         * The callback receives the selection list, the tapped item, its bind-time position and
         * whether result mode was active.
         */
        void onItemClick(List<GSTSInteractItemInfo> list,GSTSInteractItemInfo currentItem,int index,boolean isResult);

    }

}

/*
 * Filter picker list that shows each filter's thumbnail, its name and an optional group header,
 * and keeps one selected row. selectedItem holds the selected index and starts at 0. A tap
 * (onItemClick) or a lookup by model (updateSelectedItem) moves the isSelected flag from the old
 * row to the new one and refreshes both rows. bindData then renders that flag as the background's
 * selected state.
 */
package ctrip.android.destination.view.comment.photo.adapter;

import ctrip.android.destination.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.repository.remote.models.http.travelshoot.GsFilterItem;
import ctrip.android.destination.view.gshome.mvp.subviews.RoundImageView;
import ctrip.base.component.CtripBaseApplication;

import java.util.List;

/**
 * @Description: 滤镜列表
 */
public class GsFilterDemoAdapter extends GsCommonRecyclerAdapter<GsFilterItem> {
    private int selectedItem;
    public GsFilterDemoAdapter(Context context, List<GsFilterItem> data) {
        super(context, data, R.layout.gs_gswidget_item_filter);
    }

    @Override
    public void bindData(GsViewHolder holder, GsFilterItem data, int position) {
        TextView groupName = (TextView) holder.getView(R.id.gs_filter_item_image_name);
        RoundImageView imageView = (RoundImageView) holder.getView(R.id.gs_filter_item_image);
        try {
            // getThumUrl is treated as the name of a drawable in the application package. Any
            // exception from the lookup or from setting the image is swallowed.
            int imageResource = context.getResources().getIdentifier(data.getThumUrl(), "drawable", CtripBaseApplication.getInstance().getPackageName());
            imageView.setImageResource(imageResource);
        } catch (Exception ignored) {
        }
        holder.setText(R.id.gs_filter_item_txt, data.getSelfName());
        if (TextUtils.isEmpty(data.getGroupName())) {
            groupName.setVisibility(View.GONE);
        } else {
            groupName.setVisibility(View.VISIBLE);
            groupName.setText(data.getGroupName());
        }
        holder.getView(R.id.gs_filter_item_bg).setSelected(data.getIsSelected());
    }

    public GsFilterItem getSelectedFilter(){
        return mData.get(selectedItem);
    }
    @Override
    public void onItemClick(int position, GsFilterItem data) {
        // Tapping the row that is already selected changes nothing and never reaches
        // mItemClickListener.
        if(selectedItem!=position){
            mData.get(selectedItem).setIsSelected(false);
            notifyItemChanged(selectedItem);

            notifyItemChanged(position);
            mData.get(position).setIsSelected(true);

            selectedItem = position;
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(position, data);
            }
        }
    }

    public int updateSelectedItem(String model) {
        // Index 0 is the fallback when model is empty or no item matches, and the search starts at
        // 1. For example, model "abc" matching item 3's model "abc_v2" selects index 3.
        int selectItem = 0;
        if(!TextUtils.isEmpty(model)){
            for(int i = 1 ;i < mData.size(); i++){
                if(mData.get(i).getModel().contains(model)){
                    selectItem = i;
                    break;
                }
            }
        }
        if(selectedItem != selectItem){
            mData.get(selectedItem).setIsSelected(false);
            notifyItemChanged(selectedItem);

            mData.get(selectItem).setIsSelected(true);
            notifyItemChanged(selectItem);
            selectedItem = selectItem;
        }else{
            // Sets the flag even when the index has not changed, so the first call with
            // selectedItem still at its default 0 marks item 0.
            mData.get(selectItem).setIsSelected(true);
        }

        return selectItem;
    }
}

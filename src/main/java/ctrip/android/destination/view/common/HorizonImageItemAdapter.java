/*
 * Adapter that shows picture models as square image cells and also turns them into viewer entries.
 * getView builds each cell only when no recycled view is given: a LinearLayout holding one FIT_XY
 * ImageView sized by computeItemSize, with an ItemViewHolder stored as its tag so recycled cells
 * reuse the ImageView. Each bind loads the model's tiny picture URL. getImageInfos maps the same
 * items to ImageInfo objects that carry the full picture URL, the description and the adapter's
 * nickName.
 */
package ctrip.android.destination.view.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ctrip.android.destination.business.districtEx.model.DistrictPictrueItemModel;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.business.util.DeviceInfoUtil;

import java.util.ArrayList;

public class HorizonImageItemAdapter extends CompatArrayAdapter<DistrictPictrueItemModel> {
    private Context context;
    private String nickName;
    private static final int thumbSize;
    private static final int itemMargin;

    static{
        // Converted to pixels once, when the class loads, using the device density.
        thumbSize = DeviceInfoUtil.getPixelFromDip(100f);
        itemMargin = DeviceInfoUtil.getPixelFromDip(10f);
    }

    public HorizonImageItemAdapter(Context context){
        super(context,0);
        this.context = context;
    }


    public HorizonImageItemAdapter(Context context,String nickName){
        super(context,0);
        this.context = context;
        this.nickName = nickName;
    }


    @Override
    public View getView(int position, View convertView,final ViewGroup parent) {
        LinearLayout itemView;
        ItemViewHolder viewHolder;
        DistrictPictrueItemModel pictrueItemModel = getItem(position);
        if(convertView == null){
            itemView = new LinearLayout(context);
            convertView = itemView;

            ImageView view = new ImageView(context);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            // The size depends only on screen width, so every cell gets the same square size.
            int itemSize = computeItemSize(getCount());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemSize, itemSize);
            //最后一个不用间隔
            if(position != (getCount() - 1)){
                params.setMargins(0, 0, itemMargin, 0);
            }
            itemView.addView(view, params);
            viewHolder = new ItemViewHolder(this);
            viewHolder.imageView = view;
            itemView.setTag(viewHolder);
        }else{
            viewHolder = (ItemViewHolder) convertView.getTag();
        }
        // Assumes getItem returns a non-null model for every position.
        ImageLoaderHelper.displaySmallImage(viewHolder.imageView,pictrueItemModel.tinyPictrueUrl);
        return convertView;
    }

    public int getItemSize(){
        return computeItemSize(getCount());
    }

    /** The items are square, so as high as wide. */
    public int getItemHeight(){
        return getItemSize();
    }

    private int computeItemSize(int itemCount){
        int paddingLeftAndRight = DeviceInfoUtil.getPixelFromDip(42f);
        // Subtracts 42dp of side padding and divides by 3.5; e.g. 1080px wide at density 3: (1080
        // - 126) / 3.5 = 272.57, truncated to 272.
        int itemSize = (int)((getContext().getResources().getDisplayMetrics().widthPixels - paddingLeftAndRight) / 3.5f);
        return itemSize;
    }

    /**
     * Builds a new list on each call, in adapter order; nickName is null when the one-argument
     * constructor was used.
     */
    public ArrayList<ImageInfo> getImageInfos(){
        ArrayList<ImageInfo> modelList = new ArrayList<ImageInfo>();
        for(int i=0;i<getCount();i++){
            ImageInfo model = new ImageInfo();
            model.allPath = getItem(i).pictrueUrl;
            model.desp = getItem(i).pictrueDesc;
            model.nickName = nickName;
            modelList.add(model);
        }
        return modelList;
    }

}

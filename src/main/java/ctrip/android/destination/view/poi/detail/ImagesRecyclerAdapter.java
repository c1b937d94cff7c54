/*
 * Shows a list of ImageInfo pictures as square tiles in a RecyclerView, sized from the window
 * width and a column count of five. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItem. Binding sizes each tile, marks the first and last items,
 * fills an optional category bar and loads the picture from a local file or another path. Flags
 * changed through the setters are only read during binding, so they affect tiles bound afterwards.
 * The pictures live in the base adapter's dataList, which add, resetDataSource and removeAll
 * change before a full refresh, and taps go by position to the OnItemClick given at construction.
 */
package ctrip.android.destination.view.poi.detail;

import ctrip.android.destination.R;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.view.common.bigpicture.ImageInfo;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.widget.recyclerview.GSRecyclerViewAdapter;
import ctrip.sender.destination.help.DestFileUtil;
import ctrip.business.util.DeviceInfoUtil;
import ctrip.foundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表的recycler adapter
 */

public class ImagesRecyclerAdapter extends GSRecyclerViewAdapter<ImageInfo, ImagesRecyclerAdapter.ImagesViewHolder> {
    /**
     * Computed once when the class loads, from the screen density at that moment; both width
     * formulas use it as the gap between tiles.
     */
    public static final int spacingPx = DeviceInfoUtil.getPixelFromDip(10.0F);      //item之间的间隔

    //点击条目后的处理在具体的使用处做，adapter不管理
    public interface OnItemClick {
        void onItemClick(int index);
    }

    private boolean useThumbnail = false;
    private boolean compactMode = false;

    /**
     * A double so the width formulas divide in floating point before the cast truncates to whole
     * pixels.
     */
    private double columnCount = 5;
    private boolean showBottomBar = false;

    /**
     * May be null, in which case taps on tiles do nothing.
     */
    private OnItemClick itemClickListener = null;
    /** Whether a long press on a picture is felt (as the comment editor's drag to reorder starts). */
    public boolean vibrateOnLongPress = false;
    private boolean tagMode = false;
    private boolean editMode = false;

    @Override
    public void onBindViewHolder(ImagesViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ImagesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ImagesRecyclerAdapter(Context context, List<ImageInfo> imageList, OnItemClick listener) {
        super(context, imageList);
        this.itemClickListener = listener;
    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public ImagesViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout root's XML layout params are not applied; tile
        // sizes are set in bindItem instead. viewType is ignored because there is a single item
        // layout.
        View v = LayoutInflater.from(context).inflate(R.layout.poi_detail_photo_browser_item, null);
        ImagesViewHolder holder = new ImagesViewHolder(v);
        return holder;
    }

    public void bindItem(ImagesViewHolder imagesViewHolder, final int position) {
        ImageInfo imageInfo = dataList.get(position);
        //设置大小和border
        int actualSize = getItemWidth();
        boolean isFirstItem = isFirstItem(position);
        if (isFirstItem) {
            imagesViewHolder.firstMark.setVisibility(View.VISIBLE);
        } else {
            imagesViewHolder.firstMark.setVisibility(View.GONE);
        }
        boolean isLastItem = isLastItem(position);
        if (isLastItem) {
            imagesViewHolder.lastMark.setVisibility(View.VISIBLE);
        } else {
            imagesViewHolder.lastMark.setVisibility(View.GONE);
        }
        // Runs after the last-item check so that compact mode always hides the last mark and
        // replaces the normal width.
        if (compactMode) {
            actualSize = getCompactItemWidth();
            imagesViewHolder.lastMark.setVisibility(View.GONE);
        }

        // Tiles are square, with both sides set to the same pixel width.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(actualSize, actualSize);
        imagesViewHolder.photoView.setLayoutParams(lp);
        // When shown, the bar is as wide as the tile and a fixed 60 pixels tall, pinned to the
        // tile's bottom over the picture on a translucent black background. The label text below
        // is set even when the bar is hidden.
        if (!showBottomBar) {
            imagesViewHolder.categoryLabel.setVisibility(View.GONE);
        } else {
            //有底部栏时，设置大小
            FrameLayout.LayoutParams barLayoutParams = new FrameLayout.LayoutParams(actualSize, 60);
            barLayoutParams.gravity = Gravity.BOTTOM;
            imagesViewHolder.categoryLabel.setLayoutParams(barLayoutParams);
            imagesViewHolder.categoryLabel.setVisibility(View.VISIBLE);
            imagesViewHolder.categoryLabel.setBackgroundColor(Color.parseColor("#99000000"));
        }
        // With no category model, or an empty name, the placeholder prompt is shown. With no
        // sub-entries the model's own name is used, otherwise the first sub-entry's name, so a
        // model whose first sub-entry is named "Noodles" shows "Noodles" and not its own name.
        if (imageInfo.pictureCatagroyInfoModel != null) {
            if (imageInfo.pictureCatagroyInfoModel.subInfoList == null || imageInfo.pictureCatagroyInfoModel.subInfoList.size() == 0) {
                if (imageInfo.pictureCatagroyInfoModel.catagroyName.equals(""))
                    imagesViewHolder.categoryLabel.setText("   +分类   ");
                else
                    imagesViewHolder.categoryLabel.setText(imageInfo.pictureCatagroyInfoModel.catagroyName);
            } else {
                if (imageInfo.pictureCatagroyInfoModel.subInfoList != null && imageInfo.pictureCatagroyInfoModel.subInfoList.size() > 0) {
                    if (imageInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName.equals(""))
                        imagesViewHolder.categoryLabel.setText("   +分类   ");
                    else
                        imagesViewHolder.categoryLabel.setText(imageInfo.pictureCatagroyInfoModel.subInfoList.get(0).catagroyName);
                }
            }
        } else {
            imagesViewHolder.categoryLabel.setText("   +分类   ");
        }

        // useThumbnail picks the path. A path that exists as a file on the device is loaded
        // locally with center-crop, and any other path goes through the general loader.
        if (!useThumbnail) {
            if (DestFileUtil.isFileExist(imageInfo.allPath)) {
                ImageLoaderHelper.displayLocalImage(imageInfo.allPath, imagesViewHolder.photoView, ImageView.ScaleType.CENTER_CROP);
            } else {
                ImageLoaderHelper.displayImage(imagesViewHolder.photoView, imageInfo.allPath);
            }
        } else {
            if (DestFileUtil.isFileExist(imageInfo.thumbPath)) {
                ImageLoaderHelper.displayLocalImage(imageInfo.thumbPath, imagesViewHolder.photoView, ImageView.ScaleType.CENTER_CROP);
            } else {
                ImageLoaderHelper.displayImage(imagesViewHolder.photoView, imageInfo.thumbPath);
            }
        }

        // With the flag off the listener is cleared, so a recycled holder does not keep one from
        // an earlier bind. Returning false leaves the long press unconsumed, so this only adds
        // haptic feedback.
        imagesViewHolder.itemView.setOnLongClickListener(!vibrateOnLongPress ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                v.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                return false;
            }
        });
        // Reports the position this holder had when it was bound.
        imagesViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    // The comment editors' calls: the pictures, and how the strip shows them.

    public List<ImageInfo> getDataList() {
        return dataList;
    }

    /**
     * A full refresh rather than a range insert, because the old last item must also rebind to
     * hide its last mark.
     */
    public void add(ArrayList<ImageInfo> images) {
        dataList.addAll(images);
        notifyDataSetChanged();
    }

    public void resetDataSource(ArrayList<ImageInfo> images) {
        // Clearing before add leaves a single full refresh for the swap.
        dataList.clear();
        add(images);
    }

    public void removeAll() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void setPreferThumb(boolean preferThumb) {
        // Like the other setters, this does not refresh; the change shows when tiles are next
        // bound.
        useThumbnail = preferThumb;
    }

    public void setCompact(boolean compact) {
        setCompactMode(compact);
    }

    public int getItemSize() {
        // Reports the normal width even when compact mode is on.
        return getItemWidth();
    }

    /** In tag mode a tap on a picture edits its tags (the editor checks it). */
    public boolean isTagMode() {
        return tagMode;
    }

    public void setTagMode(boolean tagMode) {
        this.tagMode = tagMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** Whether the pictures show their category bar, i.e. they are a restaurant's (dish tags). */
    public boolean getShowBottomBar() {
        return showBottomBar;
    }

    public void setShowBottomBar(boolean showBottomBar) {
        this.showBottomBar = showBottomBar;
    }

    public int getItemWidth() {
        //设置大小和border
        int actualSize = (int) (((DeviceUtil.getWindowWidth() - spacingPx * 4) / columnCount) - spacingPx);
        return actualSize;
    }

    public int getCompactItemWidth() {
        //设置大小和border
        int actualSize = (int) (((DeviceUtil.getWindowWidth() - spacingPx * 2 - spacingPx * 6) / columnCount));
        return actualSize;
    }

    public boolean isFirstItem(int position) {
        return position == 0;
    }

    public boolean isLastItem(int position) {
        // Depends on the current item count, so the answer for a given position changes as
        // pictures are added or removed.
        return position == getItemCount() - 1;
    }

    public static class ImagesViewHolder extends RecyclerView.ViewHolder {

        public View firstMark;
        public View lastMark;
        public ImageView photoView;
        public TextView categoryLabel;

        public ImagesViewHolder(View itemView) {
            // Each child view is looked up once per holder, so binding does not search the view
            // tree again.
            super(itemView);
            firstMark = itemView.findViewById(R.id.first_mask);
            lastMark = itemView.findViewById(R.id.last_mask);
            photoView = (ImageView) itemView.findViewById(R.id.photo_browser_item_iv);
            categoryLabel = (TextView) itemView.findViewById(R.id.photo_browser_item_kind_label);
        }
    }
}

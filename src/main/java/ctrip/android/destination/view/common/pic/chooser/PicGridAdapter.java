/*
 * Reads the fragment's pictures and selectedImages directly on every call and keeps no copy. The
 * grid therefore shows whatever those lists hold when it redraws, after the usual BaseAdapter
 * notification. Each cell is a CheckedGridItemView with a center-cropped image loaded
 * asynchronously through ImageLoaderHelper.
 */
package ctrip.android.destination.view.common.pic.chooser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;
import ctrip.android.destination.view.widget.CheckedGridItemView;
import ctrip.foundation.util.StringUtil;

/**
 * The grid of a choice page: one checkable cell a picture, checked while the picture is among the
 * fragment's selected ones.
 */
public class PicGridAdapter extends BaseAdapter {

    private final DestBasePicChoiceFragment fragment;
    private final Context context;

    public PicGridAdapter(DestBasePicChoiceFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes straight from the fragment's list, so changing that list needs
        // notifyDataSetChanged before the grid sees it.
        return fragment.pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused only when it is a CheckedGridItemView, and a new one is
        // created otherwise.
        CheckedGridItemView itemView = convertView instanceof CheckedGridItemView
                ? (CheckedGridItemView) convertView : new CheckedGridItemView(context);
        ImageInfo image = fragment.pictures.get(position);
        // Uses contains, so the checked state follows ImageInfo's equality for the selected list.
        itemView.setChecked(fragment.selectedImages.contains(image));
        // Local pictures show their thumbnail where the media store has one; a URL shows as it is.
        String path = StringUtil.emptyOrNull(image.thumbPath) ? image.allPath : image.thumbPath;
        ImageView imageView = itemView.getImageView();
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoaderHelper.displayImage(path != null && path.startsWith("/") ? "file:///" + path : path,
                imageView,
                AsyncImageLoaderHelper.getCtripDisplayImageOptionWithOutMemory(),
                AsyncImageLoaderHelper.getCtripImageLoadingListener());
        return itemView;
    }
}

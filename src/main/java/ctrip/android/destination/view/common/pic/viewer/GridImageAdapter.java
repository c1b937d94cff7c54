/*
 * Shows a grid of square thumbnails. The list, total count and cell width all live in the
 * GridImageListFragment, and this adapter reads them fresh on every call. Changes to the
 * fragment's list therefore appear once the grid refreshes.
 */
package ctrip.android.destination.view.common.pic.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ctrip.android.destination.view.common.DestinationImageViewModel;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

class GridImageAdapter extends BaseAdapter {

    final GridImageListFragment fragment;
    private Context context;

    public GridImageAdapter(GridImageListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public int getCount() {
        int len = fragment.imageList.size();
        // An odd loaded count is cut by one unless it equals the fragment's total or is exactly
        // one. For example, 5 loaded of 10 gives 4 cells, and 5 loaded of 5 gives 5.
        if (!(len == fragment.totalCount || len % 2 == 0 || len == 1)) {
            len--;
        }
        return len;
    }

    @Override
    public Object getItem(int position) {
        // Past the end of the list this returns null, and getView then leaves that cell without
        // loading an image.
        if (position >= fragment.imageList.size()) {
            return null;
        }
        return fragment.imageList.get(position);
    }

    @Override
    public boolean isEnabled(int position) {
        // Positions beyond the loaded list cannot be clicked.
        return position < fragment.imageList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageview = null;
        // A new cell is a square whose sides are both fragment.itemWidth; a recycled convertView
        // keeps the size it already has.
        if (convertView == null) {
            imageview = new ImageView(context);
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(fragment.itemWidth,
                    fragment.itemWidth);
            imageview.setLayoutParams(layoutParams);
        } else {
            imageview = (ImageView) convertView;
        }

        DestinationImageViewModel model = (DestinationImageViewModel) getItem(position);
        if (model != null) {
            // Only the tiny thumbnail URL is loaded into each cell.
            ImageLoaderHelper.displayImage(model.tinyImageUrl, imageview,
                    AsyncImageLoaderHelper.getCtripDisplayImageOptionWithOutDisc(),
                    AsyncImageLoaderHelper.getCtripImageLoadingListener());
        }
        return imageview;
    }

}

/*
 * Adapter for a grid or list of screenshot thumbnails. Each row is a bare ImageView, built once
 * and then reused, and the loader draws the item's local file into it.
 */
package ctrip.android.destination.view.errorcheck;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import ctrip.android.destination.view.common.CompatArrayAdapter;
import ctrip.android.destination.view.common.pic.viewer.ImageInfo;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

/**
 * The thumbnails of the screenshots picked for an error report, each a square of 72dp drawn from
 * its local file.
 */
public class EcImagesAdapter extends CompatArrayAdapter<ImageInfo> {

	public EcImagesAdapter(Context context) {
		// Resource id 0 is passed because getView below builds every view itself rather than
		// inflating a layout.
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			// 72dp converted to pixels; for example, density 2.0 gives 144 pixels per side.
			int size = (int) (72 * getContext().getResources().getDisplayMetrics().density);
			imageView = new ImageView(getContext());
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		ImageLoaderHelper.displaySmallImage(imageView, "file://" + getItem(position).allPath);
		return imageView;
	}
}

/*
 * Builds one page per ImageItem for a sliding album, showing the image and its title. When a page
 * is destroyed, any pending image load is cancelled before the base class removes the page.
 */
package ctrip.android.destination.view.comment.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.destination.R;
import ctrip.android.destination.view.common.slide.SlideAdapter;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

import java.util.ArrayList;

/**
 * @功能描述: 滚动相册的适配类
 */
public class ImageListAdapter extends SlideAdapter<ImageItem> {

	public ImageListAdapter(ArrayList<ImageItem> list) {
		super(list);
	}

	@Override
	public View getView(LayoutInflater inflater, int position, ViewGroup container) {
		// Each call inflates a fresh page, with no view reuse, and fills it from the item at this
		// position.
		ImageItem imageItem = getItem(position);
		
		View rootView = inflater.inflate(R.layout.dest_gs_slide_image_item,null);
		ImageView ivImage = (ImageView) rootView.findViewById(R.id.ivImage);
		ImageLoaderHelper.displaySmallImage(ivImage,imageItem.imageUrl);

		TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
		tvTitle.setText(imageItem.title);
		return rootView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// When the container is null, the whole step is skipped, including the base removal.
		// Otherwise the ivImage found in the container has its load cancelled first.
		if (container != null) {
			ImageView ivImage = (ImageView) container.findViewById(R.id.ivImage);
			// 取消图片加载任务
			ImageLoader.getInstance().cancelDisplayTask(ivImage);
			super.destroyItem(container, position, object);
		}
	}
}

/*
 * A RelativeLayout that inflates a layout holding an image and a progress bar, then passes both to
 * ImageLoaderHelper.displayImage so the loader can show progress while it fetches. The two display
 * methods differ only in the option set they hand the loader, large or small. Each starts the
 * image at FIT_XY, and its callback switches the image to CENTER_CROP once a load succeeds with a
 * non-empty URL and a non-null bitmap.
 */
package ctrip.android.destination.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

/**
 * 带进度的图片加载控件
 */
public class GSImageView extends RelativeLayout {

	/**
	 * Public so callers can work with the image directly; the load callbacks below also change its
	 * scale type.
	 */
	public ImageView mImageView;
	private ProgressBar mProgressBar;

	public GSImageView(Context context) {
		this(context, null);
	}

	@SuppressLint("InflateParams")
	public GSImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a null root, the layout_* attributes on the XML root are not applied, so addView
		// gives the child RelativeLayout's default params, which wrap content.
		View rootView = inflater.inflate(R.layout.gs_image_view_layout, null);

		addView(rootView);

		mImageView = (ImageView) rootView.findViewById(R.id.img_iv);
		mProgressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);

	}

	public void displayLargeImageWithProgress(String imageUrl) {
		// FIT_XY is the scale type in force while loading; the success callback replaces it with
		// CENTER_CROP.
		ImageLoaderHelper.displayImage(imageUrl, mImageView, mProgressBar, ImageView.ScaleType.FIT_XY, AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), new ICallBack() {

			@Override
			public void success(Object imagUrl, Object image) {
				applyCenterCrop((String) imagUrl, (Bitmap) image);
			}

			@Override
			public void fail(Object imagUrl) {
				//FIXME 图片下载不成功
				handleFailure((String) imagUrl);
			}

			public void applyCenterCrop(String url, Bitmap bitmap) {
				// Both checks must pass; an empty URL or a null bitmap leaves FIT_XY in place.
				if (!TextUtils.isEmpty(url) && null != bitmap) {
					mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
			}

			public void handleFailure(String url) {

			}
		});
	}

	public void displaySmallImageWithProgress(String imageUrl) {
		// Same flow as the large variant, but the loader gets the small-image option set.
		ImageLoaderHelper.displayImage(imageUrl, mImageView, mProgressBar, ImageView.ScaleType.FIT_XY, AsyncImageLoaderHelper.getCtripDisplaySmallImageOption(), new ICallBack() {

			@Override
			public void success(Object imagUrl, Object image) {
				applyCenterCrop((String) imagUrl, (Bitmap) image);
			}

			@Override
			public void fail(Object imagUrl) {
				//FIXME 图片下载不成功
				handleFailure((String) imagUrl);
			}

			public void applyCenterCrop(String url, Bitmap bitmap) {
				if (!TextUtils.isEmpty(url) && null != bitmap) {
					mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				}
			}

			public void handleFailure(String url) {

			}
		});
	}

}

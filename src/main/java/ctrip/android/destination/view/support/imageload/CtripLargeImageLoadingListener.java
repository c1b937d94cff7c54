/*
 * Drives a large-image display: it keeps an optional progress bar in step with the download and
 * sets the ImageView's placeholder, failure image, background color and scale type on each loader
 * event. The object is handed to the loader as both loading and progress listener. Start shows the
 * bar, progress updates scale it, and completion or failure hide it. A completed load with no
 * bitmap or an empty uri is treated as a failure, purging the uri from the memory and disk caches
 * before a failure image is shown. onLoadingCompleteCallBack runs after every completion with a
 * non-null view; it is an empty public method that a subclass can override.
 */
package ctrip.android.destination.view.support.imageload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.ctrip.android.asyncimageloader.cache.memory.MemoryCache;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingProgressListener;

import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;

public class CtripLargeImageLoadingListener implements ImageLoadingListener,
		ImageLoadingProgressListener {

	/**
	 * Held weakly so the listener does not keep the bar alive; every use checks get() for null and
	 * skips the bar once it is gone.
	 */
	private WeakReference<ProgressBar> mProgressBarReference;
	private ScaleType mScaleType;
	private static int RES_EMPTY_IMAGE = -1;
	/**
	 * Stays -1 unless setResFailImage is called; -1 selects the built-in failure resources
	 * instead.
	 */
	private int mResFailImage = RES_EMPTY_IMAGE;
	
	// 显示默认图标
	private boolean isWithLoading = true;

	public CtripLargeImageLoadingListener(ProgressBar progressBar,
			ScaleType scaleType) {
		mProgressBarReference = new WeakReference<ProgressBar>(progressBar);
		mScaleType = scaleType;
	}

	/**
	 * 是否显示默认图标
	 * @param progressBar
	 * @param scaleType
	 * @param isWithLoading
	 */
	public CtripLargeImageLoadingListener(ProgressBar progressBar,
			ScaleType scaleType, boolean isWithLoading) {
		mProgressBarReference = new WeakReference<ProgressBar>(progressBar);
		mScaleType = scaleType;
		this.isWithLoading = isWithLoading;
	}

	public void setResFailImage(int resFailImage) {
		this.mResFailImage = resFailImage;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		if (view != null) {
			hiddenProgressBar();
			ImageView imageView = (ImageView) view;
			if (StringUtil.emptyOrNull(imageUri) || null == bitmap) {
				// 如果返回结果为空，将原有的错误的缓存图片清掉
				cleanMemByUrl(imageUri);
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setBackgroundColor(CtripBaseApplication.getInstance()
						.getResources().getColor(2131558657));
				// The empty-result fallback resource differs from the one onLoadingFailed shows; a
				// custom image set by setResFailImage replaces both.
				if (mResFailImage != RES_EMPTY_IMAGE) {
					imageView.setImageResource(mResFailImage);
				} else {
					imageView.setImageResource(2130838932);
				}
			} else {
				imageView.setScaleType(mScaleType);
			}

			onLoadingCompleteCallBack();
		}
	}

	public void onLoadingCompleteCallBack() {

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		if (view != null) {
			cleanMemByUrl(imageUri);
			hiddenProgressBar();
			ImageView imageView = (ImageView) view;
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setBackgroundColor(CtripBaseApplication.getInstance()
					.getResources().getColor(2131558657));
			if (mResFailImage != RES_EMPTY_IMAGE) {
				imageView.setImageResource(mResFailImage);
			} else {
				imageView.setImageResource(2130838926);
			}
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (view != null) {
			showProgressBar();
			// When false, the view keeps whatever it showed and only the bar appears.
			if (isWithLoading) {
				ImageView imageView = (ImageView) view;
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setBackgroundColor(CtripBaseApplication.getInstance()
						.getResources().getColor(2131558657));
				imageView.setImageResource(2130838928);
			}
		}
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		ProgressBar progressBar = mProgressBarReference.get();
		if (progressBar != null) {
			// The fraction of bytes is scaled to the bar's own max: current 512 of total 2048 with
			// max 100 gives 0.25 × 100 = 25.
			float progress = (float) current / total;
			progressBar.setProgress((int) (progress * progressBar.getMax()));
		}
	}

	private void hiddenProgressBar() {
		ProgressBar progressBar = mProgressBarReference.get();
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	private void showProgressBar() {
		ProgressBar progressBar = mProgressBarReference.get();
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Drops the uri's memory entry and deletes its disk file if present, so the bad result is not
	 * served from cache next time.
	 */
	private void cleanMemByUrl(String url) {
		MemoryCache memorycache = ImageLoader.getInstance().getMemoryCache();
		Object memoryObj = memorycache.get(url);
		if (memoryObj != null) {
			memorycache.remove(url);
		}
		File file = ImageLoader.getInstance().getDiscCache().get(url);
		if (file != null && file.exists()) {
			file.delete();
		}
	}
}

/*
 * Handles loader events the same way as CtripLargeImageLoadingListener, differing only in the
 * fallback resources it shows while loading, on an empty result and on failure. It serves as
 * loading and progress listener at once. Start shows the weakly held progress bar and, unless
 * turned off, a FIT_XY placeholder over a fixed background color. Progress updates scale the bar,
 * and completion and failure hide it. An empty uri or null bitmap on completion counts as a
 * failure, clearing that uri's memory and disk cache entries before a failure image is set. A
 * custom failure image, once set, wins over the fallbacks.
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

public class CtripLargeImageLoadingListenerStyle2 implements ImageLoadingListener, ImageLoadingProgressListener {

	/**
	 * Weak reference: the bar may be collected, and each method checks get() before touching it.
	 */
	private WeakReference<ProgressBar> mProgressBarReference;
	private ScaleType mScaleType;
	private static int RES_EMPTY_IMAGE = -1;
	/**
	 * -1 means unset; any other value is shown on both empty results and failures.
	 */
	private int mResFailImage = RES_EMPTY_IMAGE;
	// 显示默认图标
	private boolean isWithLoading = true;

	public CtripLargeImageLoadingListenerStyle2(ProgressBar progressBar, ScaleType scaleType) {
		mProgressBarReference = new WeakReference<ProgressBar>(progressBar);
		mScaleType = scaleType;
	}

	/**
	 * 是否显示默认图标
	 * 
	 * @param progressBar
	 * @param scaleType
	 * @param isWithLoading
	 */
	public CtripLargeImageLoadingListenerStyle2(ProgressBar progressBar, ScaleType scaleType, boolean isWithLoading) {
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
			// The cast requires the loader to hand back an ImageView here.
			ImageView imageView = (ImageView) view;
			// An empty uri or a null bitmap is handled like a failure; the progress bar was
			// already hidden above either way.
			if (StringUtil.emptyOrNull(imageUri) || null == bitmap) {
				// 如果返回结果为空，将原有的错误的缓存图片清掉
				cleanMemByUrl(imageUri);
				imageView.setScaleType(ScaleType.FIT_XY);

				imageView.setBackgroundColor(CtripBaseApplication.getInstance().getResources()
						.getColor(2131558657));

				if (mResFailImage != RES_EMPTY_IMAGE) {
					imageView.setImageResource(mResFailImage);
				} else {
					imageView.setImageResource(2130838933);
				}
			} else {
				imageView.setScaleType(mScaleType);
			}

			// Runs after both branches; a subclass can override this empty method to react to
			// completion.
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

			imageView.setBackgroundColor(CtripBaseApplication.getInstance().getResources()
					.getColor(2131558657));

			if (mResFailImage != RES_EMPTY_IMAGE) {
				imageView.setImageResource(mResFailImage);
			} else {
				imageView.setImageResource(2130838927);
			}
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (view != null) {
			showProgressBar();
			// With isWithLoading false the ImageView is left as is on start.
			if (isWithLoading) {
				ImageView imageView = (ImageView) view;
				imageView.setScaleType(ScaleType.FIT_XY);

				imageView.setBackgroundColor(CtripBaseApplication.getInstance().getResources()
						.getColor(2131558657));

				imageView.setImageResource(2130838931);
			}
		}
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		ProgressBar progressBar = mProgressBarReference.get();
		if (progressBar != null) {
			// For example, current 300 of total 1200 with a bar max of 1000 gives 0.25 × 1000 =
			// 250 as progress.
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
	 * Purges both caches for the uri: the memory entry if present and the disk file if it exists.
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

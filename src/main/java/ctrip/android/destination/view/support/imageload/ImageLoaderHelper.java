/*
 * Static entry points that route image requests to the async image loader with the app's shared
 * options and listeners. Most calls first pass the url through getImageUrl, which lets
 * GSLoadModeSwitch rewrite it. They then pick display options and a listener from
 * AsyncImageLoaderHelper or from one of this package's listener classes. Large-image calls pass
 * one listener as both loading and progress listener so a progress bar can follow the download.
 * Other helpers build circle or rounded displayers, show local files, blur bitmaps, or wrap the
 * loader's callbacks into an ICallBack.
 */
package ctrip.android.destination.view.support.imageload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.display.BitmapDisplayer;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingProgressListener;

import ctrip.android.destination.view.common.GSImageLoadingListener;
import ctrip.android.destination.view.common.GSLoadModeSwitch;
import ctrip.android.destination.view.support.ICallBack;
import ctrip.android.destination.view.util.FastBlur;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.RoundParams;
import ctrip.business.imageloader.RoundedBitmaps;
import ctrip.business.imageloader.listener.ImageLoadListener;

public class ImageLoaderHelper {

	public static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options,
			ImageLoadingListener listener) {
		// The url is resolved through getImageUrl first; options and listener go to the loader
		// unchanged.
		ImageLoader.getInstance().displayImage(getImageUrl(imageUri), imageView, options, listener);
	}

	public static void loadImage(String imageUri, ImageLoadingListener listener) {
		ImageLoader.getInstance().loadImage(getImageUrl(imageUri), listener);
	}

	/**
	 * 展示小图
	 * */
	public static void displaySmallImage(ImageView imageView, String imageUrl) {
		DisplayImageOptions smallOptions = AsyncImageLoaderHelper.getCtripDispalyImageOption();
		ImageLoadingListener smallListener = AsyncImageLoaderHelper.getCtripImageLoadingListener();
		ImageLoader.getInstance().displayImage(getImageUrl(imageUrl), imageView, smallOptions, smallListener);
	}

	public static void displaySmallImage(ImageView imageView, String imageUrl, int defaultResId) {
		// Requires getCtripImageLoadingListener to return a CtripImageLoadingListener, or the cast
		// throws; setImageStateRes then changes that returned instance in place.
		CtripImageLoadingListener smallListener = (CtripImageLoadingListener) AsyncImageLoaderHelper
				.getCtripImageLoadingListener();
		smallListener.setImageStateRes(defaultResId);
		DisplayImageOptions smallOptions;

		// RES_EMPTY_IMAGE (-1) means no default: the plain options are used and the listener falls
		// back to its built-in resource. Any other id also goes into the options.
		if (defaultResId == CtripImageLoadingListener.RES_EMPTY_IMAGE) {
			smallOptions = AsyncImageLoaderHelper.getCtripDispalyImageOption();
		} else {
			smallOptions = AsyncImageLoaderHelper.getCtripDispalyImageOption(defaultResId);
		}
		ImageLoader.getInstance().displayImage(getImageUrl(imageUrl), imageView, smallOptions, smallListener);
	}

	public static void displaySmallImage(ImageView imageView, String imageUrl, ImageLoadingListener listener) {
		ImageLoader.getInstance().displayImage(getImageUrl(imageUrl), imageView, AsyncImageLoaderHelper.getCtripDispalyImageOption(), listener);
	}

	public static void displaySmallImage(ImageView imageView, String imageUrl, GSImageLoadingListener listener) {
		DisplayImageOptions smallOptions = AsyncImageLoaderHelper.getCtripDispalyImageOption();
		ImageLoader.getInstance().displayImage(getImageUrl(imageUrl), imageView, smallOptions, listener);
	}

	/**
	 * 展示大图
	 * */
	public static void displayLargeImage(ImageView imageView, String imageUrl, ProgressBar progressBar) {
		// The same listener object serves as loading and progress listener, which is how the
		// progress bar receives updates.
		CtripLargeImageLoadingListener largeListener = AsyncImageLoaderHelper.getCtripLargeImageLoadingListener(
				ScaleType.CENTER_CROP, progressBar);
		ImageLoader.getInstance().displayImage(getImageUrl(imageUrl), imageView,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), largeListener, largeListener);
	}

	/**
	 * 使用小错误图标的大图
	 * 
	 * @param imageView
	 * @param imageUrl
	 * @param progressBar
	 */
	public static void displayLargeImageWithSmallStyle(ImageView imageView, String imageUrl, ProgressBar progressBar) {
		// Creates a fresh Style2 listener on each call, so no state is shared between calls; it
		// shows the Style2 fallback resources on empty results and failures.
		CtripLargeImageLoadingListenerStyle2 largeListener = new CtripLargeImageLoadingListenerStyle2(progressBar,
				ScaleType.CENTER_CROP);
		ImageLoader.getInstance().displayImage(getImageUrl(imageUrl), imageView,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), largeListener, largeListener);
	}

	/**
	 * 展示大图
	 * 
	 * @param imageView
	 * @param imageUrl
	 * @param resId
	 * @param progressBar
	 */
	public static void displayLargeImage(ImageView imageView, String imageUrl, int resId, ProgressBar progressBar) {
		CtripLargeImageLoadingListener largeListener = new CtripLargeImageLoadingListener(progressBar,
				ScaleType.CENTER_CROP);
		// Passing -1 leaves the listener's built-in failure images in place, since -1 is its unset
		// value.
		largeListener.setResFailImage(resId);
		ImageLoader.getInstance().displayImage(getImageUrl(imageUrl), imageView,
				AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), largeListener, largeListener);
	}

	/**
	 * Central url rewrite; every call that resolves its url goes through GSLoadModeSwitch here.
	 */
	private static String getImageUrl(String imageUrl) {
		return GSLoadModeSwitch.getInstance().resolveUrl(imageUrl);
	}

	/**
	 * 使用 {@link FastBlur#blur(Bitmap, int)} 处理图片
	 * 
	 * @param bmp
	 * @param radius
	 */
	public static Bitmap blurBitmap(Bitmap bmp, int radius) {
		// A null or recycled input yields null instead of calling FastBlur.
		if (bmp != null && !bmp.isRecycled()) {
			return FastBlur.blur(bmp, radius);
		}
		return null;
	}

	public static void displayImage(String imageUrl, ImageView imageView, final ProgressBar progressBar,
			ScaleType scaleType, DisplayImageOptions options, final ICallBack<String, Bitmap> callBack) {
		// With a null ImageView nothing is loaded and the callback is never called.
		if (imageView != null) {
			imageView.setScaleType(scaleType);
			// The url goes to the loader as given, not through getImageUrl, unlike most helpers
			// here.
			ImageLoader.getInstance().displayImage(imageUrl, imageView, options, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {
					if (progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
						// Resets to 0 so a reused bar does not start from the previous load's
						// progress.
						progressBar.setProgress(0);
					}
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
					if (callBack != null) {
						callBack.fail(imageUri);
					}
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
					if (callBack != null) {
						callBack.success(imageUri, bitmap);
					}
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					// Cancellation hides the bar but calls neither callBack method.
					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}
				}
			}, new ImageLoadingProgressListener() {
				@Override
				public void onProgressUpdate(String imageUri, View view, int current, int total) {
					if (progressBar != null) {
						// Sets a 0–100 percentage regardless of the bar's max: current 300 of
						// total 1200 gives 100 × 300 / 1200 = 25.
						progressBar.setProgress((int) (100.0f * current / total));
					}
				}
			});
		}
	}

	/** A listener for the steps a caller cares about; the others do nothing. */
	public static class ImageLoadingListenerAdapter implements ImageLoadingListener {

		/** Why a picture failed to load, for the older form of onLoadingFailed. */
		public enum ImageLoadingFailType {
			IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, UNKNOWN
		}

		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		/** Passes the failure on in the older form, with its kind and cause. */
		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			// Starts at UNKNOWN and stays so when failReason is null or its type's name matches
			// none of these constants. For example, a type whose string form is OUT_OF_MEMORY maps
			// to OUT_OF_MEMORY.
			ImageLoadingFailType type = ImageLoadingFailType.UNKNOWN;
			for (ImageLoadingFailType t : ImageLoadingFailType.values()) {
				if (failReason != null && t.name().equals(String.valueOf(failReason.getType()))) {
					type = t;
				}
			}
			// The cause is null when failReason is null.
			onLoadingFailed(imageUri, view, type, failReason == null ? null : failReason.getCause());
		}

		public void onLoadingFailed(String imageUri, View view, ImageLoadingFailType failType, Throwable failThrowable) {
		}

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		}

		@Override
		public void onLoadingCancelled(String imageUri, View view) {
		}
	}

	public static void displayImage(ImageView imageView, String imageUrl) {
		// Uses the default options with no listener; the url is still resolved inside
		// displayImage.
		displayImage(imageUrl, imageView, AsyncImageLoaderHelper.getCtripDispalyImageOption(), null);
	}

	public static void displayImage(ImageView imageView, String imageUrl, ScaleType scaleType) {
		// The scale type is set only for a non-null view; the load is requested either way.
		if (imageView != null) {
			imageView.setScaleType(scaleType);
		}
		displayImage(imageView, imageUrl);
	}

	/** With no options, those of displayImage(ImageView, String). */
	public static void displayImage(String imageUri, ImageView imageView, DisplayImageOptions options) {
		displayImage(imageUri, imageView, options == null ? AsyncImageLoaderHelper.getCtripDispalyImageOption() : options,
				null);
	}

	public static void displayImageWithDefaultImage(ImageView imageView, String imageUrl, int defaultResId) {
		// The default resource goes straight into the options; no listener is attached.
		displayImage(imageUrl, imageView, AsyncImageLoaderHelper.getCtripDispalyImageOption(defaultResId), null);
	}

	/** The picture cut to a circle, as for avatars. */
	public static void displayImageWithCircleImage(ImageView imageView, String imageUrl) {
		displayImageWithCircleImage(imageView, imageUrl, CtripImageLoadingListener.RES_EMPTY_IMAGE);
	}

	public static void displayImageWithCircleImage(ImageView imageView, String imageUrl, int defaultResId) {
		DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public void display(Bitmap bitmap, ImageView view) {
						// setCircular clips the bitmap to a circle whose diameter is the shorter
						// side of the drawable.
						androidx.core.graphics.drawable.RoundedBitmapDrawable circle =
								androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(view.getResources(), bitmap);
						circle.setCircular(true);
						view.setImageDrawable(circle);
					}
				});
		// -1 leaves the loading, empty-uri and failure images unset; any other id is used for all
		// three.
		if (defaultResId != CtripImageLoadingListener.RES_EMPTY_IMAGE) {
			builder.showImageOnLoading(defaultResId).showImageForEmptyUri(defaultResId).showImageOnFail(defaultResId);
		}
		displayImage(imageUrl, imageView, builder.build(), null);
	}

	/** Options for the images of the feed: rounded as the params say. */
	public static DisplayImageOptions buildFlowDisplayOptions(final RoundParams roundParams) {
		// Caches in memory and on disk; each bitmap is shaped by RoundedBitmaps.round with the
		// given params when shown.
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.displayer(new BitmapDisplayer() {
					@Override
					public void display(Bitmap bitmap, ImageView view) {
						view.setImageBitmap(RoundedBitmaps.round(bitmap, roundParams));
					}
				}).build();
	}

	/** A picture of the device's storage, by its path; not kept on disk again. */
	public static void displayLocalImage(String path, ImageView imageView, ScaleType scaleType) {
		if (imageView == null) {
			return;
		}
		imageView.setScaleType(scaleType);
		ImageLoader.getInstance().displayImage("file://" + path, imageView,
				AsyncImageLoaderHelper.getCtripDisplayImageOptionWithOutDisc());
	}

	/** The options of the big-picture viewers. */
	public static DisplayImageOptions getDisplayImageOptions() {
		return AsyncImageLoaderHelper.getCtripDisplayLargeImageOption();
	}

	/** Loads the picture for the view through the newer loader; the listener shows it. */
	public static void loadImage(String imageUrl, ImageView imageView, ImageLoadListener listener) {
		// The url is resolved by getImageUrl before CtripImageLoader loads the bitmap.
		CtripImageLoader.getInstance().loadBitmap(getImageUrl(imageUrl), listener);
	}

	public static void loadImage(String imageUrl, ImageView imageView, ProgressBar progressBar, ScaleType scaleType,
			DisplayImageOptions options, ICallBack<String, Bitmap> callBack) {
		// Same as the six-argument displayImage, so the url is not resolved here either.
		displayImage(imageUrl, imageView, progressBar, scaleType, options, callBack);
	}

	/** Shows a picture of the app's resources. */
	public static void displaySmallImage(ImageView imageView, int resId) {
		// Sets the resource directly, with no loader or caching involved.
		imageView.setImageResource(resId);
	}
}

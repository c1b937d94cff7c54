/*
 * Wraps the shared async image loader in static helpers that load a URL into an ImageView. Each
 * display method passes display options from AsyncImageLoaderHelper and a loading listener. The
 * listener decides what the view shows when loading starts, fails or completes. The variants
 * differ only in that listener: a placeholder, a rounded bitmap, or a progress bar.
 * scaleAndCropCenter is separate from the loader: it scales a bitmap so it fills the target size
 * and trims the excess equally from both sides.
 */
package ctrip.android.destination.view.support.imageload;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.ProgressBar;

import com.ctrip.android.asyncimageloader.core.DisplayImageOptions;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.destination.view.util.GSBitmapUtils;

public class ImageViewHelper {

	/**
	 * 下载小图片到ImageView，如果图片为空，显示默认占位图。默认显示占位图
	 * @param imageView
	 * @param url
	 */
	public static void displaySmallImage(ImageView imageView, String url) {
		// Uses the helper's default options and listener, so every per-state behaviour comes from
		// the listener that AsyncImageLoaderHelper returns.
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance()
		.displayImage(url, imageView, AsyncImageLoaderHelper.getCtripDispalyImageOption(),AsyncImageLoaderHelper.getCtripImageLoadingListener());
	}

	/**
	 * 下载图片到ImageView，如果图片为空，显示默认占位图。fitXY并且用占位图
	 * @param imageView
	 * @param url
	 */
	public static void displayImage(final ImageView imageView, String url) {
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance()
		.displayImage(url, imageView, AsyncImageLoaderHelper.getCtripDispalyImageOption(),	new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String arg0, View arg1) {
				// Setting the placeholder on start replaces whatever the view held before, for
				// example an image from an earlier URL when the view is reused.
				imageView.setScaleType(ScaleType.FIT_XY);
				// 默认占位图
				imageView.setImageResource(2130838930);
			}
			
			@Override
			public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setImageResource(2130838930);
			}
			
			@Override
			public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
				// A null bitmap on completion gets the same treatment as a failure. The success
				// branch does not touch the scale type, so it keeps whatever was set before.
				if(arg2==null){
					imageView.setScaleType(ScaleType.FIT_XY);
					imageView.setImageResource(2130838930);
				}else{
					imageView.setImageBitmap(arg2);
				}
			}
			
			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
				
			}
		});
	}
	
	
	
	
	/**
	 * 下载图片到ImageView,并剪裁圆形效果
	 * @param imageView
	 * @param url
	 */
	public static void displayRoundImage(final ImageView imageView, String url) {
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance()
		.displayImage(url, imageView, AsyncImageLoaderHelper.getCtripDispalyImageOption(),	new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String arg0, View arg1) {
							
			}
			
			@Override
			public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
				
			}
			
			@Override
			public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
				
				// Only completion is handled here. On start, failure and cancel the view keeps
				// whatever it had or whatever the options display.
				Bitmap dstBmp = GSBitmapUtils.toRoundBitmap(arg2);
			
				imageView.setImageBitmap(dstBmp);
				
			}
			
			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
				
			}
		});
	}
	
	
	
	/**
	 * 下载图片到ImageView,并剪裁圆形效果
	 * @param imageView
	 * @param url
	 */
	public static void displayRoundImage(final ImageView imageView, String url,final int destWidth,final int destHeight,final int margin) {
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance()
		.displayImage(url, imageView, AsyncImageLoaderHelper.getCtripDispalyImageOption(),	new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String arg0, View arg1) {
							
			}
			
			@Override
			public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
				
			}
			
			@Override
			public void onLoadingComplete(String arg0, View arg1, Bitmap arg2) {
				
				// Same flow as the two-argument overload, but GSBitmapUtils also scales the
				// rounded result to destWidth by destHeight with the given margin.
				Bitmap dstBmp = GSBitmapUtils.toScaledRoundBitmap(arg2,destWidth,destHeight,margin);
			
				imageView.setImageBitmap(dstBmp);
				
			}
			
			@Override
			public void onLoadingCancelled(String arg0, View arg1) {
				
			}
		});
	}
	
	
	/**
	 * 下载小图片到ImageView，如果图片为空，显示占位图
	 * @param imageView
	 * @param url
	 * @param imageRes 占位图
	 */
	public static void displaySmallImage(ImageView imageView, String url, int imageRes) {
		// The placeholder is set on the listener before the load is queued, so it is already in
		// place when the first callback fires.
		CtripImageLoadingListener ctripImageLoadingListener = AsyncImageLoaderHelper.getCtripImageLoadingListener();
		ctripImageLoadingListener.setImageStateRes(imageRes);
		DisplayImageOptions option = null;
		// RES_EMPTY_IMAGE selects the default options. Any other resource id builds options around
		// that id.
		if(imageRes == CtripImageLoadingListener.RES_EMPTY_IMAGE){
			option = AsyncImageLoaderHelper.getCtripDispalyImageOption();
		}else{
			option = AsyncImageLoaderHelper.getCtripDispalyImageOption(imageRes);
		}
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance()
		.displayImage(url, imageView, option, ctripImageLoadingListener);
	}
	
	/**
	 * 下载大图片到ImageView，并显示进度
	 * @param imageView
	 * @param url
	 * @param progressBar 显示进度
	 */
	public static void displayLargeImage(ImageView imageView, String url, ProgressBar progressBar) {
		// The listener is passed twice, once as the loading listener and once as the progress
		// listener. This lets one object drive the progress bar and the final image state.
		CtripLargeImageLoadingListener ctripLargeImageLoadingListener = AsyncImageLoaderHelper.getCtripLargeImageLoadingListener(ScaleType.CENTER_CROP, progressBar);	
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), 
				ctripLargeImageLoadingListener, ctripLargeImageLoadingListener);
	}
	
	
	/**
	 * 下载大图片到ImageView，并显示进度
	 * @param imageView
	 * @param url
	 * @param progressBar 显示进度
	 */
	public static void displayLargeImageWithSmallStyle(ImageView imageView, String url, ProgressBar progressBar) {
		// Same as displayLargeImage, except the Style2 listener is built directly with the
		// progress bar and CENTER_CROP.
		CtripLargeImageLoadingListenerStyle2 ctripLargeImageLoadingListener = new CtripLargeImageLoadingListenerStyle2(progressBar, ScaleType.CENTER_CROP);	
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(), 
				ctripLargeImageLoadingListener, ctripLargeImageLoadingListener);
	}
	
	/**
	 * 下载大图片到ImageView，并显示进度
	 * @param imageView
	 * @param url
	 * @param progressBar 显示进度
	 * @param imageRes 下载失败占位图
	 */
	public static void displayLargeImage(ImageView imageView, String url, int imageRes, ProgressBar progressBar) {
		// A fresh listener is created here, rather than taken from the helper, so the failure
		// image can be set on it.
		CtripLargeImageLoadingListener ctripLargeImageLoadingListener = new CtripLargeImageLoadingListener(progressBar, ScaleType.CENTER_CROP);	
		ctripLargeImageLoadingListener.setResFailImage(imageRes);
		com.ctrip.android.asyncimageloader.core.ImageLoader.getInstance().displayImage(url, imageView, AsyncImageLoaderHelper.getCtripDisplayLargeImageOption(),
				ctripLargeImageLoadingListener, ctripLargeImageLoadingListener);
	}
	
	
	/**
	 * 把bitMap按比例缩放并居中剪裁
	 * @param bitmap
	 * @param width
	 * @param height
	 * @return
	 */
	public static Bitmap scaleAndCropCenter(Bitmap bitmap, int width, int height){
		// A null or recycled source returns null. A source already at the target size is returned
		// as the same instance, with no copy.
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		int w_src = bitmap.getWidth();
		int h_src = bitmap.getHeight();
		
		if(w_src == width && h_src == height){
			return bitmap;
		}
		int w_dscr = 0;
		int h_dscr = 0;
		int x = 0;
		int y = 0;
		float scale = 0.0f;
		
		// Example: for a 200x100 target (rate 2.0) from a 400x400 source (rate 1.0), h_dscr is
		// 400/2 = 200, y is (400-200)>>1 = 100, and scale is 200/400 = 0.5. Rows 100 to 299 are
		// kept and scaled to 200x100.
		float rate_dscr = ((float)width)/height;
		float rate_src = ((float)w_src)/h_src;
		
		//如果比率>=,按宽度缩放,需要抛去图片上下
		if(rate_dscr >= rate_src){
			h_dscr = (int) (w_src/rate_dscr);
			y = Math.abs(h_src-h_dscr)>>1;
			w_dscr = w_src;
			scale = ((float)width)/w_src;
		}else{	//如果比率<,按高度缩放,需要抛去图片两边
			// Example: for a 100x200 target (rate 0.5) from a 400x400 source, w_dscr is 200, x is
			// 100, and scale is 200/400 = 0.5, which gives 100x200.
			w_dscr = (int) (h_src*rate_dscr);
			x = Math.abs(w_src-w_dscr)>>1;
			h_dscr = h_src;
			scale = ((float)height)/h_src;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		// Crops the rectangle, then applies the scale with filtering. Integer truncation of w_dscr
		// or h_dscr can leave the result a pixel off the target.
		bitmap = Bitmap.createBitmap(bitmap, x, y, w_dscr, h_dscr, matrix, true);
		return bitmap;
	}
}

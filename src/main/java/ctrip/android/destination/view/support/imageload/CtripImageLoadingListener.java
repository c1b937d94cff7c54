/*
 * Keeps an ImageView's scale type and placeholder in step with the loader's events. Start and
 * failure show the placeholder with FIT_XY. A completed load with a bitmap switches to the chosen
 * scale type. A completed load with no bitmap or an empty uri counts as a failure: it first purges
 * that uri from the memory and disk caches, so a later request fetches it again. The placeholder
 * is the resource set through setImageStateRes, or a fixed fallback resource while the field stays
 * at RES_EMPTY_IMAGE.
 */
package ctrip.android.destination.view.support.imageload;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.ctrip.android.asyncimageloader.cache.memory.MemoryCache;
import com.ctrip.android.asyncimageloader.core.ImageLoader;
import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.foundation.util.StringUtil;

import java.io.File;

public class CtripImageLoadingListener implements ImageLoadingListener {
	private ScaleType mScaleType;
	private int mDefStateRes;

	/**
	 * Sentinel -1 meaning no placeholder was set; hasLoadingImg compares against it.
	 */
	public static int RES_EMPTY_IMAGE = -1;

	public CtripImageLoadingListener() {
		// CENTER_CROP is the scale type applied after a successful load until
		// setLoadingCompleteScaleType changes it.
		mScaleType = ScaleType.CENTER_CROP;
		mDefStateRes = RES_EMPTY_IMAGE;
	}

	public void setImageStateRes(int resId) {
		this.mDefStateRes = resId;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		if(view != null){
			// The view passed in must be an ImageView, or the cast throws ClassCastException.
			ImageView imageView = (ImageView)view;
			if(StringUtil.emptyOrNull(imageUri) || null == bitmap){
				cleanMemByUrl(imageUri);
				imageView.setScaleType(ScaleType.FIT_XY);
				imageView.setImageResource(hasLoadingImg() ? mDefStateRes : 2130838930);
			}else {
				imageView.setScaleType(mScaleType);
			}
		}

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		if(view != null){
			cleanMemByUrl(imageUri);
			ImageView imageView = (ImageView)view;
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setImageResource(hasLoadingImg() ? mDefStateRes : 2130838930);
		}
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if(view != null){
			ImageView imageView = (ImageView)view;
			imageView.setScaleType(ScaleType.FIT_XY);
			imageView.setImageResource(hasLoadingImg() ? mDefStateRes : 2130838930);
		}
	}

	public void setLoadingCompleteScaleType(ScaleType scaleType){
		mScaleType = scaleType;
	}

	private boolean hasLoadingImg(){
		return (mDefStateRes != RES_EMPTY_IMAGE);
	}

	/**
	 * Removes the uri's memory entry and deletes its disk file when one exists, so neither copy is
	 * served again.
	 */
	private void cleanMemByUrl(String url){
		MemoryCache memorycache = ImageLoader.getInstance().getMemoryCache();
		Object memoryObj = memorycache.get(url);
		if(memoryObj != null){
			memorycache.remove(url);
		}
		File file = ImageLoader.getInstance().getDiscCache().get(url);
		if(file != null && file.exists()){
			file.delete();
		}
	}
}

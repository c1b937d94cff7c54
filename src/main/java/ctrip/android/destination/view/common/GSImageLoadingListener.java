/*
 * Image-loading listener whose every method passes its arguments straight to
 * CtripImageLoadingListener, adding no behaviour of its own.
 */
package ctrip.android.destination.view.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;

import ctrip.android.destination.view.support.imageload.CtripImageLoadingListener;

public class GSImageLoadingListener extends CtripImageLoadingListener{

	public GSImageLoadingListener() {
	}

	public void setImageStateRes(int imageStateRes){
		super.setImageStateRes(imageStateRes);
	}
	
	public void onLoadingCancelled(String imageUri, View view){

		super.onLoadingCancelled(imageUri, view);
	}
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		super.onLoadingComplete(imageUri, view, bitmap);
	}
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
	}

	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}

	public void setLoadingCompleteScaleType(ImageView.ScaleType loadingCompleteScaleType){
		super.setLoadingCompleteScaleType(loadingCompleteScaleType);
	}
}

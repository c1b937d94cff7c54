/*
 * Book-cover style card that shows a city's cover image, Chinese name, upper-cased English name
 * and a like count. The URL image loader falls back to a bundled default cover when a load fails,
 * is cancelled, or completes without a bitmap.
 */
package ctrip.android.destination.view.gshome.travelbefore;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ctrip.android.asyncimageloader.core.assist.FailReason;
import com.ctrip.android.asyncimageloader.core.listener.ImageLoadingListener;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.imageload.AsyncImageLoaderHelper;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

import java.util.Locale;

public class GSStrategyCityBookView extends FrameLayout {

	public void setBookImage(String url) {
		ImageLoaderHelper.displayImage(url, bookImage, AsyncImageLoaderHelper.getCtripDispalyImageOption(), new ImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				bookImage.setImageResource(R.drawable.gs_strategy_default_book);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// A load that completes without a bitmap still ends with the default cover.
				if(loadedImage == null) {
					bookImage.setImageResource(R.drawable.gs_strategy_default_book);
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				bookImage.setImageResource(R.drawable.gs_strategy_default_book);
			}
		});
	}

	public void setBookImage(Drawable drawable) {
		bookImage.setImageDrawable(drawable);
	}


	public void setNameCH(String nameCh) {
		this.nameCh.setText(nameCh);
	}

	public void setNameEN(String nameEn) {
		// A null or empty name keeps the previous text. Upper-casing uses the device locale, so
		// results can vary by language.
		if(!TextUtils.isEmpty(nameEn)) {
			this.nameEn.setText(nameEn.toUpperCase(Locale.getDefault()));
		}
	}

	public void setZan(String zan) {
		// Appends the 赞 suffix, e.g. "12" becomes "12赞"; null becomes "null赞".
		zanText.setText(zan + "赞");
	}

	protected GSStrategyCityBookView() {
		super(null);
	}

	/**
	 * Package-private, unlike the text fields, so code in the same package can reach it directly.
	 */
	ImageView bookImage;
	private TextView nameCh;
	private TextView nameEn;
	private TextView zanText;

}

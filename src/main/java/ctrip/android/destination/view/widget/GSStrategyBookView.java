/*
 * A FrameLayout card that shows a book cover image with a Chinese and an English name. The
 * constructor inflates the layout into this view and caches the three child views. The setters
 * fill them, and the cover goes through ImageLoaderHelper.displaySmallImage. setHeight lets the
 * card serve as a list row of fixed height.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ctrip.android.destination.R;
import ctrip.android.destination.view.support.imageload.ImageLoaderHelper;

public class GSStrategyBookView extends FrameLayout {
	private View mContentView;
	// 旅游书封面
	private ImageView mBookImg;
	// 旅游书名字（中文）
	private TextView mNameCHTV;
	// 旅游书名字（英文）
	private TextView mNameENTV;

	public GSStrategyBookView(Context context) {
		this(context, null);
	}

	public GSStrategyBookView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// inflate with a non-null root attaches the layout to this view and returns that root, so
		// mContentView is this view itself.
		mContentView = LayoutInflater.from(context).inflate(R.layout.dest_gs_book_layout, this);
		mBookImg = ((ImageView) mContentView.findViewById(R.id.mBookImg));
		mNameCHTV = ((TextView) mContentView.findViewById(R.id.mNameCHTV));
		mNameENTV = ((TextView) mContentView.findViewById(R.id.mNameENTV));
	}

	/**
	 * The names are set first and the image last, so the text is showing while the cover is still
	 * loading.
	 */
	public void setAll(String imageUrl, String nameCH, String nameEN) {
		setNameCH(nameCH);
		setNameEN(nameEN);
		setBookImage(imageUrl);
	}

	/**
	 * Height is in pixels; the width always matches the parent.
	 */
	public void setHeight(int height) {
		// These AbsListView params are for use as a list row.
		// They replace this view's own layout params.
		mContentView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
		invalidate();
	}

	public void setBookImage(String imageUrl) {
		ImageLoaderHelper.displaySmallImage(mBookImg, imageUrl);
	}

	public void setNameCH(String name) {
		mNameCHTV.setText(name);
	}

	public void setNameEN(String name) {
		mNameENTV.setText(name);
	}
}

package ctrip.android.destination.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ctrip.android.destination.R;
import ctrip.base.logical.component.controler.CtripAppController;

/**
 * Grid cell showing one square image with a check mark that is visible only while checked,
 * implementing Checkable so a list or grid can set, read and toggle the state. The constructor
 * inflates a fixed layout into the view itself and sizes the image from the window width, so every
 * cell is the same size. Images can be set as a background resource, a bitmap or a drawable.
 */
public class CheckedGridItemView extends RelativeLayout implements
		Checkable {

	private boolean checked;
	private ImageView imageView = null;
	private ImageView checkMark = null;
	private Context context;

	public CheckedGridItemView(Context context) {
		this(context, null, 0);
		
	}

	public CheckedGridItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context=context;
		// Inflates with this view as parent, attaching the layout's children directly to it.
		LayoutInflater.from(this.context).inflate(2130903247, this);
		imageView = (ImageView) findViewById(R.id.select_opus_gv_item_img);
		int windowWidth = CtripAppController.getWindowWidth();
		// Three cells per row less 5 px each, e.g. 1080 / 3 - 5 = 355 px square; the image's
		// parent must be a FrameLayout for the cast below.
		int halfWidth = windowWidth/3-5;
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView
				.getLayoutParams();
		layoutParams.width = halfWidth;
		layoutParams.height = halfWidth;
		imageView.setLayoutParams(layoutParams);
		checkMark = (ImageView) findViewById(R.id.select_opus_gv_item_checked);
		
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
		// When unchecked the mark is GONE, so it is hidden and takes no layout space.
		if(checked)
		checkMark.setVisibility(View.VISIBLE);
		else
		checkMark.setVisibility(View.GONE);
	}

	public boolean isChecked() {
		return checked;
	}

	public void toggle() {
		setChecked(!checked);
	}
	
	/**
	 * Sets the background, so a bitmap or drawable set through setImageView draws on top of it.
	 */
	public void setImgResId(int resId){
		if(imageView!=null){
			imageView.setBackgroundResource(resId);
		}
	}
	
	public void setImageView(Bitmap bm){
		if(imageView!=null){
			imageView.setImageBitmap(bm);
		}
	}
	
	public void setImageView(Drawable drawable){
		if(imageView!=null){
			imageView.setImageDrawable(drawable);
		}
	}
	
	public  ImageView getImageView(){
		return this.imageView;
	}
}

/*
 * Header bar view that inflates its title-bar layout into itself and keeps references to the
 * title, the back button and the right-side controls, so callers can set text, images and click
 * handlers. Every constructor ends in the three-argument one, so all fields are bound before any
 * setter runs. The right-side container is made visible on demand by whichever right-side setter
 * is called first.
 */
package ctrip.android.destination.view.common.bigpicture;

import ctrip.android.destination.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ImageHeadView extends FrameLayout{

	private TextView mTitleTv;
	private TextView mRightTv;
	private ImageView mBackIv;
	private ImageView mRightIv;
	private ImageView mRight2Iv;
	private LinearLayout mTitleRightLt;

	public ImageHeadView(Context context, AttributeSet attrs) {
		// Passes a zero default style so every path converges on the constructor that inflates the
		// layout.
		this(context, attrs, 0);
	}

	public ImageHeadView(Context context) {
		this(context,null);
	}

	public ImageHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context){
		// With this as the root, the layout is attached to this FrameLayout and inflate returns
		// this same view, so the lookups below search the newly added children.
		View mRootView = LayoutInflater.from(context).inflate(R.layout.sog_ct_image_header, this);
		mTitleTv = (TextView) mRootView.findViewById(R.id.title_tv);
		mBackIv = (ImageView) mRootView.findViewById(R.id.title_left_btn);
		mTitleRightLt=(LinearLayout)mRootView.findViewById(R.id.title_right_lt);
		mRightIv = (ImageView) mRootView.findViewById(R.id.title_right_btn);
		mRight2Iv = (ImageView) mRootView.findViewById(R.id.title_right_btn2);
		mRightTv=(TextView)mRootView.findViewById(R.id.title_right_text);
	}


	public void setTitle(String title){
		mTitleTv.setText(title);
	}


	public void setOnBackClickListener(OnClickListener listener){
		mBackIv.setOnClickListener(listener);
	}

	public void setRightBtnListener(OnClickListener listener){
		mRightIv.setOnClickListener(listener);
	}
	
	public void setRightBtn2Listener(OnClickListener listener){
		mRight2Iv.setOnClickListener(listener);
	}
	
	public void setRightTextListener(OnClickListener listener){
		mRightTv.setOnClickListener(listener);
	}

	public void setRightImage(int resId){
		// isShown is also false while the view is detached or an ancestor is hidden, so this may
		// set VISIBLE on a container that is already visible; the call does nothing harmful then.
		if(!mTitleRightLt.isShown()){
			mTitleRightLt.setVisibility(VISIBLE);
		}
		
		mRightIv.setImageResource(resId);
		mRightIv.setVisibility(VISIBLE);
	}
	
	public void setRight2Image(int resId){
		if(!mTitleRightLt.isShown()){
			mTitleRightLt.setVisibility(VISIBLE);
		}
		mRight2Iv.setImageResource(resId);
		mRight2Iv.setVisibility(VISIBLE);
	}
	
	public void setRightText(String text){
		if(!mTitleRightLt.isShown()){
			mTitleRightLt.setVisibility(VISIBLE);
		}
		mRightTv.setText(text);
		mRightTv.setVisibility(VISIBLE);
	}
	
}

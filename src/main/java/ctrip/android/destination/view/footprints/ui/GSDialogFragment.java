/*
 * Shows a caller-supplied content view as a frameless dialog fragment. The view is handed in with
 * setCtripContextView before showing. onCreateView wraps it in a clickable FrameLayout so taps
 * that reach the wrapper can close the dialog when spaceable, and it wires one button id inside
 * the content to close it. Back-key cancellation runs the dismiss listener, and onDestroy detaches
 * the content view from the wrapper. The remaining state is text, listeners and flags kept for
 * subclasses, and most lifecycle overrides only log.
 */
package ctrip.android.destination.view.footprints.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ctrip.base.logical.component.controler.CtripAppController;
import ctrip.business.controller.BusinessController;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class GSDialogFragment extends DialogFragment {
    protected String mTitleTxt,mSingleBtnTxt,mContentTxt;//对话框对应的文本
    protected View.OnClickListener mPositiveClickListener,mNegativeClickListener,mSingleClickListener,
    				mDismissClickLister;//对话框所要单击的按钮
    /**
     * Applied to the framework in onCreate and again by setCancleable, so a value set before or
     * after creation takes effect.
     */
    protected boolean bIsCancleable = false;
    /**
     * Read only by mSpaceClickListener; when false, taps on the wrapper do nothing.
     */
    protected boolean bIsSpaceable = false;

    /**
     * Dismiss listener is cleared first so a close caused by tapping the wrapper never reports
     * through it.
     */
    protected View.OnClickListener mSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bIsSpaceable) {
            	mDismissClickLister = null;
                dismiss();
            }
        }
    };

    /**
     * Attached to the button found by load_layout_dail_btn_id; like the wrapper click, it drops
     * the dismiss listener before closing.
     */
    protected View.OnClickListener dismissSelf = new View.OnClickListener(){  
  		@Override  
  		public void onClick(View v) {  
                mDismissClickLister=null; 
  			dismiss();  
  		}  
  	};  
  	
    protected String mPositiveBtnTxt;
    protected String mNegativeBtnTxt;
    protected int nTitleIconResID;
    protected int mGravity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with a fixed theme resource, so only the wrapper built in onCreateView
        // is drawn.
        setStyle(DialogFragment.STYLE_NO_FRAME, 2131165535);
        setCancelable(bIsCancleable);
        LogUtil.e("-->onCreate");
    }

    /**
     * Always closes with dismissAllowingStateLoss, so calling it after the activity has saved
     * state does not throw.
     */
    public void dismiss() {
        super.dismissAllowingStateLoss();
        LogUtil.e("-->dismiss");
    }

    public int show(FragmentTransaction transaction, String tag) {
        return show(transaction, tag, true);
    }

    /**
     * Adds this fragment to the caller's transaction and commits it, returning the commit id; the
     * two-argument overload passes true here.
     */
    public int show(FragmentTransaction transaction, String tag, boolean allowingStateLoss) {
        transaction.add(this, tag);
        if (allowingStateLoss)
            return transaction.commitAllowingStateLoss();
        else return transaction.commit();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    	super.onActivityCreated(savedInstanceState);
    	LogUtil.e("-->onActivityCreated");
    }
    
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	LogUtil.e("-->onAttach");
    }
    /**
     * Invoked on back-press or outside touch, but only when cancelable; the listener receives the
     * content view, not the button pressed.
     */
    public void onCancel(DialogInterface dialog) {
    	super.onCancel(dialog);
    	if(mDismissClickLister != null)
    		mDismissClickLister.onClick(mCtripContentView);
    	LogUtil.e("-->onCancel");
    }
    
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	LogUtil.e("-->onCreateDialog");
    	return super.onCreateDialog(savedInstanceState);
    }
    public void onDestroyView() {
    	super.onDestroyView();
    	LogUtil.e("-->onDestroyView");
    }
   
    public void onDetach() {
    	super.onDetach();
    	LogUtil.e("-->onDetach");
    	
    }
    
    public void onDismiss(DialogInterface dialog) {
    	super.onDismiss(dialog);
    	LogUtil.e("-->onDismiss");
    }
    
    public void onStart() {
    	super.onStart();
    	LogUtil.e("-->onStart");
    }
    
    public void onStop() {
    	super.onStop();
    	LogUtil.e("-->onStop");
    }
    /**
     * Content view owned by the caller; it is only borrowed for display and is removed again in
     * onDestroy.
     */
    private View mCtripContentView;
    /**
     * Id of a view inside mCtripContentView that closes the dialog; if no child has this id,
     * nothing is wired.
     */
    private int load_layout_dail_btn_id;

    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		LogUtil.e("-->onCreateView");

		// Without a content view or an attached activity there is nothing to wrap, so the default
		// view creation is used.
		if(getCtripContextView() == null || getActivity() == null)
			return super.onCreateView(inflater, container, savedInstanceState);
		
		FrameLayout view = new FrameLayout(getActivity());
        view.setClickable(true);
		view.setOnClickListener(mSpaceClickListener);
		// Reuses the content view's own layout params so its size and gravity inside the wrapper
		// stay as the caller set them.
		view.addView(getCtripContextView(), getCtripContextView().getLayoutParams());
		View dialBtnView = getCtripContextView().findViewById(load_layout_dail_btn_id);
		if(dialBtnView != null)dialBtnView.setOnClickListener(dismissSelf);
		return view;
	}
	
    @Override
	public void onDestroy() {
		super.onDestroy();
		LogUtil.e("-->onDestroy");
		// A view can have only one parent, so it is detached here; otherwise adding the same
		// content view to a new dialog would throw IllegalStateException.
		if (mCtripContentView != null && mCtripContentView.getParent() != null) {
			ViewGroup vp = (ViewGroup) mCtripContentView.getParent();
			vp.removeView(mCtripContentView);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtil.e("-->onPause");
	}
	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("-->onResume");
	}
	
    /* getter setter methods*/
	public String getTitle() {
		return mTitleTxt;
	}
	public void setTitle(String title) {
		this.mTitleTxt = title;
	}
	
	public String getSingleBtnTxt(){
		return mSingleBtnTxt;
	}
	public void setSingleBtnTxt(String text){
		mSingleBtnTxt=text;
	}
	
	public String getContentTxt() {
		return mContentTxt;
	}
	
	
	public void setContentTxt(String mMsgTxt) {
		this.mContentTxt = mMsgTxt;
	}
	
	public int getTitleIconResID() {
		return nTitleIconResID;
	}
	public void setTitleIconResID(int mTitleIconResID) {
		this.nTitleIconResID = mTitleIconResID;
	}

	public String getPositiveBtnTxt() {
		return mPositiveBtnTxt;
	}
	public void setPositiveBtnTxt(String mPositiveBtnTxt) {
		this.mPositiveBtnTxt = mPositiveBtnTxt;
	}
	public String getNegativeBtnTxt() {
		return mNegativeBtnTxt;
	}
	public void setNegativeBtnTxt(String mNegativeBtnTxt) {
		this.mNegativeBtnTxt = mNegativeBtnTxt;
	}
	
	public View.OnClickListener getPositiveClickListener() {
		return mPositiveClickListener;
	}
	public void setPositiveClickListener(
			View.OnClickListener mPositiveClickListener) {
		this.mPositiveClickListener = mPositiveClickListener;
	}
	public View.OnClickListener getmDismissClickLister() {
		return mDismissClickLister;
	}
	public void setmDismissClickLister(
			View.OnClickListener mNullClickListener) {
		this.mDismissClickLister = mNullClickListener;
	}
	public View.OnClickListener getNegativeClickListener() {
		return mNegativeClickListener;
	}
	public void setNegativeClickListener(
			View.OnClickListener mNegativeClickListener) {
		this.mNegativeClickListener = mNegativeClickListener;
	}
	
	public View.OnClickListener getSingleClickListener() {
		return mSingleClickListener;
	}
	public void setSingleClickListener(
			View.OnClickListener mSingleClickListener) {
		this.mSingleClickListener = mSingleClickListener;
	}
	
	public boolean isCancleable(){
		return bIsCancleable;
	}
	/**
	 * Stores the flag for onCreate and applies it at once, for a dialog that is already created.
	 */
	public void setCancleable(boolean bIsCancleable){
		this.bIsCancleable=bIsCancleable;
		setCancelable(bIsCancleable);
	}
	
	public boolean isSpaceable() {
		return bIsSpaceable;
	}

	public void setSpaceable(boolean bIsSpaceable) {
		this.bIsSpaceable = bIsSpaceable;
	}
	
	public int getmGravity(){
		return mGravity;
	}
	
	public void setmGravity(int mGravity){
		this.mGravity=mGravity;
	}

    public View getCtripContextView() {
        return mCtripContentView;
    }
    /**
     * Must be called before the dialog is shown, since onCreateView reads both values.
     */
    public void setCtripContextView(View content, int btnId) {
    	mCtripContentView = content;
    	load_layout_dail_btn_id = btnId;
    }

	/**
	 * Returns "WIFI" for Wi-Fi, and for mobile data the controller's connect type, or "CELL" when
	 * that is empty or null. For no active network or any other type it returns "".
	 */
	public String getNetworkType() {
		ConnectivityManager  conn = (ConnectivityManager)(BusinessController.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE));;
		NetworkInfo info =  conn.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				return "WIFI";
			} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) { 
				// For example, a mobile connection whose controller type is "" yields "CELL", and
				// one whose type is "4G" yields "4G".
				return StringUtil.emptyOrNull(CtripAppController.getConnectType())?"CELL":CtripAppController.getConnectType();
			}
		}
		return "";
	}
}

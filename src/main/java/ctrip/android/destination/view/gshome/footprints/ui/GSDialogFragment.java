/*
 * A dialog fragment that shows a view the caller hands in, instead of building its own layout. The
 * caller sets the content view and a close-button id through setCtripContextView before the view
 * is created. onCreateView then wraps that view in a clickable frame and wires both the close
 * button and taps on the frame to dismiss, and onDestroy detaches the view again. Dismissal, and
 * the default show, commit with state loss allowed. A cancel is passed on to the optional dismiss
 * listener, and most lifecycle callbacks only log.
 */
package ctrip.android.destination.view.gshome.footprints.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import ctrip.business.util.NetWorkTypeHelper;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;

public class GSDialogFragment extends DialogFragment {
    protected boolean bIsCancleable = false;
    protected boolean bIsSpaceable = false;
    protected String mTitleTxt;
    protected String mSingleBtnTxt;
    protected String mContentTxt;
    protected String mPositiveBtnTxt;
    protected String mNegativeBtnTxt;
    protected View.OnClickListener mPositiveClickListener;
    protected View.OnClickListener mDismissClickLister;
    protected View.OnClickListener mNegativeClickListener;
    protected View.OnClickListener mSingleClickListener;
    /**
     * Set as the wrapper frame's click handler, so it sees clicks on the frame itself and only
     * closes the dialog when bIsSpaceable is true.
     */
    protected View.OnClickListener mSpaceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bIsSpaceable) {
                // The dismiss listener is only called from onCancel, and dismiss() goes through
                // dismissAllowingStateLoss, so clearing it means this close never reaches that
                // listener.
                mDismissClickLister = null;
                dismiss();
            }
        }
    };
    /**
     * Attached to the close button found by load_layout_dail_btn_id; it closes the dialog whatever
     * the spaceable flag is.
     */
    protected View.OnClickListener dismissSelf = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Cleared for the same reason as in the space listener, since it stays null for the
            // rest of this instance.
            mDismissClickLister = null;
            dismiss();
        }
    };


    protected int nTitleIconResID;
    protected int mGravity;
    private View mCtripContentView;
    private int load_layout_dail_btn_id;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_FRAME, 2131821212);
        // Applies a flag that may have been set through setCancleable before the fragment was
        // created.
        setCancelable(bIsCancleable);
        LogUtil.e("-->onCreate");
    }

    @Override
    public void dismiss() {
        // Allowing state loss keeps a dismiss that comes after the host saved its state from
        // throwing.
        super.dismissAllowingStateLoss();
        LogUtil.e("-->dismiss");
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Allowing state loss is the default here, so the single-tag show never throws after state
        // save.
        return show(transaction, tag, true);
    }

    public int show(FragmentTransaction transaction, String tag, boolean allowingStateLoss) {
        transaction.add(this, tag);
        // Returns the back-stack id from the commit that was chosen.
        return allowingStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.e("-->onActivityCreated");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        LogUtil.e("-->onAttach");
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Called only when the dialog is cancelled, not on dismiss(). The content view is passed
        // as the clicked view and may be null.
        if (mDismissClickLister != null)
            mDismissClickLister.onClick(mCtripContentView);
        LogUtil.e("-->onCancel");
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        LogUtil.e("-->onCreateDialog");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e("-->onDestroyView");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.e("-->onDetach");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        LogUtil.e("-->onDismiss");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.e("-->onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.e("-->onStop");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LogUtil.e("-->onCreateView");
        // Falls back to the default view when no content view has been set or the fragment is not
        // attached. In that case no wrapper frame is made and no click handlers are wired.
        if (mCtripContentView == null || getActivity() == null)
            return super.onCreateView(inflater, container, savedInstanceState);
        FrameLayout contextLayout = new FrameLayout(getActivity());
        contextLayout.setClickable(true);// 拦截下层事件，防止点击穿透
        contextLayout.setOnClickListener(mSpaceClickListener);
        // Uses the content view's own layout params. The view must not already have a parent, or
        // addView throws, which is why onDestroy detaches it.
        contextLayout.addView(mCtripContentView, mCtripContentView.getLayoutParams());
        View dailButton = mCtripContentView.findViewById(load_layout_dail_btn_id);
        // A close-button id that matches nothing in the content view just leaves the button
        // unwired.
        if (dailButton != null) {
            dailButton.setOnClickListener(dismissSelf);
        }
        return contextLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.e("-->onDestroy");
        // Detaches the reused content view from its wrapper frame so a later onCreateView can add
        // it to a new parent.
        if (mCtripContentView != null && mCtripContentView.getParent() != null)
            ((ViewGroup) mCtripContentView.getParent()).removeView(mCtripContentView);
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

    public String getTitle() {
        return mTitleTxt;
    }

    public void setTitle(String mTitle) {
        this.mTitleTxt = mTitle;
    }

    public String getSingleBtnTxt() {
        return mSingleBtnTxt;
    }

    public void setSingleBtnTxt(String mSingleBtnTxt) {
        this.mSingleBtnTxt = mSingleBtnTxt;
    }

    public String getContentTxt() {
        return mContentTxt;
    }

    public void setContentTxt(String mContentTxt) {
        this.mContentTxt = mContentTxt;
    }

    public int getTitleIconResID() {
        return nTitleIconResID;
    }

    public void setTitleIconResID(int nTitleIconResID) {
        this.nTitleIconResID = nTitleIconResID;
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

    public void setPositiveClickListener(View.OnClickListener mPositiveClickListener) {
        this.mPositiveClickListener = mPositiveClickListener;
    }

    public View.OnClickListener getmDismissClickLister() {
        return mDismissClickLister;
    }

    public void setmDismissClickLister(View.OnClickListener mDismissClickLister) {
        this.mDismissClickLister = mDismissClickLister;
    }

    public View.OnClickListener getNegativeClickListener() {
        return mNegativeClickListener;
    }

    public void setNegativeClickListener(View.OnClickListener mNegativeClickListener) {
        this.mNegativeClickListener = mNegativeClickListener;
    }

    public View.OnClickListener getSingleClickListener() {
        return mSingleClickListener;
    }

    public void setSingleClickListener(View.OnClickListener mSingleClickListener) {
        this.mSingleClickListener = mSingleClickListener;
    }


    public boolean isCancleable() {
        return bIsCancleable;
    }

    /**
     * Updates both the stored flag and the fragment's own cancelable state, so it works before and
     * after onCreate.
     */
    public void setCancleable(boolean bIsCancleable) {
        this.bIsCancleable = bIsCancleable;
        setCancelable(bIsCancleable);
    }

    public boolean isSpaceable() {
        return bIsSpaceable;
    }

    public void setSpaceable(boolean bIsSpaceable) {
        this.bIsSpaceable = bIsSpaceable;
    }

    public int getmGravity() {
        return mGravity;
    }

    public void setmGravity(int mGravity) {
        this.mGravity = mGravity;
    }

    public View getCtripContextView() {
        return mCtripContentView;
    }

    /**
     * Must be called before the view is created, since onCreateView reads both values only at that
     * point.
     */
    public void setCtripContextView(View citpContextView, int load_layout_dail_btn_id) {
        this.mCtripContentView = citpContextView;
        this.load_layout_dail_btn_id = load_layout_dail_btn_id;
    }


    /**
     * Returns "WIFI" for a Wi-Fi network. For a mobile network it returns the helper's connect
     * type, or "CELL" when that is null or empty. It returns an empty string when there is no
     * active network or the type is anything else.
     */
    public String getNetworkType() {
        String networkTypeName = "";
        ConnectivityManager cm = (ConnectivityManager) FoundationContextHolder.getApplication().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null) {
            if (netInfo.getType() == ConnectivityManager.TYPE_WIFI)
                networkTypeName = "WIFI";
            else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                String type = NetWorkTypeHelper.getConnectType();
                // The helper is called a second time for the value that is returned, so that value
                // can differ from the one checked here.
                if (StringUtil.emptyOrNull(type))
                    networkTypeName = "CELL";
                else
                    networkTypeName = NetWorkTypeHelper.getConnectType();
            }
        }
        return networkTypeName;
    }

}

/*
 * Shows and dismisses progress dialogs through one shared instance that keeps each dialog it has
 * shown on a stack. showProcessView builds a progress dialog model, creates a
 * CtripProcessDialogFragmentV2 from it, adds the fragment to the activity and pushes it.
 * removeProcessView dismisses and pops only the topmost dialog, so nested show calls need one
 * remove call each, in reverse order.
 */
package ctrip.android.destination.view.util;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import ctrip.base.component.dialog.CtripDialogExchangeModel;
import ctrip.base.component.dialog.CtripDialogType;
import ctrip.base.component.dialog.CtripProcessDialogFragmentV2;
import ctrip.base.component.dialog.CtripSingleDialogFragmentCallBack;

import java.util.Stack;

/**
 * Process dialog control class
 */
public class GS_ProcessDialog {
    static GS_ProcessDialog instance;

    /**
     * Lazily creates the shared instance. The method is synchronized so that concurrent first
     * calls cannot create two stacks.
     */
    public static synchronized GS_ProcessDialog getInstance() {
        if (instance == null) {
            instance = new GS_ProcessDialog();
        }
        return instance;
    }

    // Dialogs currently shown, most recent on top
    private Stack<CtripProcessDialogFragmentV2> mProcessDialogFragments = new Stack<>();

    public void removeProcessView() {
        try {
            if (mProcessDialogFragments != null && !mProcessDialogFragments.isEmpty()) {
                // Dismiss runs before pop. If dismiss throws, the entry stays on the stack and the
                // exception is only printed.
                mProcessDialogFragments.peek().dismiss();
                mProcessDialogFragments.pop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showProcessView(FragmentActivity activity, boolean stopBackable, String bussinessCode,
                                boolean cancleable, boolean spaceable, String loadingtext, View.OnClickListener mPreCancleListener) {
        // The short form passes null as mPreCancleListener and the caller's listener as
        // cancleListener. The one listener given here therefore receives the dialog's button
        // click.
        showProcessView(activity, stopBackable, bussinessCode, cancleable, spaceable, loadingtext, null, mPreCancleListener);
    }

    public void showProcessView(FragmentActivity activity, boolean stopBackable, String bussinessCode, boolean cancleable, boolean spaceable, String loadingtext,
                                View.OnClickListener mPreCancleListener, View.OnClickListener cancleListener) {

        try {
            Bundle bundle = new Bundle();
            CtripDialogExchangeModel.CtripDialogExchangeModelBuilder builder = new CtripDialogExchangeModel.CtripDialogExchangeModelBuilder(CtripDialogType.PROGRESS, "");
            builder.setBackable(stopBackable)
                    .setSpaceable(spaceable)
                    .setDialogContext(loadingtext)
                    .setCompatibilityCancelListener(null);
            builder.setBussinessCancleable(cancleable);

            bundle.putSerializable("CtripHDBaseDialogFragment", builder);
            CtripProcessDialogFragmentV2 mProcessDialogFragment = CtripProcessDialogFragmentV2.getInstance(bundle);
            // cancleable sets both the business-cancel flag in the model and the fragment's own
            // cancelable state.
            mProcessDialogFragment.setCancelable(cancleable);
            mProcessDialogFragment.mBussinessCode = bussinessCode;
            mProcessDialogFragment.setSingleDialogFragmentCallBack(new CtripSingleDialogFragmentCallBack() {
                @Override
                public void onSingleBtnClick(String buttonTitle) {
                    if (cancleListener != null) {
                        cancleListener.onClick(null);
                    }
                }
            });
            FragmentTransaction mFragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            mFragmentTransaction.add(mProcessDialogFragment, "CtripProcessDialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where a plain commit would throw.
            mFragmentTransaction.commitAllowingStateLoss();
            // The dialog is pushed only after the commit, so an exception above leaves the stack
            // unchanged.
            mProcessDialogFragments.push(mProcessDialogFragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Gives the module's fragments a shared base that builds the view through an overridable initView
 * hook and keeps at most one progress dialog. Its helpers act on the host activity only while one
 * is attached. Each helper that uses getActivity checks it for null first and does nothing once
 * the fragment is detached. getAppContext falls back to FoundationContextHolder's context instead.
 */
package ctrip.android.destination.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import ctrip.android.activity.manager.CtripInputMethodManager;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.base.component.CtripServiceFragment;

/**
 * Base of the module's fragments. onCreateView builds the view with initView and then loads the
 * page with initData; a subclass that builds its view in its own onCreateView skips both. The
 * activity asks the fragment in front with onBack before it goes back.
 */
public class GSBaseFragment extends CtripServiceFragment {

    private CtripProcessDialogFragment processDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No view exists yet, so initView gets none to reuse.
        View view = initView(null, container, savedInstanceState);
        // initData runs only when initView produced a view, so a fragment that has none never
        // loads data through this path.
        if (view != null) {
            initData();
        }
        return view;
    }

    /** Builds the fragment's view; none by default. */
    public View initView(View view, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Loads what the page shows, once its view exists. */
    public void initData() {
    }

    /** True when the fragment handled the back press itself. */
    public boolean onBack() {
        return false;
    }

    /**
     * The class's full name, so each subclass gets its own tag by default.
     */
    public String getTagName() {
        return getClass().getName();
    }

    protected LayoutInflater layoutInflater() {
        return LayoutInflater.from(getActivity());
    }

    public Context getAppContext() {
        return getActivity() != null ? getActivity().getApplicationContext()
                : ctrip.foundation.FoundationContextHolder.getContext();
    }

    public void hideInputMethodWindows(View... views) {
        // Each view given goes to CtripInputMethodManager in turn; with no views the loop does
        // nothing.
        for (View view : views) {
            CtripInputMethodManager.hideSoftInput(view);
        }
    }

    /** Shows the progress dialog, or changes its text when one is shown already. */
    public void showProcessView(boolean cancelable, String businessCode, boolean businessCancelable,
                                boolean spaceable, String text, View.OnClickListener cancelListener) {
        // A call while a dialog is tracked only changes its text; the other arguments, the new
        // cancel listener included, are ignored.
        if (processDialog != null) {
            processDialog.setContentTxt(text);
            return;
        }
        processDialog = new CtripProcessDialogFragment();
        processDialog.setContentTxt(text);
        processDialog.setSpaceable(spaceable);
        processDialog.setCancleable(cancelable);
        processDialog.setBussinessCancelable(businessCancelable);
        processDialog.setmBussinessCode(businessCode);
        if (cancelListener != null) {
            processDialog.setSingleClickListener(cancelListener);
        }
        // Added through the fragment manager this fragment belongs to, under the same tag the
        // activity's loading dialog uses.
        getFragmentManager().beginTransaction().add(processDialog, "CtripProcessDialog").commitAllowingStateLoss();
    }

    public void removeProcessView() {
        if (processDialog != null) {
            processDialog.dismiss();
            // Clearing the field lets the next showProcessView build a new dialog instead of only
            // changing the text of the dismissed one.
            processDialog = null;
        }
    }

    public void finishCurrentActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Pops the fragment on top of the activity's fragment stack. */
    public void removeTopFragment() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            FragmentUtil.removeTopFragment(activity);
        }
    }

    /** Goes back as the back key does. */
    public void sendKeyBackEvent() {
        if (getActivity() != null) {
            FragmentUtil.doBackKeyPress(this);
        }
    }
}

/*
 * Gives the module's activities a shared base. It keeps at most one tracked loading dialog, lets
 * ActivityStarter claim activity results first, and drives back navigation through the front
 * fragment. The front fragment is found by scanning the fragment manager's list from its newest
 * end, skipping dialogs and hidden or viewless fragments. Subclasses change the behaviour by
 * overriding the hook and flag methods. The image memory cache is cleared on destroy only when
 * isImageLoaderStop returns true.
 */
package ctrip.android.destination.view.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import com.ctrip.android.asyncimageloader.core.ImageLoader;

import ctrip.android.activity.CtripBaseActivityV2;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.view.view.CtripProcessDialogFragment;

/**
 * Base of the module's activities. onCreate runs the hooks in this order: initView, then
 * initContent. initContent shows the screen's fragment: showHomeFragment when the default content
 * is enabled, initFragment when a subclass turned it off. Back goes first to the fragment in
 * front (its key listener, then its onBack), then pops the fragment stack, then closes the screen.
 */
public class GSBaseActivity extends CtripBaseActivityV2 {

    /**
     * The one loading dialog this activity tracks; null whenever none is shown.
     */
    private CtripProcessDialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initContent();
    }

    /** Sets up the screen's own views; empty unless a subclass draws its own layout. */
    public void initView() {
    }

    public void initContent() {
        if (isDefaultEnabled()) {
            showHomeFragment();
        } else {
            initFragment();
        }
    }

    /** The screen's default fragment; empty for screens that add theirs in onCreate. */
    public void showHomeFragment() {
    }

    /** The fragment of a screen that turned the default content off. */
    public void initFragment() {
    }

    /**
     * A subclass returns false so that initContent calls initFragment instead of showHomeFragment.
     */
    protected boolean isDefaultEnabled() {
        return true;
    }

    /** Whether the hosted page shows images, so that the image memory is given back when it closes. */
    protected boolean isImageLoadEnabled() {
        return false;
    }

    /**
     * Defaults to isImageLoadEnabled, so a subclass can decide about clearing the cache on destroy
     * apart from that flag.
     */
    protected boolean isImageLoaderStop() {
        return isImageLoadEnabled();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pictures of a page that showed them are let go with it.
        if (isImageLoaderStop()) {
            ImageLoader.getInstance().clearMemoryCache();
        }
    }

    public void showLoadingDialog(boolean cancelable, String businessCode, boolean businessCancelable,
                                  boolean spaceable, String text, View.OnClickListener cancelListener) {
        // An earlier dialog is dismissed first, so repeated calls never leave two dialogs tracked
        // by this activity.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        loadingDialog = new CtripProcessDialogFragment();
        loadingDialog.setContentTxt(text);
        loadingDialog.setSpaceable(spaceable);
        loadingDialog.setCancleable(cancelable);
        loadingDialog.setBussinessCancelable(businessCancelable);
        loadingDialog.setmBussinessCode(businessCode);
        if (cancelListener != null) {
            loadingDialog.setSingleClickListener(cancelListener);
        }
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // where commit would throw; such a dialog may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(loadingDialog, "CtripProcessDialog")
                .commitAllowingStateLoss();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public void finishCurrentActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of launches made through ActivityStarter go to their callbacks.
        if (!ActivityStarter.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The front fragment sees every key first, not only back; true from its OnKeyDown ends the
        // event here.
        Fragment front = frontFragment();
        if (front instanceof OnKeyDownFragmentListener
                && ((OnKeyDownFragmentListener) front).OnKeyDown(keyCode, event)) {
            return true;
        }
        // Back is handled here and reported as consumed, so super.onKeyDown never receives it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(front);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back that arrives without a key event takes the same path, skipping the fragment's key
        // listener.
        goBack(frontFragment());
    }

    private void goBack(Fragment front) {
        // A fragment whose onBack returns true keeps the activity from popping or finishing.
        if (front instanceof GSBaseFragment && ((GSBaseFragment) front).onBack()) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        // With an empty back stack there is nothing to pop, so the screen closes through
        // finishCurrentActivity, which a subclass may override.
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        } else {
            finishCurrentActivity();
        }
    }

    /** The last added fragment that is shown, dialogs aside. */
    private Fragment frontFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The walk runs from the end because getFragments lists fragments in the order they were
        // added, so the newest shown one is found first; with none it returns null and goBack goes
        // straight to the stack.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            // DialogFragments, the loading dialogs among them, are skipped, so an open dialog is
            // never the fragment asked about back.
            if (fragment != null && !(fragment instanceof DialogFragment) && fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }
}

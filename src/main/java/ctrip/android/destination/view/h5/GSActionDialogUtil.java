package ctrip.android.destination.view.h5;

import android.app.Activity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import ctrip.android.destination.view.support.Checker;
import ctrip.android.view.view.CtripProcessDialogFragment;
import ctrip.foundation.util.LogUtil;

import java.util.Stack;

/**
 * Static helper that shows one progress dialog fragment at a time in any FragmentActivity and
 * hides it later. A static stack, shared by every caller, records the fragment on screen.
 * showProgress dismisses and clears whatever is on the stack before it adds and pushes a new
 * fragment, so after that call the stack holds exactly one entry. hideProgress dismisses that
 * entry and pops it.
 */
public class GSActionDialogUtil {
    private static Stack<CtripProcessDialogFragment> fragmentStack = new Stack<CtripProcessDialogFragment>();

    public static final String TAG = "GSActionDialogUtil";

    /**
     * Does nothing when the stack is empty, so extra calls have no effect.
     */
    public static void hideProgress() {
        if (fragmentStack != null && !fragmentStack.isEmpty()) {
            fragmentStack.peek().dismiss();
            fragmentStack.pop();
        }
    }


    /**
     * @param activity
     * @param cancelable
     * @param contentTxt 需要动态显示的文字，例如：” 请稍后．」
     */
    public static void showProgress(Activity activity,
                                    boolean cancelable,
                                    String contentTxt) {
        // Only cancelable and the text vary. The other two flags are false, and both listeners and
        // the button text are null.
        showProgress(activity, cancelable, false, false, null, contentTxt, null, null);
    }

    /**
     * @param activity
     * @param cancelable             是否用户可以按返回键结束派发(一旦结束派发将收不到返回)
     * @param bussinessCancelable    是否用户可以按返回键结束界面(派发不受影响)
     * @param spaceable              是否使用界面外区域可以结束界面，然后接受返回 true ：可以spaceable false:不可以
     * @param businessCode           拦截按钮文字
     * @param contentTxt             需要动态显示的文字，例如：” 请稍后．」
     * @param mDismissClickLister    拦截回调
     * @param singClickListener      点击弹层回调
     */
    public static void showProgress(Activity activity, boolean cancelable, boolean bussinessCancelable,
                                    boolean spaceable, String businessCode, String contentTxt, View.OnClickListener mDismissClickLister, View.OnClickListener singClickListener) {

        // When the check fails, or the activity is not a FragmentActivity, the method only logs
        // and returns without showing anything.
        if (Checker.needBreak(activity)) {
            LogUtil.e(TAG, "activity is needBreak==true");
            return;
        } else if (!(activity instanceof FragmentActivity)) {
            LogUtil.e(TAG, "activity must be instanceof FragmentActivity");
            return;
        }
        FragmentActivity fActivity = (FragmentActivity) activity;


        if (fragmentStack == null) {
            fragmentStack = new Stack<CtripProcessDialogFragment>();
        }
        // Dismisses every earlier fragment, so a new one never stacks on top of an old one.
        // Fragments that are not attached to a manager are popped without a dismiss call.
        while (!fragmentStack.isEmpty()) {
            CtripProcessDialogFragment oldFragment = fragmentStack.pop();
            if (oldFragment.getFragmentManager() != null) {
                oldFragment.dismissAllowingStateLoss();
            }
        }

        CtripProcessDialogFragment fragment = new CtripProcessDialogFragment();
        fragment.setContentTxt(contentTxt);
        fragment.setSpaceable(spaceable);
        fragment.setCancleable(cancelable);
        fragment.setBussinessCancelable(bussinessCancelable);
        fragment.setmBussinessCode(businessCode);
        fragment.setmDismissClickLister(mDismissClickLister);


        // 设置点击Dialog的回调
        if (null != singClickListener) {
            fragment.setSingleClickListener(singClickListener);
        }
        FragmentTransaction transaction = fActivity.getSupportFragmentManager()
                .beginTransaction();
        transaction.add(fragment, "GSActionDialogUtil");
        // Allowing state loss lets the commit go through after the activity has saved its state,
        // instead of throwing.
        transaction.commitAllowingStateLoss();

        fragmentStack.push(fragment);
    }
}

/*
 * Sets up an activity's fragment container, then adds, replaces, stacks and pops fragments in it
 * through FragmentManager transactions, and fakes back-key presses. The id returned by
 * setContentView is the containerId that load, replaceFragment, addFragment and
 * initFragmentWithAnim expect. Every transaction here commits with commitAllowingStateLoss, so it
 * does not throw after the host has saved its state, but such a change may be lost when state is
 * restored.
 */
package ctrip.android.destination.view.util;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class FragmentUtil {

    /**
     * 功能描述:用一个随机ID的FrameLayout作为activity的内容视图，替换掉activity.setContentView(....)
     *
     * @param activity activity
     * @return viewID
     */
    public static int setContentView(Activity activity) {
        int viewID = getRandomId();
        FrameLayout frameLayout = new FrameLayout(activity);
        frameLayout.setId(viewID);
        // Replaces whatever content view the activity had; the frame fills the window in both
        // directions.
        activity.setContentView(frameLayout,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return viewID;
    }

    /**
     * Gives the activity an empty frame as its content view, for the fragments it hosts.
     *
     * @return the frame's id
     */
    public static int addContainerView(Activity activity) {
        return setContentView(activity);
    }

    public static int generateViewId() {
        return android.view.View.generateViewId();
    }

    /** Goes back from a fragment as the back key does. */
    public static void goBack(Fragment fragment) {
        doBackKeyPress(fragment);
    }

    public static void goBackFromFragment(Fragment fragment) {
        doBackKeyPress(fragment);
    }

    public static void simulateBackPress(Activity activity) {
        doBackKeyPress(activity);
    }

    /**
     * Puts the fragment in place of what the container shows and stacks the change, so back
     * brings the old one again.
     */
    public static void replaceFragment(FragmentManager fm, Fragment fragment, int containerId, String tag,
                                       int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        ft.replace(containerId, fragment, tag);
        // The tag is also the back stack entry name, so popping that entry undoes this replace and
        // brings the earlier fragment back with the pop animations.
        ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * 功能描述:获取随机ID
     *
     * @return viewID
     */
    public static int getRandomId() {
        // Math.random() lies in [0,1), so the cast truncates to 0 through 999999, e.g. 0.4237
        // gives 423700.
        return (int) (Math.random() * 1000000);
    }

    public static void removeTopFragment(FragmentActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Pops only when an entry exists; popBackStackImmediate runs the pop synchronously, and
        // any exception it throws is printed and swallowed.
        if (fragmentManager.getBackStackEntryCount() != 0) {
            try {
                fragmentManager.popBackStackImmediate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void doBackKeyPress(Activity activity) {
        // Only a synthesized ACTION_DOWN event goes straight to the activity's onKeyDown, with no
        // matching ACTION_UP, so the effect depends on how that activity handles back on key down.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    public static void doBackKeyPress(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // Java assertions are off unless enabled, so a detached fragment is skipped here without
        // pressing back.
        assert activity != null;
        if (activity == null) {
            return;
        }
        doBackKeyPress(activity);
    }

    public static void load(FragmentActivity activity, int containerId, Fragment fragment) {
        FragmentTransaction ft = activity.getSupportFragmentManager()
                .beginTransaction();
        // Nothing is added to the back stack, so back does not restore what the container showed
        // before.
        ft.replace(containerId, fragment);
        ft.commitAllowingStateLoss();
    }

    // 动画参数未使用，始终使用固定的动画资源
    public static void initFragmentWithAnim(FragmentManager fm, Fragment fragment,
                                            String nodeTag, int containerId, int enterAnim, int exitAnim,
                                            int popEnterAnim, int popExitAnim) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(2131034145, 2131034146, 2131034141, 2131034142);
        // Adds without hiding the current fragment or stacking the change, so the new fragment
        // draws over the old one and back does not remove it.
        ft.add(containerId, fragment, nodeTag);
        ft.commitAllowingStateLoss();
    }

    /**
     * 功能描述:每次调用都 hide 后面的FragMent,然后入栈
     *
     * @param fm          FragmentManager
     * @param fragment    fragment
     * @param containerId containerId
     * @param tag         tag
     * @param enterAnim   enterAnim
     * @param exitAnim    exitAnim
     * @param popEnterAnim popEnterAnim
     * @param popExitAnim popExitAnim
     */
    public static void addFragment(FragmentManager fm, Fragment fragment, int containerId,
                                   String tag, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        // Negative animation ids become 0, which setCustomAnimations treats as no animation.
        if (enterAnim < 0)
            enterAnim = 0;
        if (exitAnim < 0)
            exitAnim = 0;
        if (popEnterAnim < 0)
            popEnterAnim = 0;
        if (popExitAnim < 0)
            popExitAnim = 0;

        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);

        Fragment topFragment = fm.findFragmentById(containerId);
        if (topFragment != null) {
            // A top fragment that listens for back stack changes is registered with the manager,
            // so it is told when this addition is popped and it shows again.
            if (topFragment instanceof FragmentManager.OnBackStackChangedListener) {
                fm.addOnBackStackChangedListener((FragmentManager.OnBackStackChangedListener) topFragment);
            }
            // The top fragment is hidden, not removed, so it keeps its view and state; popping the
            // entry reverses both the hide and the add.
            ft.hide(topFragment);
        }

        ft.add(containerId, fragment, tag);

        ft.addToBackStack(tag);

        ft.commitAllowingStateLoss();
    }

    /**
     * 获取通知栏的高度
     * @param activity activity
     * @return statusHeight
     */
    public static int getStatusBarHeight(Context activity){
        int statusHeight = 0;
        try {
            // Reads the platform's internal status_bar_height dimension by reflection: the field
            // holds a resource id, which getDimensionPixelSize turns into pixels for the given
            // context.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                .get(object).toString());
            statusHeight = activity.getResources().getDimensionPixelSize(height);
        }catch (Exception e){
            e.printStackTrace();
        }
        return statusHeight;
    }


}

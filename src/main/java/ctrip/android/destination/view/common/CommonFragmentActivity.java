/*
 * Hosts any Fragment in a generic activity: static start helpers pack the fragment class name, its
 * argument Bundle and an image-loader flag into the Intent extras, and onCreate rebuilds the
 * fragment by reflection and installs it through CtripFragmentExchangeController. The flag is read
 * once in onCreate and reported to the base class through isImageLoaderStop(). Each helper first
 * asks Checker.needBreak and returns without launching when it reports true.
 */
package ctrip.android.destination.view.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class CommonFragmentActivity extends GSBaseActivity{
    private static final String KEY_FRAGMENT_CLASS = "KEY_FRAGMENT_CLASS";
    private static final String KEY_FRAGMENT_ARGS = "KEY_FRAGMENT_ARGS";
    private static final String KEY_IMAGELOAD = "KEY_IMAGELOAD";

    /**
     * Defaults to true and is replaced in onCreate by the intent flag, which itself falls back to
     * true when absent.
     */
    boolean isImageLoaderStop = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentUtil.setContentView(this);

        // The extras must be present, since the class name is read from them at once; every start
        // helper here supplies them.
        Bundle getArgs = getIntent().getExtras();
        String classMsg = getArgs.getString(KEY_FRAGMENT_CLASS);
        isImageLoaderStop = getArgs.getBoolean(KEY_IMAGELOAD, true);
        // The fragment class needs a public no-argument constructor; any lookup, instantiation or
        // cast failure becomes an IllegalStateException that drops the original cause.
        try {
            Fragment fragment = (Fragment)Class.forName(classMsg).newInstance();
            fragment.setArguments(getArgs.getBundle(KEY_FRAGMENT_ARGS));

            CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, classMsg);
        } catch (Exception e) {
            throw new IllegalStateException("Has error in new instance of fragment");
        }
    }

    /**
     * stopImageLoader travels as KEY_IMAGELOAD; for example, the three-argument start delegates
     * here with true.
     */
    public static void start(Activity activity, Class<?> clazz, Bundle bundle, boolean stopImageLoader) {
        if (Checker.needBreak(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_ARGS, bundle);
        intent.putExtra(CommonFragmentActivity.KEY_IMAGELOAD, stopImageLoader);
        activity.startActivity(intent);
    }


    public static void start(Activity activity, Class<?> clazz, Bundle bundle) {
        start(activity, clazz, bundle, true);
    }

    /**
     * Leaves KEY_IMAGELOAD unset, so onCreate falls back to true.
     */
    public static void startForResult(Activity activity, int request, Class<?> clazz, Bundle bundle) {
        if (Checker.needBreak(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_ARGS, bundle);
        activity.startActivityForResult(intent, request);
    }

    /**
     * Sets the flag to true explicitly and routes the result to callback through ActivityStarter
     * rather than a request code.
     */
    public static void startForResult(FragmentActivity activity, Class<?> clazz,
                                      Bundle bundle, ActivityStarter.OnActivityResultCallback callback) {
        if (Checker.needBreak(activity)) {
            return;
        }
        Intent intent = new Intent(activity, CommonFragmentActivity.class);
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_ARGS, bundle);
        intent.putExtra(CommonFragmentActivity.KEY_IMAGELOAD, true);
        ActivityStarter.startActivityForResult(activity, intent, callback);
    }

    @Override
    protected boolean isImageLoaderStop() {
        return isImageLoaderStop;
    }

    /**
     * Launches from the fragment so the result is delivered to that fragment; the flag is unset
     * and therefore reads as true.
     */
    public static void startForResult(Fragment fragment, int request, Class<?> clazz, Bundle bundle) {
        if (Checker.needBreak(fragment)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CommonFragmentActivity.class);
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_ARGS, bundle);
        fragment.startActivityForResult(intent, request);
    }

    /**
     * Same as the fragment variant above except that the flag is false, so isImageLoaderStop()
     * reports false in the opened activity.
     */
    public static void startForResultWithoutClean(Fragment fragment, int request, Class<?> clazz, Bundle bundle) {
        if (Checker.needBreak(fragment)) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), CommonFragmentActivity.class);
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(CommonFragmentActivity.KEY_FRAGMENT_ARGS, bundle);
        intent.putExtra(CommonFragmentActivity.KEY_IMAGELOAD, false);
        fragment.startActivityForResult(intent, request);
    }
}

/*
 * Hosts any fragment named by class in its launch intent, so a screen can open without an activity
 * of its own. The static start helpers put the class name, the fragment's argument bundle and an
 * image loader flag into the intent. onCreate reads them back, creates the fragment by reflection,
 * gives it its arguments and installs it. The flag is returned through the overridden
 * isImageLoaderStop.
 */
package ctrip.android.destination.view.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.apm.uiwatch.UIWatchIgnore;

import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.support.ActivityStarter;
import ctrip.android.destination.view.util.FragmentUtil;

@UIWatchIgnore
public class GSCommonAdjustResizeActivity extends GSBaseActivity {


    /**
     * Intent extra keys shared by the start helpers and onCreate; changing one side alone breaks
     * the hand-off.
     */
    protected static final String KEY_FRAGMENT_CLASS = "KEY_FRAGMENT_CLASS";
    protected static final String KEY_FRAGMENT_ARGS = "KEY_FRAGMENT_ARGS";
    protected static final String KEY_IMAGELOAD = "KEY_IMAGELOAD";
    /**
     * Defaults to true, both here and when the intent lacks the flag.
     */
    protected boolean isImageLoaderStop = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Turns off slide switching for this screen before the content view is set.
        isSlideSwitch = false;
        FragmentUtil.setContentView(this);
        Bundle bundle = getIntent().getExtras();

        // With no extras, the activity shows no fragment.
        if (null != bundle) {
            String cls = bundle.getString(KEY_FRAGMENT_CLASS);
            isImageLoaderStop = bundle.getBoolean(KEY_IMAGELOAD, true);
            try {
                // The fragment class needs a public no-argument constructor. A missing or
                // unloadable class, or a null name, is logged and leaves the screen empty.
                Fragment fragment = (Fragment) Class.forName(cls).newInstance();
                fragment.setArguments(bundle.getBundle(KEY_FRAGMENT_ARGS));
                // The class name also serves as the fragment tag.
                CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, cls);
            } catch (Exception e) {
                GSLogUtil.e("AdjustResizeActivity","Has error in new instance of fragment",e);
            }
        }
    }

    /**
     * isImageLoader travels under KEY_IMAGELOAD and becomes isImageLoaderStop in the new activity.
     */
    public static void start(Activity activity, Class<?> clazz, Bundle bundle, boolean isImageLoader) {
        Intent intent = new Intent(activity, GSCommonAdjustResizeActivity.class);
        intent.putExtra(KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(KEY_FRAGMENT_ARGS, bundle);
        intent.putExtra(KEY_IMAGELOAD, isImageLoader);
        activity.startActivity(intent);
    }

    public static void start(Activity activity, Class<?> clazz, Bundle bundle) {
        start(activity, clazz, bundle, true);
    }

    /**
     * Leaves out the image loader flag, so the new activity falls back to true.
     */
    public static void startForResult(Activity activity, int requestCode, Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(activity, GSCommonAdjustResizeActivity.class);
        intent.putExtra(KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(KEY_FRAGMENT_ARGS, bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The result is delivered to the callback through ActivityStarter rather than through
     * onActivityResult.
     */
    public static void startForResult(FragmentActivity activity, Class<?> clazz, Bundle bundle, ActivityStarter.OnActivityResultCallback callback) {
        Intent intent = new Intent(activity, GSCommonAdjustResizeActivity.class);
        intent.putExtra(KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(KEY_FRAGMENT_ARGS, bundle);
        intent.putExtra(KEY_IMAGELOAD, true);
        ActivityStarter.startActivityForResult(activity, intent, callback);
    }

    @Override
    protected boolean isImageLoaderStop() {
        return this.isImageLoaderStop;
    }

    /**
     * Started from the fragment, so the result goes to that fragment's onActivityResult; the image
     * loader flag falls back to true.
     */
    public static void startForResult(Fragment fragment, int requestCode, Class<?> clazz, Bundle bundle){
        Intent intent = new Intent(fragment.getActivity(), GSCommonAdjustResizeActivity.class);
        intent.putExtra(KEY_FRAGMENT_CLASS, clazz.getName());
        intent.putExtra(KEY_FRAGMENT_ARGS, bundle);
        fragment.startActivityForResult(intent, requestCode);
    }
}

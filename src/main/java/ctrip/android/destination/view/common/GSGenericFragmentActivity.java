/*
 * Hosts any fragment named by class in the launch intent. Each launch method checks
 * Checker.needBreak on the caller and puts the fragment class name, its arguments bundle and an
 * image-load flag into the intent. It then starts this activity in one of three ways: directly,
 * through ActivityStarter with a callback, or from a fragment with a request code. The start,
 * startFragment and startForResult style methods forward to these. onCreate builds the fragment by
 * reflection, gives it the arguments and places it with CtripFragmentExchangeController, and
 * isImageLoadEnabled reports the flag.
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

public class GSGenericFragmentActivity extends GSBaseActivity {

	/**
	 * Returns without starting anything when Checker.needBreak is true for the caller.
	 */
	public static void launch(Activity from, Class<?> splitClass, Bundle args, boolean needImageLoad) {
		if (Checker.needBreak(from)) {
			return;
		}

		Intent intent = new Intent(from, GSGenericFragmentActivity.class);
		// Only the class name travels in the intent; onCreate loads it with Class.forName, so the
		// class needs a public no-argument constructor.
		intent.putExtra("KEY_FRAGMENT_CLASS", splitClass.getName());
		intent.putExtra("KEY_FRAGMENT_ARGS", args);
		intent.putExtra("KEY_IMAGELOAD", needImageLoad);
		from.startActivity(intent);
	}

	public static void launch(Activity from, Class<?> splitClass, Bundle args) {
		launch(from, splitClass, args, true);
	}

	public static void launchWithDefaults(Activity from, Class<?> splitClass, Bundle args) {
		launch(from, splitClass, args, true);
	}

	public static void launchForResult(FragmentActivity from, Class<?> splitClass, Bundle args,
			ActivityStarter.OnActivityResultCallback callback) {
		if (Checker.needBreak(from)) {
			return;
		}

		Intent intent = new Intent(from, GSGenericFragmentActivity.class);
		intent.putExtra("KEY_FRAGMENT_CLASS", splitClass.getName());
		intent.putExtra("KEY_FRAGMENT_ARGS", args);
		intent.putExtra("KEY_IMAGELOAD", true);
		ActivityStarter.startActivityForResult(from, intent, callback);
	}

	public static void startForResultFromFragment(Fragment fragment, int requestCode, Class<?> splitClass, Bundle args) {
		if (Checker.needBreak(fragment)) {
			return;
		}

		// KEY_IMAGELOAD is left out here, so onCreate falls back to true.
		Intent intent = new Intent(fragment.getActivity(), GSGenericFragmentActivity.class);
		intent.putExtra("KEY_FRAGMENT_CLASS", splitClass.getName());
		intent.putExtra("KEY_FRAGMENT_ARGS", args);
		fragment.startActivityForResult(intent, requestCode);
	}
	

	
	public static void startForResultFromFragmentNoImage(Fragment fragment, int requestCode, Class<?> splitClass, Bundle args) {
		if (Checker.needBreak(fragment)) {
			return;
		}
		
		Intent intent = new Intent(fragment.getActivity(), GSGenericFragmentActivity.class);
		intent.putExtra("KEY_FRAGMENT_CLASS", splitClass.getName());
		intent.putExtra("KEY_FRAGMENT_ARGS", args);
		intent.putExtra("KEY_IMAGELOAD", false);
		fragment.startActivityForResult(intent, requestCode);
	}
	// The names the callers use; each is one of the launches above.

	public static void start(Activity from, Class<?> splitClass, Bundle args) {
		launchWithDefaults(from, splitClass, args);
	}

	public static void start(Activity from, Class<?> splitClass, Bundle args, boolean needImageLoad) {
		launch(from, splitClass, args, needImageLoad);
	}

	public static void startFragment(Activity from, Class<?> splitClass, Bundle args) {
		launchWithDefaults(from, splitClass, args);
	}

	public static void launchFragment(Activity from, Class<?> splitClass, Bundle args) {
		launchWithDefaults(from, splitClass, args);
	}

	public static void startForResult(FragmentActivity from, Class<?> splitClass, Bundle args,
			ActivityStarter.OnActivityResultCallback callback) {
		launchForResult(from, splitClass, args, callback);
	}

	public static void startWithCallback(FragmentActivity from, Class<?> splitClass, Bundle args,
			ActivityStarter.OnActivityResultCallback callback) {
		launchForResult(from, splitClass, args, callback);
	}

	/** The result comes back to the fragment's onActivityResult. */
	public static void startForResult(Fragment fragment, int requestCode, Class<?> splitClass, Bundle args) {
		startForResultFromFragment(fragment, requestCode, splitClass, args);
	}

	public static void startFragmentForResult(Fragment fragment, int requestCode, Class<?> splitClass, Bundle args) {
		startForResultFromFragment(fragment, requestCode, splitClass, args);
	}

	public static void startForResultFromActivity(Fragment fragment, int requestCode, Class<?> splitClass, Bundle args) {
		startForResultFromFragment(fragment, requestCode, splitClass, args);
	}

	/** As startForResult, but the image memory is kept when the page closes. */
	public static void startForResultWithoutClean(Fragment fragment, int requestCode, Class<?> splitClass, Bundle args) {
		startForResultFromFragmentNoImage(fragment, requestCode, splitClass, args);
	}

	/**
	 * Set from the intent in onCreate; true when the extra is absent.
	 */
	boolean imageLoad = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		FragmentUtil.addContainerView((Activity) this);
		Bundle b = getIntent().getExtras();
		// Every launch method in this class puts these extras, so getExtras is null only when the
		// activity is started some other way.
		String fragmentClass = b.getString("KEY_FRAGMENT_CLASS");
		imageLoad = b.getBoolean("KEY_IMAGELOAD", true);
		try {
			// Class.forName and newInstance fail for a missing class or a constructor that is not
			// public or takes arguments; any such failure, or a class that is not a Fragment, ends
			// in IllegalStateException.
			Fragment fragment = (Fragment) Class.forName(fragmentClass).newInstance();
			fragment.setArguments(b.getBundle("KEY_FRAGMENT_ARGS"));
			CtripFragmentExchangeController.initFragment(getSupportFragmentManager(), fragment, fragmentClass);
		} catch (Exception e) {
			throw new IllegalStateException("Has error in new instance of fragment");
		}
	}
	
	/**
	 * False only after a launch with needImageLoad false or through
	 * startForResultFromFragmentNoImage.
	 */
	@Override
	protected boolean isImageLoadEnabled() {
		return imageLoad;
	}
}

/*
 * Starts the travel home screen and sets up the shared image loader its pages depend on. Showing
 * the home fragment first configures the loader and city data, then adds a container view and puts
 * the home fragment into it. Other code can open this screen or make sure the loader is ready.
 */
package ctrip.android.destination.view;

import android.app.Activity;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import ctrip.android.destination.view.base.GSBaseActivity;
import ctrip.android.destination.view.gshome.GSHomeFragmentV2;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.destination.view.util.FragmentUtil;
import ctrip.android.fragment.helper.CtripFragmentExchangeController;

public class GSHomeActivity extends GSBaseActivity {

	/**
	 * The order matters: the loader and the container view must exist before the fragment is
	 * added.
	 */
	@Override
	public void showHomeFragment() {
		initImageLoader(this);
		CityModelHelper.updateHighQuality(this);
		
		FragmentUtil.addContainerView((Activity) this);
		
		GSHomeFragmentV2 mGSHomeFragment = new GSHomeFragmentV2();
		// The fragment is tagged with its class name.
		CtripFragmentExchangeController.initFragment(
				getSupportFragmentManager(), mGSHomeFragment,
				mGSHomeFragment.getClass().getName());
 
	}
	
	public static void initImageLoader(Context context) {
		// The memory cache gets a tenth of the maximum heap, so a 256 MB heap gives about 25.6 MB.
		int memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 10);
		// Disk files are named by MD5 hash, and LIFO order loads the most recently requested
		// images first.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
		.memoryCache(new LruMemoryCache(memCacheSize))
		.diskCacheFileNameGenerator(new Md5FileNameGenerator())
		.tasksProcessingOrder(QueueProcessingType.LIFO).build();
		ImageLoader.getInstance().init(config);
	}

	/** Opens the travel home screen. */
	public static void jumpToHomeActivity(Activity activity) {
		activity.startActivity(new android.content.Intent(activity, GSHomeActivity.class));
	}

	/** Readies what the module's pages use from a context before one of them runs: the image loader. */
	public static void initContext(Context context) {
		// The loader is configured only when it is not yet set up, so repeated calls keep the
		// first configuration.
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader(context);
		}
	}
}

/*
 * Routes string actions sent over the app's bus to the destination module, matching each action
 * name without regard to case. Synchronous data jobs either return a value (a class name, a
 * database or city-cache result, a dispatched business response, a new plugin or job object) or
 * open a page and return null. Any action that is empty, unknown or deliberately unhandled yields
 * null. URL jobs and both asynchronous jobs have no behaviour here.
 */
package ctrip.android.destination.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import ctrip.android.destination.business.BusinessDistrict;
import ctrip.android.destination.business.BusinessDistrictEx;
import ctrip.android.destination.business.database.DestinationDBUtils;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.H5DestinationBusinessJob;
import ctrip.android.destination.view.h5.H5GSPlugin;
import ctrip.android.destination.view.h5.H5GSRouter;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.android.view.h5.view.H5Fragment;
import ctrip.android.view.h5.url.H5URL;
import ctrip.business.BusinessRequestEntity;
import ctrip.business.bus.BusObject;
import ctrip.foundation.util.LogUtil;

/**
 * 目的地业务的 BusObject，按 action 分发各项数据请求。
 */
public class DestinationBusObject extends BusObject {

	/**
	 * The bid is passed unchanged to the base bus object.
	 */
	public DestinationBusObject(String bid) {
		super(bid);
	}

	public static final String TAG = "DestinationBusObject";

	@Override
	public Object doDataJob(Context context, String action, Object... params) {
		// An empty or null action is logged and rejected before any parameter is read.
		if (TextUtils.isEmpty(action)) {
			LogUtil.e(TAG, "action is null!");
			return null;
		}

		// Both slots stay null when fewer arguments arrive, so single-argument actions get null
		// for the second.
		Object param1 = null;
		Object param2 = null;
		// 只取前两个参数
		if (null != params && params.length > 0) {
			param1 = params[0];
			if (params.length > 1) {
				param2 = params[1];
			}
		}

		// Callers receive the home activity's class name to start it themselves, rather than
		// having it started here.
		if ("destination/main_action".equalsIgnoreCase(action)) {
			return GSHomeActivity.class.getCanonicalName();
		} else if ("destination/weekend_action".equalsIgnoreCase(action)) {
			// The context must be an Activity for this and the other page-opening actions, because
			// it is cast before use.
			GSH5Util.openH5Url((Activity) context,
					H5URL.getHybridModleFolderPath() + GSH5Url.WEEKEND_PAGE, "", true,
					true);
			return null;
		}  else if ("destination/h5_to_native_action".equalsIgnoreCase(action)) {
			H5GSRouter.gotoUrl((Activity) context, (String) param1);
			return null;
		} else if ("destination/bookpage".equalsIgnoreCase(action)) {
			GSH5Util.openBookPage((Activity) context, (String) param1, (String) param2);
			return null;
		} else if ("destination/ExecCommand".equalsIgnoreCase(action)) {
			// The first argument must be a BusinessRequestEntity; the district's response is
			// returned as is.
			return BusinessDistrict.getInstance().dispatch(
					(BusinessRequestEntity) param1);
		} else if ("destination/ExExecCommand".equalsIgnoreCase(action)) {
			return BusinessDistrictEx.getInstance().dispatch(
					(BusinessRequestEntity) param1);
		} else if ("destination/airportExecCommand".equalsIgnoreCase(action)) {
			// 不做处理，返回 null
		} else if ("destination/H5GSPlugin".equalsIgnoreCase(action)) {

			// This action reads the raw arguments, not the two copied slots, and returns null if
			// either the WebView or the fragment is missing.
			if (params == null || params[0] == null || params[1] == null)
				return null;
			WebView webView = (WebView) params[0];
			H5GSPlugin plugin = new H5GSPlugin((H5Fragment) params[1]);
			// Pages loaded in this WebView can reach the plugin under the name H5GSPlugin.TAG, and
			// the plugin is returned to the caller.
			webView.addJavascriptInterface(plugin, H5GSPlugin.TAG);
			return plugin;

		}  else if ("destination/start_url"
				.equalsIgnoreCase(action)) {
			// H5路由地址
			return H5GSRouter.START_URL;
		} else if ("destination/getCityByName".equalsIgnoreCase(action)) {
			// The first argument is the city name; the lookup result is returned unchanged.
			return DestinationDBUtils.getCityByName((String) param1);
		} else if ("destination/getDestinationDomesticHotCitys"
				.equalsIgnoreCase(action)) {
			return DestinationDBUtils.getDomesticHotCitys();
		} else if ("destination/getDestinationDomesticNormalCitys"
				.equalsIgnoreCase(action)) {
			return DestinationDBUtils.getDomesticNormalCitys();
		} else if ("destination/getDestinationGlobalHotCitys"
				.equalsIgnoreCase(action)) {
			return DestinationDBUtils.getGlobalHotCitys();
		} else if ("destination/getDestinationGlobalNormalCitys"
				.equalsIgnoreCase(action)) {
			return DestinationDBUtils.getGlobalNormalCitys();
		} else if ("destination/getLocalDistrictId"
				.equalsIgnoreCase(action)) {
			// These three actions return values held by CityModelHelper; no lookup runs here.
			return CityModelHelper.getLocalDistrictId();
		} else if ("destination/getCachedLatitude"
				.equalsIgnoreCase(action)) {
			return CityModelHelper.getCachedLatitude();
		} else if ("destination/getCachedLongitude"
				.equalsIgnoreCase(action)) {
			return CityModelHelper.getCachedLongitude();
		} else if ("destination/hybridBusinessJob".equalsIgnoreCase(action)){
	// A new job object is created on every request; none is shared.
	return new H5DestinationBusinessJob();
		}
		// The airport action and any unmatched action also end here.
		return null;
	}

	/**
	 * No URL is handled, so every URL job gets null.
	 */
	@Override
	public Object doURLJob(Context context, String url) {
		return null;
	}

	/**
	 * Asynchronous jobs do nothing and never call the listener.
	 */
	@Override
	public void doAsyncDataJob(Context context, String action,
			AsyncCallResultListener listener, Object... params) {

	}

	@Override
	public void doAsyncURLJob(Context context, String url,
			AsyncCallResultListener listener) {

	}
}

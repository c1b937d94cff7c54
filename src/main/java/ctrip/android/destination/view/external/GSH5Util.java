package ctrip.android.destination.view.external;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;

import ctrip.android.activity.manager.CtripH5Manager;
import ctrip.android.view.h5.plugin.H5URLCommand;
import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.urihandle.IntentHandlerUtil;
import ctrip.foundation.util.StringUtil;

import org.json.JSONObject;

public class GSH5Util {

	static void goByHybirdUrl(Activity activity, String content,
			String contentTitle) {
		CtripH5Manager.goToLocalHybridPage(activity, content, contentTitle);
	}

	public static void goByHybirdUrl(Context context, String contentTitle,
			String urlFormat, Object... args) {
		String url;
		// With no args the path is used as given, so a literal path holding '%' (an encoded
		// character, say) is never run through String.format, which would throw on it or alter it.
		if (args.length > 0) {
			url = String.format(urlFormat, args);
		} else {
			url = urlFormat;
		}

		CtripH5Manager.goToLocalHybridPage(context, url, contentTitle);
	}

	public static void goByUrl(Activity activity, String url, String title) {
		goByUrl(activity, url, title, true);
	}

	/**
	 * 参考app中处理 uhybird协议的流程
	 * 
	 * @param activity
	 * @param url
	 * @param title
	 * @param refresh
	 */
	public static void goByUrl(Activity activity, String url, String title, boolean refresh) {
		goByUrl(activity, url, title, refresh, true);
	}

	public static void goByUrl(Activity activity, String url, String title, boolean refresh, boolean animation ) {
		if (activity == null) {
			return;
		}

		// The link is decoded before parsing so that an encoded link still yields its scheme; the
		// handler and the container still get the original, undecoded url.
		Uri uri = Uri.parse(Uri.decode(url));

		boolean mustByAdvContainer = true;

		// A bare path has no scheme, skips the native check and always opens in the container; a
		// link the native handler accepts never opens the container as well.
		if (uri.getScheme() != null) {// 以 ctrip://wireless/ 开头的native协议
			if (IntentHandlerUtil.isJumpByUrl(url)) {// 已按原生协议跳转
				mustByAdvContainer = false;
			}
		}

		if (mustByAdvContainer) {
			// This route always passes a null orientation and false to the container.
			CtripH5Manager.goToH5AdvContainer(activity, url, title, null,
					false);
		}
	}

	/**
	 * As goByUrl, but the container gets the orientation and both flags. The host adds its common
	 * parameters to the URL when generateUrl is set, and lets the page resize with the soft
	 * keyboard when canResize is.
	 */
	public static void goByUrl2(Activity activity, String url, String title, String orientation,
			boolean generateUrl, boolean canResize) {
		if (activity == null) {
			return;
		}
		Uri uri = Uri.parse(Uri.decode(url));
		// Same choice as goByUrl: a link the native handler accepts ends here, so the page is not
		// opened twice.
		if (uri.getScheme() != null && IntentHandlerUtil.isJumpByUrl(url)) {
			return;
		}
		// This is the CtripH5Manager of the view.h5 package, whose overload takes the orientation
		// and both flags; the imported one does not.
		ctrip.android.view.h5.CtripH5Manager.goToH5AdvContainer(activity, url, title, orientation,
				generateUrl, canResize);
	}

	// The open* names the callers use. A page named by a full URL or a native link goes through
	// goByUrl; a page of the local hybrid packages, named by its path (a format filled with args),
	// through goByHybirdUrl.

	public static void openUrl(Activity activity, String url, String title) {
		goByUrl(activity, url, title);
	}

	public static void openUrl(Activity activity, String url, String title, boolean refresh) {
		goByUrl(activity, url, title, refresh);
	}

	public static void openUrl(Context context, String title, String pathFormat, Object... args) {
		goByHybirdUrl(context, title, pathFormat, args);
	}

	public static void openUrlWithFlag(Activity activity, String url, String title, boolean refresh) {
		goByUrl(activity, url, title, refresh);
	}

	public static void openUrlWithFormat(Context context, String title, String pathFormat, Object... args) {
		goByHybirdUrl(context, title, pathFormat, args);
	}

	public static void openH5Url(Activity activity, String url, String title) {
		goByUrl(activity, url, title);
	}

	public static void openH5Url(Activity activity, String url, String title, boolean refresh, boolean animation) {
		goByUrl(activity, url, title, refresh, animation);
	}

	/** The booking page of the "destination/bookpage" bus call. */
	public static void openBookPage(Activity activity, String url, String title) {
		goByUrl(activity, url, title);
	}

	public static void openH5(Context context, String title, String pathFormat, Object... args) {
		goByHybirdUrl(context, title, pathFormat, args);
	}

	public static void openH5Page(Context context, String title, String pathFormat, Object... args) {
		goByHybirdUrl(context, title, pathFormat, args);
	}

	public static void openFormattedUrl(Context context, String title, String pathFormat, Object... args) {
		goByHybirdUrl(context, title, pathFormat, args);
	}

	public static void openFormattedPath(Context context, String title, String pathFormat, Object... args) {
		goByHybirdUrl(context, title, pathFormat, args);
	}

	public static void openModulePage(Context context, String title, String pathFormat, Object... args) {
		goByHybirdUrl(context, title, pathFormat, args);
	}

	/** 将若干字符串用指定分隔符连接，前一个为空时不加分隔符。 */
	public static String connectParamWithPre(String mid, String... params) {
		StringBuilder builder = new StringBuilder();
		String last = "";
		// Only the previous value decides the separator: ("&", "", "b=2") gives "b=2", ("&",
		// "a=1", "b=2") gives "a=1&b=2", and a later empty value still gets "&" put before it.
		for (int i = 0; i < params.length; i++) {
			if (StringUtil.emptyOrNull(last))
				builder.append(params[i]);
			else
				builder.append(mid).append(params[i]);
			last = params[i];
		}
		return builder.toString();
	}

	public static void backToH5WithMessage(JsonObject message,
			String from) {
		// 默认值
		if (from.equals("")) {
			// An empty sender is reported as "native".
			from = "native";
		}

		// Result shape:
		// {"callbackString":{"data":message,"from":from},"service":"Util","action":"backToLast","callback_tagname":"back_to_last_page"}.
		JsonObject callbackString = new JsonObject();

		JsonObject callbackData = new JsonObject();
		callbackData.add("data", message);
		callbackData.addProperty("from", from);

		callbackString.add("callbackString", callbackData);
		callbackString.addProperty("service", "Util");
		callbackString.addProperty("action", "backToLast");
		callbackString.addProperty("callback_tagname", "back_to_last_page");

		String json = callbackString.toString();
		// The JSON is read back through H5URLCommand. Its "callbackString" text, or "" when that
		// key is absent, goes into the static H5Global field, and nothing is stored when
		// getArgumentsDict returns null.
		H5URLCommand command = new H5URLCommand(json);
		JSONObject jsonObject = command.getArgumentsDict();
		if (jsonObject != null) {
			H5Global.h5WebViewCallbackString = jsonObject.optString(
					"callbackString", "");
		}
	}

}

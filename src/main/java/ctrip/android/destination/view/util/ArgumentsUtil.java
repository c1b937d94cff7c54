package ctrip.android.destination.view.util;

import android.os.Bundle;

public class ArgumentsUtil {
	/**
	 * 从bundle中取出String值
	 *
	 * @param bundle
	 * @param key
	 * @param defVal
	 * @return
	 */
	public static final String getString(Bundle bundle, String key, String defVal) {
		// Any stored type becomes text via toString. A null bundle, missing key or null value
		// gives defVal.
		String val = defVal;
		if (bundle != null) {
			Object valObj = bundle.get(key);
			if (valObj != null) {
				val = valObj.toString();
			}
		}
		return val;
	}

	/** The name most callers use for getString. */
	public static final String getStringArgument(Bundle bundle, String key, String defVal) {
		return getString(bundle, key, defVal);
	}
}

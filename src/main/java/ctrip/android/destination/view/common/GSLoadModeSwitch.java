/*
 * Single shared instance that reports how much to reduce image loading when the user's save-flow
 * setting is on. getFlowSaveSize rereads that setting on each call and caches it in the static
 * lessFlowMode. setLessFlowMode stores a boolean in preferences, and resolveUrl hands URLs back
 * unchanged.
 */
package ctrip.android.destination.view.common;

import android.content.SharedPreferences;

import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.business.database.OtherDBUtil;

import java.util.regex.Pattern;

public class GSLoadModeSwitch {

	static boolean lessFlowMode = false;
	private static int flowSaveSize = 1024;
	private static GSLoadModeSwitch instance;

	private Pattern sizePathPattern = Pattern.compile("/\\w*/w/(\\d*)/h/(\\d*)$");
	private Pattern sizeSuffixPattern = Pattern.compile("[CRW]_(\\d*)_(\\d*).jpg$");

	public static GSLoadModeSwitch getInstance() {

		if (instance == null) {
			instance = new GSLoadModeSwitch();
		}

		return instance;
	}

	private GSLoadModeSwitch() {

	}

	public int getFlowSaveSize() {

		String setResViewImage = OtherDBUtil.getUserSetting("USER_SETTING_SAVE_FLOW_IS_OPEN");
		// Only the exact text "T" counts as on and gives 1024; any other value, or none, gives 0.
		lessFlowMode = "T".equals(setResViewImage);
		return lessFlowMode ? flowSaveSize : 0;
	}

	public void setLessFlowMode(boolean isOpen){
		PreferencesHelper.getInstance(CtripBaseApplication.getInstance()).putBoolean("sp_dest_is_less_flow_load_mode", isOpen);
	}
	public String resolveUrl(String targetUrl) {

		return targetUrl;
	}

	private static SharedPreferences.OnSharedPreferenceChangeListener preferenceListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
		@Override
		public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
			// The key is matched ignoring case, and the new value is read from the user setting,
			// not from sharedPreferences.
			if ("sp_dest_is_less_flow_load_mode".equalsIgnoreCase(key)) {
				String setResViewImage = OtherDBUtil.getUserSetting("USER_SETTING_SAVE_FLOW_IS_OPEN");
				lessFlowMode = "T".equals(setResViewImage);
			}
		}
	};


}

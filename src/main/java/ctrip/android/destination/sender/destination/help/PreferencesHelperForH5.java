/*
 * Wraps one app-private SharedPreferences file in a lazily created singleton with typed getters
 * and setters. Every setter commits synchronously and returns whether the write succeeded. Objects
 * and lists are stored as JSON strings through JsonUtil and parsed back with a caller-given class.
 * A static accessor opens the same file through the application instance without touching the
 * singleton.
 */
package ctrip.android.destination.sender.destination.help;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ctrip.android.destination.sender.destination.help.json.JsonUtil;
import ctrip.base.logical.component.CtripBaseApplication;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferencesHelperForH5 {
	private static final String DATA_NAME = "CTRIP.DESTINATION.H5.SHAREDPREFERENCES";
	private SharedPreferences pref = null;
	private SharedPreferences.OnSharedPreferenceChangeListener prefChangeListener = null;
	private static PreferencesHelperForH5 instance = null;
	
	private PreferencesHelperForH5() {
	}
	
	/**
	 * Synchronized so only one instance is built; the preferences are opened from the first
	 * context passed, and later contexts are ignored.
	 */
	public static synchronized PreferencesHelperForH5 getInstance(Context context) {
		if (instance == null){
			instance = new PreferencesHelperForH5();
			instance.pref = context.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
		}
		
		return instance;
	}
	
	public boolean getBoolean(String key, boolean defaultValue) {
		return pref.getBoolean(key, defaultValue);
	}
	
	public boolean putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}
	
	public boolean putString(String name , String value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(name, value);
        return editor.commit();
    }
	
	public String getString(String name) {
		// A missing key reads as "", not null.
		return pref.getString(name, "");
	}
	
	public boolean putInt(String name , int value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(name, value);
        return editor.commit();
    }
	
	public int getInt(String name, int defaultValue) {
		return pref.getInt(name, defaultValue); 
	}
	
	public boolean putLong(String name , Long value) {
        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(name, value);
        return editor.commit();
    }
	
	public Long getLong(String name, Long defaultValue) {
		// The Long default is unboxed for the preference lookup, so a null default throws when the
		// method is called.
		return pref.getLong(name, defaultValue); 
	}
	
	/**
	 * Stores the list as JSON under the given name, replacing any earlier value.
	 */
	public static <T> void saveListToSP(Context context, String name, List<T> list) {
		PreferencesHelperForH5.getInstance(context).putString(name, JsonUtil.toJsonString(list));
	}
	
	/**
	 * Returns an empty list when nothing is stored or the stored string is empty; otherwise the
	 * result is whatever JsonUtil.toList parses.
	 */
	public static <T> List<T> getListFromSP(Context context, String name, Class<T> clazz) {
		List<T> list = new ArrayList<T>();
		String str = PreferencesHelperForH5.getInstance(context).getString(name);
		if(!TextUtils.isEmpty(str)) {
			list = JsonUtil.toList(str, clazz);
		}
		return list;
	}
	
	public <T> boolean putObject(String name, T obj) {
		// Refuses a null object or an empty or null name and writes nothing.
		if(obj==null || StringUtil.emptyOrNull(name)) {
			return false;
		}
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(name, JsonUtil.toJsonString(obj));
		return editor.commit();
	}
	
	/**
	 * Returns null when the key is absent or holds an empty string; otherwise the JSON is parsed
	 * into valueType.
	 */
	public <T> T getObject(String name, Class<T> valueType) {
		String jsonData = pref.getString(name, null);
		if (!StringUtil.emptyOrNull(jsonData)) {
			return JsonUtil.toObject(jsonData, valueType);
		} else {
			return null;
		}
	}
	
	/**
	 * Matches getListFromSP but reads from this instance's preferences, with null as the lookup
	 * default.
	 */
	public <T> List<T> getList(String name, Class<T> valueType) {
		List<T> list = new ArrayList<T>();
		String jsonData = pref.getString(name, null);
		if(!StringUtil.emptyOrNull(jsonData)) {
			list = JsonUtil.toList(jsonData, valueType);
		} 
		return list;
	}
	
	public <T> boolean putList(String name, List<T> list) {
		// A null list is rejected, so an empty list is needed to store "[]".
		if(list==null) {
			return false;
		}
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(name, JsonUtil.toJsonString(list));
		return editor.commit();
	}
	
	public static SharedPreferences getSharedPreferences() {
		// Reads the same file by name as the singleton, useful when no Context is at hand.
		return CtripBaseApplication.getInstance().getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
	}
	
}

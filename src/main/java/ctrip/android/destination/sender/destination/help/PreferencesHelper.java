package ctrip.android.destination.sender.destination.help;

import android.content.Context;
import android.content.SharedPreferences;

import ctrip.android.destination.sender.destination.help.json.JsonUtil;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 偏好设置操作管理 
 */
public class PreferencesHelper {

	private PreferencesHelper() {

	}

	private static PreferencesHelper instance = null;

	/**
	 * Only the first caller's context opens the file. Later calls return the same instance and
	 * ignore their context. The method is synchronized so two threads cannot each create an
	 * instance.
	 */
	/** As above, with the host application's context. */
	public static PreferencesHelper getInstance() {
		return getInstance(ctrip.foundation.FoundationContextHolder.getContext());
	}

	/** The preferences file the helper keeps its values in. */
	public static SharedPreferences getSharedPreferences() {
		return getInstance().preferences;
	}

	public synchronized static PreferencesHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PreferencesHelper();
			instance.preferences = context.getSharedPreferences("CTRIP.DESTINATION.SHAREDPREFERENCES", Context.MODE_PRIVATE);
		}
		return instance;
	}

	// 获取boolean的方法
	public boolean getBoolean(String key, boolean defaultValue) {
		return preferences.getBoolean(key, defaultValue);
	}

	/**
	 * 本地化存储boolean模式
	 * @param key
	 * @param value
	 */
	public boolean putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously and reports whether the write reached storage. Callers
		// receive that result.
		return editor.commit();
	}

	/**
	 * 存化String类型的数据
	 * @param key
	 * @param value
	 */
	public boolean putString(String key, String value) {
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, value);
		return edit.commit();
	}

	/**
	 * 获取String类型的偏好设置数据
	 * @param key
	 * @return
	 */
	public String getString(String key) {
		// A missing key yields an empty string, never null.
		return preferences.getString(key, "");
	}

	/**
	 * 存储Int类型数据
	 * @param key
	 * @param value
	 */
	public boolean putInt(String key, int value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(key, value);
		return editor.commit();
	}

	public int getInt(String key, int defaultValue) {
		return preferences.getInt(key, defaultValue);
	}

	/**
	 * value is unboxed, so it must not be null. The same holds for defaultValue in getLong.
	 */
	public boolean putLong(String key, Long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(key, value);
		return editor.commit();
	}

	public Long getLong(String key, Long defaultValue) {
		return preferences.getLong(key, defaultValue);
	}
	
	
	
	
	private SharedPreferences preferences;

	/**
	 * Returns false without writing when value is null or key is empty. Otherwise value's class
	 * needs a converter registered in JsonUtil, or this throws IllegalStateException.
	 */
	public <T> boolean putObject(String key, T value) {
		if (value == null || StringUtil.emptyOrNull(key))
			return false;
		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, JsonUtil.toJson2(value));
		return edit.commit();
	}

	/**
	 * Returns null when the key is absent or holds an empty string. Malformed stored JSON surfaces
	 * as a RuntimeException.
	 */
	public <T> T getObject(String key, Class<T> clazz) {
		String json = preferences.getString(key, null);
		if (!StringUtil.emptyOrNull(json)) {
			return JsonUtil.toObject(json, clazz);
		}
		return null;
	}

	/**
	 * A missing or empty entry gives a new empty list rather than null.
	 */
	public <T> List<T> getList(String key, Class<T> clazz) {
		List<T> list = new ArrayList<T>();
		String listJson = preferences.getString(key, null);
		if (!StringUtil.emptyOrNull(listJson)) {
			return JsonUtil.toList(listJson, clazz);
		}
		return list;
	}

	/** The travel home's model, stored as its JSON text. */
	public static final String CACHE_KEY = "GS_HOME_MODEL_CACHE";
	public static String modelCacheKey = "MODEL_CACHE";
	public static final String MODEL_CACHE = "MODEL_CACHE";
	public static final String MODEL_CACHE_T = "MODEL_CACHE_T";
	public static final String HOME_MODE = "HOME_MODE";
	public static final String CITY_SELECT_STREET_CATHE = "CITY_SELECT_STREET_CATHE";
	public static final String CITY_SELECT_RESIDENCE_CATHE = "CITY_SELECT_RESIDENCE_CATHE";
	public static final String CITY_SELECT_DESTINATION_CATHE = "CITY_SELECT_DESTINATION_CATHE";
	/** The cached reply of the domestic destination search page. */
	public static final String KEY_HOT_DISTRICT = "KEY_HOT_DISTRICT";
	/** The cached reply of the overseas destination search page. */
	public static final String DISTRICT_LIST_KEY = "DISTRICT_LIST_KEY";
	public static String searchModeCacheKey = "SEARCH_MODE_CACHE";
	public static int modeNone = 0x0;
	public static int modeOne = 0x1;
	public static int modeTwo = 0x2;

	/**
	 * A null list returns false. An empty list is stored as "[]".
	 */
	public <T> boolean putList(String key, List<T> list) {
		if (list == null)
			return false;

		SharedPreferences.Editor edit = preferences.edit();
		edit.putString(key, JsonUtil.listToJson(list));
		return edit.commit();
	}

	/**
	 * Stores any value under the form its type reads back with: text with getString, a Long with
	 * getLong, a list with getList, any other registered model with getObject.
	 */
	@SuppressWarnings("unchecked")
	public boolean put(String key, Object value) {
		if (value instanceof String) {
			return putString(key, (String) value);
		} else if (value instanceof Long) {
			return putLong(key, (Long) value);
		} else if (value instanceof List) {
			return putList(key, (List<Object>) value);
		}
		return putObject(key, value);
	}
}

/*
 * Turns registered model classes to and from JSON text by looking up a per-class converter in a
 * fixed table filled once at class load. Writing picks the converter from the object's runtime
 * class, or from a list's first element. Reading picks it from the class the caller names, then
 * parses an object or an array and hands each JSON object to that converter. Parse errors come
 * back as unchecked exceptions.
 */
package ctrip.android.destination.sender.destination.help.json;

import ctrip.android.destination.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.android.destination.business.districtEx.model.DistrictTicketHotCityModel;
import ctrip.android.destination.business.districtEx.model.PlayThemeItemModel;
import ctrip.android.destination.sender.destination.help.json.impl.CityListCityModelConverter;
import ctrip.android.destination.sender.destination.help.json.impl.CityModelConverter;
import ctrip.android.destination.sender.destination.help.json.impl.DistrictDataSyncModelConverter;
import ctrip.android.destination.sender.destination.help.json.impl.DistrictTicketHotCityModelConverter;
import ctrip.android.destination.sender.destination.help.json.impl.PlayThemeItemModelConverter;
import ctrip.business.viewmodel.CityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	private static Map<Class<?>, Converter<?>> converters;
	static {
		converters = new HashMap<Class<?>, Converter<?>>(5);
		converters.put(CityModel.class, new CityModelConverter());
		converters.put(ctrip.business.citylist.CityModel.class, new CityListCityModelConverter());
		converters.put(DistrictTicketHotCityModel.class, new DistrictTicketHotCityModelConverter());
		converters.put(PlayThemeItemModel.class, new PlayThemeItemModelConverter());
		converters.put(DistrictDataSyncModelModel.class, new DistrictDataSyncModelConverter());
		converters.put(GSHttpServiceCodesModel.class,
				new GSHttpServiceCodesModelConverter());
	}

	/**
	 * Walks up the superclass chain, so a subclass of a registered model uses its parent's
	 * converter. Interfaces are not checked, and a class with no registered ancestor ends in
	 * IllegalStateException.
	 */
	private static Converter<?> findConverter(Class<?> clz) {
		// Kept before the loop because clz is overwritten and ends as null.
		String name = clz.getName();
		while (clz != null) {
			if (converters.containsKey(clz)) {
				return converters.get(clz);
			}
			clz = clz.getSuperclass();
		}
		throw new IllegalStateException("Class[" + name + "] is not registed!");
	}

	@SuppressWarnings("unchecked")
	public static <T> String toJson2(T object) {
		Class<T> clz = (Class<T>) object.getClass();
		Converter<T> converter = (Converter<T>) findConverter(clz);
		return converter.toJson(object).toString();
	}

	@SuppressWarnings("unchecked")
	public static <T> String listToJson(List<T> list) {
		String json;
		// An empty list gives "[]" without any converter lookup, so it succeeds even for an
		// unregistered type.
		if (list.size() == 0) {
			json = "[]";
		}
		else {
			JSONArray array = new JSONArray();
			// Every element is encoded with the converter found for the first element's class.
			Class<T> clz = (Class<T>) list.get(0).getClass();
			Converter<T> converter = (Converter<T>)findConverter(clz);
			for (T t : list) {
				array.put(converter.toJson(t));
			}
			json = array.toString();
		}
		return json;
	}

	/** A list as a JSON array, any other registered model as a JSON object. */
	public static <T> String toJsonString(T object) {
		return object instanceof List ? listToJson((List<?>) object) : toJson2(object);
	}

	public static <T> String toJson(T object) {
		return toJsonString(object);
	}

	public static <T> List<T> parseList(String json, Class<T> clz) {
		return toList(json, clz);
	}

	@SuppressWarnings("unchecked")
	public static <T> T toObject(String json, Class<T> clz) {

		// The converter is looked up before parsing, so an unregistered class fails even on valid
		// JSON.
		Converter<T> converter = (Converter<T>) findConverter(clz);
		JSONObject obj;
		try {
			obj = new JSONObject(json);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		return converter.toObject(obj);
	}

	@SuppressWarnings("unchecked")
	public static <T> List<T> toList(String json, Class<T> clz) {
		Converter<T> converter = (Converter<T>) findConverter(clz);
		try {
			// Each array element must be a JSON object. Any other element, or text that is not an
			// array, ends in a RuntimeException wrapping the JSONException.
			JSONArray array = new JSONArray(json);
			List<T> list = new ArrayList<T>(array.length());
			for (int i = 0; i < array.length(); i++) {
				list.add(converter.toObject(array.getJSONObject(i)));
			}
			return list;
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
	}

}

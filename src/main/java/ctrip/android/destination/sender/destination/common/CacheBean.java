/*
 * Keeps process-wide static registries keyed by a caller tag: one maps each tag to a CacheBean
 * that holds response beans by class name, the other maps each tag to field-name values.
 * get(fromTag) creates and registers a CacheBean on first use, so get(fromTag, c) works for an
 * unknown tag and returns null. clean(fromTag) drops both entries for that tag.
 */
package ctrip.android.destination.sender.destination.common;

import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存协议对象,这个对象是不会被回收掉的!
 */
public class CacheBean {
	private static Map<String,CacheBean> cacheBeanMap=new HashMap<String, CacheBean>();
	
	private static Map<String,Map<String,Object>> paramMap=new HashMap<String, Map<String,Object>>();
	
	/**
	 * The map is stored back even when it already existed, and a second value for the same tag and
	 * field replaces the first.
	 */
	public static void putParam(String fromTag,String fieldName,Object value){
		Map<String,Object> fieldValuesMap=paramMap.get(fromTag);
		if(fieldValuesMap==null){
			fieldValuesMap=new HashMap<String, Object>();
		}
		fieldValuesMap.put(fieldName, value);
		paramMap.put(fromTag, fieldValuesMap);
	}
	
	public static Object getParam(String fromTag,String fieldName){
		Map<String,Object> fieldValuesMap=paramMap.get(fromTag);
		if(fieldValuesMap==null) return null;
		return fieldValuesMap.get(fieldName);
	}
	
	Map<String,CtripBusinessBean> cacheBean=new HashMap<String, CtripBusinessBean>();
	
	public static <T> T get(String fromTag,Class<T> c){
		return get(fromTag).getCacheByType(c);
	}

	public static void clean(String fromTag) {
		cacheBeanMap.remove(fromTag);
		paramMap.remove(fromTag);
	}
	@SuppressWarnings("unchecked")
	public <T> T getCacheByType(Class<T> c){
		// Lookup is by exact class name as stored by putResponse, so a response is found only
		// under its own runtime class.
		CtripBusinessBean result=cacheBean.get(c.getName());
		if(result==null)return null;
		return (T) result;
	}

	public static CacheBean get(String fromTag) {
		CacheBean result=cacheBeanMap.get(fromTag);
		if(result==null){
			result=new CacheBean();
			cacheBeanMap.put(fromTag, result);
		}
		return result;
	}

	public void putResponse(CtripBusinessBean response) {
		cacheBean.put(response.getClass().getName(), response);
	}
}

/*
 * Two static HashMaps keyed by a request tag, shared by all callers: one maps a tag to a CacheBean
 * of responses, the other maps a tag to named parameters. A CacheBean keeps one response per class
 * name, so putResponse replaces an earlier bean of the same class. clean drops both entries for a
 * tag.
 */
package ctrip.android.destination.repository.remote.old.sender.common;

import ctrip.business.CtripBusinessBean;

import java.util.HashMap;
import java.util.Map;

public class CacheBean {
	
	private static Map<String,CacheBean> beanCache = new HashMap<String, CacheBean>();
	private static Map<String,Map<String,Object>> paramCache = new HashMap<String,Map<String,Object>>();
	Map<String,CtripBusinessBean> responseBeans = new HashMap<String, CtripBusinessBean>();
	
	
	/**
	 * Creates the tag's parameter map on first use; a second value under the same name replaces
	 * the first.
	 */
	public static void putParam(String requestTag,String name,Object value){
		Map<String,Object> param= paramCache.get(requestTag);
		if (param == null) {
			param = new HashMap<String, Object>();
		}
		param.put(name, value);
		paramCache.put(requestTag, param);
	}
	public static Object getParam(String requestTag,String name){
		Map<String,Object> param= paramCache.get(requestTag);
		if (param == null) {
			return null;
		}
		return param.get(name);
	}
	/**
	 * Never fails on an unknown tag, because get(String) creates an empty bean; the type lookup
	 * then yields null and the new entry stays in beanCache.
	 */
	public static <T> T get(String senderTag,Class<T> key){
		
		return get(senderTag).getCacheByType(key);
		
	}
	
	public static void clean(String requstKey){
		beanCache.remove(requstKey);
		paramCache.remove(requstKey);
	}
	
	/**
	 * An unknown key creates and stores a new empty CacheBean, so each new key stays in beanCache
	 * until clean is called.
	 */
	public static CacheBean get(String requstKey){
		CacheBean bean = beanCache.get(requstKey);
		if (bean == null) {
			bean = new CacheBean();
			beanCache.put(requstKey,bean );
			
		}
		return bean; 
	}
	
	
	
	/**
	 * Matches on the exact class name, so a stored subclass instance is not found by its parent
	 * type.
	 */
	public <T> T getCacheByType(Class<T> clazz){
		CtripBusinessBean bean = responseBeans.get(clazz.getName());
		return bean==null?null:(T)bean;
	}
	
	public void putResponse(CtripBusinessBean bean){
		responseBeans.put(bean.getClass().getName(), bean);
	}
	
	
	
}

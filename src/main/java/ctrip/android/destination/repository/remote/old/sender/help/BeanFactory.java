/*
 * Hands out cached singletons from one static map shared by both public methods.
 * getInstance4Interface builds a dynamic proxy for an interface, with SenderProxyCompat or
 * SenderProxy as handler depending on enableNewSotpClientSinceAppVersion8_2. getInstance4Clazz
 * creates a plain instance through the no-argument constructor.
 */
package ctrip.android.destination.repository.remote.old.sender.help;

import ctrip.android.destination.library.utils.GSLogUtil;
import ctrip.android.destination.repository.remote.old.sender.common.SenderProxy;
import ctrip.android.destination.repository.remote.old.sender.common.SenderProxyCompat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * BeanFactory 通过BeanFactory.getInstance4Interface 获取实体类
 *
 */
public class BeanFactory {
	
	/** 为 true 时使用 SenderProxyCompat，否则使用 SenderProxy */
	public static boolean enableNewSotpClientSinceAppVersion8_2 = true;

	private static Map<String, Object> instanceCache = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public static <T extends Object> T getInstance4Interface(Class<T> clazz) {
		// The flag is part of the key, so flipping it yields a new proxy with the other handler
		// instead of reusing the old one. For example, interface Foo gives "Foo_enable8_2_true";
		// plain class keys have no suffix, so the two kinds never collide.
		String key = clazz.getName()+"_enable8_2_"+enableNewSotpClientSinceAppVersion8_2;
		T t = null;
		if (instanceCache.containsKey(key)) {
			if (GSLogUtil.debug) GSLogUtil.e("comm_log(gs_sotp)", "key="+ key + ", 使用缓存:" + clazz.getName());
			t = (T) instanceCache.get(key);
		} else {
			if (GSLogUtil.debug) GSLogUtil.e("comm_log(gs_sotp)", "key="+ key +", 使用新建:" + clazz.getName());
			// The handler is chosen only when the proxy is first built; later flag changes affect
			// only new keys.
			t = newProxy(clazz, (enableNewSotpClientSinceAppVersion8_2? new SenderProxyCompat() : new SenderProxy()));
			instanceCache.put(key, t);
		}
		return t;
	}

	@SuppressWarnings("unchecked")
	private static <T> T newProxy(Class<T> clazz,InvocationHandler senderProxy) {
		Object newProxyInstance = Proxy.newProxyInstance(clazz.getClassLoader(),
				new Class[] {  clazz }, senderProxy); 
		return (T)newProxyInstance;
	}
	
	@SuppressWarnings("unchecked")
	public static <T> T getInstance4Clazz(Class<T> clazz) {
		String cname = clazz.getName();
		T instance = null;
		if (instanceCache.containsKey(cname)) {
			instance = (T) instanceCache.get(cname);
		} else {
			try {
				// Needs an accessible no-argument constructor. On any failure nothing is cached
				// and null is returned, so the next call tries again.
				instance = clazz.newInstance();
				instanceCache.put(cname, instance);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return instance;
	}

}

/*
 * Caches one object per class name: either a dynamic proxy wrapping a caller's handler, or an
 * instance from the no-argument constructor. Later calls for that class return the cached object.
 */
package ctrip.android.destination.sender.destination.help;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class SenderFactory {

	private static Map<String, Object> instances = new HashMap<String, Object>();

	@SuppressWarnings("unchecked")
	public static <T> T getOrCreateProxy(Class<T> clz, InvocationHandler intenceptor) {
		String name = clz.getName();
		Object impl;
		// A cached proxy keeps its first handler, so a handler passed later for the same class is
		// ignored.
		if (instances.containsKey(name)) {
			impl = instances.get(name);
		}
		else {
			impl = createProxy(clz, intenceptor);
			instances.put(name, impl);
		}
		return (T) impl;
	}

	@SuppressWarnings("unchecked")
	public static <T> T getOrCreateInstance(Class<T> clz) {
		String name = clz.getName();
		Object impl;
		if (instances.containsKey(name)) {
			impl = instances.get(name);
		}
		else {
			try {
				impl = clz.newInstance();
				instances.put(name, impl);
			} catch (Exception e) {
				e.printStackTrace();
				impl = null;
			}
		}
		return (T) impl;
	}

	@SuppressWarnings("unchecked")
	private static <T> T createProxy(Class<T> interf, InvocationHandler intenceptor) {
		ClassLoader loader = interf.getClassLoader();
		Class<?>[] face = new Class<?>[] { interf };
		return (T) Proxy.newProxyInstance(loader, face, intenceptor);
	}

}

/*
 * Passes each call straight to SenderFactory, so the rules for creating and keeping objects live
 * there and this class holds no state.
 */
package ctrip.android.destination.sender.destination.help;

import java.lang.reflect.InvocationHandler;

/**
 * Hands out the one proxy of a sender interface (built with the given handler the first time) and
 * the one instance of a class, both kept by SenderFactory.
 */
public class BeanFactory {

	/**
	 * Only the first call for a given clazz uses the handler. Later calls return the kept proxy,
	 * and any different handler passed then goes unused.
	 */
	public static <T> T getInstance4Interface(Class<T> clazz, InvocationHandler handler) {
		return SenderFactory.getOrCreateProxy(clazz, handler);
	}

	public static <T> T getInstance4Clazz(Class<T> clazz) {
		return SenderFactory.getOrCreateInstance(clazz);
	}
}

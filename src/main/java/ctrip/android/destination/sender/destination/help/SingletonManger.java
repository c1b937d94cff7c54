/*
 * Keeps one instance per class name in a static map, creating it reflectively on first request.
 */
package ctrip.android.destination.sender.destination.help;

import java.util.HashMap;

public class SingletonManger {
	private static HashMap<String, Object> instatnces = new HashMap<String, Object>();
	
	@SuppressWarnings("unchecked")
	public static <T> T getInstance(Class<T> clazz){
		Object o = instatnces.get(clazz.getName());
		if(o == null){
			try {
				// Needs an accessible no-argument constructor; if creation fails, the method
				// returns null and nothing is cached, so the next call tries again.
				o = clazz.newInstance();
				instatnces.put(clazz.getName(),o);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return (T) o;
	}
}

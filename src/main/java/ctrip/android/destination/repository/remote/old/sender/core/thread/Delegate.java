/*
 * Marks a proxy interface method with the class whose same-named public method ThreadProxy looks
 * up and calls at runtime.
 */
package ctrip.android.destination.repository.remote.old.sender.core.thread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Delegate {
	   Class<?> clazz();
}

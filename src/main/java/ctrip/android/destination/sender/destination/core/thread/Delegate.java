/*
 * Runtime method annotation naming the class whose same-named method ThreadProxy calls on a
 * background thread.
 */
package ctrip.android.destination.sender.destination.core.thread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Delegate {
	Class<?> clazz();
}

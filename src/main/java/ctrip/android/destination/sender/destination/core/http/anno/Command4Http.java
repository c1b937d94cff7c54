/*
 * Marks a method as an HTTP command, carrying its URL, a request method defaulting to GET, and a
 * URL-processing flag on by default.
 */
package ctrip.android.destination.sender.destination.core.http.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Command4Http {
	String url();
	HttpMethod method() default HttpMethod.GET;
	boolean isProcessUrl() default true;
}

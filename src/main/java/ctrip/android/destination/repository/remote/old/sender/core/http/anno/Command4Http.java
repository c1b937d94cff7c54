/*
 * Runtime method annotation giving a request's URL, its HTTP method (GET unless set) and an
 * isProcessUrl flag that defaults to true.
 */
package ctrip.android.destination.repository.remote.old.sender.core.http.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Command4Http
{
    String url();

    HttpMethod method() default HttpMethod.GET;
    
    public boolean isProcessUrl () default true;
    
}

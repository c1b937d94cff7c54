package ctrip.android.destination.sender.destination.core.http.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP接口方法注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface HttpApi {
	
	/** 接口路径 **/
	String path();
	/** 请求方式 **/
	HttpMethod method() default HttpMethod.GET;
	
	/** 开关 **/
	boolean enabled() default true;
	
}

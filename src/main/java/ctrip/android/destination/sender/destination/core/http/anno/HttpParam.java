package ctrip.android.destination.sender.destination.core.http.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * HTTP接口参数注解
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface HttpParam {
	
	/** 接口参数名 **/
	String name() default "";
	/** 参数类型 **/
	ParamType type() default ParamType.STRING;

}

/*
 * Marks a sender-method parameter with the request-bean field it fills. When the method lacks
 * RequestParam, its requestBean is instantiated instead.
 */
package ctrip.android.destination.repository.remote.old.sender.common;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtcolParam {
	/**
	 * Must name a public field of the bean, since the proxy finds it with getField.
	 */
	String fieldName();


	/**
	 * used only when the method has no RequestParam annotation
	 * */
	Class<? extends CtripBusinessBean> requestBean() default CtripBusinessBean.class;
}

/*
 * Runtime parameter annotation that SenderTransport reads for each argument. The first non-empty
 * one of fieldName, field and name is used.
 */
package ctrip.android.destination.sender.destination.annotation;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Puts a sender method's argument into a public field of a request bean: the field is named by
 * fieldName, field or name; the bean is requestClass, or else the method's RequestClassBinding.
 */
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestFieldBinding {
	/**
	 * Left at the default, the argument goes to the method's bean. If the method binds no class
	 * either, the send throws IllegalArgumentException.
	 */
	Class<? extends CtripBusinessBean> requestClass() default CtripBusinessBean.class;

	String fieldName() default "";

	String field() default "";

	/**
	 * When all three names are empty, getField is called with an empty name. That fails and also
	 * ends in IllegalArgumentException.
	 */
	String name() default "";
}

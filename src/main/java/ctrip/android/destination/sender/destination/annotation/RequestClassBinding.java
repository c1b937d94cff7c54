/*
 * Runtime method annotation read by SenderTransport. requestClass is used when it is set and value
 * otherwise. Leaving both at CtripBusinessBean binds no class to the method.
 */
package ctrip.android.destination.sender.destination.annotation;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the request bean a sender method sends; parameters bound with RequestFieldBinding and no
 * class of their own fill its fields. The class is given as requestClass or as value.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestClassBinding {
	/**
	 * SenderTransport refuses to create a bean of CtripBusinessBean itself, so this default means
	 * unset.
	 */
	Class<? extends CtripBusinessBean> requestClass() default CtripBusinessBean.class;

	Class<? extends CtripBusinessBean> value() default CtripBusinessBean.class;
}

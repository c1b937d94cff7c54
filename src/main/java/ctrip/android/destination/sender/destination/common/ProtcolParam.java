/*
 * Runtime parameter annotation that names the field to set from the argument. If requestBean is
 * left at the CtripBusinessBean default, SenderProxy writes into the bean named by the method's
 * RequestParam.
 */
package ctrip.android.destination.sender.destination.common;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtcolParam {

	Class<? extends CtripBusinessBean> requestBean() default CtripBusinessBean.class;

	String fieldName();

}

/*
 * Names the request bean class that the proxy instantiates for a sender method; that class needs
 * an accessible no-argument constructor.
 */
package ctrip.android.destination.repository.remote.old.sender.common;

import ctrip.business.CtripBusinessBean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestParam {
	Class<? extends CtripBusinessBean> requestBean();
}
